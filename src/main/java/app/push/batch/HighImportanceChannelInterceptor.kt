/*
 * Sends Batch push notifications whose high_importance extra is "true" to a dedicated
 * high-importance channel and leaves all others on Batch's default channel. The constructor
 * resolves the channel id and, on Android O and later, registers that channel with the system.
 * Batch then calls getChannelId for each incoming payload.
 */
package app.push.batch

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.support.annotation.StringRes
import app.common.push.PushResources
import com.batch.android.BatchNotificationChannelsManager
import com.batch.android.BatchPushPayload

internal class HighImportanceChannelInterceptor(context: Context, @StringRes channelIdRes: Int) : BatchNotificationChannelsManager.NotificationChannelIdInterceptor {

    private val channelId: String = context.getString(channelIdRes)

    init {
        // Batch creates only its default channel, so the high-importance one is created here, at start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(NotificationChannel(
                    channelId, context.getString(PushResources.notification_channel_name), NotificationManager.IMPORTANCE_HIGH))
        }
    }

    override fun getChannelId(payload: BatchPushPayload, defaultChannelId: String?): String? {
        // The match ignores case, so "TRUE" also selects the high channel. A missing key gives
        // null, which falls through to defaultChannelId.
        val highImportance = payload.pushBundle.getString("high_importance")

        return when {
            "true".equals(highImportance, ignoreCase = true) -> channelId
            else -> defaultChannelId
        }
    }
}
