/*
 * Stand-in for the Batch push SDK's com.batch.android.PushNotificationType (batch-sdk 1.x): the kinds
 * of notification Batch may show.
 */
package com.batch.android;

public enum PushNotificationType {
    NONE,
    SOUND,
    VIBRATE,
    LIGHTS,
    ALERT
}
