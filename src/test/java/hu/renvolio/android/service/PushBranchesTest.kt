/*
 * Calls the messaging service's onMessageReceived with pushes built by push and checks the
 * resulting notifications through the shadow NotificationManager. It then starts the notification
 * router service directly and checks which activity it opens. The three cases run in order within
 * one test and share one notification manager. So the count asserted after notifications are
 * turned off includes the notification from the first push.
 */
package hu.renvolio.android.service

import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import hu.renvolio.android.ui.billing.BillingFragment
import hu.renvolio.android.ui.main.idleUntil
import hu.renvolio.android.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push names no known screen, arrives while notifications are off, or is tapped while the app
 * is not open.
 */
@RunWith(RobolectricTestRunner::class)
class PushBranchesTest {

    /**
     * Builds a push whose json_data payload holds one message entry with the given screen name.
     * Only the screen differs between cases.
     */
    private fun push(screen: String) = RemoteMessage(
        "sender",
        mapOf("json_data" to """{"d":{"message":[{"title":"Hír","message":"Szöveg","screen":"$screen"}]}}""")
    )

    @Test
    fun unknownScreensDisabledNotificationsAndAClosedApp() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val service = Robolectric.buildService(EonFirebaseMessagingService::class.java).create().get()

        service.onMessageReceived(push("NEWS"))
        // An unknown screen still posts a notification, but it has no content intent to open.
        assertNull(notifications.allNotifications.single().contentIntent)

        notifications.setNotificationsEnabled(false)
        service.onMessageReceived(push("INVOICE"))
        // With notifications turned off, the second push adds nothing, so the count stays at the
        // first push's single notification.
        assertEquals(1, notifications.allNotifications.size)

        val tap = Intent(app, NotificationRouterIntentService::class.java)
            .putExtra("KEY_FRAGMENT_NEXT", BillingFragment::class.simpleName)
        // startCommand with flags 0 and start id 1 delivers the tap intent. The activity start may
        // be posted later, which is why the idle loop below waits for it.
        Robolectric.buildService(NotificationRouterIntentService::class.java, tap).create().startCommand(0, 1)
        var opened: Intent? = null
        idleUntil("the opened screen", 10) { opened = shadowOf(app).nextStartedActivity; opened != null }
        // With no screen open, the tap goes through the splash activity. Because it is started
        // from a service context, it needs FLAG_ACTIVITY_NEW_TASK.
        assertEquals(SplashActivity::class.java.name, opened!!.component!!.className)
        assertTrue(opened!!.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
