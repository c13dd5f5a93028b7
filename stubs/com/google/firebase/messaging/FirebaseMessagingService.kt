// Stand-in for Firebase Messaging's service (not available here): there is no Firebase project on
// this host, so nothing delivers pushes; a test or the start command hands a RemoteMessage to
// onMessageReceived itself.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) {
    }

    open fun onNewToken(token: String) {
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
