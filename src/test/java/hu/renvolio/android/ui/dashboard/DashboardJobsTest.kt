/*
 * Robolectric tests open the dashboard of MainActivity against StandInServer and check its
 * overview and actions. Each test signs in, opens the main screen through dashboard() and waits in
 * loaded() until the DashboardReady state of the view model holds every part. It then reads or
 * taps rows of the BillingRecyclerAdapter list. Rows are picked by their list item type and laid
 * out through row(), which gives the list enough height for every row.
 * DashboardFragment.closedMessageIds is shared state, so it is cleared before each test. Every
 * activity controller that is opened is recorded and torn down after the main looper has been
 * idled.
 */
package hu.renvolio.android.ui.dashboard

import adapter.ListItem
import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cards.CardPresentationModel
import app.contacts.presentation.PhoneContactsPresentationModel
import app.customerservice.ReadyState
import app.errorview.ErrorClosedPresentationModel
import app.billing.adapter.BannerItems
import app.presenter.ContactsReadyState
import app.presenter.DashboardReady
import app.presenter.DictationLoadedState
import app.presenter.ErrorState
import app.presenter.NoInternetState
import dashboard.billing.DashboardBillingCard
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.billing.BillingFragment
import hu.renvolio.android.ui.billing.summary.BillsSummaryFragment
import hu.renvolio.android.ui.contacts.contactdetails.ContactDetailsFragment
import hu.renvolio.android.ui.contacts.customerservicefinder.CustomerServiceFinderFragment
import hu.renvolio.android.ui.dictation.DictationFragment
import hu.renvolio.android.ui.dictation.dictationmethodselector.DictationMethodSelectorDialogFragment
import hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementModalFragment
import hu.renvolio.android.ui.main.MainActivity
import hu.renvolio.android.ui.main.StandInServer
import hu.renvolio.android.ui.main.idleUntil
import hu.renvolio.android.ui.main.mainScreen
import hu.renvolio.android.ui.main.shows
import hu.renvolio.android.ui.main.signIn
import hu.renvolio.android.ui.main.pickTheSecondPartner
import hu.renvolio.android.ui.main.startedUp
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import partner.model.PartnerViewPresentationModel
import recycler.BillingRecyclerAdapter
import sectionheader.BillingSectionHeaderItem
import titles.BillingTitleItem
import android.content.pm.PackageManager
import android.provider.Settings
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

