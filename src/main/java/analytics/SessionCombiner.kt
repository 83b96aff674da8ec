/*
 * Pairs the weak activity reference with the latest enabled tracker list. The reference is passed
 * through unchanged so that SessionHit can clear it after dispatch.
 */
package analytics

import io.reactivex.functions.BiFunction
import android.app.Activity

import java.lang.ref.WeakReference

import analytics.tracking.TrackingProvider

internal object SessionCombiner : BiFunction<WeakReference<Activity>, List<TrackingProvider>, Analytics.SessionHit> {

    override fun apply(t1: WeakReference<Activity>, t2: List<TrackingProvider>): Analytics.SessionHit {
        return Analytics.SessionHit(t1, t2)
    }

}
