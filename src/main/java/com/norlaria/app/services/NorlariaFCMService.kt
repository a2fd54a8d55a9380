/*
 * Handles Firebase Cloud Messaging events. Each new token subscribes the device to a default
 * topic, and each incoming message is routed by its "subtype" data field. An R subtype saves the
 * remaining days to shared preferences and broadcasts them. An H subtype broadcasts a boolean
 * flag. Any other message is shown as a notification only when it has a notification payload, and
 * tapping it opens MainActivity with routing extras. Both broadcasts use the SILENT_PUSH action,
 * so a receiver tells them apart by their extras.
 */
package com.norlaria.app.services

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.norlaria.app.impl.ui.activities.MainActivity
import com.norlaria.cloud_messaging.R
import java.util.Date

class NorlariaFCMService : FirebaseMessagingService(){

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // This runs on every token change, so the topic subscription is made again for the new
        // token.
        FirebaseMessaging.getInstance().subscribeToTopic(TOPIC_ALL_DEFAULT)
    }

    override fun onMessageReceived(message: RemoteMessage) {
       super.onMessageReceived(message)
        val notificationType = message.data["notification_type"]
        val subType = message.data["subtype"]
        val isSilent = message.data["is_silent"]
        val remainingDays = message.data["remaining_days"]
       // The subtype string is matched against enum names, so a missing or unknown subtype falls
       // through to the notification branch.
       if(subType == PushSubType.R.name) {

           // If applicationContext is null, the save is skipped but the broadcast below is still
           // sent.
           this.applicationContext?.getSharedPreferences(SharedPreferences, Context.MODE_PRIVATE)?.edit()?.putString(
               "remaining_days", remainingDays)?.apply()
           val intent = Intent(SILENT_PUSH).apply {
               putExtra("remaining_days", remainingDays)
           }
           sendBroadcast(intent)
       }else if(subType == PushSubType.H.name){
           val intent = Intent(SILENT_PUSH).apply {
               putExtra("IS_SAM_RIVERA_COURSE", true)
           }
           sendBroadcast(intent)
       } else {
           val videoId = message.data["video_id"]
           val type = message.data["notification_type"]
           val path = message.data["path"]
           // A data-only message has no notification block, so it shows nothing.
           message.notification?.let {
               val intent = Intent(this, MainActivity::class.java)
               // A video id takes precedence, and notification_type and path are only attached
               // when it is absent.
               if (videoId != null) {
                   intent.putExtra("video_id", videoId)
               }else{
                   intent.putExtra("notification_type", type)
                   intent.putExtra("path", path)
               }
               sendNotification(intent, it)
           }
       }
    }

    private fun sendNotification(intent: Intent, remoteMessage: RemoteMessage.Notification) {
        // Epoch milliseconds are cut to their low 32 bits, so the id can be negative, and
        // notifications posted in different milliseconds get different ids. The id is also the
        // request code, so each notification keeps its own PendingIntent and extras.
        val notificationId = Date().time.toInt()
        val pendingIntent = PendingIntent.getActivity(
            this,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationBuilder =
            NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.drawable.ic_norlaria_notification)
                .setContentTitle(
                    remoteMessage.title ?: getString(R.string.notification_default_title)
                )
                .setContentText(
                    remoteMessage.body ?: getString(R.string.notification_default_title)
                )
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

        val notificationManager = NotificationManagerCompat.from(this)
        // The channel is created here too, so a push is not dropped when the splash never made it.
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(getString(R.string.default_notification_channel_id), NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(getString(R.string.default_notification_channel_text)).build()
        )
        // Without the POST_NOTIFICATIONS permission the notification is dropped silently.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    companion object{
        const val SILENT_PUSH = "SILENT_PUSH"
        /**
         * This is the preferences file name under which remaining_days is stored.
         */
        const val SharedPreferences = "MySharedPreferences"
        private const val TOPIC_ALL_DEFAULT = "_all"

    }
}
