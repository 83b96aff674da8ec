package app.common.push

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.batch.android.Batch

/**
 * Runs Batch's session with the activities: registered on the application, so no activity has to
 * call Batch itself.
 */
class PushActivityCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        Batch.onStart(activity)
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        Batch.onStop(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        Batch.onDestroy(activity)
    }
}
