/*
 * Shows the selected partner's user ID, premises, pin code and e-mail address in one RecyclerView,
 * and switches to an ErrorView for failure states. The view model pushes UserIdViewState values
 * into render, which dispatches to a per-state overload that rebuilds the adapter's whole item
 * list. Partner-selection callbacks from the hosting activity feed new partners and errors into
 * the view model. Deletion goes through DeleteUserIdConfirmationDialogFragment, whose listener is
 * attached both when it is first shown and when a recreated one is found by tag. Taps on rows open
 * the pin code, name and add-user-ID screens, with values passed in argument bundles.
 */
package hu.renvolio.android.ui.profile.userid

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import app.async.tasks.ApiErrorState
import app.async.tasks.ClosedState
import app.async.tasks.DoneState
import app.async.tasks.LoadingState
import app.async.tasks.OnDeleteSuccess
import app.async.tasks.ReloadState
import app.async.tasks.RetryState
import app.async.tasks.UserIdBaseState
import app.async.tasks.UserIdReady
import app.async.tasks.UserIdViewModel
import app.async.tasks.UserIdViewState

import app.backend.api.ApiResult

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate as ItemDefinition

import app.partner.state.PartnerSelectionListener
import app.partner.state.PartnerSelectorHandler

import app.userid.UserIdViewTypeMatcher as PinCodeMatcher
import app.userid.PinCodePresentationModel
import app.userid.UserIdViewInflater

import premises.DividerItem
import premises.PremiseMatcher
import premises.PremisesInflater
import premises.PremiseItem

import account.AccountInflater
import account.AccountMatcher
import account.FooterItem

import useridname.UserIdNameInflater
import useridname.UserIdNameItem
import useridname.UserIdNameMatcher

import titlevalue.TitleValueInflater
import titlevalue.TitleValueInitializer
import titlevalue.TitleValueItem
import titlevalue.TitleValueMatcher

import recycler.BillingRecyclerAdapter
import adapter.ListItem

import co.zsmb.rainbowcake.base.RainbowCakeFragment
import co.zsmb.rainbowcake.base.OneShotEvent

import extensions.titleAdapterDelegate as billingTitleDelegate
import extensions.navigator
import app.billing.ItemBinder
import app.model.PartnerSelectorDependencyProvider.delegate as partnerSelectorDelegate
import extensions.placeholderAdapterDelegate as placeholderDelegate
import delegates.premiseDelegate
import delegates.premiseListDelegate
import delegates.sectionTitleDelegate

import sectiontitle.SectionTitleItem

import base.ToolbarActivity

import titles.BillingTitleItem

import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.ErrorType
import hu.renvolio.android.ui.common.ErrorView
import hu.renvolio.android.ui.main.MainActivity
import hu.renvolio.android.ui.profile.userid.adduserid.AddUserIdFragment
import hu.renvolio.android.ui.profile.userid.editpincode.EditPinCodeFragment
import hu.renvolio.android.ui.profile.userid.edituseridname.EditUserIdNameFragment

import placeholder.PlaceholderItem

import partner.model.PartnerViewPresentationModel

/**
 * Lists user ID & premises.
 */
class UserIdFragment : RainbowCakeFragment<UserIdViewState, UserIdViewModel>(), PartnerSelectionListener {

    /**
     * Created in onViewCreated and cleared in onDestroyView; the render overloads call it with ?.
     * so a state that arrives without a view changes no list.
     */
    private var adapter: BillingRecyclerAdapter? = null

    /**
     * Null when the host activity does not implement PartnerSelectorHandler. Several callers cast
     * it to MainActivity, so they assume that host.
     */
    val partnerSelectorHandler: PartnerSelectorHandler?
        get() = activity as? PartnerSelectorHandler

