/*
 * Hides the splash container of the given MainActivity by setting it to GONE, so it no longer
 * takes any room in the layout.
 */
package app.ui.main

import android.support.constraint.ConstraintLayout
import android.view.View
import app.resources.ViewIds
import com.telsanex.elisa.ui.main.MainActivity

class HideSplashRunnable(private val activity: MainActivity) : Runnable{

    override fun run() {
        val splashContainer: ConstraintLayout = activity.findViewById(ViewIds.view_splash)
        splashContainer.visibility = View.GONE
    }
}
