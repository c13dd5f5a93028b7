/*
 * Drives the profile screen: a collapsing header with the partner's name and initials, and a menu
 * list that opens the profile and billing sub-screens. onViewCreated sets up the toolbar, the
 * adapter and the error view, and onViewStateRestored then asks the view model to load the profile
 * for the partner the host activity reports as selected. Each state the view model emits reaches
 * render, which flips the ViewFlipper and rebuilds the whole list. Partner-selection callbacks
 * show a PartnerChangingViewState at once and then reload. The app bar listener is attached in
 * onStart and detached in onStop, and the adapter lives only from onViewCreated to onDestroyView.
 */
package hu.renvolio.android.ui.profile

import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import recycler.BillingRecyclerAdapter
import adapter.ListItem

import analytics.firebaseAnalytics
import app.backend.api.ApiResult
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate as ItemDefinition
import sectionheader.BillingSectionHeaderItem
import logging.Logger
import partner.model.PartnerViewPresentationModel
import app.partner.state.PartnerSelectionListener
import app.partner.state.PartnerSelectorHandler
import app.profile.ErrorViewState
import profile.PartnerChangingViewState
import app.profile.ProfileLoadedState
import app.profile.loadProfileIfNeeded
import app.profile.ProfileViewModel
import app.profile.ProfileViewState
import profilemenu.ProfileBinder
import profilemenu.ProfileInflater
import profilemenu.SettingsItem
import app.model.BillingDependencyProvider
import app.model.BillingModuleProvider
import app.model.PartnerSelectorDependencyProvider
import app.model.ServiceProvider
import extensions.navigator
import placeholder.PlaceholderItem
import titles.BillingTitleItem

import co.zsmb.rainbowcake.base.RainbowCakeFragment

import com.google.android.material.appbar.AppBarLayout

import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.ProfileDetails.UserType
import hu.renvolio.android.ui.billing.ebill.EBillFragment
import hu.renvolio.android.ui.billing.bratalor.BrataLorFragment
import hu.renvolio.android.ui.common.ErrorType
import hu.renvolio.android.ui.dictation.photodictationagreement.premiseselector.PremiseSelectorFragment
import hu.renvolio.android.ui.main.MainActivity
import hu.renvolio.android.ui.profile.marketingstatement.MarketingStatementFragment
import hu.renvolio.android.ui.profile.notifications.ProfileNotificationsFragment
import hu.renvolio.android.ui.profile.password.ProfilePasswordFragment
import hu.renvolio.android.ui.profile.profiledetails.ProfileDetailsFragment
import hu.renvolio.android.ui.profile.userid.UserIdFragment

import kotlinx.android.synthetic.main.fragment_profile.view.*

import java.util.Locale

import kotlin.math.abs

class ProfileFragment : RainbowCakeFragment<ProfileViewState, ProfileViewModel>(), PartnerSelectionListener {

    /**
     * Built in initProfileRecyclerView and cleared in onDestroyView; the render methods reach it
     * through a safe call, so setItems is skipped while it is null.
     */
    private var profileAdapter: BillingRecyclerAdapter? = null

    override fun getViewResource() = R.layout.fragment_profile

    // Fades the header while the app bar collapses and switches the toolbar colors once it is fully collapsed
    private val onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val alpha = 1.0f - abs(1.5f * verticalOffset / appBarLayout.totalScrollRange)

        // verticalOffset runs from 0 (expanded) toward -totalScrollRange (collapsed), and the 1.5
        // factor fades faster than the scroll: with a range of 300, an offset of -100 gives 1 -
        // 0.5 = 0.5 and an offset of -200 gives 1 - 1.0 = 0.
        requireView().imageViewProfileIcon?.alpha = alpha
        requireView().textViewProfileIcon?.alpha = alpha
        requireView().textViewHello?.alpha = alpha
        requireView().textViewLastName?.alpha = alpha

