package app.push.batch

import android.content.Context
import android.support.annotation.StringRes
import com.batch.android.BatchNotificationChannelsManager
import com.batch.android.BatchPushPayload

internal class HighImportanceChannelInterceptor(context: Context, @StringRes channelIdRes: Int) : BatchNotificationChannelsManager.NotificationChannelIdInterceptor {

    private val channelId: String = context.getString(channelIdRes)

    /**
     * A payload flag "high_importance" equal to "true", in any letter case, selects the configured
     * channel. A missing or different value keeps Batch's default.
     */
    override fun getChannelId(payload: BatchPushPayload, defaultChannelId: String?): String? {
        val highImportance = payload.pushBundle.getString("high_importance")

        return when {
            "true".equals(highImportance, ignoreCase = true) -> channelId
            else -> defaultChannelId
        }
    }
}
