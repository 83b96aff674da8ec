/*
 * Stand-in for the Batch push SDK's com.batch.android.BatchNotificationChannelsManager (batch-sdk 1.x):
 * picks the channel of each push (default channel, or the interceptor's choice) and registers Batch's
 * default channel, named by the name provider, before a push is shown.
 */
package com.batch.android;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public final class BatchNotificationChannelsManager {

    public static final String DEFAULT_CHANNEL_ID = "_BATCHSDK_DEFAULT";

    private ChannelNameProvider channelNameProvider;
    private NotificationChannelIdInterceptor channelIdInterceptor;

    BatchNotificationChannelsManager() {}

    public void setChannelNameProvider(ChannelNameProvider provider) {
        channelNameProvider = provider;
    }

    public void setChannelIdInterceptor(NotificationChannelIdInterceptor interceptor) {
        channelIdInterceptor = interceptor;
    }

    String getChannelId(BatchPushPayload payload) {
        // Unlike the Batch SDK, which passes the interceptor a channel it works out from the push
        // payload, this stub never reads a channel from the payload, so the interceptor always
        // receives DEFAULT_CHANNEL_ID.
        String channelId = DEFAULT_CHANNEL_ID;
        if (payload != null && channelIdInterceptor != null) {
            try {
                String intercepted = channelIdInterceptor.getChannelId(payload, channelId);
                if (intercepted != null) {
                    channelId = intercepted;
                }
            } catch (Exception e) {
                // Batch falls back on the default channel
            }
        }
        return channelId;
    }

    void registerBatchChannelIfNeeded(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(DEFAULT_CHANNEL_ID, getBatchChannelName(),
                    NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    String getBatchChannelName() {
        String name = null;
        if (channelNameProvider != null) {
            try {
                name = channelNameProvider.getDefaultChannelName();
            } catch (Exception e) {
                // Batch falls back on its default name
            }
        }
        return TextUtils.isEmpty(name) ? "Notifications" : name;
    }

    public interface ChannelNameProvider {
        String getDefaultChannelName();
    }

    public static final class StringResChannelNameProvider implements ChannelNameProvider {

        private final Context context;
        private final int resId;

        public StringResChannelNameProvider(Context context, int channelNameResourceId) {
            this.context = context.getApplicationContext();
            this.resId = channelNameResourceId;
        }

        public String getDefaultChannelName() {
            return context.getResources().getString(resId);
        }
    }

    public interface NotificationChannelIdInterceptor {
        String getChannelId(BatchPushPayload payload, String deductedChannelId);
    }
}