    /**
     * The adapter and the error view have to be set up here, before any state is rendered into
     * them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initUserIdPremisesRecyclerView()
        initErrorView()
        // A confirmation that the system showed again, e.g. after a rotation, gets its listener back.
        (childFragmentManager.findFragmentByTag(DeleteUserIdConfirmationDialogFragment.TAG) as? DeleteUserIdConfirmationDialogFragment)?.let(::deleteOnConfirm)
    }

    /**
     * Feeds the partner that MainActivity currently holds back into the view model, so the list is
     * rebuilt for that partner; nothing happens if no partner is selected.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        partnerSelectorHandler?.let {
            (it as MainActivity).selectedPartner?.let { model ->
                viewModel.showPartnerView(model)
            }
        }
    }

    override fun onEvent(event: OneShotEvent) {
        when (event) {
            is OnDeleteSuccess -> {
                // After a deletion the activity either refreshes the account data or starts
                // switching to another partner, depending on the flag in the event.
                if (event.shouldLogout) {
                    (partnerSelectorHandler as MainActivity?)?.refreshAccountData()
                } else {
                    (partnerSelectorHandler as MainActivity?)?.startPartnerSwitch()
                }
            }
        }
    }

    /**
     * The smart cast in each branch picks the matching private overload. A state not listed here,
     * including a plain UserIdBaseState, renders nothing.
     */
    override fun render(viewState: UserIdViewState) {
        when (viewState) {
            is LoadingState -> render(viewState)
            is DoneState -> render(viewState)
            is ClosedState -> render(viewState)
            is RetryState -> render(viewState)
            is ReloadState -> render(viewState)
            is ApiErrorState -> render(viewState)
            is UserIdReady -> render(viewState)
            else -> Unit
        }
    }

    override fun getViewResource() = R.layout.fragment_user_id

    /**
     * Works only when the application is an EonApplication with an injector that supplies a
     * factory; otherwise this throws instead of creating an uninjected view model.
     */
    override fun provideViewModel(): UserIdViewModel {
        val application = context?.applicationContext as? EonApplication
        val factory = application?.injector?.viewModelFactory()
            ?: throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")
        return ViewModelProviders.of(this, factory).get(UserIdViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    /**
     * A new partner selection rebuilds the screen for that partner.
     */
    override fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel) {
        viewModel.showPartnerView(partnerViewPresentationModel)
    }

    /**
     * Passes the failed result to the view model together with the partner that is still selected,
     * so the view model can choose the error state.
     */
    override fun onPartnerSelectionChangeFailed(errorResult: ApiResult<*>) {
        viewModel.onResult(errorResult, (partnerSelectorHandler as MainActivity?)?.selectedPartner)
    }

    override fun onPartnerSelectionChangeStarted(partnerViewPresentationModel: PartnerViewPresentationModel) {
        val viewModel = viewModel
        // Cancels any load still running for the previous partner before the loading list is shown
        // for the new one.
        viewModel.loadingJob?.cancel()
        viewModel.viewState = LoadingState(partnerViewPresentationModel)
    }

    /**
     * Shows only the partner header, a 24-unit spacer and the user ID title until the data
     * arrives.
     */
    private fun render(viewState: LoadingState) {
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).visibility = View.VISIBLE
        requireView().findViewById<ErrorView>(R.id.errorView).visibility = View.GONE
        adapter?.setItems(
            listOf(
                viewState.partnerViewPresentationModel,
                PlaceholderItem(24),
                BillingTitleItem(R.string.partner_user_id)
            )
        )
    }

    /**
     * Builds the full list in this order: partner header, spacer, user ID section, name, partner
     * ID, partner name, premises, spacer, pin code (not for business), e-mail, footer.
     */
    private fun render(viewState: UserIdReady) {
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).visibility = View.VISIBLE
        requireView().findViewById<ErrorView>(R.id.errorView).visibility = View.GONE

        val partnerPresentationModel = viewState.partnerViewPresentationModel

