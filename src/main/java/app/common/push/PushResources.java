package app.common.push;

import app.resources.StringIds;

/**
 * String resources of the push setup: the high-importance notification channel's id and name.
 */
public final class PushResources {
    public static final int notification_channel_id = StringIds.notification_channel_id;
    public static final int notification_channel_name = StringIds.notification_channel_name;
}
