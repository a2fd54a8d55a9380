/** Stand-in for Firebase Cloud Messaging (not served here): a received message. */
package com.google.firebase.messaging

/** Built directly by tests: the data payload and, for a notification message, its title and body. */
class RemoteMessage(
    val data: Map<String, String>,
    val notification: Notification? = null,
) {
    class Notification(val title: String?, val body: String?)
}
