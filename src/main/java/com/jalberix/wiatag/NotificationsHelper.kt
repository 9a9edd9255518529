/*
 * Builds the ongoing, low-importance notification that action services pass to startForeground,
 * creating its channel first on platforms that have channels.
 */
package com.jalberix.wiatag

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import javax.inject.Inject

/**
 * Needs a Context for string resources and the NotificationManager; AppComponent passes the
 * Application.
 */
class NotificationsHelper @Inject constructor(private val context: Context) {

    /** The notification that a service shows while it runs an action in the foreground. */
    fun createActionNotification(): Notification {
        // Channels exist from Android 8.0; creating a channel that already exists only updates its
        // name, so repeating this on every call is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                ACTION_CHANNEL_ID,
                context.getString(R.string.action_notification_channel_name),
                NotificationManager.IMPORTANCE_LOW
            )
            context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
        }
        return NotificationCompat.Builder(context, ACTION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.action_notification_title))
            .setContentText(context.getString(R.string.action_notification_text))
            .setOngoing(true)
            .build()
    }

    companion object {
        const val ACTION_CHANNEL_ID = "actions"
        /**
         * Fixed id that ActionsBaseService passes to startForeground together with the
         * notification built above.
         */
        const val ACTION_NOTIFICATION_ID = 1
    }
}
