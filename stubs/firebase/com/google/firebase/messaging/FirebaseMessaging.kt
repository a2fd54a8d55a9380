/** Stand-in for Firebase Cloud Messaging (not served here): a generated device token and topic subscriptions kept in memory. */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom
import java.util.Base64
import java.util.Collections

/**
 * Makes the token from local random bytes and keeps topic subscriptions only in an in-memory set;
 * unlike Firebase, nothing here reaches the messaging servers.
 */
class FirebaseMessaging private constructor() {

    @Volatile
    private var currentToken: String = newToken()

    internal val topics: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    /** This installation's registration token, the same one for the life of the process. */
    val token: Task<String>
        get() = Tasks.forResult(currentToken)

    fun subscribeToTopic(topic: String): Task<Void> = topicTask(topic) { topics += it }

    fun unsubscribeFromTopic(topic: String): Task<Void> = topicTask(topic) { topics -= it }

    private fun topicTask(topic: String, change: (String) -> Unit): Task<Void> {
        val name = topic.removePrefix("/topics/")
        if (!TOPIC_NAME.matches(name)) {
            return Tasks.forException<Void>(IllegalArgumentException("Invalid topic name: $topic"))
        }
        change(name)
        return Tasks.forResult<Void>(null)
    }

    internal fun resetStandIn() {
        topics.clear()
        currentToken = newToken()
    }

    companion object {
        private val TOPIC_NAME = Regex("[a-zA-Z0-9-_.~%]{1,900}")
        private val random = SecureRandom()
        private val instance = FirebaseMessaging()

        private fun newToken(): String {
            val bytes = ByteArray(105).also { random.nextBytes(it) }
            val text = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
            return text.take(22) + ":" + text.drop(22)
        }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
