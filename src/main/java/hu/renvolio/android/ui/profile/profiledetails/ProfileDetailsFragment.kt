/*
 * Shows a user's profile details as a list, rendering each view-model state either as list items
 * or as a full-screen error view. The view model comes from the application's factory and is
 * scoped to the activity, so it outlives this fragment's view. Partner selection events from the
 * host activity reload data through savePartnerView. Restoring view state also reloads unless a
 * save is in progress, and then clears that flag. The adapter exists only between onViewCreated
 * and onDestroyView, and every render reaches it through a null-safe call.
 */
package hu.renvolio.android.ui.profile.profiledetails

import adapters.ItemDelegate
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import base.ToolbarActivity
import app.cards.CardPresentationModel
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import co.zsmb.rainbowcake.base.ViewModelScope
import contacts.ContactItemBinder
import contacts.ContactItemInflater
import contacts.ContactItemMatcher
import details.DetailItem
import details.DetailItemBinder
import details.DetailItemInflater
import details.DetailItemMatcher
import extensions.cardAdapterDelegate as cardDelegate
import extensions.loadingDelegate
import extensions.navigatorFor
import app.model.PartnerSelectorDependencyProvider.delegate as partnerSelectorDelegate
import extensions.sectionHeaderAdapterDelegate as sectionHeaderDelegate
import extensions.placeholderAdapterDelegate as spacerDelegate
import footer.FooterItemBinder
import footer.FooterItemInflater
import footer.FooterItemMatcher
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.ProfileDetails
import hu.renvolio.android.domain.model.ServiceType
import hu.renvolio.android.ui.common.ErrorType
import hu.renvolio.android.ui.common.ErrorView
import hu.renvolio.android.ui.common.InputStatus
import hu.renvolio.android.ui.profile.profiledetails.profileeditor.ProfileEditorFragment
import jobs.cancelJob
import adapter.ListItem
import recycler.BillingRecyclerAdapter as RecyclerAdapter
import recycler.submitItems
import app.profile2.*
import loading.LoadingItem
import partner.model.PartnerViewPresentationModel
import app.partner.state.PartnerSelectionListener
import app.partner.state.PartnerSelectorHandler
import app.profile2.AddressInfoPresentationModel
import app.profile2.LoadingState
import profiledetails.LoginNeededState
import profiledetails.MaintenanceBreakState
import profiledetails.NoInternetState
import app.profile2.PartnerApiErrorState
import app.profile2.ProfileDetailsBusiness
import app.profile2.ProfileDetailsPersonal
import app.profile2.ProfileDetailsSaveState
import app.profile2.ProfileDetailsState
import app.profile2.ProfileDetailsViewModel
import profiledetails.ServerDownState
import profiledetails.UnknownErrorState
import app.backend.api.ApiResult
import sectionheader.BillingSectionHeaderItem
import placeholder.PlaceholderItem as SpacerItem

