/*
 * Robolectric tests drive the contacts screens of a signed-in main activity against StandInServer,
 * with Geocoder shadowed by TownsGeocoder so town names and coordinates resolve to fixed answers.
 * Each test reaches the contacts page through openContacts and then finds and taps rows by the
 * text they show, using find, tap and scrollTo. Because answers arrive asynchronously, the tests
 * poll with idleUntil. Tests that depend on location call deviceAt before opening contacts, so the
 * permission and a GPS fix already exist when the screens ask for them. The companion starts the
 * server once per class; the error test stops it and restarts it on the same port.
 */
package hu.renvolio.android.ui.contacts

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.dashboard.DashboardFragment
import hu.renvolio.android.ui.main.MainActivity
import hu.renvolio.android.ui.main.StandInServer
import hu.renvolio.android.ui.main.StandInServer.backend
import hu.renvolio.android.ui.main.idleUntil
import hu.renvolio.android.ui.main.signedInMain
import hu.renvolio.android.ui.main.tap
import hu.renvolio.android.ui.main.texts
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import hu.renvolio.android.ui.contacts.contactdetails.ContactDetailsFragment
import hu.renvolio.android.ui.contacts.customerservicefinder.CustomerServiceFinderFragment
import hu.renvolio.android.ui.contacts.dial.DialerFragment
import hu.renvolio.android.ui.contacts.businessselector.BusinessTypeSelectorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.util.Locale