        // True only when fully collapsed, e.g. range 300 and offset -300 give 0. The toolbar
        // background then appears with toolbar_icon and title colors; at any other offset it is
        // transparent and the icon and greeting use on_secondary.
        if (appBarLayout.totalScrollRange + verticalOffset == 0) {
            requireView().appBar?.alpha = 1.0f
            requireView().imageViewMenu?.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.toolbar_icon))

            requireView().textViewGreeting?.setTextColor(ContextCompat.getColor(requireContext(), R.color.title))
        } else {
            requireView().appBar?.alpha = 0f
            requireView().imageViewMenu?.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.on_secondary))

            requireView().textViewGreeting?.setTextColor(ContextCompat.getColor(requireContext(), R.color.on_secondary))
        }
    }

    // Resolves the view model through the factory provided by the application's injector
    override fun provideViewModel(): ProfileViewModel {
        // A null context, an application that is not an EonApplication, or a missing injector all
        // end in the IllegalStateException below.
        val application = context?.applicationContext as? EonApplication
        val viewModelFactory = application?.injector?.viewModelFactory()
            ?: throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")

        return ViewModelProvider(this, viewModelFactory).get(ProfileViewModel::class.java)
    }

    /**
     * Dispatches to the private overload for the concrete state; this when is a statement, so any
     * other ProfileViewState subtype is ignored and leaves the screen unchanged.
     */
    override fun render(viewState: ProfileViewState) {
        when (viewState) {
            is ProfileLoadedState -> render(viewState)
            is PartnerChangingViewState -> render(viewState)
            is ErrorViewState -> render(viewState)
        }
    }

    /**
     * Builds the list top-down in display order and hands it to the adapter as a full replacement:
     * the partner item first, then the contract, billing and notification sections, each a header,
     * a placeholder and its SettingsItems.
     */
    private fun render(viewState: ProfileLoadedState) {
        requireView().viewFlipper.displayedChild = ProfileFragment.DISPLAYED_CHILD_READY

        val items = mutableListOf<ListItem>()

        if (viewState.partner != null) {
            items.add(viewState.partner)
        }

        if (viewState.partner != null) {
            requireView().textViewLastName.text = viewState.partner.partnerName
            // Initials come from the first letters of the first two non-empty words, e.g. "Kiss
            // Anna Mária" splits to ["Kiss", "", "Anna", "Mária"], the empty entry is dropped, and
            // the result is "KA", upper-cased with the default locale.
            requireView().textViewProfileIcon.text = viewState.partner.partnerName.split(" ")
                .filterNot { it == "" || it == " " }
                .take(2)
                .map { it.first() }
                .joinToString("") { it.toString() }
                .toUpperCase(Locale.getDefault())
        }

        // All sections depend on details; when it is null the list holds only the partner item, or
        // nothing if the partner is null too.
        viewState.details?.let { profile ->
            requireView().textViewHello.text = getString(R.string.value_hello, profile.name)

            items.add(BillingSectionHeaderItem(R.string.billing_section_contract, true))
            items.add(PlaceholderItem(8))
            items.add(
                SettingsItem(
                    R.drawable.ic_contract,
                    R.string.billing_contract,
                    when (profile.userType) {
                        // This when is used as an expression over an enum with no else, so a new
                        // UserType constant will not compile until it gets a contract-type string
                        // here.
                        UserType.ICP_TYPE2_LEGAL_1_2_4_5_6_15_16 -> R.string.contract_type_legal_representative
                        UserType.V000_V001, UserType.V002 -> R.string.contract_type_business
                        UserType.ICP_TPYE2_LEGAL_ELSE -> R.string.contract_type_trustee
                        UserType.ICP_TPYE3 -> R.string.contract_type_military_person
                        UserType.ICP_TYPE1 -> R.string.contract_type_individual
                    },
                    MENU_ITEM_CONTRACT_INFORMATION
                )
            )

            // Business partners get a surface-tinted icon with on_surface initials; everyone else,
            // including a null partner, gets a title tint with on_secondary initials. The
            // changing-state render repeats the same choice.
            if (viewState.partner != null && viewState.partner.isBusiness) {
                requireView().imageViewProfileIcon.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.surface))
                requireView().textViewProfileIcon.setTextColor(ContextCompat.getColor(requireContext(), R.color.on_surface))
            } else {
                requireView().imageViewProfileIcon.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.title))
                requireView().textViewProfileIcon.setTextColor(ContextCompat.getColor(requireContext(), R.color.on_secondary))
            }

            items.add(
                SettingsItem(
                    R.drawable.ic_key,
                    R.string.billing_credentials,
                    if (viewState.partner != null && viewState.partner.isBusiness) {
                        R.string.credentials_type_business
                    } else {
                        R.string.credentials_type_individual
                    },
                    MENU_ITEM_USER_IDENTIFIER
                )
            )

            items.add(SettingsItem(R.drawable.ic_lock, R.string.billing_password, R.string.billing_password_description1, MENU_ITEM_CHANGE_PASSWORD))
            items.add(PlaceholderItem(16))

            items.add(BillingSectionHeaderItem(R.string.billing_section_billing, true))
            items.add(PlaceholderItem(8))

            when {
                profile.userType.isBusiness -> {
                    items.add(
                        SettingsItem(
                            R.drawable.ic_bill,
                            R.string.billing_billing_business,
                            R.string.billing_billing_business_description,
                            MENU_ITEM_E_BILL
                        )
                    )
                }
                else -> {
                    items.add(
                        SettingsItem(
                            R.drawable.ic_bill,
                            R.string.billing_billing,
                            R.string.billing_billing_description,
                            MENU_ITEM_E_BILL
                        )
                    )
                }
            }

            items.add(PlaceholderItem(16))

            items.add(BillingSectionHeaderItem(R.string.billing_section_notifications, true))
            items.add(PlaceholderItem(8))

            items.add(SettingsItem(R.drawable.ic_notifications_gray, R.string.billing_notifications, R.string.billing_notifications_description, MENU_ITEM_NOTIFICATION_SETTINGS))

            // The photo-dictation entry needs all three: the profile's isZenteToAvailable flag, a
            // known partner, and that partner not being a business.
            if (profile.isZenteToAvailable && viewState.partner != null && !viewState.partner.isBusiness) {
                items.add(SettingsItem(R.drawable.ic_settings_photo_dictation, R.string.dictation_agreement_menu_point, R.string.billing_photo_dictation_description, MENU_ITEM_PHOTO_DICTATION))
            }
        }

        profileAdapter?.setItems(items)
    }

    /**
     * While the partner switch runs, the greeting already names the target partner, but the name
     * line, initials and icon colors still describe the current one.
     */
    private fun render(viewState: PartnerChangingViewState) {
        requireView().viewFlipper.displayedChild = ProfileFragment.DISPLAYED_CHILD_READY

        requireView().textViewHello.text = getString(R.string.value_hello, viewState.targetPartner.partnerName)

        viewState.currentPartner?.let { currentPartner ->
            requireView().textViewLastName.text = currentPartner.partnerName
            requireView().textViewProfileIcon.text = currentPartner.partnerName.split(" ")
                .filterNot { it == "" || it == " " }
                .take(2)
                .map { it.first() }
                .joinToString("") { it.toString() }
                .toUpperCase(Locale.getDefault())
        }

        if (viewState.currentPartner != null && viewState.currentPartner.isBusiness) {
            requireView().imageViewProfileIcon.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.surface))
            requireView().textViewProfileIcon.setTextColor(ContextCompat.getColor(requireContext(), R.color.on_surface))
        } else {
            requireView().imageViewProfileIcon.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.title))
            requireView().textViewProfileIcon.setTextColor(ContextCompat.getColor(requireContext(), R.color.on_secondary))
        }

        // Nullable so a missing current partner can be added without a check; filterNotNull then
        // leaves two items, the placeholder and the title.
        val items = ArrayList<ListItem?>(3)

        items.add(viewState.currentPartner)
        items.add(PlaceholderItem(24))
        items.add(BillingTitleItem(R.string.profile_title))

        profileAdapter?.setItems(items.filterNotNull())
    }

    private fun render(viewState: ErrorViewState) {
        // Every error state is shown as LOGIN_NEEDED; nothing from the ErrorViewState is read.
        requireView().viewFlipper.displayedChild = ProfileFragment.DISPLAYED_CHILD_ERROR

        requireView().errorView.setType(ErrorType.LOGIN_NEEDED)
    }

    /**
     * Null when the fragment is detached or the host activity does not implement
     * PartnerSelectorHandler.
     */
    private fun getPartnerSelectorHandler(): PartnerSelectorHandler? {
        val activity = activity

        return if (activity is PartnerSelectorHandler) activity else null
    }

    private fun initErrorView() {
        requireView().errorView.setNavigator(navigator)
    }

    private fun initProfileRecyclerView() {
        // Combines the delegates from the providers with a local delegate for SettingsItem. The
        // partner selector delegate gets the handler, which may be null. The click listener is set
        // once per view holder and reads item when clicked, so it reports the id of whatever item
        // is bound at that moment.
        profileAdapter = BillingRecyclerAdapter(
            BillingModuleProvider.delegate(),
            PartnerSelectorDependencyProvider.delegate(getPartnerSelectorHandler()),
            BillingDependencyProvider.delegate(),
            ServiceProvider.delegate(),
            ItemDefinition<SettingsItem, ListItem>(
                R.layout.item_profile,
                ProfileBinder,
                block = {
                    itemView.setOnClickListener { onItemSelected(item.id) }
                    bind {
                        findViewById<ImageView>(R.id.settingsIcon).setImageResource(item.iconRes)
                        findViewById<TextView>(R.id.settingsTitle).setText(item.titleRes)
                        findViewById<TextView>(R.id.settingsDescription).setText(item.descriptionRes)
                    }
                },
                layoutInflater = ProfileInflater
            )
        )

        requireView().recyclerViewMenu.adapter = profileAdapter
        // Without an item animator, the full list replacement on each render shows no change
        // animations.
        requireView().recyclerViewMenu.itemAnimator = null
    }

    private fun initToolbar() {
        val activity = activity

        (if (activity is AppCompatActivity) activity else null)?.apply {
            // The toolbar becomes the action bar only when the host is an AppCompatActivity;
            // otherwise this step is skipped.
            setSupportActionBar(requireView().toolbar)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so the adapter built for the destroyed RecyclerView
        // is dropped; the next onViewCreated builds a new one.
        profileAdapter = null
    }

    /**
     * Maps the companion's menu ids to destination screens. Unknown ids do nothing, and so does
     * every id when navigator is null.
     */
    fun onItemSelected(id: Int) {
        when (id) {
            MENU_ITEM_USER_IDENTIFIER -> navigator?.navigateTo(UserIdFragment())
            MENU_ITEM_CHANGE_PASSWORD -> navigator?.navigateTo(ProfilePasswordFragment())
            MENU_ITEM_NOTIFICATION_SETTINGS -> navigator?.navigateTo(ProfileNotificationsFragment())
            MENU_ITEM_MARKETING -> navigator?.navigateTo(MarketingStatementFragment())
            MENU_ITEM_CONTRACT_INFORMATION -> navigator?.navigateTo(ProfileDetailsFragment())
            MENU_ITEM_INSTALLMENT_BILLING -> navigator?.navigateTo(BrataLorFragment.newInstance())
            MENU_ITEM_E_BILL -> {
                // The e-bill screen always gets the ACCOUNT_NUMBER_KEY argument set to null.
                navigator?.navigateTo(EBillFragment().apply {
                    arguments = Bundle().apply {
                        putString("ACCOUNT_NUMBER_KEY", null)
                    }
                })

                // The analytics event is sent after navigation, with no parameters, to both the
                // verbose log and Firebase Analytics.
                val eventName = "ebill_menu"
                val eventParameters: Bundle? = null

                Logger.instance.v("name=$eventName;parameters=$eventParameters")

                firebaseAnalytics.logEvent(eventName, eventParameters)
            }
            MENU_ITEM_PHOTO_DICTATION -> navigator?.navigateTo(PremiseSelectorFragment())
        }
    }

    override fun onPartnerSelectionChangeFailed(errorResult: ApiResult<*>) {
        // Reloads the profile for the partner the activity still reports as selected. The handler
        // is cast to MainActivity, so a handler of any other type throws ClassCastException; a
        // null handler passes null as the partner.
        viewModel.execute(true) { viewModel.loadProfileIfNeeded((getPartnerSelectorHandler() as MainActivity?)?.getSelectedPartner()) }
    }

    override fun onPartnerSelectionChangeStarted(partnerViewPresentationModel: PartnerViewPresentationModel) {
        // Sets the state directly instead of going through a load, so the changing-state render
        // runs at once. It pairs the activity's current partner, possibly null, with the target
        // from the callback.
        viewModel.viewState = (
            PartnerChangingViewState(
                (getPartnerSelectorHandler() as MainActivity?)?.getSelectedPartner(),
                partnerViewPresentationModel
            )
        )
    }

    override fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel) {
        // Loads the profile for the newly selected partner; the resulting state replaces the
        // PartnerChangingViewState set when the change started.
        viewModel.execute(true) { viewModel.loadProfileIfNeeded(partnerViewPresentationModel) }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initProfileRecyclerView()
        initErrorView()
    }

    override fun onStart() {
        super.onStart()

        // Matched by the removal in onStop, so the listener, which calls requireView, only runs
        // while the fragment is started.
        requireView().appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener)
    }

    override fun onStop() {
        super.onStop()

        requireView().appBarLayout.removeOnOffsetChangedListener(onOffsetChangedListener)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Runs on every view restore, which follows onViewCreated, so each new view triggers a
        // load for the partner the activity currently reports.
        viewModel.execute(true) { viewModel.loadProfileIfNeeded((getPartnerSelectorHandler() as MainActivity?)?.getSelectedPartner()) }
    }

    companion object {

        /**
         * Child indices of viewFlipper; they must match the child order in fragment_profile.
         */
        private const val DISPLAYED_CHILD_READY = 0
        private const val DISPLAYED_CHILD_ERROR = 1

        /**
         * Ids carried by SettingsItem and matched in onItemSelected; each value must stay unique,
         * or two entries would open the same screen.
         */
        const val MENU_ITEM_USER_IDENTIFIER = 0
        const val MENU_ITEM_CHANGE_PASSWORD = 1
        const val MENU_ITEM_NOTIFICATION_SETTINGS = 2
        const val MENU_ITEM_MARKETING = 3
        const val MENU_ITEM_CONTRACT_INFORMATION = 4
        const val MENU_ITEM_INSTALLMENT_BILLING = 5
        const val MENU_ITEM_E_BILL = 6
        const val MENU_ITEM_PHOTO_DICTATION = 7

    }

}