class ProfileDetailsFragment : RainbowCakeFragment<ProfileDetailsState, ProfileDetailsViewModel>(),
    PartnerSelectionListener {

    /**
     * Created in initProfileDetailsRecyclerView and cleared in onDestroyView. While it is null,
     * submitItems calls are skipped.
     */
    private var profileDetailsAdapter: RecyclerAdapter? = null

    /**
     * Read from the host activity on each access. It is null when the activity does not implement
     * PartnerSelectorHandler, and then refresh, restore and failure handling have no selected
     * partner to use.
     */
    val partnerSelectorHandler: PartnerSelectorHandler?
        get() = activity as? PartnerSelectorHandler

    // Resolves the view model from the application's factory, scoped to the fragment or to its activity
    override fun provideViewModel(): ProfileDetailsViewModel {
        // Because the scope is Activity, the view model is taken from the activity's store rather
        // than the fragment's.
        val scope: ViewModelScope = ViewModelScope.Activity
        // The view model can only be built through EonApplication's factory; any other application
        // type, or a null factory, ends in the exception below.
        val application = context?.applicationContext as? EonApplication
        if (application != null) {
            val factory = application.appComponent.viewModelFactory()
            if (factory != null) {
                return if (scope == ViewModelScope.Default) {
                    ViewModelProvider(this, factory).get(ProfileDetailsViewModel::class.java)
                } else {
                    ViewModelProvider(requireActivity(), factory).get(ProfileDetailsViewModel::class.java)
                }
            }
        }
        throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")
    }

    override fun getViewResource(): Int {
        return R.layout.fragment_lce_billing
    }

    override fun render(viewState: ProfileDetailsState) {
        // Each branch smart-casts the state and calls the matching private overload. A state type
        // that is not listed here renders nothing.
        when (viewState) {
            is LoadingState -> render(viewState)
            is NoInternetState -> render(viewState)
            is MaintenanceBreakState -> render(viewState)
            is ServerDownState -> render(viewState)
            is LoginNeededState -> render(viewState)
            is UnknownErrorState -> render(viewState)
            is PartnerApiErrorState -> render(viewState)
            is ProfileDetailsPersonal -> render(viewState)
            is ProfileDetailsBusiness -> render(viewState)
        }
    }

    private fun render(viewState: ProfileDetailsPersonal) {
        // Shown first, then set to its final visibility from isEditable at the end of this method.
        requireView().findViewById<AppCompatImageView>(R.id.toolbar_right_button).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.toolbar_title).setText(R.string.all_my_membership)
        val details = viewState.details
        // For personal profiles the warning goes in the card's text with no title. A null or blank
        // message produces no card.
        val warningCard = if (!details.warningMessage.isNullOrBlank()) {
            CardPresentationModel(
                status = InputStatus.WARNING,
                title = null,
                text = details.warningMessage,
                icon = R.drawable.ic_error_warning
            )
        } else null
        // Present only when the state carries extra info after a save. The info becomes the card
        // title.
        val savedCard = viewState.additionalInfoAfterSave?.let {
            CardPresentationModel(
                status = InputStatus.NORMAL,
                title = it,
                text = null,
                icon = R.drawable.ic_check
            )
        }
        // Entries may be null here and are dropped before submission. Example: with no warning and
        // no saved info, the list is the partner, the header and three detail rows, followed by
        // the address items.
        val list = mutableListOf<ListItem?>(
            viewState.partner,
            warningCard,
            savedCard,
            BillingSectionHeaderItem(R.string.all_microdata, expanded = true),
            DetailItem(
                icon = R.drawable.ic_call,
                description = R.string.all_phone_number,
                value = details.phoneNumber,
                valueFontSize = 16F,
            ),
            DetailItem(
                icon = R.drawable.ic_person,
                description = R.string.all_billing_name,
                value = details.name,
            ),
            DetailItem(
                icon = R.drawable.ic_invoice,
                description = R.string.all_id_card_number,
                value = details.idCardNumber,
            ),
        )
        list.addAll(buildAddressInfoListables(details.addressInfo))
        profileDetailsAdapter?.submitItems(list.filterNotNull())
        requireView().findViewById<AppCompatImageView>(R.id.toolbar_right_button).visibility =
            if (details.isEditable) View.VISIBLE else View.GONE
    }

    private fun render(viewState: ProfileDetailsBusiness) {
        requireView().findViewById<AppCompatImageView>(R.id.toolbar_right_button).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.toolbar_title).setText(R.string.all_profile_data)
        // The user type decides which of the optional business rows below appear.
        val userType = viewState.details.profileDetails.userType
        val details = viewState.details
        // Unlike the personal layout, the business warning is placed in the card title.
        val warningCard = if (!details.warningMessage.isNullOrBlank()) {
            CardPresentationModel(
                status = InputStatus.WARNING,
                title = details.warningMessage,
                text = null,
                icon = R.drawable.ic_error_warning
            )
        } else null
        val savedCard = viewState.additionalInfoAfterSave?.let {
            CardPresentationModel(
                status = InputStatus.NORMAL,
                title = it,
                text = null,
                icon = R.drawable.ic_check
            )
        }
        val list = mutableListOf<ListItem?>(
            viewState.partner,
            warningCard,
            savedCard,
            BillingSectionHeaderItem(R.string.all_microdata, expanded = true),
            DetailItem(
                icon = R.drawable.ic_phone,
                description = R.string.all_phone_number,
                value = details.phoneNumber,
                valueFontSize = 16F,
            ),
            DetailItem(
                icon = R.drawable.ic_person,
                description = R.string.all_billing_name,
                value = details.name,
            ),
            // Only legal entities have a tax number
            if (userType == ProfileDetails.UserType.ICP_TYPE2_LEGAL_1_2_4_5_6_15_16 ||
                userType == ProfileDetails.UserType.ICP_TPYE2_LEGAL_ELSE
            ) {
                // Only the two legal user types get a tax number row.
                DetailItem(
                    icon = R.drawable.ic_document,
                    description = R.string.all_tax_number,
                    value = details.taxNumber,
                )
            } else null,
            DetailItem(
                icon = R.drawable.ic_document,
                description = R.string.all_registration_number,
                value = details.registrationNumber,
            ),
            if (userType == ProfileDetails.UserType.ICP_TYPE2_LEGAL_1_2_4_5_6_15_16 ||
                userType == ProfileDetails.UserType.ICP_TPYE2_LEGAL_ELSE ||
                userType == ProfileDetails.UserType.V000_V001
            ) {
                // The representative row appears for the two legal types and for V000_V001. Any
                // other type gets neither this row nor the tax row, but still shows the
                // registration number.
                DetailItem(
                    icon = R.drawable.ic_person_outline,
                    description = R.string.all_representative,
                    value = details.representativeName,
                )
            } else null,
        )
        list.addAll(buildAddressInfoListables(details.addressInfo))
        profileDetailsAdapter?.submitItems(list.filterNotNull())
        requireView().findViewById<AppCompatImageView>(R.id.toolbar_right_button).visibility =
            if (details.isEditable) View.VISIBLE else View.GONE
    }

    private fun render(viewState: LoadingState) {
        // Restores the list in case an earlier error state hid it in favour of the error view.
        requireView().findViewById<RecyclerView>(R.id.details_recycler_view).visibility = View.VISIBLE
        requireView().findViewById<ErrorView>(R.id.error_view).visibility = View.GONE
        // The partner stays at the top, followed by a 24-unit spacer and a loading row.
        profileDetailsAdapter?.submitItems(
            arrayListOf<ListItem>(viewState.partner, SpacerItem(24), LoadingItem(R.string.all_loading))
        )
    }

    private fun render(viewState: NoInternetState) {
        // The edit action is hidden in each full-screen error state.
        requireView().findViewById<AppCompatImageView>(R.id.toolbar_right_button).visibility = View.GONE
        showErrorView(ErrorType.NO_INTERNET)
    }

    private fun render(viewState: MaintenanceBreakState) {
        requireView().findViewById<AppCompatImageView>(R.id.toolbar_right_button).visibility = View.GONE
        showErrorView(ErrorType.MAINTENANCE_BREAK)
    }

    private fun render(viewState: ServerDownState) {
        requireView().findViewById<AppCompatImageView>(R.id.toolbar_right_button).visibility = View.GONE
        showErrorView(ErrorType.SERVER_DOWN)
    }

    private fun render(viewState: LoginNeededState) {
        requireView().findViewById<AppCompatImageView>(R.id.toolbar_right_button).visibility = View.GONE
        showErrorView(ErrorType.LOGIN_NEEDED)
    }

    private fun render(viewState: UnknownErrorState) {
        requireView().findViewById<AppCompatImageView>(R.id.toolbar_right_button).visibility = View.GONE
        showErrorView(ErrorType.UNKNOWN)
    }

    private fun render(viewState: PartnerApiErrorState) {
        // The edit button stays visible unless the partner is a GAS service. A null partner also
        // shows it, because null is not equal to GAS.
        requireView().findViewById<AppCompatImageView>(R.id.toolbar_right_button).visibility =
            if (viewState.partner?.type != ServiceType.GAS) View.VISIBLE else View.GONE
        requireView().findViewById<RecyclerView>(R.id.details_recycler_view).visibility = View.VISIBLE
        requireView().findViewById<ErrorView>(R.id.error_view).visibility = View.GONE
        val list = arrayListOf<ListItem?>(
            viewState.partner,
            CardPresentationModel(
                status = InputStatus.WARNING,
                title = null,
                text = viewState.message,
                icon = R.drawable.ic_error_warning,
                iconColor = R.color.warning
            )
        )
        profileDetailsAdapter?.submitItems(list)
    }

    /**
     * Builds the address section: a header with 48 units of top padding, then one address row.
     * Structured addresses also get a country row before it.
     */
    private fun buildAddressInfoListables(addressInfoPresentationModel: AddressInfoPresentationModel): List<ListItem> {
        val list = mutableListOf<ListItem>(
            BillingSectionHeaderItem(R.string.all_address_info, expanded = true, paddingTop = 48F)
        )
        when (addressInfoPresentationModel.isFreeText) {
            false -> {
                val countryCode = addressInfoPresentationModel.countryCode
                list.add(
                    DetailItem(
                        icon = R.drawable.ic_flag,
                        description = R.string.all_country,
                        value = if (countryCode != null) getString(countryCode.stringRes) else getString(R.string.all_country_default),
                        valueFontSize = 16F,
                    )
                )
                val floor = addressInfoPresentationModel.floor
                // Each optional part is trimmed and gets a ", " prefix only when it is non-blank.
                // Example: house number "12", empty building, floor "3" and empty door give "12,
                // 3". The parts are appended in the order building, floor, door.
                val floorSuffix = if (floor.trim().isEmpty()) String() else ", " + floor.trim()
                val door = addressInfoPresentationModel.door
                val doorSuffix = if (door.trim().isEmpty()) String() else ", " + door.trim()
                val building = addressInfoPresentationModel.building
                val buildingSuffix = if (building.trim().isEmpty()) String() else ", " + building.trim()
                // The address spans four lines: postal code, city, street name and type, then the
                // house number with its suffixes.
                list.add(
                    DetailItem(
                        icon = R.drawable.ic_address,
                        description = R.string.all_address,
                        value = addressInfoPresentationModel.postalCode.trim() + "\n" +
                            addressInfoPresentationModel.city.trim() + "\n" +
                            addressInfoPresentationModel.streetName.trim() + " " +
                            addressInfoPresentationModel.streetType.trim() + "\n" +
                            addressInfoPresentationModel.houseNumber.trim() + buildingSuffix + floorSuffix + doorSuffix,
                    )
                )
            }
            true -> {
                // Free-text addresses join the three lines as they are, so a blank line still
                // shows as an empty line.
                list.add(
                    DetailItem(
                        icon = R.drawable.ic_address,
                        description = R.string.all_address,
                        value = addressInfoPresentationModel.addressLine1.trim() + "\n" +
                            addressInfoPresentationModel.addressLine2.trim() + "\n" +
                            addressInfoPresentationModel.addressLine3.trim(),
                        valueFontSize = 16F,
                    )
                )
            }
        }
        return list
    }

    private fun initErrorView() {
        requireView().findViewById<ErrorView>(R.id.error_view).apply {
            setNavigator(navigatorFor())
            // Retry reloads data for the currently selected partner. Without a handler or a
            // selection, the tap does nothing.
            setRefreshListener {
                partnerSelectorHandler?.getSelectedPartner()?.let {
                    viewModel.savePartnerView(it)
                }
            }
        }
    }

    private fun initProfileDetailsRecyclerView() {
        profileDetailsAdapter = RecyclerAdapter(
            cardDelegate(),
            partnerSelectorDelegate(partnerSelectorHandler),
            sectionHeaderDelegate(),
            spacerDelegate(),
            loadingDelegate(null),
            ItemDelegate(R.layout.item_detail, DetailItemMatcher, DetailItemBinder, DetailItemInflater),
            ItemDelegate(R.layout.item_contact, ContactItemMatcher, ContactItemBinder, ContactItemInflater),
            ItemDelegate(R.layout.item_footer, FooterItemMatcher, FooterItemBinder, FooterItemInflater)
        )
        requireView().findViewById<RecyclerView>(R.id.details_recycler_view).apply {
            adapter = profileDetailsAdapter
            // Animations are turned off, so each submitted list simply replaces the rows.
            itemAnimator = null
        }
    }

    private fun initToolbar() {
        requireView().findViewById<TextView>(R.id.toolbar_title).apply {
            // The title is chosen from the selected partner before any state renders. The personal
            // and business renders later set it again.
            setText(
                if (partnerSelectorHandler?.getSelectedPartner()?.isBusiness == true) {
                    R.string.all_profile_data
                } else {
                    R.string.all_my_membership
                }
            )
        }

        (activity as? ToolbarActivity)?.let { toolbarActivity ->
            toolbarActivity.setToolbar(requireView().findViewById(R.id.toolbar))
            requireView().findViewById<AppCompatImageView>(R.id.toolbar_left_button).apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_arrow_white)
            }.setOnClickListener(
                View.OnClickListener {
                    handleToolbarBack(this, it)
                }
            )

            requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundResource(R.drawable.toolbar_bg)

            requireView().findViewById<AppCompatImageView>(R.id.toolbar_right_button).apply {
                // Only the icon and click handler are set here; each render overload decides
                // whether the button is visible.
                setImageResource(R.drawable.ic_edit_small)
            }.run {
                setOnClickListener(
                    View.OnClickListener {
                        handleEditButton(this@ProfileDetailsFragment, it)
                    }
                )
            }
        }
    }

    /**
     * Hides the list and shows the error view. The loading and partner-error renders switch the
     * visibility back.
     */
    private fun showErrorView(errorType: ErrorType) {
        requireView().findViewById<RecyclerView>(R.id.details_recycler_view).apply {
            visibility = View.GONE
        }
        requireView().findViewById<ErrorView>(R.id.error_view).apply {
            visibility = View.VISIBLE
            type = errorType
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the adapter does not outlive the view; a new one is built on the next
        // onViewCreated.
        profileDetailsAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initProfileDetailsRecyclerView()
        initErrorView()
    }

    override fun onPartnerSelectionChangeFailed(errorResult: ApiResult<*>) {
        // The failure is handed to the view model together with the current selection, so it can
        // produce the matching state.
        viewModel.handleResult(errorResult, partnerSelectorHandler?.getSelectedPartner())
    }

    override fun onPartnerSelectionChangeStarted(partnerViewPresentationModel: PartnerViewPresentationModel) {
        // Stop any running load before switching to the new partner
        viewModel.loadJob?.let { cancelJob(it) }
        // Loading is pushed right away with the new partner, so the list shows it during the
        // switch. The title is set directly because the loading render does not change it.
        viewModel.updateViewState(LoadingState(partnerViewPresentationModel, false))
        requireView().findViewById<TextView>(R.id.toolbar_title)
            .setText(if (partnerViewPresentationModel.isBusiness) R.string.all_profile_data else R.string.all_my_membership)
    }

    override fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel) {
        // The reload starts only once the change has completed.
        viewModel.savePartnerView(partnerViewPresentationModel)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Reloads on restore unless a save is in progress. The flag is then reset, so the next
        // restore does reload.
        if (!viewModel.saveInProgress) {
            partnerSelectorHandler?.getSelectedPartner()?.let {
                viewModel.savePartnerView(it)
            }
        }
        //reset save in progress
        viewModel.saveInProgress = false
    }

    companion object {
        @JvmStatic
        fun handleEditButton(thisFragment: ProfileDetailsFragment, view: View) {
            // The editor opens only while the current state is a ProfileDetailsSaveState. In any
            // other state, such as loading or an error, the tap is ignored.
            if (thisFragment.viewModel.state.value is ProfileDetailsSaveState) {
                thisFragment.navigatorFor()?.navigateTo(ProfileEditorFragment())
            }
        }

        @JvmStatic
        fun handleToolbarBack(thisFragment: ProfileDetailsFragment, view: View) {
            // When navigatorFor yields null, the tap does nothing.
            thisFragment.navigatorFor()?.navigateBack()
        }
    }
}