        with(partnerPresentationModel) {
            val placeholderItem = PlaceholderItem(32)
            val userIdSectionTitle = SectionTitleItem(R.string.user_id)
            // For userId "123" and name "Home", the name row shows "Home" and the ID row "123". If
            // userId is null, the name row gets null and the ID row falls back to name.
            val title = if (userId != null) name else null
            val userIdName = UserIdNameItem(title)
            val partnerUserId = userId ?: name
            val userIdTitleValueItem = TitleValueItem(
                R.string.user_id_partner_id,
                partnerUserId,
                false,
                isBusiness
            )
            val partnerNameTitleValueItem =
                TitleValueItem(R.string.partner_name, partnerName, false, false)

            val itemList = mutableListOf<ListItem>(
                partnerPresentationModel,
                placeholderItem,
                userIdSectionTitle,
                DividerItem,
                userIdName,
                userIdTitleValueItem,
                partnerNameTitleValueItem
            )

            with(viewState.userIdPresentationModel) {
                // The premises from the ready state are added as list rows directly after the
                // partner name row.
                itemList.addAll(premises as List<ListItem>)
                itemList.add(PlaceholderItem(16))
                // The pin code row is skipped for business partners, so their list goes straight
                // from the spacer to the e-mail row.
                if (!isBusiness) {
                    itemList.add(
                        PinCodePresentationModel(
                            pinCode = pinCode,
                            isPincodeRequestPossible = isPincodeRequestPossible,
                            message = message
                        )
                    )
                }
                itemList.add(TitleValueItem(R.string.user_id_email_address, email, isBusiness, false))
                // The footer row opens the add-user-ID form when tapped.
                itemList.add(FooterItem)
            }

            adapter?.setItems(itemList)
        }
    }

    /**
     * The states with no data of their own each map to one fixed ErrorType, through showErrorView.
     */
    private fun render(viewState: DoneState) {
        showErrorView(ErrorType.NO_INTERNET)
    }

    private fun render(viewState: ClosedState) {
        showErrorView(ErrorType.MAINTENANCE_BREAK)
    }

    private fun render(viewState: RetryState) {
        showErrorView(ErrorType.SERVER_DOWN)
    }

    private fun render(viewState: UserIdBaseState) {
        showErrorView(ErrorType.LOGIN_NEEDED)
    }

    private fun render(viewState: ReloadState) {
        showErrorView(ErrorType.UNKNOWN)
    }

    /**
     * Unlike the other error states, this one shows the message carried by the state instead of a
     * fixed error type.
     */
    private fun render(viewState: ApiErrorState) {
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).visibility = View.GONE
        requireView().findViewById<ErrorView>(R.id.errorView).visibility = View.VISIBLE
        requireView().findViewById<ErrorView>(R.id.errorView).showError(viewState.message)
    }

    private fun showCancelConfirmationDialog() {
        // Returns if a confirmation is already attached, so repeated taps cannot stack two
        // dialogs.
        if (childFragmentManager.findFragmentByTag(
                DeleteUserIdConfirmationDialogFragment.TAG
            ) != null
        ) return

        // A dialog is only shown when the current state is UserIdReady; in any other state the tap
        // does nothing.
        val userIdModel: UserIdReady? = viewModel.viewStateLiveData.value as? UserIdReady

        userIdModel?.partnerViewPresentationModel?.let {
            // Derives the ID and the name in the same way as render(UserIdReady), so the dialog
            // shows the same values as the list.
            val  partnerId =  it.userId ?: it.name
            val  name = if (it.userId != null) it.name else null
            DeleteUserIdConfirmationDialogFragment(
                partnerId = partnerId,
                type = it.type,
                isBusiness = it.isBusiness,
                name = name
            )
                .apply {
                    // The listener is set before show, so it is in place before the user can press
                    // a button.
                    deleteOnConfirm(this)
                    show(
                        this@UserIdFragment.childFragmentManager,
                        DeleteUserIdConfirmationDialogFragment.TAG
                    )
                }
        }
    }

    /**
     * Reads dialog.partnerId only when the listener runs, after the dialog's onCreate has set it.
     * A cancel (false) deletes nothing.
     */
    private fun deleteOnConfirm(dialog: DeleteUserIdConfirmationDialogFragment) {
        dialog.listener = { isConfirmed: Boolean -> if (isConfirmed) viewModel.deleteUserId(dialog.partnerId) }
    }

    /**
     * Hides the list and shows the error view; the list keeps its items, so the next ready state
     * only has to switch visibility back.
     */
    private fun showErrorView(type: ErrorType) {
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).visibility = View.GONE
        requireView().findViewById<ErrorView>(R.id.errorView).visibility = View.VISIBLE
        requireView().findViewById<ErrorView>(R.id.errorView).setType(type)
    }

    private fun initToolbar() {
        requireView().findViewById<TextView>(R.id.toolbarTitle).setText(R.string.partner_profile_title)

        // Without a ToolbarActivity host only the title text is set; the back icon and the
        // gradient background are skipped.
        val toolbarActivity = activity as? ToolbarActivity ?: return
        toolbarActivity.setToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))

        requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).setImageResource(R.drawable.ic_back)
        requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).setOnClickListener {
            navigator?.goBack()
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundResource(R.drawable.bg_toolbar_gradient)
    }

    /**
     * Each ItemDefinition pairs a layout, a matcher and an inflater with a block that binds the
     * row and, for premise, footer, name and pin code rows, sends taps to the handlers below.
     */
    private fun initUserIdPremisesRecyclerView() {
        adapter = BillingRecyclerAdapter(
            partnerSelectorDelegate(partnerSelectorHandler),
            placeholderDelegate(),
            billingTitleDelegate(),
            sectionTitleDelegate(),
            premiseDelegate(),
            ItemDefinition<PremiseItem, ListItem>(
                R.layout.item_premise_row,
                PremiseMatcher,
                block = { itemView.setOnClickListener { onDeleteUserIdClicked() }; bind(ItemBinder(this, 8)) },
                layoutInflater = PremisesInflater
            ),
            ItemDefinition<FooterItem, ListItem>(
                R.layout.item_account_number,
                AccountMatcher,
                block = { itemView.setOnClickListener { onAddUserIdClicked() } },
                layoutInflater = AccountInflater
            ),
            ItemDefinition<TitleValueItem, ListItem>(
                R.layout.item_title_value,
                TitleValueMatcher,
                block = TitleValueInitializer,
                layoutInflater = TitleValueInflater
            ),
            ItemDefinition<UserIdNameItem, ListItem>(
                R.layout.item_user_id_name,
                UserIdNameMatcher,
                block = { itemView.setOnClickListener { onUserIdNameClicked(item) }; bind(ItemBinder(this, 10)) },
                layoutInflater = UserIdNameInflater
            ),
            ItemDefinition<PinCodePresentationModel, ListItem>(
                R.layout.item_user_id_pin_code,
                PinCodeMatcher.INSTANCE,
                block = { itemView.setOnClickListener { onPinCodeClicked(item) }; bind(ItemBinder(this, 6)) },
                layoutInflater = UserIdViewInflater.INSTANCE
            ),
            premiseListDelegate(null)
        )
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).adapter = adapter

        // With no item animator, replacing the whole list in setItems does not animate rows.
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).itemAnimator = null
    }

    /**
     * Asks the user to confirm deleting the selected user ID.
     */
    fun onDeleteUserIdClicked() {
        showCancelConfirmationDialog()
    }

    /**
     * Opens the pin code editor with the current pin code.
     */
    fun onPinCodeClicked(presentationModel: PinCodePresentationModel) {
        // Passes the current pin code, which may be null, under PIN_CODE_KEY.
        navigator?.navigateTo(
            EditPinCodeFragment().apply {
                arguments = Bundle().apply {
                    putString("PIN_CODE_KEY", presentationModel.pinCode)
                }
            }
        )
    }

    /**
     * Opens the form for adding a user ID, prefilled with the sign-in e-mail address.
     */
    fun onAddUserIdClicked() {
        // The sign-in e-mail exists only in the ready state, so the tap is ignored in any other
        // state.
        val userIdReady = viewModel.viewStateLiveData.value as? UserIdReady ?: return
        val email = userIdReady.userIdPresentationModel.signInEmail
        navigator?.navigateTo(
            AddUserIdFragment().apply {
                arguments = Bundle().apply {
                    putString("EMAIL_KEY", email)
                }
            }
        )
    }

    /**
     * Opens the editor for the user ID's name.
     */
    fun onUserIdNameClicked(presentationModel: UserIdNameItem) {
        navigator?.navigateTo(
            EditUserIdNameFragment().apply {
                arguments = Bundle().apply {
                    putString("USER_ID_NAME_KEY", presentationModel.name)
                }
            }
        )
    }

    /**
     * The error view's refresh action restarts loading through the view model; it also gets the
     * navigator from this fragment.
     */
    private fun initErrorView() {
        requireView().findViewById<ErrorView>(R.id.errorView).setNavigator(navigator)
        requireView().findViewById<ErrorView>(R.id.errorView).setRefreshListener {
            viewModel.startPinCodeLoading()
        }
    }
}
