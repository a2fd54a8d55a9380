/** Stand-in for Firebase Cloud Messaging (not served here): base service that receives messages and new tokens. */
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Nothing delivers messages here; a test calls onMessageReceived / onNewToken on the service itself. */
open class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
