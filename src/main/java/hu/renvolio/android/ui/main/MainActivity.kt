/*
 * Hosts the app's single-activity shell: a drawer, a bottom navigation bar and a content frame
 * whose fragment stack is managed by a BackNavigator. Drawer items, bottom-bar taps, launch
 * intents and presenter calls all go through openModule and showModuleFragment, which swap the
 * stack's root module and recolour the menu. Presenter view states redraw the drawer's partner
 * header, and one-shot events end a partner switch or hand off to the upgrade or maintenance
 * screens. The presenter's in-memory data source is written to the saved-instance bundle as JSON
 * and read back from it on restore.
 */
package hu.renvolio.android.ui.main

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import base.ToolbarActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.login.recaptcha.LoginListener
import backpress.BackPressHandler
import co.zsmb.rainbowcake.base.OneShotEvent
import co.zsmb.rainbowcake.base.RainbowCakeActivity
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import co.zsmb.rainbowcake.dagger.getViewModelFromFactory
import colors.ColorResolver
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import app.common.util.AnalyticsProvider
import app.common.util.ServiceStatusMapper
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.AppConfig
import hu.renvolio.android.domain.model.Contacts
import hu.renvolio.android.domain.model.EBillsAndBankAccounts
import hu.renvolio.android.domain.model.Invoices
import hu.renvolio.android.domain.model.MeterDate
import hu.renvolio.android.domain.model.OpenItems
import hu.renvolio.android.domain.model.Partner
import hu.renvolio.android.domain.model.Premise
import hu.renvolio.android.domain.model.ProfileDetails
import hu.renvolio.android.domain.model.ServiceType
import hu.renvolio.android.ui.billing.BillingFragment
import hu.renvolio.android.ui.common.partnerview.PartnerView
import hu.renvolio.android.ui.contacts.ContactsFragment
import hu.renvolio.android.ui.dashboard.DashboardFragment
import hu.renvolio.android.ui.dictation.DictationFragment
import hu.renvolio.android.ui.dictation.zenteto.ZenteToFragment
import hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementFragment
import hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementFragmentFactory
import hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementModalFragment
import hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementModalFragmentFactory
import hu.renvolio.android.ui.login.LoginFragment
import app.dictation.DictationFragmentFactory
import hu.renvolio.android.ui.login.onboarding.OnboardingFragment
import hu.renvolio.android.ui.main.partnerselector.PartnerSelectorDialogFragment
import hu.renvolio.android.ui.notifications.NotificationsFragment
import hu.renvolio.android.ui.privacypolicy.PrivacyPolicyFragment
import hu.renvolio.android.ui.profile.ProfileFragment
import hu.renvolio.android.ui.profile.marketingstatement.MarketingStatementFragment
import hu.renvolio.android.ui.undermaintenance.UnderMaintenanceActivity
import hu.renvolio.android.ui.versionupgrade.VersionUpgradeActivity
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger
import app.login.flow.BackPressable
import app.login.flow.ContentViewState
import app.login.flow.DrawerLayoutListener
import app.login.flow.LoginFlowCallback
import app.login.flow.LoginFlowPresenter
import app.login.flow.LoginNavigationDelay
import app.login.flow.MaintenanceEvent
import app.login.flow.PartnerSelectionChangedEvent
import app.login.flow.PartnerSelectionFailedEvent
import app.login.flow.ReloadPartnersEvent
import app.login.flow.SpinnerItem
import app.login.flow.VersionUpgradeEvent
import app.login.flow.ViewState
import navigator.BackNavigator
import onboardingpages.OnboardingListener
import partner.model.PartnerViewPresentationModel
import app.partner.state.PartnerSelectionListener
import app.partner.state.PartnerSelectorHandler
import util.createBundle
import util.setVisible

/**
 * Receives navigation, partner-selection and onboarding callbacks from its fragments and
 * presenter, and watches the fragment back stack to decide whether the bottom bar and drawer are
 * usable. initContent must run first, from onCreate, because every other method reads
 * navigatorImpl and the cached views.
 */