/** The contacts jobs as a signed-in user reaches them from the main screen's drawer (Help). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ContactsJobsTest.TownsGeocoder::class])
class ContactsJobsTest {

    /** The device's geocoder, knowing a few towns by name and by place. */
    @Implements(Geocoder::class)
    class TownsGeocoder {
        /**
         * Returns exactly one address whatever maxResults is, and picks the town by longitude
         * alone: a longitude of 21.62 is above 21.0 and gives Debrecen, while 19.0 gives Budapest.
         * The given latitude and longitude are copied into the address unchanged.
         */
        @Implementation
        protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(town(if (longitude > 21.0) "Debrecen" else "Budapest", latitude, longitude))

        /**
         * The bounding box and maxResults are ignored. Only the exact, case-sensitive names
         * "Szeged" and "Debrecen" resolve; any other name gives an empty list.
         */
        @Implementation
        protected fun getFromLocationName(
            name: String, maxResults: Int, lowerLeftLatitude: Double, lowerLeftLongitude: Double,
            upperRightLatitude: Double, upperRightLongitude: Double
        ): List<Address> = when (name) {
            "Szeged" -> listOf(town("Szeged", 46.253, 20.1414))
            "Debrecen" -> listOf(town("Debrecen", 47.53, 21.62))
            else -> emptyList()
        }

        /**
         * Only locality, latitude and longitude are set, so any code that reads other address
         * fields finds them empty.
         */
        private fun town(name: String, latitude: Double, longitude: Double) = Address(Locale("hu", "HU")).apply {
            locality = name
            this.latitude = latitude
            this.longitude = longitude
        }
    }

    companion object {
        /**
         * Runs once before all tests of the class. The extra data property is set before
         * StandInServer.start is called.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // More contacts than the shared data has: mobile and gas numbers, a second office.
            System.setProperty("eon.backend.more", "stubs/backend/backend-data-contacts.json")
            StandInServer.start()
            // Set after the server has started, so the maps URL takes the running server's base
            // URL plus maps/staticmap. The office details test counts the map requests that reach
            // this address.
            System.setProperty("eon.maps.url", backend.baseUrl() + "maps/staticmap")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // Stops the server first, then removes the extra contacts data property set in
            // startBackend.
            StandInServer.stop()
            System.clearProperty("eon.backend.more")
        }
    }

    /**
     * Signs in and waits for the dashboard before tapping the Help menu entry, then waits for
     * ContactsFragment. The cast in the return value holds because idleUntil has just seen that
     * fragment as current.
     */
    private fun openContacts(): Pair<MainActivity, ContactsFragment> {
        val main = signedInMain()
        idleUntil("the dashboard") { main.navigator.currentFragment() is DashboardFragment }
        main.tap(R.id.tvMenuHelp)
        idleUntil("contacts") { main.navigator.currentFragment() is ContactsFragment }
        return main to main.navigator.currentFragment() as ContactsFragment
    }

    /**
     * Depth-first search that returns the first TextView whose text contains the given text, not
     * one that equals it. Children are searched in order, and the lazy sequence stops at the first
     * hit. Visibility is not checked, and a null text never matches.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text?.toString()?.contains(text) == true -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).find(text) }.firstOrNull()
        else -> null
    }

    /** Taps the row (the nearest clickable view) that shows [text]. */
    private fun View.tap(text: String) {
        // Falls back to scrolling the contacts list when the text is not among the current views.
        // If the text is still missing, the AssertionError lists every text on the page.
        var view: View? = find(text) ?: scrollTo(text) ?: throw AssertionError("No \"$text\" in ${texts(this)}")
        // Climbs the parents until it reaches a clickable view; a TextView inside a clickable row
        // therefore passes the click to the row. If no ancestor is clickable, view ends as null
        // and the !! on the next line throws.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    /**
     * Grants fine location, enables the GPS provider and simulates a fix at the given coordinates.
     * It must run before openContacts so the screens find a location when they ask for one.
     */
    private fun deviceAt(latitude: Double, longitude: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = 1000
        })
    }

    private fun MainActivity.current() = navigator.currentFragment()

    /** Scrolls the contacts list to its last row (the nearest customer-service card). */
    private fun View.atBottom(): View = apply {
        // Scrolls to the position itemCount - 1 and does nothing for an empty or missing adapter.
        // It returns the receiver, so find can be chained onto it, and each idleUntil poll scrolls
        // again.
        val list = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.contentRecyclerView)
        list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(it - 1) }
    }

    /** Scrolls the contacts list down row by row, as a user does, to the first row that shows [text]. */
    private fun View.scrollTo(text: String): View? {
        // Returns null when this view holds no contentRecyclerView, which lets tap report the
        // missing text.
        val list = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.contentRecyclerView) ?: return null
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            // Idles the main looper for 50 ms after each scroll so that the newly visible rows are
            // laid out and bound before the search. The search covers the whole view, not only the
            // row just reached.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            find(text)?.let { return it }
        }
        return null
    }

    @Test
    fun contactsTabShowsPrivateAndBusinessContacts() {
        val (_, contacts) = openContacts()
        val page = contacts.requireView()
        idleUntil("the electricity contacts") { page.find("+36 80 205 020") != null }
        assertTrue(texts(page).contains("+36 20/30/70 459 9100"))
        // The e-mail rows further down, one row per address.
        assertEquals("hiba@example.hu", (page.scrollTo("@example.hu") as TextView).text.toString())

        page.tap("Gáz")
        idleUntil("the gas contacts") { page.find("+36 80 180 380") != null }

        // Tapping the row that shows this text opens the customer type selector.
        page.tap("Lakossági ügyfél")
        idleUntil("the customer type selector") {
            contacts.childFragmentManager.findFragmentByTag(BusinessTypeSelectorFragment.TAG) != null
        }
        // The fragment is looked up again because idleUntil only checks for it and does not return
        // it.
        val selector = contacts.childFragmentManager.findFragmentByTag(BusinessTypeSelectorFragment.TAG) as BusinessTypeSelectorFragment
        selector.requireView().findViewById<View>(R.id.businessContactButton).performClick()
        idleUntil("the business contacts") { page.find("+36 1 555 0100") != null }
        // scrollTo("@") returns the first TextView containing "@", so after the switch this must
        // be the business e-mail address.
        assertEquals("info@company.example", (page.scrollTo("@") as TextView).text.toString())
    }

    @Test
    fun callingANumberOpensTheDialerForMobilesAndTheSystemDialerForTheRest() {
        val (main, contacts) = openContacts()
        val page = contacts.requireView()
        idleUntil("the contacts") { page.find("+36 80 205 020") != null }

        page.tap("+36 20/30/70 459 9100")
        idleUntil("the in-app dialer") { contacts.childFragmentManager.findFragmentByTag(DialerFragment.TAG) != null }

        page.tap("+36 80 205 020")
        // nextStartedActivity takes the most recent started intent from the shadow activity.
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+36 80 205 020", dial.data.toString())
    }

    @Test
    fun nearestOfficeOpensItsDetailsWithAddressHoursAndMap() {
        // These coordinates match the Debrecen entry of TownsGeocoder. Because 21.62 is above
        // 21.0, a reverse lookup of this fix also gives Debrecen.
        deviceAt(47.53, 21.62)
        val (main, contacts) = openContacts()
        val page = contacts.requireView()
        // The nearest office card is the last row, so each poll scrolls to the bottom before
        // searching.
        idleUntil("the nearest office") { page.atBottom().find("Piac utca 10.") != null }

        page.findViewById<View>(R.id.customer_service_availability_button_dashboard).performClick()
        idleUntil("the office details") { main.current() is ContactDetailsFragment }
        val details = main.current()!!.requireView()
        idleUntil("the address") { details.find("Debrecen, Piac utca 10.") != null }
        // The week's opening hours, today first.
        assertEquals(7, details.findViewById<ViewGroup>(R.id.openingHoursLayout).childCount)
        // The map picture is fetched from the maps URL set in startBackend; the test waits until
        // the server has counted at least one request.
        idleUntil("the map picture") { backend.mapRequests > 0 }
    }

    @Test
    fun finderListsOfficesForACityWithoutOneAndOpensOne() {
        val (main, contacts) = openContacts()
        val page = contacts.requireView()
        idleUntil("the contacts") { page.find("+36 80 205 020") != null }
        idleUntil("the customer-service card") { page.atBottom().findViewById<View>(R.id.customer_service_helppage_button_dashboard) != null }
        page.findViewById<View>(R.id.customer_service_helppage_button_dashboard).performClick()
        idleUntil("the finder") { main.current() is CustomerServiceFinderFragment }
        val finder = main.current()!!.requireView()
        // Without a location the finder first lists every office.
        idleUntil("the offices") { finder.find("Váci út 1.") != null }

        val input = finder.findViewById<EditText>(R.id.inputLayoutEditText)
        // Setting the text alone does not search. The search IME action triggers the lookup, which
        // TownsGeocoder answers with Szeged at 46.253, 20.1414.
        input.setText("Szeged")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Szeged has no office: every office is listed by distance, the nearest first.
        idleUntil("the offices by distance from Szeged") { finder.find("161.7 km") != null }
        // The first shown text that contains ", " is taken as the first office row, so the nearest
        // office must be the Budapest one.
        assertEquals("Budapest, Váci út 1.", texts(finder).first { it.contains(", ") })

        finder.tap("Váci út 1.")
        idleUntil("the office details") { main.current() is ContactDetailsFragment }
        val details = main.current()!!.requireView()
        idleUntil("the address") { details.find("Budapest, Váci út 1.") != null }
    }

    @Test
    fun finderWithTheDevicesLocationPutsItsCitysOfficeNearby() {
        deviceAt(47.53, 21.62)
        val (main, contacts) = openContacts()
        val page = contacts.requireView()
        idleUntil("the customer-service card") { page.atBottom().findViewById<View>(R.id.customer_service_helppage_button_dashboard) != null }
        page.findViewById<View>(R.id.customer_service_helppage_button_dashboard).performClick()
        idleUntil("the finder") { main.current() is CustomerServiceFinderFragment }
        val finder = main.current()!!.requireView()

        idleUntil("the nearby office") { finder.find(main.getString(R.string.customerServiceNearbySection)) != null }
        assertEquals("Debrecen, Piac utca 10.", texts(finder).first { it.contains(", ") })
        assertEquals("Debrecen", finder.findViewById<EditText>(R.id.inputLayoutEditText).text.toString())
    }

    @Test
    fun contactsThatCannotBeReachedShowTheTechnicalErrorPage() {
        val main = signedInMain()
        idleUntil("the dashboard") { main.current() is DashboardFragment }
        // A fresh start with the service down: nothing cached, nothing answers.
        (RuntimeEnvironment.getApplication() as EonApplication).appComponent.inMemoryDataSourceProvider.get().contacts = null
        // The port is saved before stopping so the finally block can bring the server back at the
        // same address for the tests that follow.
        val port = StandInServer.port
        StandInServer.stop()
        try {
            main.tap(R.id.tvMenuHelp)
            idleUntil("contacts") { main.current() is ContactsFragment }
            val page = main.current()!!.requireView()
            val error = page.findViewById<View>(R.id.errorView)
            idleUntil("the error page") { error.isShown }
            assertEquals(main.getString(R.string.error_technical_title), error.findViewById<TextView>(R.id.error_eon_title).text.toString())
            // Besides the error page being shown, the contacts list must be hidden.
            assertTrue(!page.findViewById<View>(R.id.contentRecyclerView).isShown)
        } finally {
            StandInServer.start(port)
        }
    }
}
