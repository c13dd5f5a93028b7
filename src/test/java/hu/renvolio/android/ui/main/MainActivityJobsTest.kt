/*
 * Exercises the signed-in MainActivity under Robolectric against one backend shared by the class.
 * Each test signs in through the repository with signedInMain or signIn, then changes tabs, taps
 * drawer entries, presses back or drives services, and waits with idleUntil until
 * navigator.currentFragment() is the expected fragment. Some tests read app state through
 * appComponent providers, such as the stored guid and the in-memory partner, to check effects the
 * screen does not show. The push tests build the messaging and router services directly and hand
 * the routed intent back to the activity controller. contractDetails and pickTheOtherPartner wrap
 * drawer steps that several tests share.
 */
package hu.renvolio.android.ui.main

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.github.barteksc.pdfviewer.PDFView
import com.google.firebase.messaging.RemoteMessage
import com.google.android.material.bottomnavigation.BottomNavigationView
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.billing.BillingFragment
import hu.renvolio.android.ui.contacts.ContactsFragment
import hu.renvolio.android.ui.dashboard.DashboardFragment
import hu.renvolio.android.ui.login.LoginFragment
import hu.renvolio.android.service.EonFirebaseMessagingService
import hu.renvolio.android.service.NotificationRouterIntentService
import hu.renvolio.android.ui.notifications.NotificationsFragment
import hu.renvolio.android.ui.privacypolicy.PrivacyPolicyFragment
import hu.renvolio.android.ui.privacypolicy.detail.PrivacyPolicyDetailFragment
import hu.renvolio.android.ui.profile.ProfileFragment
import hu.renvolio.android.ui.profile.password.result.ProfilePasswordResultFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigInteger
import java.security.MessageDigest
import java.time.Duration
import privacypolicymodel.SpinnerItem