class MainActivity :
    RainbowCakeActivity<ViewState, LoginFlowPresenter>(),
    LoginListener,
    PartnerSelectorHandler,
    LoginFlowCallback,
    FragmentManager.OnBackStackChangedListener,
    ToolbarActivity,
    OnboardingListener {

    /**
     * Set to true when a partner change starts, in setupPartnerSelection or when a rendered state
     * has no partner selected. It goes back to false only when a PartnerSelectionChangedEvent or
     * PartnerSelectionFailedEvent arrives in onEvent.
     */
    var partnerSwitchInProgress = false

    override fun isPartnerSwitching(): Boolean = partnerSwitchInProgress

    /**
     * Index of the module last shown by showModuleFragment, from 1 to 7. refreshAccountData resets
     * it to NO_TAB.
     */
    private var currentModule: Int = NO_TAB

    /**
     * Assigned in initContent. Reading it before that throws, because it is lateinit.
     */
    private lateinit var navigatorImpl: BackNavigator

    /**
     * Holds every view found by findViewByIdCached, keyed by view id, for the life of the
     * activity. A lookup that finds nothing is not stored.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * These four fade animations are passed to BackNavigator in initContent as the enter, exit,
     * pop-enter and pop-exit transitions.
     */
    private val enterAnim = R.anim.fade_in
    private val exitAnim = R.anim.fade_out
    private val popEnterAnim = R.anim.fade_in
    private val popExitAnim = R.anim.fade_out

    /** The navigator for screens that reach it through MainViewModelAccess. */
    val viewModelDelegate = lazy { navigator }

    /**
     * Added as a global layout listener in onResume and removed in onPause, so it is never
     * registered twice.
     */
    private val drawerLayoutListener = DrawerLayoutListener(this)

    /**
     * Extra fragments to push above the next module root. openModule fills it and
     * showModuleFragment consumes it and then empties it, so each set of extras is used at most
     * once.
     */
    private var fragmentStack: Array<Fragment> = emptyArray()

    @JvmField
    var shouldRestoreStack = true

    companion object {
        const val NO_TAB = 0
    }

    /**
     * Checks the cache first and falls back to findViewById. Only a non-null result is stored, so
     * a missing view is searched for again on every call.
     */
    fun findViewByIdCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    private var currentToolbar: Toolbar? = null

    override fun getToolbar(): Toolbar? = currentToolbar

    /**
     * A screen's own toolbar becomes the action bar while that screen is shown.
     */
    override fun setToolbar(toolbar: Toolbar?) {
        currentToolbar = toolbar
        setSupportActionBar(toolbar)
    }

    /**
     * Prefers the partner held in the current ContentViewState. If the state is anything else, it
     * falls back to buildPartnerPresentation(null) on the inner view model.
     */
    override fun getSelectedPartner(): PartnerViewPresentationModel? =
        (viewModel.state.value as? ContentViewState)?.partnerModel?.partner
            ?: viewModel.viewModel.buildPartnerPresentation(null)?.partner

    val navigator: BackNavigator get() = navigatorImpl

    val bottomNavigationView get() = findViewByIdCached(R.id.bottomNavigationView) as BottomNavigationView

    /**
     * Recomputes the bottom bar and drawer after every back-stack change; renderContentState and a
     * restored onCreate also call it directly. BackPressable screens hide the bar and lock the
     * drawer closed, and every other screen shows the bar and unlocks the drawer.
     */
    override fun onBackStackChanged() {
        val currentFragment = navigator.currentFragment()
        when (currentFragment) {
            is BackPressable -> {
                findViewByIdCached(R.id.bottomNavigationView)!!.visibility = View.GONE
                val drawerLayout = findViewByIdCached(R.id.drawer_layout) as DrawerLayout
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
            is MarketingStatementFragment -> {
                // MarketingStatementFragment follows the same rule as a BackPressable screen, but
                // only while its modal is presented.
                if (currentFragment.isModalPresented) {
                    findViewByIdCached(R.id.bottomNavigationView)!!.visibility = View.GONE
                    val drawerLayout = findViewByIdCached(R.id.drawer_layout) as DrawerLayout
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                } else {
                    findViewByIdCached(R.id.bottomNavigationView)!!.visibility = View.VISIBLE
                    val drawerLayout = findViewByIdCached(R.id.drawer_layout) as DrawerLayout?
                    drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                }
            }
            else -> {
                (findViewByIdCached(R.id.bottomNavigationView) as BottomNavigationView?)?.setVisible(true)
                val drawerLayout = findViewByIdCached(R.id.drawer_layout) as DrawerLayout?
                drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }
        }
    }

    /**
     * Closes the drawer, asks the presenter to reload partners and clears the current module
     * before going back to the dashboard tab.
     */
    fun refreshAccountData() {
        (findViewByIdCached(R.id.drawer_layout) as DrawerLayout).closeDrawers()
        viewModel.reloadPartners()

        currentModule = NO_TAB

        // Dispatchers.Main queues the selection on the main thread, so it runs after this call
        // returns. The bottom-bar listener then shows module 1.
        GlobalScope.launch(Dispatchers.Main) {
            bottomNavigationView.selectedItemId = R.id.dashboardFragment
        }
    }

    private fun navigateBack() {
        // The current fragment gets the first chance to handle the back press
        val navigator = navigatorImpl
        val currentFragment = navigator.currentFragment()
        // A BackPressHandler that returns true from onBackPressed consumes the press. In that case
        // nothing is popped and the activity stays open.
        if (currentFragment !is BackPressHandler || !currentFragment.onBackPressed()) {
            // With more than one back-stack entry the top entry is popped. With one or none the
            // activity finishes.
            if (navigator.fragmentManager.backStackEntryCount > 1) {
                navigator.pop()
            } else {
                navigator.activity.finish()
            }
        }
    }

    /**
     * Calls super.onCreate itself, so onCreate must not call it again. It also inflates the layout
     * before anything reads views, and creates the navigator before any fragment is added.
     */
    private fun initContent(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_main)

        val flContentFrame = findViewById<View>(R.id.contentFrame)

        // The navigator places fragments into R.id.contentFrame, so a layout without a FrameLayout
        // under that id stops creation immediately.
        if (flContentFrame !is FrameLayout) {
            throw IllegalStateException(
                "NavActivity should contain a FrameLayout with the ID R.id.contentFrame " +
                    "- perhaps you've overridden the activity_main resource accidentally?"
            )
        }

        navigatorImpl = BackNavigator(this, enterAnim, exitAnim, popEnterAnim, popExitAnim)
        // Registers the sign-in destination id with a factory that builds a fresh LoginFragment.
        navigatorImpl.register(R.id.navigation_signInFragment) { LoginFragment() }
    }

    /**
     * When onboarding is due, the inner view model's local data source gets the version string
     * first, and then the stack is replaced by OnboardingFragment. Otherwise the dashboard tab is
     * selected and the presenter loads data and refreshes the app state.
     */
    override fun openOnboardingOrDashboard() {
        if (viewModel.viewModel.shouldShowOnboarding()) {
            viewModel.viewModel.localDataSource.onboardedAppVersion = "2.5.12"
            navigator.setStack(OnboardingFragment())
        } else {
            bottomNavigationView.setSelectedItemId(R.id.dashboardFragment)
            viewModel.load()
            viewModel.refreshAppState()
        }
    }

    override fun selectPartner(partner: PartnerViewPresentationModel) {
        viewModel.selectPartner(partner)
        (findViewByIdCached(R.id.drawer_layout) as DrawerLayout).closeDrawers()
    }

    /**
     * Logs an "account_choice_display" event to the log and to Firebase Analytics, but only when
     * the current fragment has a toolbar title with text. The selector itself is requested either
     * way, through showPartnerSelectorIfNeeded.
     */
    override fun openPartnerSelector() {
        val fragment = navigator.currentFragment()
        if (fragment != null) {
            val titleView = fragment.view?.findViewById<TextView>(R.id.toolbarTitle)
            val text = titleView?.text
            if (text != null) {
                val openedFrom = text.toString()
                val bundle = createBundle("opened_from" to openedFrom)
                val currentPartner = ServiceStatusMapper.inMemoryDataSource?.partner
                // The account type is "business" only when the in-memory partner reports
                // isBusiness as true. A missing partner or data source counts as "private".
                bundle.putString(
                    "account_type",
                    if (currentPartner?.isBusiness == true) "business" else "private"
                )
                Logger.tree.log("name=account_choice_display;parameters=$bundle")
                (AnalyticsProvider.ANALYTICS.invoke() as FirebaseAnalytics).logEvent("account_choice_display", bundle)
            }
        }
        showPartnerSelectorIfNeeded()
    }

    override fun onOnboardingFinished() {
        bottomNavigationView.setSelectedItemId(R.id.dashboardFragment)
        viewModel.refreshAppState()
    }

    /**
     * Returns without any change when no partner can be resolved. Otherwise it marks a switch in
     * progress, tells a PartnerSelectionListener fragment, clears the dashboard's closed-message
     * ids and reloads the selected partner.
     */
    override fun setupPartnerSelection() {
        viewModel.let { vm ->
            val partner = getSelectedPartner() ?: return
            partnerSwitchInProgress = true
            (navigator.currentFragment() as? PartnerSelectionListener)?.onPartnerSelectionChangeStarted(partner)
            DashboardFragment.closedMessageIds.clear()
            vm.reloadSelectedPartner()
        }
    }

    /**
     * Ignored while a BackPressable screen is on top. Module numbers are 1 dashboard, 2 dictation,
     * 3 billing, 4 notifications, 5 profile, 6 contacts and 7 privacy policy, and any other number
     * only stores the stack. The given fragments are stored so that the next showModuleFragment
     * pushes them above the module root.
     */
    override fun openModule(module: Int, fragments: List<Fragment>) {
        if (navigator.currentFragment() !is BackPressable) {
            shouldRestoreStack = false
            fragmentStack = fragments.toTypedArray()
            when (module) {
                // For modules 1 to 4, selecting the tab reaches showModuleFragment only through
                // the bottom-bar listener, which onCreate registers after handling the launch
                // intent.
                1 -> bottomNavigationView.setSelectedItemId(R.id.dashboardFragment)
                2 -> bottomNavigationView.setSelectedItemId(R.id.dictationFragment)
                3 -> bottomNavigationView.setSelectedItemId(R.id.billingFragment)
                4 -> bottomNavigationView.setSelectedItemId(R.id.notificationsFragment)
                // Modules 5 to 7 have no tab, so the fragment is shown directly. The bar is then
                // set to the mnu_bottom item, which the listener's when ignores, and the drawer is
                // closed.
                5 -> {
                    showModuleFragment(5)
                    bottomNavigationView.setSelectedItemId(R.id.mnu_bottom)
                    (findViewByIdCached(R.id.drawer_layout) as DrawerLayout).closeDrawers()
                }
                6 -> {
                    showModuleFragment(6)
                    bottomNavigationView.setSelectedItemId(R.id.mnu_bottom)
                    (findViewByIdCached(R.id.drawer_layout) as DrawerLayout).closeDrawers()
                }
                7 -> {
                    showModuleFragment(7)
                    bottomNavigationView.setSelectedItemId(R.id.mnu_bottom)
                    (findViewByIdCached(R.id.drawer_layout) as DrawerLayout).closeDrawers()
                }
            }
        }
    }

    /**
     * Shows the dialog only when the content state lists more than one partner. The tag lookup
     * stops a second dialog from opening if one is already attached, for example after a double
     * tap.
     */
    fun showPartnerSelectorIfNeeded() {
        val viewState = viewModel.state.value as? ContentViewState ?: return
        if (viewState.partnerModel.partners.size > 1) {
            if (supportFragmentManager.findFragmentByTag(PartnerSelectorDialogFragment.TAG) == null) {
                PartnerSelectorDialogFragment().show(supportFragmentManager, PartnerSelectorDialogFragment.TAG)
            }
        }
    }

    private fun hidePartnerSpinner() {
        (findViewByIdCached(R.id.navDrawerPartnerView) as PartnerView).visibility = View.GONE
        findViewByIdCached(R.id.navHeaderInitialsTextView)!!.visibility = View.GONE
        (findViewByIdCached(R.id.navHeaderInitialsBackgroundImageView) as AppCompatImageView).visibility = View.GONE
        findViewByIdCached(R.id.navHeaderNameTextView)!!.visibility = View.GONE
        (findViewByIdCached(R.id.navHeaderChevronIcon) as AppCompatImageView).visibility = View.GONE
    }

    /**
     * Makes the content frame and the drawer header visible again after a spinner state hid them.
     * onBackStackChanged then restores the bar and drawer rules for the current screen.
     */
    private fun renderContentState(viewState: ContentViewState) {
        // Show content views
        (findViewByIdCached(R.id.contentFrame) as FrameLayout).visibility = View.VISIBLE
        onBackStackChanged()
        (findViewByIdCached(R.id.navDrawerPartnerView) as PartnerView).visibility = View.VISIBLE
        findViewByIdCached(R.id.navHeaderInitialsTextView)!!.visibility = View.VISIBLE
        (findViewByIdCached(R.id.navHeaderInitialsBackgroundImageView) as AppCompatImageView).visibility = View.VISIBLE
        findViewByIdCached(R.id.navHeaderNameTextView)!!.visibility = View.VISIBLE
        (findViewByIdCached(R.id.navHeaderChevronIcon) as AppCompatImageView).visibility = View.VISIBLE

        // Bind partner data
        val model = viewState.partnerModel
        val partnerPresentation = model.partner
        // The initials below come from splitting this name on single spaces and dropping empty
        // pieces. For example, "john  doe smith" splits into "john", "", "doe" and "smith", and
        // the first two non-empty words give "JD".
        val partnerName = model.name
        (findViewByIdCached(R.id.navDrawerPartnerView) as PartnerView).bindPartner(partnerPresentation)
        (findViewByIdCached(R.id.navHeaderNameTextView) as TextView).text = partnerName

        // Initials: first letters of the first two words of the name
        val splitName = partnerName.split(" ")
        (findViewByIdCached(R.id.navHeaderInitialsTextView) as TextView).text = splitName.filter { it != "" && it != " " }
            .take(2)
            .map { it.first() }
            .joinToString("") { it.toString() }
            .uppercase(Locale.getDefault())

        val partnersList = model.partners

        // The header opens the partner selector only when there is more than one partner.
        // Otherwise its click listener is removed.
        if (partnersList.size > 1) {
            (findViewByIdCached(R.id.navDrawerPartnerView) as PartnerView).setOnClickListener {
                openPartnerSelector()
            }
        } else {
            (findViewByIdCached(R.id.navDrawerPartnerView) as PartnerView).setOnClickListener(null)
        }

        // A state without a selected partner starts the same switch sequence as
        // setupPartnerSelection, minus the reload. It also leaves partnerSwitchInProgress true
        // until onEvent gets a result.
        if (!viewState.isPartnerSelected) {
            partnerSwitchInProgress = true
            (navigator.currentFragment() as? PartnerSelectionListener)?.onPartnerSelectionChangeStarted(partnerPresentation)
            DashboardFragment.closedMessageIds.clear()
        }
    }

    private fun renderSpinnerState() {
        hidePartnerSpinner()
    }

    /**
     * SpinnerItem only hides the drawer's partner header. ContentViewState redraws the header and
     * the navigation chrome.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is SpinnerItem -> renderSpinnerState()
            is ContentViewState -> renderContentState(viewState)
        }
    }

    /**
     * Builds the module's root fragment and replaces the whole navigator stack with it plus any
     * pending fragmentStack entries. For example, openModule(2, listOf(z)) followed by this call
     * leaves the dictation fragment as the root with z on top. Any other module number throws.
     */
    fun showModuleFragment(module: Int) {
        val fragment: RainbowCakeFragment<*, *> = when (module) {
            1 -> DashboardFragment()
            2 -> DictationFragmentFactory.createFragment(null)
            3 -> BillingFragment()
            4 -> NotificationsFragment()
            5 -> ProfileFragment()
            6 -> ContactsFragment()
            7 -> PrivacyPolicyFragment()
            else -> throw NoWhenBranchMatchedException()
        }
        navigator.setStack(fragment, *fragmentStack)
        currentModule = module
        fragmentStack = emptyArray()

        // Only the matching module's menu entry gets base_blue, and every other entry gets
        // base_main_grey. For example, module 3 colours the finance text and icon. Any exception
        // while colouring, such as a failed cast, is logged and leaves the stack change in place.
        try {
            val colorActive = ColorResolver.getColor(this, R.color.base_blue)
            val colorDefault = ColorResolver.getColor(this, R.color.base_main_grey)

            val colorDashboard = if (module == 1) colorActive else colorDefault
            val colorMeterReading = if (module == 2) colorActive else colorDefault
            val colorFinance = if (module == 3) colorActive else colorDefault
            val colorNotifications = if (module == 4) colorActive else colorDefault
            val colorProfile = if (module == 5) colorActive else colorDefault
            val colorContacts = if (module == 6) colorActive else colorDefault
            val colorLegal = if (module == 7) colorActive else colorDefault

            (findViewByIdCached(R.id.tvMenuDashboard) as TextView).setTextColor(colorDashboard)
            (findViewByIdCached(R.id.ivMenuDashboard) as AppCompatImageView).imageTintList =
                ColorStateList.valueOf(colorDashboard)
            (findViewByIdCached(R.id.tvMenuMeterReader) as TextView).setTextColor(colorMeterReading)
            (findViewByIdCached(R.id.ivMenuMeterReader) as AppCompatImageView).imageTintList =
                ColorStateList.valueOf(colorMeterReading)
            (findViewByIdCached(R.id.tvMenuFinance) as TextView).setTextColor(colorFinance)
            (findViewByIdCached(R.id.ivMenuFinance) as AppCompatImageView).imageTintList =
                ColorStateList.valueOf(colorFinance)
            (findViewByIdCached(R.id.tvMenuNotifications) as TextView).setTextColor(colorNotifications)
            (findViewByIdCached(R.id.ivMenuNotifications) as AppCompatImageView).imageTintList =
                ColorStateList.valueOf(colorNotifications)

            (findViewByIdCached(R.id.tvMenuNotifications) as TextView).setTextColor(colorNotifications)
            (findViewByIdCached(R.id.ivMenuNotifications) as AppCompatImageView).imageTintList =
                ColorStateList.valueOf(colorNotifications)
            (findViewByIdCached(R.id.tvMenuMyProfile) as TextView).setTextColor(colorProfile)
            (findViewByIdCached(R.id.tvMenuHelp) as TextView).setTextColor(colorContacts)
            (findViewByIdCached(R.id.tvMenuLegal) as TextView).setTextColor(colorLegal)
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    /**
     * An open drawer is closed first. On Dashboard or Login, or with more than one back-stack
     * entry, the normal back handling runs.
     */
    override fun onBackPressed() {
        if ((findViewByIdCached(R.id.drawer_layout) as DrawerLayout).isDrawerOpen(GravityCompat.START)) {
            (findViewByIdCached(R.id.drawer_layout) as DrawerLayout).closeDrawers()
        } else if (supportFragmentManager.backStackEntryCount > 1 || navigator.currentFragment() is DashboardFragment || navigator.currentFragment() is LoginFragment) {
            navigateBack()
        } else {
            // Any other single-entry module root, such as the billing root, goes back to the
            // dashboard instead of finishing the activity.
            openModule(1, emptyList())
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // initContent performs super.onCreate and the layout setup, so it must come before the
        // back-stack listener and every view lookup below.
        initContent(bundle)
        supportFragmentManager.addOnBackStackChangedListener(this)

        // A null bundle means a fresh start, so the launch intent decides the first screen. After
        // a recreation the fragment manager restores the stack, and only the chrome is recomputed.
        if (bundle == null) {
            val colorActive = ColorResolver.getColor(this, R.color.base_blue)

            // KEY_FRAGMENT_NEXT carries a fragment's fully qualified class name. A missing or
            // unknown value falls through to the login screen.
            when (intent.extras?.getString("KEY_FRAGMENT_NEXT")) {
                LoginFragment::class.qualifiedName -> {
                    navigator.add(LoginFragment())
                }
                DashboardFragment::class.qualifiedName -> {
                    (findViewByIdCached(R.id.tvMenuDashboard) as TextView).setTextColor(colorActive)
                    (findViewByIdCached(R.id.ivMenuDashboard) as AppCompatImageView).imageTintList =
                        ColorStateList.valueOf(colorActive)
                    navigator.add(DashboardFragment())
                }
                DictationFragment::class.qualifiedName -> {
                    // The bottom-bar listener is not registered yet, so openModule only stores the
                    // extras and selects the tab. The explicit showModuleFragment call then builds
                    // the stack.
                    openModule(2, emptyList())
                    showModuleFragment(2)
                }
                BillingFragment::class.qualifiedName -> {
                    openModule(3, emptyList())
                    showModuleFragment(3)
                }
                OnboardingFragment::class.qualifiedName -> navigator.add(OnboardingFragment())
                ZenteToFragment::class.qualifiedName -> {
                    val premiseId = intent.getStringExtra("KEY_PREMISE_ID")
                    val fragments = premiseId?.let {
                        listOf(ZenteToFragment.newInstance(premiseId))
                    } ?: emptyList()
                    openModule(2, fragments)
                    showModuleFragment(2)
                }
                ZenteToAgreementModalFragment::class.qualifiedName -> {
                    val premiseId = intent.getStringExtra("KEY_PREMISE_ID")
                    // From API 33 the typed getSerializableExtra overload is used. Older versions
                    // cast with as?, so a value of another type becomes null.
                    val serviceType = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getSerializableExtra("KEY_SERVICE_TYPE", ServiceType::class.java)
                    } else {
                        intent.getSerializableExtra("KEY_SERVICE_TYPE") as? ServiceType
                    }
                    // The agreement modal is pushed only when both the premise id and the service
                    // type are present. Otherwise the dictation module opens alone.
                    val fragments = if (premiseId != null && serviceType != null) {
                        listOf(
                            ZenteToAgreementModalFragmentFactory.newInstance(
                                premiseId,
                                serviceType
                            )
                        )
                    } else {
                        emptyList()
                    }
                    openModule(2, fragments)
                    showModuleFragment(2)
                }
                else -> {
                    navigator.add(LoginFragment())
                }
            }
        } else {
            // On recreation, the bottom bar and drawer lock are recalculated for the restored top
            // fragment.
            onBackStackChanged()
        }

        // Tab ids map to modules 1 to 4. Returning true keeps the tapped item selected, even for
        // an id the when does not handle.
        bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.dashboardFragment -> showModuleFragment(1)
                R.id.dictationFragment -> showModuleFragment(2)
                R.id.billingFragment -> showModuleFragment(3)
                R.id.notificationsFragment -> showModuleFragment(4)
            }
            true
        }

        // Drawer menu
        findViewByIdCached(R.id.llDashboard)!!.setOnClickListener {
            openModule(1, emptyList())
            (findViewByIdCached(R.id.drawer_layout) as DrawerLayout).closeDrawers()
        }

        findViewByIdCached(R.id.llMeterReader)!!.setOnClickListener {
            openModule(2, emptyList())
            (findViewByIdCached(R.id.drawer_layout) as DrawerLayout).closeDrawers()
        }

        findViewByIdCached(R.id.llFinance)!!.setOnClickListener {
            openModule(3, emptyList())
            (findViewByIdCached(R.id.drawer_layout) as DrawerLayout).closeDrawers()
        }

        findViewByIdCached(R.id.llNotifications)!!.setOnClickListener {
            openModule(4, emptyList())
            (findViewByIdCached(R.id.drawer_layout) as DrawerLayout).closeDrawers()
        }

        // Static pages
        findViewByIdCached(R.id.tvMenuMyProfile)!!.setOnClickListener {
            // Modules 5 to 7 close the drawer inside openModule, so these listeners do not close
            // it themselves.
            openModule(5, emptyList())
        }

        findViewByIdCached(R.id.tvMenuLegal)!!.setOnClickListener {
            openModule(7, emptyList())
        }

        findViewByIdCached(R.id.tvMenuLogout)!!.setOnClickListener {
            viewModel.logout()
            // LoginNavigationDelay is constructed in a coroutine on the main thread after the
            // presenter's logout call.
            GlobalScope.launch(Dispatchers.Main) { LoginNavigationDelay() }
        }

        findViewByIdCached(R.id.tvMenuHelp)!!.setOnClickListener {
            openModule(6, emptyList())
        }

        findViewByIdCached(R.id.navHeaderView)!!.setOnClickListener {
            (findViewByIdCached(R.id.drawer_layout) as DrawerLayout).closeDrawers()
        }

        (findViewByIdCached(R.id.drawer_layout) as DrawerLayout).setScrimColor(ColorResolver.getColor(this, R.color.base_blue_2))

        (findViewByIdCached(R.id.drawer_layout) as DrawerLayout).addDrawerListener(
            object : DrawerLayout.DrawerListener {

                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                }

                override fun onDrawerStateChanged(newState: Int) {
                }

                override fun onDrawerClosed(drawerView: View) {
                }

                override fun onDrawerOpened(drawerView: View) {
                }
            }
        )

        val appNameWithVersionRawRes = R.string.app_name_with_version_and_env

        // The postfix depends on a fixed literal. "dev" and "uat" add a label, and any other
        // value, including "live", adds a single space.
        val variantPostfix =
            when ("live".lowercase(Locale.getDefault())) {
                "dev" -> " DEV"
                "uat" -> " TESZT"
                else -> " "
            }

        val appNameWithVersion = getString(appNameWithVersionRawRes, "2.5.12", variantPostfix)
        (findViewByIdCached(R.id.tvMenuAppName) as TextView).text = appNameWithVersion

        // Lets the window resize when the soft keyboard opens, instead of panning the content.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Handles KEY_FRAGMENT_NEXT for an activity that is already running. A null intent is ignored.
     */
    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)

        val intent = newIntent ?: return
        val colorActive = ColorResolver.getColor(this, R.color.base_blue)

        // Runs pending fragment transactions first, so currentFragment reflects the real top of
        // the stack before openModule checks it for BackPressable.
        supportFragmentManager.executePendingTransactions()

        when (intent.extras?.getString("KEY_FRAGMENT_NEXT")) {
            LoginFragment::class.qualifiedName -> {
                navigator.add(LoginFragment())
            }
            DashboardFragment::class.qualifiedName -> {
                (findViewByIdCached(R.id.tvMenuDashboard) as TextView).setTextColor(colorActive)
                (findViewByIdCached(R.id.ivMenuDashboard) as AppCompatImageView).imageTintList = ColorStateList.valueOf(colorActive)
                navigator.add(DashboardFragment())
            }
            DictationFragment::class.qualifiedName -> {
                // The bottom-bar listener already exists here, so openModule alone reaches
                // showModuleFragment for modules 2 and 3.
                openModule(2, emptyList())
            }
            BillingFragment::class.qualifiedName -> {
                openModule(3, emptyList())
            }
            OnboardingFragment::class.qualifiedName -> navigator.add(OnboardingFragment())
            ZenteToFragment::class.qualifiedName -> {
                val premiseId = intent.getStringExtra("KEY_PREMISE_ID")
                val fragments = premiseId?.let {
                    listOf(ZenteToFragment.newInstance(premiseId))
                } ?: emptyList()
                openModule(2, fragments)
            }
            ZenteToAgreementFragment::class.qualifiedName -> {
                val premiseId = intent.getStringExtra("KEY_PREMISE_ID")
                val serviceType = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra("KEY_SERVICE_TYPE", ServiceType::class.java)
                } else {
                    intent.getSerializableExtra("KEY_SERVICE_TYPE") as? ServiceType
                }
                // The agreement fragment is built with a null first argument and is pushed only
                // when both the premise id and the service type are present.
                val fragments = if (premiseId != null && serviceType != null) {
                    listOf(
                        ZenteToAgreementFragmentFactory.newInstance(
                            null,
                            premiseId,
                            serviceType
                        )
                    )
                } else {
                    emptyList()
                }
                openModule(2, fragments)
            }
            else -> {
                LoginFragment()
            }
        }
    }

    /**
     * Removes the drawer layout listener that onResume added, keeping the two calls paired.
     */
    override fun onPause() {
        super.onPause()
        findViewByIdCached(R.id.drawer_layout)!!.viewTreeObserver.removeOnGlobalLayoutListener(drawerLayoutListener)
    }

    /**
     * Restores the in-memory data source from the JSON strings saved in [onSaveInstanceState].
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Reads back each key written in onSaveInstanceState, so the key strings in both methods
        // must match. A value saved as JSON "null" comes back as null.
        super.onRestoreInstanceState(savedInstanceState)

        val dataSource = viewModel.inMemoryDataSource
        val gson = dataSource.gson

        // A null partner list was saved as an empty list, so it comes back as an empty list rather
        // than null.
        dataSource.partners = savedInstanceState.getStringArrayList("PARTNERS_KEY")
            ?.map { gson.fromJson(it, Partner::class.java) }
        dataSource.premises = savedInstanceState.getStringArrayList("PREMISES_KEY")
            ?.map { gson.fromJson(it, Premise::class.java) }
        dataSource.partner =
            gson.fromJson(savedInstanceState.getString("CURRENT_PARTNER_ID_KEY"), Partner::class.java)
        dataSource.premiseId = savedInstanceState.getString("CURRENT_PREMISE_ID_KEY")
        dataSource.openItems =
            gson.fromJson(savedInstanceState.getString("OPEN_ITEMS_KEY"), OpenItems::class.java)
        dataSource.invoices =
            gson.fromJson(savedInstanceState.getString("INVOICES_KEY"), Invoices::class.java)
        dataSource.closedOutageMessages = savedInstanceState.getStringArrayList("CLOSED_OUTAGE_MESSAGES_KEY")
            ?.toMutableSet() ?: mutableSetOf()
        dataSource.email = savedInstanceState.getString("EMAIL_KEY")
        dataSource.meterDates = savedInstanceState.getStringArrayList("METER_DATES_KEY")
            ?.map { gson.fromJson(it, MeterDate::class.java) }
        // Premises and meter dates are saved as empty lists when null. Turning an empty list back
        // into null restores the "not loaded" value for these two fields.
        if (dataSource.premises?.isEmpty() == true) {
            dataSource.premises = null
        }
        dataSource.eBillsAndBankAccounts = gson.fromJson(
            savedInstanceState.getString("E_BILLS_AND_BANK_ACCOUNTS_KEY"),
            EBillsAndBankAccounts::class.java
        )
        dataSource.partnersLoaded = savedInstanceState.getBoolean("PARTNERS_LOADED_KEY")
        if (dataSource.meterDates?.isEmpty() == true) {
            dataSource.meterDates = null
        }
        dataSource.hasBrataLorPremise = savedInstanceState.getBoolean("HAS_INSTALLMENT_BILLING_PREMISE_KEY")
        dataSource.profileDetails =
            gson.fromJson(savedInstanceState.getString("PROFILE_DETAILS_KEY"), ProfileDetails::class.java)
        dataSource.contacts =
            gson.fromJson(savedInstanceState.getString("CONTACTS_KEY"), Contacts::class.java)
        dataSource.legalAgreementIsStatic = savedInstanceState.getBoolean("IS_STATIC_KEY")
        dataSource.appConfig =
            gson.fromJson(savedInstanceState.getString("APP_CONFIG_KEY"), AppConfig::class.java)

        // Refreshes the presenter's app state once all data-source fields are back in place.
        viewModel.refreshAppState()

        // Gives the current top fragment another onViewStateRestored call, with a null bundle,
        // after the data source is restored.
        navigator.currentFragment()?.onViewStateRestored(null)
    }

    /**
     * The presenter's load runs on every resume, including the first one after onCreate.
     */
    override fun onResume() {
        super.onResume()
        findViewByIdCached(R.id.drawer_layout)!!.viewTreeObserver.addOnGlobalLayoutListener(
            drawerLayoutListener
        )
        viewModel.load()
    }

    /**
     * Saves the in-memory data source as JSON strings.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Each model object is stored as a JSON string and each list as an ArrayList of JSON
        // strings. A null list is saved as an empty list.
        val dataSource = viewModel.inMemoryDataSource
        val gson = dataSource.gson

        // The Gson instance comes from the data source, so the same instance is used to write and
        // to read back in onRestoreInstanceState.
        outState.putStringArrayList(
            "PARTNERS_KEY",
            ArrayList(dataSource.partners?.map { gson.toJson(it) } ?: emptyList())
        )
        outState.putStringArrayList(
            "PREMISES_KEY",
            ArrayList(dataSource.premises?.map { gson.toJson(it) } ?: emptyList())
        )
        outState.putString("CURRENT_PARTNER_ID_KEY", gson.toJson(dataSource.partner))
        outState.putString("CURRENT_PREMISE_ID_KEY", dataSource.premiseId)
        outState.putString("OPEN_ITEMS_KEY", gson.toJson(dataSource.openItems))
        outState.putString("INVOICES_KEY", gson.toJson(dataSource.invoices))
        outState.putStringArrayList(
            "CLOSED_OUTAGE_MESSAGES_KEY",
            ArrayList(dataSource.closedOutageMessages)
        )
        outState.putString("EMAIL_KEY", dataSource.email)
        outState.putString("E_BILLS_AND_BANK_ACCOUNTS_KEY", gson.toJson(dataSource.eBillsAndBankAccounts))
        outState.putBoolean("PARTNERS_LOADED_KEY", dataSource.partnersLoaded)
        outState.putStringArrayList(
            "METER_DATES_KEY",
            ArrayList(dataSource.meterDates?.map { gson.toJson(it) } ?: emptyList())
        )
        outState.putBoolean("HAS_INSTALLMENT_BILLING_PREMISE_KEY", dataSource.hasBrataLorPremise)
        outState.putString("PROFILE_DETAILS_KEY", gson.toJson(dataSource.profileDetails))
        outState.putString("CONTACTS_KEY", gson.toJson(dataSource.contacts))
        outState.putBoolean("IS_STATIC_KEY", dataSource.legalAgreementIsStatic)
        outState.putString("APP_CONFIG_KEY", gson.toJson(dataSource.appConfig))

        // super is called after all keys are written, once the bundle is fully filled.
        super.onSaveInstanceState(outState)
    }

    /**
     * The application's component points at this activity only between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        (application as? EonApplication)?.let {
            it.component = this
        }
    }

    /**
     * The reference is cleared before super.onStop, so the application does not hold a stopped
     * activity.
     */
    override fun onStop() {
        (application as? EonApplication)?.let {
            it.component = null
        }
        super.onStop()
    }

    /**
     * The presenter's one-shot events are handled here. The two partner-selection results clear
     * the in-progress flag and forward to a PartnerSelectionListener fragment.
     */
    override fun onEvent(event: OneShotEvent) {
        when (event) {
            is PartnerSelectionChangedEvent -> {
                partnerSwitchInProgress = false

                (navigator.currentFragment() as? PartnerSelectionListener)?.onPartnerSelectionChanged(event.partner)
            }
            is PartnerSelectionFailedEvent -> {
                partnerSwitchInProgress = false

                (navigator.currentFragment() as? PartnerSelectionListener)?.onPartnerSelectionChangeFailed(event.error)
            }
            is VersionUpgradeEvent -> {
                // Upgrade and maintenance events replace this activity. The target screen is
                // started with FLAG_ACTIVITY_CLEAR_TOP and this activity then finishes.
                val intent = Intent(this, VersionUpgradeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
            is MaintenanceEvent -> {
                val intent = Intent(this, UnderMaintenanceActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
            is ReloadPartnersEvent -> {
                // A partner reload request closes the drawer, reloads partners and returns to the
                // dashboard tab.
                refreshAccountData()
            }
        }
    }

    /**
     * The presenter is obtained from RainbowCake's Dagger view-model factory.
     */
    override fun provideViewModel() = getViewModelFromFactory()
}