/**
 * The dashboard as a signed-in user sees it against the stand-in server: the overview of the
 * selected partner, closing a message, the cards' actions, retry after an error and a partner change.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {

    companion object {
        /**
         * The server runs once for the whole class; retryAfterTheServerWasUnreachable stops it and
         * restarts it on the same port.
         */
        @BeforeClass @JvmStatic fun startBackend() = StandInServer.start()
        @AfterClass @JvmStatic fun stopBackend() = StandInServer.stop()
    }

    /**
     * Holds every controller created by dashboard(), in creation order, so closeScreens can tear
     * each of them down.
     */
    private val opened = mutableListOf<ActivityController<MainActivity>>()

    /**
     * closedMessageIds is reached through the class and outlives a single dashboard. Clearing it
     * keeps a message closed in one test from starting closed in the next.
     */
    @Before
    fun noMessageClosedYet() = DashboardFragment.closedMessageIds.clear()

    /** Answers still on their way land before the test's screens close, not in the next test. */
    @After
    fun closeScreens() {
        // Idling 500 ms first lets pending answers land before each controller is paused, stopped
        // and destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        opened.forEach { it.pause().stop().destroy() }
    }

    private val app get() = RuntimeEnvironment.getApplication() as EonApplication

    /**
     * Signs in unless loggedIn is true. A second dashboard in the same test passes true to reuse
     * the existing session.
     */
    private fun dashboard(loggedIn: Boolean = false): MainActivity {
        if (!loggedIn) signIn()
        return mainScreen().also { opened.add(it) }.get()
    }

    /**
     * Grants the permissions and enables GPS but simulates no fix.
     */
    private fun allowLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * Returns null when the current fragment is not the dashboard, when the view model has no
     * value yet, or when the state is not DashboardReady.
     */
    private fun MainActivity.ready() =
        ((navigator.currentFragment() as? DashboardFragment)?.viewModel?.dashboardViewState?.value as? DashboardReady)

    /** Waits until every part of the dashboard has its answer and the main screen has started up. */
    private fun MainActivity.loaded(partnerId: String = "1000001"): MainActivity = apply {
        // The partner id must match, which defaults to 1000001. The billing part must end in
        // ErrorState while dictation and contacts are loaded, banners must be non-null, and both
        // message lists must be non-empty. The == true check turns a null from ready() into false
        // so polling goes on.
        idleUntil("the loaded dashboard") {
            startedUp() && ready()?.let {
                it.partnerViewPresentationModel.partnerId == partnerId && it.billingViewState is ErrorState &&
                    it.dictationViewState is DictationLoadedState && it.contactsViewState is ContactsReadyState &&
                    it.banners != null && it.systemMessages.isNotEmpty() && it.outageMessages.isNotEmpty()
            } == true
        }
    }

    private fun MainActivity.list() = findViewById<RecyclerView>(R.id.contentRecyclerView)

    /**
     * The cast throws if the list uses another adapter, and null items give an empty list.
     */
    private fun MainActivity.items(): List<ListItem> = (list().adapter as BillingRecyclerAdapter).items ?: emptyList()

    /** The row view of the first item that matches, with the list given room for every row. */
    private fun MainActivity.row(match: (ListItem) -> Boolean): View {
        val index = items().indexOfFirst(match)
        assertTrue("no such row", index >= 0)
        val list = list()
        // A RecyclerView creates view holders only for rows inside its bounds. Measuring and
        // laying it out 1080 by 40 000 pixels makes findViewHolderForAdapterPosition return a
        // holder even for rows far down the list.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(40_000, View.MeasureSpec.EXACTLY),
        )
        list.layout(0, 0, 1080, 40_000)
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /**
     * Collects only TextViews that are shown, so hidden labels do not count in the assertions.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> if (isShown) listOf(text.toString()) else emptyList()
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun MainActivity.tapIn(row: View, id: Int) {
        row.findViewById<View>(id).performClick()
        // Idling after the click runs whatever the click posted to the main looper before the test
        // checks the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun overviewShowsEveryPartForThePartner() {
        allowLocation()
        val main = dashboard().loaded()

        // Lays out and reads each row in turn. The === match picks the exact item at index i even
        // when another item is equal to it.
        val texts = main.items().indices.flatMap { i -> main.row { it === main.items()[i] }.texts() }
        assertTrue(texts.contains("Karbantartás"))
        assertTrue(texts.contains("Tervezett áramszünet"))
        assertTrue(texts.contains("Lejárt számlád van"))
        // The amount's digits may be grouped with a no-break space; replacing it with a plain
        // space lets the literal "24 990 Ft" match.
        assertTrue(texts.any { it.replace('\u00a0', ' ') == "24 990 Ft" })
        assertTrue(texts.contains("1111 Budapest, Fő utca 1."))
        assertTrue(texts.contains("06 80 123 456"))
        assertTrue(texts.contains("Budapest, Váci út 1."))
        assertTrue(main.items().any { it is BannerItems })
    }

    @Test
    fun closedMessageStaysClosedWhileTheAppRuns() {
        val main = dashboard().loaded()
        val card = main.row { it is CardPresentationModel && it.title == "Karbantartás" }
        main.tapIn(card, R.id.commonCardCloseImageView)

        // Closing turns the card into an ErrorClosedPresentationModel with the same title, so the
        // test checks that the card is gone and the closed item is present.
        assertFalse(main.items().any { it is CardPresentationModel && it.title == "Karbantartás" })
        assertTrue(main.items().any { it is ErrorClosedPresentationModel && it.title == "Karbantartás" })

        // A dashboard opened again still shows it closed.
        val again = dashboard(loggedIn = true).loaded()
        assertFalse(again.items().any { it is CardPresentationModel && it.title == "Karbantartás" })
        assertTrue(again.items().any { it is ErrorClosedPresentationModel && it.title == "Karbantartás" })
    }

    @Test
    fun billingCardOpensBilling() {
        val main = dashboard().loaded()
        // Tapping the balance label alone is enough to open billing.
        main.tapIn(main.row { it is DashboardBillingCard }, R.id.dashboard_billing_balance_label)
        idleUntil("billing") { main.shows(BillingFragment::class.java) }
    }

    @Test
    fun payOpenBillsOpensTheBillsSummary() {
        val main = dashboard().loaded()
        main.tapIn(main.row { it is DashboardBillingCard }, R.id.dashboardBillingCardPayButton)
        idleUntil("the bills summary") { main.shows(BillsSummaryFragment::class.java) }
    }

    @Test
    fun readTheMetersManuallyOrByPhoto() {
        val main = dashboard().loaded()
        // The manual option runs on the first dashboard. The photo option needs a fresh one,
        // because after the manual step main shows DictationFragment and the DashboardFragment
        // cast below would fail.
        for ((option, screen) in listOf(R.id.layoutManual to DictationFragment::class.java, R.id.layoutPhoto to ZenteToAgreementModalFragment::class.java)) {
            val activity = if (option == R.id.layoutManual) main else dashboard(loggedIn = true).loaded()
            val fragment = activity.navigator.currentFragment() as DashboardFragment
            activity.tapIn(activity.row { it is ui.premise.PremisePresentationModel }, R.id.dictateButton)
            // The selector is looked up straight after tapIn has idled the looper, which assumes
            // the dialog has been added by then.
            val selector = fragment.childFragmentManager.findFragmentByTag(DictationMethodSelectorDialogFragment.TAG) as DictationMethodSelectorDialogFragment
            selector.requireView().findViewById<View>(option).performClick()
            idleUntil(screen.simpleName) { activity.shows(screen) }
        }
    }

    @Test
    fun customerServiceFinderAndNearestOfficeDetails() {
        allowLocation()
        val main = dashboard().loaded()
        // Waits for the nearest office to reach ReadyState, because the row lookup on the next
        // line only matches a ReadyState item.
        idleUntil("the nearest office") { (main.ready()?.contactsViewState as? ContactsReadyState)?.customerServiceViewState is ReadyState }
        main.tapIn(main.row { it is ReadyState }, R.id.customer_service_availability_button_dashboard)
        idleUntil("the office's details") { main.shows(ContactDetailsFragment::class.java) }

        // A new dashboard is opened because main now shows the office details. Its
        // customer-service row may be either ReadyState or EmptyPayload.
        val other = dashboard(loggedIn = true).loaded()
        other.tapIn(other.row { it is ReadyState || it is app.customerservice.EmptyPayload }, R.id.customer_service_helppage_button_dashboard)
        idleUntil("the customer service finder") { other.shows(CustomerServiceFinderFragment::class.java) }
    }

    @Test
    fun phoneNumberOpensTheDialer() {
        val main = dashboard().loaded()
        // Only the first phone entry in phoneListHolder is tapped; the expected number is the one
        // the server gives for the first partner.
        val phones = main.row { it is PhoneContactsPresentationModel }.findViewById<ViewGroup>(R.id.phoneListHolder)
        main.tapIn(phones.getChildAt(0), R.id.phoneLayout)

        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:06 80 123 456", dial.data.toString())
    }

    @Test
    fun bannerOpensItsLink() {
        val main = dashboard().loaded()
        val slider = main.row { it is BannerItems }.findViewById<RecyclerView>(R.id.slider)
        main.tapIn(slider.getChildAt(0), R.id.rootCard)

        val view = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://www.example.hu/akcio", view.data.toString())
    }

    @Test
    fun retryAfterTheServerWasUnreachable() {
        // Signs in while the server is still running, so dashboard(loggedIn = true) can open the
        // main screen after the server stops.
        signIn()
        val port = StandInServer.port
        StandInServer.stop()
        // A server that takes the calls and does not answer: every part stays loading.
        val silent = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
        val main = dashboard(loggedIn = true)
        // At least three loading title rows show that several parts are still waiting on the
        // silent socket.
        idleUntil("the loading parts") { main.items().count { it is BillingTitleItem && it.labelResId == R.string.common_loading } >= 3 }
        // Closing the socket makes the pending requests fail, which drives the dashboard to
        // NoInternetState and shows the error view.
        silent.close()
        idleUntil("the error view") {
            (main.navigator.currentFragment() as DashboardFragment).viewModel.dashboardViewState.value == NoInternetState &&
                main.findViewById<View>(R.id.errorView).isShown
        }
        // The network settings link is offered, and opens them.
        main.findViewById<View>(R.id.refreshLayout).apply { assertTrue(isShown) }.performClick()
        assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(main).nextStartedActivity.action)

        // The server is back (with the session the user had).
        StandInServer.start(port)
        // Signs in again against the restarted server before retrying, and loaded() then checks
        // the default partner.
        signIn()
        main.findViewById<View>(R.id.errorViewButton).performClick()
        main.loaded()
        assertTrue(main.list().isShown)
    }

    @Test
    fun partnerChangeReloadsTheDashboard() {
        val main = dashboard().loaded()
        // Clicking the partner row opens the partner choice. Idling lets it show before
        // pickTheSecondPartner chooses.
        main.row { it is PartnerViewPresentationModel }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.pickTheSecondPartner()

        // Waits for partner 1000002 to be loaded before reading its title row.
        main.loaded("1000002")
        assertTrue(main.row { it is dashboardtitle.DashboardTitleItem }.texts().contains("Üdvözlünk, Minta Anna!"))
    }

    @Test
    fun closedOutageKeepsItsDatesAboveContactsAndPremiseTapOpensItsReading() {
        val main = dashboard().loaded()
        main.tapIn(main.row { it is CardPresentationModel && it.title == "Tervezett áramszünet" }, R.id.commonCardCloseImageView)
        val items = main.items()
        // The closed outage item must sit after the last premise and before the contacts section
        // header. Its content has to begin with the premise address.
        val closed = items.indexOfFirst { it is ErrorClosedPresentationModel && it.title == "Tervezett áramszünet" }
        val contactsHeader = items.indexOfFirst { it is BillingSectionHeaderItem && it.labelResId == R.string.dashboard_contacts_section_title }
        val lastPremise = items.indexOfLast { it is ui.premise.PremisePresentationModel }
        assertTrue(closed in (lastPremise + 1) until contactsHeader)
        assertTrue((items[closed] as ErrorClosedPresentationModel).spannedContent.toString().startsWith("1111 Budapest, Fő utca 1"))

        // With more than one premise a tap on one opens its own reading.
        main.tapIn(main.row { it is ui.premise.PremisePresentationModel }, R.id.premiseButtonTextView)
        idleUntil("the premise's reading") { main.shows(DictationFragment::class.java) }
    }

    @Test
    fun nearestOfficeAsksForLocationStepByStep() {
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        // GPS starts switched off so that the first tap leads to the location settings.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val main = dashboard().loaded()
        val fragment = main.navigator.currentFragment() as DashboardFragment
        val office = { main.row { it is ReadyState || it is app.customerservice.EmptyPayload } }

        // Location switched off: its settings open first.
        main.tapIn(office(), R.id.customer_service_emailbutton)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).nextStartedActivity.action)

        // Switched on: the permission is asked for; refused for good, the app's own settings open.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        main.tapIn(office(), R.id.customer_service_emailbutton)
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The permission result is handed straight to the fragment with request code 3 and both
        // permissions denied. The test then expects the settings page for this package.
        fragment.onRequestPermissionsResult(3, permissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.data.toString())

        // Granted: the nearest office is shown.
        shadowOf(app).grantPermissions(*permissions)
        fragment.onRequestPermissionsResult(3, permissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        idleUntil("the nearest office") { office().texts().contains("Budapest, Váci út 1.") }
    }
}
