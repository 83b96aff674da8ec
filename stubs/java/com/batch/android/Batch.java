/*
 * Stand-in for the Batch push SDK (com.batch.android:batch-sdk 1.x, class com.batch.android.Batch),
 * which no registry serves. It keeps the SDK's state (API key, session, push settings, notification
 * types, user attributes, tracked events, do-not-disturb) in memory and displays pushes through
 * NotificationManager on the channel the channels manager picks. No server is contacted.
 * Members marked "stand-in" exist only so tests can observe that state.
 */
package com.batch.android;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Batch {

    private static Config config;
    private static WeakReference<Activity> startedActivity;

    private Batch() {}

    public static void setConfig(Config config) {
        Batch.config = config;
    }

    public static String getAPIKey() {
        return config == null ? null : config.apiKey;
    }

    /** Starts the session for this activity (called by an activity lifecycle helper). */
    public static void onStart(Activity activity) {
        startedActivity = new WeakReference<>(activity);
    }

    public static void onStop(Activity activity) {
        if (startedActivity != null && startedActivity.get() == activity) {
            startedActivity = null;
        }
    }

    public static void onDestroy(Activity activity) {
        onStop(activity);
    }

    /** Stand-in: the activity whose session is running, or null. */
    public static Activity getStartedActivity() {
        return startedActivity == null ? null : startedActivity.get();
    }

    public static final class Push {

        private static int smallIconResourceId;
        private static Integer notificationsColor;
        private static EnumSet<PushNotificationType> notificationsType =
                EnumSet.of(PushNotificationType.ALERT, PushNotificationType.SOUND,
                        PushNotificationType.VIBRATE, PushNotificationType.LIGHTS);
        private static final BatchNotificationChannelsManager channelsManager = new BatchNotificationChannelsManager();
        private static int notificationId;

        private Push() {}

        public static void setSmallIconResourceId(int resId) {
            smallIconResourceId = resId;
        }

        public static void setNotificationsColor(int argbColor) {
            notificationsColor = argbColor;
        }

        public static void setNotificationsType(EnumSet<PushNotificationType> types) {
            notificationsType = EnumSet.copyOf(types);
        }

        public static EnumSet<PushNotificationType> getNotificationsType(Context context) {
            return EnumSet.copyOf(notificationsType);
        }

        public static BatchNotificationChannelsManager getChannelsManager() {
            return channelsManager;
        }

        /**
         * Displays the push carried by a receiver intent (extras "title" and "msg" plus any custom keys)
         * on the channel the channels manager picks, unless the notification types exclude alerts.
         */
        public static void displayNotification(Context context, Intent intent) {
            if (notificationsType.contains(PushNotificationType.NONE)
                    || !notificationsType.contains(PushNotificationType.ALERT)) {
                return;
            }
            BatchPushPayload payload;
            try {
                payload = BatchPushPayload.payloadFromReceiverIntent(intent);
            } catch (BatchPushPayload.ParsingException e) {
                return;
            }
            channelsManager.registerBatchChannelIfNeeded(context);
            String channelId = channelsManager.getChannelId(payload);
            Bundle data = payload.getPushBundle();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(smallIconResourceId != 0 ? smallIconResourceId : context.getApplicationInfo().icon)
                    .setContentTitle(data.getString("title"))
                    .setContentText(data.getString("msg"))
                    .setAutoCancel(true);
            if (notificationsColor != null) {
                builder.setColor(notificationsColor);
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(++notificationId, builder.build());
        }
    }

    public static final class Messaging {

        private static boolean doNotDisturb;

        private Messaging() {}

        public static void setDoNotDisturbEnabled(boolean enabled) {
            doNotDisturb = enabled;
        }

        public static boolean isDoNotDisturbEnabled() {
            return doNotDisturb;
        }
    }

    public static final class User {

        private static final Map<String, Object> attributes = new LinkedHashMap<>();
        private static final List<Event> events = new ArrayList<>();

        private User() {}

        public static BatchUserDataEditor editor() {
            return new BatchUserDataEditor();
        }

        public static void trackEvent(String event, String label, BatchEventData data) {
            synchronized (events) {
                events.add(new Event(event, label, data));
            }
        }

        static void saveAttributes(Map<String, Object> changes) {
            synchronized (attributes) {
                attributes.putAll(changes);
            }
        }

        /** Stand-in: the saved user attributes. */
        public static Map<String, Object> getAttributes() {
            synchronized (attributes) {
                return Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
            }
        }

        /** Stand-in: the events tracked so far, oldest first. */
        public static List<Event> getTrackedEvents() {
            synchronized (events) {
                return Collections.unmodifiableList(new ArrayList<>(events));
            }
        }

        /** Stand-in: one tracked event. */
        public static final class Event {
            public final String name;
            public final String label;
            public final BatchEventData data;

            Event(String name, String label, BatchEventData data) {
                this.name = name;
                this.label = label;
                this.data = data;
            }

            @Override
            public String toString() {
                return name + "/" + label;
            }
        }
    }
}