/**
 * The main screen as a signed-in user reaches it from the splash: the bottom tabs and the drawer
 * entries move between the modules, and log out ends the session and goes back to the sign-in screen.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityJobsTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = StandInServer.start()
        @AfterClass @JvmStatic fun stopBackend() = StandInServer.stop()
    }

    @Test
    fun tabsAndDrawerMoveBetweenModules() {
        // signedInMain has already waited for startedUp, so the taps below are not dropped by the
        // screen's own start-up work.
        val main = signedInMain()
        idleUntil("the dashboard") { main.shows(DashboardFragment::class.java) }

        // Setting selectedItemId runs the same item-selected listener as a user's tap on the tab.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.billingFragment
        idleUntil("billing") { main.shows(BillingFragment::class.java) }

        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.notificationsFragment
        idleUntil("the notifications") { main.shows(NotificationsFragment::class.java) }

        // Drawer entries are clicked directly; performClick fires their listeners whether or not
        // the drawer is open.
        main.tap(R.id.tvMenuMyProfile)
        idleUntil("the profile") { main.shows(ProfileFragment::class.java) }

        main.tap(R.id.tvMenuHelp)
        idleUntil("contacts") { main.shows(ContactsFragment::class.java) }

        main.tap(R.id.tvMenuLegal)
        idleUntil("the privacy policy") { main.shows(PrivacyPolicyFragment::class.java) }

        main.tap(R.id.llDashboard)
        idleUntil("the dashboard again") { main.shows(DashboardFragment::class.java) }
    }

    /** Opens the profile's contract details from the drawer and gives what they show once [shown] is among them. */
    private fun MainActivity.contractDetails(shown: String): List<String> {
        tap(R.id.tvMenuMyProfile)
        // Waits for the menu row's text as well as the fragment, because the list fills after the
        // fragment is shown.
        idleUntil("the profile menu") { shows(ProfileFragment::class.java) && "Szerződéses adatok" in texts(screen().requireView()) }
        // tapRow clicks the first laid-out row whose shown texts include the label; it throws if
        // no row has it.
        screen().requireView().tapRow(R.id.recyclerViewMenu, "Szerződéses adatok")
        idleUntil("the contract details") { shown in texts(screen().requireView()) }
        // Gives every text shown at the moment [shown] first appeared, for the caller to check for
        // other users' data.
        return texts(screen().requireView())
    }

    @Test
    fun logOutEndsTheSessionOpensSignInAndLeavesNothingToTheNextUser() {
        val main = signedInMain(user = "foto@example.hu", password = "Foto1234")
        // Loading the first user's contract details before logging out means their data was in
        // memory, which the second half of the test then rules out.
        main.contractDetails("Ferenc Fotó")

        main.tap(R.id.tvMenuLogout)
        idleUntil("the sign-in screen") { main.shows(LoginFragment::class.java) }

        val prefs = (RuntimeEnvironment.getApplication() as EonApplication).appComponent.userPreferencesProvider.get()
        // A null guid means the stored session id was cleared by logout.
        assertNull(prefs.guid)
        assertTrue(main.findViewById<View>(R.id.bottomNavigationView).visibility != View.VISIBLE)
        // Back on the sign-in page leaves the app, as after a fresh start.
        main.onBackPressed()
        assertTrue(main.isFinishing)

        // The next user signs in on the same app and sees only their own data.
        val shown = signedInMain(user = "uzleti@example.hu", password = "Uzleti1234").contractDetails("Üzleti ügyfél")
        // The list is used as the failure message, so a failure prints every text that was shown.
        assertTrue(shown.toString(), shown.none { "Fotó" in it })
    }

    @Test
    fun aScreenThatHoldsBackLocksTheDrawerAndTabsUntilItIsLeft() {
        val main = signedInMain()
        // A click listener on the partner view serves as the sign that the partners have loaded.
        idleUntil("the partners in the drawer") { main.findViewById<View>(R.id.navDrawerPartnerView).hasOnClickListeners() }
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)

        // Adds the result screen through the navigator directly, so that the test need not run a
        // password change.
        main.navigator.add(ProfilePasswordResultFragment())
        idleUntil("the result screen") { main.shows(ProfilePasswordResultFragment::class.java) }
        assertEquals(View.GONE, main.findViewById<View>(R.id.bottomNavigationView).visibility)
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START))
        // While the screen holds back, the drawer entry's tap must not navigate; half a second of
        // looper time gives it the chance to.
        main.tap(R.id.llFinance)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(main.shows(ProfilePasswordResultFragment::class.java))

        // Back leaves the result screen for the dashboard, which shows the tabs again and unlocks
        // the drawer.
        main.onBackPressed()
        idleUntil("the dashboard again") { main.shows(DashboardFragment::class.java) }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.bottomNavigationView).visibility)
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START))
    }

    @Test
    fun startScreenComesFromTheIntentAndBackLeadsHomeThenOut() {
        // BillingFragment's name goes into "KEY_FRAGMENT_NEXT", so the screen opens on billing
        // rather than the dashboard.
        val main = signedInMain(BillingFragment::class)
        idleUntil("billing") { main.shows(BillingFragment::class.java) }

        main.onBackPressed()
        idleUntil("the dashboard") { main.shows(DashboardFragment::class.java) }

        // From the dashboard, back finishes the activity rather than going to billing.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun legalListOpensADocumentAndBackReturnsToTheList() {
        val main = signedInMain()
        idleUntil("the dashboard") { main.shows(DashboardFragment::class.java) }
        main.tap(R.id.tvMenuLegal)
        // A lambda, so each call looks up the current fragment's list again, since the fragment
        // changes after back.
        val rows = { main.navigator.currentFragment()?.view?.findViewById<RecyclerView>(R.id.privacyPolicyRecyclerView) }
        idleUntil("the document list") { (rows()?.childCount ?: 0) > 0 }
        // The list shows exactly one row for each entry of the data_security_list_items array.
        assertEquals(main.resources.getStringArray(R.array.data_security_list_items).size, rows()!!.adapter!!.itemCount)

        rows()!!.getChildAt(0).performClick()
        idleUntil("the document") { main.shows(PrivacyPolicyDetailFragment::class.java) }
        val pdf = main.navigator.currentFragment()!!.requireView().findViewById<PDFView>(R.id.pdf)
        idleUntil("the document's pages") { pdf.pageTexts.isNotEmpty() }

        main.onBackPressed()
        idleUntil("the list again") { main.shows(PrivacyPolicyFragment::class.java) }
        // After back the list loads again; the card is tapped only once the state is a
        // SpinnerItem.
        idleUntil("the list loaded again") { (main.navigator.currentFragment() as PrivacyPolicyFragment).viewModel.viewStates.value is SpinnerItem }

        main.navigator.currentFragment()!!.requireView().findViewById<View>(R.id.privacyPolicyIncidentCardView).performClick()
        // Pops started intents until a chooser turns up; if the queue empties first,
        // generateSequence ends and first throws.
        val chooser = generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        val form = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The PDF is shared through a content URI from the app's own provider authority, not as a
        // file path.
        assertEquals("hu.renvolio.android.provider", form.data!!.authority)
        assertEquals("application/pdf", form.type)
    }

    @Test
    fun drawerHeaderSwitchesThePartner() {
        val main = signedInMain()
        val app = RuntimeEnvironment.getApplication() as EonApplication
        idleUntil("the partners in the drawer") { main.findViewById<View>(R.id.navDrawerPartnerView).hasOnClickListeners() }
        // The partner id is read before the switch, so the wait below can tell a change from the
        // start-up value.
        val before = app.appComponent.inMemoryDataSourceProvider.get().partner?.partnerId
        val header = main.findViewById<TextView>(R.id.navHeaderNameTextView)
        val headerBefore = header.text.toString()

        pickTheOtherPartner(main)

        idleUntil("the other partner") {
            val partner = app.appComponent.inMemoryDataSourceProvider.get().partner
            // partnerSwitchInProgress must also be false, so the switch's own work has ended
            // before the header is checked.
            partner != null && partner.partnerId != before && !main.partnerSwitchInProgress
        }
        idleUntil("the drawer header to follow") { header.text.toString() != headerBefore }
    }

    /** Opens the partner selector from the drawer header and picks the second row after [beforePick]. */
    private fun pickTheOtherPartner(main: MainActivity, beforePick: () -> Unit = {}) {
        // Opens the selector; pickTheSecondPartner waits for exactly two rows, runs beforePick and
        // clicks the row at index 1.
        main.tap(R.id.navDrawerPartnerView)
        main.pickTheSecondPartner(beforePick)
    }

    @Test
    fun aRefusedPartnerSwitchKeepsTheCurrentPartner() {
        val main = signedInMain()
        val app = RuntimeEnvironment.getApplication() as EonApplication
        idleUntil("the partners in the drawer") { main.findViewById<View>(R.id.navDrawerPartnerView).hasOnClickListeners() }
        val before = app.appComponent.inMemoryDataSourceProvider.get().partner?.partnerId
        val header = main.findViewById<TextView>(R.id.navHeaderNameTextView)
        val headerBefore = header.text.toString()
        // the server no longer knows this device's session
        pickTheOtherPartner(main) { app.appComponent.userPreferencesProvider.get().guid = "expired" }
        // Waiting first for the flag to turn on keeps the next wait from passing before the switch
        // has started.
        idleUntil("the switch to start") { main.partnerSwitchInProgress }
        idleUntil("the switch to fail") { !main.partnerSwitchInProgress }

        // After the refused switch, neither the header nor the stored partner has changed.
        assertEquals(headerBefore, header.text.toString())
        assertEquals(before, app.appComponent.inMemoryDataSourceProvider.get().partner?.partnerId)
    }

    @Test
    fun aTappedPushOpensTheScreenItNames() {
        signIn()
        // Signs in and builds the controller separately from signedInMain, because newIntent below
        // needs the controller.
        val controller = mainScreen()
        val main = controller.get().also { main -> idleUntil("the main screen's start-up") { main.startedUp() } }
        idleUntil("the dashboard") { main.shows(DashboardFragment::class.java) }
        val app = RuntimeEnvironment.getApplication() as EonApplication
        // The payload's "screen" field is "INVOICE", which is expected to route to billing.
        val json = """{"d":{"message":[{"authid":"A001","partner":"1000001","eventid":"E1","msgid":"1","msgnr":"1",
            "title":"Új számla","message":"Elkészült a számlája.","screen":"INVOICE","recall":"","link":""}]}}"""

        val push = Robolectric.buildService(EonFirebaseMessagingService::class.java).create().get()
        push.onMessageReceived(RemoteMessage("sender", mapOf("json_data" to json)))
        // single() fails unless exactly one notification was posted.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Új számla", shown.extras.getString(Notification.EXTRA_TITLE))

        // savedIntent is the intent wrapped in the notification's PendingIntent, which is what a
        // tap would send.
        val tap = shadowOf(shown.contentIntent).savedIntent
        // startCommand delivers that intent to the router service with flags 0 and start id 1.
        Robolectric.buildService(NotificationRouterIntentService::class.java, tap).create().startCommand(0, 1)
        var routed: Intent? = null
        // The router starts its screen from the application context, so the app's queue is read
        // until an intent for MainActivity turns up.
        idleUntil("the routed screen") { routed = shadowOf(app).nextStartedActivity; routed?.component?.className == MainActivity::class.java.name }
        // Hands the routed intent to the running activity through onNewIntent, rather than
        // building a new one.
        controller.newIntent(routed)
        idleUntil("billing") { main.shows(BillingFragment::class.java) }
    }

    @Test
    fun aNewPushTokenIsRegisteredForTheUser() {
        val app = RuntimeEnvironment.getApplication() as EonApplication
        signIn()
        val push = Robolectric.buildService(EonFirebaseMessagingService::class.java).create().get()

        push.onNewToken("new-token")

        // Registration results are read from the "notification_hub" shared preferences under
        // "token" and "tag".
        val hub = app.getSharedPreferences("notification_hub", Context.MODE_PRIVATE)
        idleUntil("the registration") { hub.getString("token", null) == "new-token" }
        // The expected tag is the MD5 of the address, read as a positive BigInteger in hex.
        // toString(16) drops leading zeros, so a digest starting with byte 0x0a gives a string
        // starting with "a".
        val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest("teszt@example.hu".toByteArray())).toString(16)
        assertEquals(md5, hub.getString("tag", null))
    }
}
