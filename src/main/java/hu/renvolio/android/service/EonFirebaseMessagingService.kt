/*
 * Turns incoming Firebase push messages into local notifications and forwards refreshed tokens to
 * the user repository. onCreate must run first, because it sets both lateinit fields the other
 * callbacks use. For a message, the json_data entry is parsed, and each parsed message's screen
 * value picks an intent for NotificationRouterIntentService that names the destination fragment.
 * Each message then takes a fresh id from a process-wide counter and is posted through
 * showLocalNotification. Token refreshes go to the repository on an IO coroutine.
 */
package hu.renvolio.android.service

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.data.network.model.pushnotification.Message
import hu.renvolio.android.domain.model.Screen
import hu.renvolio.android.ui.billing.BillingFragment
import hu.renvolio.android.ui.dashboard.DashboardFragment
import hu.renvolio.android.ui.dictation.DictationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import parser.PushNotificationParser
import app.backend.api.UserRepository

class EonFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        /**
         * Passed to setPriority below, where 0 equals NotificationCompat.PRIORITY_DEFAULT.
         */
        const val defaultFlags = 0

        /**
         * Lives in the companion, so ids keep rising across service instances within one process.
         */
        private val nextNotificationId = AtomicInteger(System.currentTimeMillis().toInt())
    }

    lateinit var notificationManager: NotificationManagerCompat

    /**
     * Set in onCreate from the application's component; onNewToken depends on it.
     */
    lateinit var appComponent: UserRepository

    override fun onMessageReceived(message: RemoteMessage) {
        Timber.d("Push message received from: ${message.from}")

        // parse data
        val pushNotification =
            PushNotificationParser.parse(message.data.getOrDefault("json_data", null))
            ?: // can be handled only if valid json data is provided
            return

        // show all messages from push notification
        for (msg in pushNotification.messages) {
            // INVOICE, for example, yields an intent carrying BillingFragment's simple name under
            // KEY_FRAGMENT_NEXT. An unrecognised screen gives null, and the notification is still
            // posted but has no tap action.
            var intent: Intent? =
                when (msg.screen) {
                    Screen.DASHBOARD -> {
                        Intent(this, NotificationRouterIntentService::class.java).apply {
                            putExtra(
                                "KEY_FRAGMENT_NEXT",
                                DashboardFragment::class.simpleName
                            )
                        }
                    }

                    Screen.INVOICE -> {
                        Intent(this, NotificationRouterIntentService::class.java).apply {
                            putExtra(
                                "KEY_FRAGMENT_NEXT",
                                BillingFragment::class.simpleName
                            )
                        }
                    }

                    Screen.METERREAD -> {
                        Intent(this, NotificationRouterIntentService::class.java).apply {
                            putExtra(
                                "KEY_FRAGMENT_NEXT",
                                DictationFragment::class.simpleName
                            )
                        }
                    }

                    else -> {
                        null
                    }
                }
            // The id comes from a counter seeded with the millisecond clock truncated to Int, so
            // each message handled in this process gets its own notification.
            showLocalNotification(msg, nextNotificationId.getAndIncrement(), intent)
        }
    }

    /**
     * The GlobalScope job is not tied to the service lifecycle, and nothing here waits on or
     * checks the registration result.
     */
    override fun onNewToken(token: String) {
        Timber.d("Updating Firebase Instance ID")

        GlobalScope.launch(Dispatchers.IO) {
            appComponent.registerPushToken(token)
        }
    }

    /**
     * The platform calls this before delivering messages or tokens, so both lateinit fields are
     * ready for the handlers.
     */
    override fun onCreate() {
        super.onCreate()
        notificationManager = NotificationManagerCompat.from(this)
        appComponent = (application as EonApplication).appComponent.userRepositoryProvider.get()
    }

    /**
     * Posts nothing when the user has disabled notifications for the app; the message is then
     * dropped.
     */
    private fun showLocalNotification(pushMessage: Message, notificationId: Int, intent: Intent?) {
        if (notificationManager.areNotificationsEnabled()) {
            val animeChannelId = getString(R.string.default_notification_channel_id)

            val data =
                NotificationCompat.Builder(this, animeChannelId)
                    .apply {
                        setSmallIcon(R.drawable.ic_stat_rhubarb)
                        setColor(ContextCompat.getColor(this@EonFirebaseMessagingService, R.color.rhubarb))
                        setContentTitle(pushMessage.title)
                        setContentText(pushMessage.message)
                        setPriority(defaultFlags)
                        setOngoing(false)
                        setAutoCancel(true)
                        // Repeats the message so the expanded view shows the full text rather than
                        // a single collapsed line.
                        val bs = NotificationCompat.BigTextStyle()
                        bs.bigText(pushMessage.message)
                        setStyle(bs)
                    }

            // The notification id doubles as the PendingIntent request code, so each message gets
            // its own PendingIntent. FLAG_CANCEL_CURRENT replaces any earlier one with that code,
            // and FLAG_IMMUTABLE keeps the extras fixed.
            intent?.let {
                    data.setContentIntent(PendingIntent.getService(
                        this,
                        notificationId,
                        it,
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    ))
                }

            // add intent and notify thanks to notification manager
            notificationManager.notify(notificationId, data.build())
        }
    }
}
