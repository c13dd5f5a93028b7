// Stand-in for Firebase Messaging's message (not available here): the sender and the data payload.
package com.google.firebase.messaging

class RemoteMessage(val from: String?, val data: Map<String, String>)
