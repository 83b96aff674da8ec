/*
 * Shows the splash layout for two seconds, then opens MainActivity with a fade and finishes
 * itself. onStart schedules the switch and logs a launch page view. onStop cancels the pending
 * switch, so the main screen is not opened in the background, and a later return restarts the full
 * two-second wait.
 */
package com.telsanex.kiosque.ui

import android.content.Intent
import android.os.Handler
import app.cache.uri.ScreenInfo
import app.cache.uri.TipActivity
import com.telsanex.kiosque.femmeactuellesenior.R
import com.telsanex.kiosque.ui.main.MainActivity
import analytics.Analytics

class SplashActivity : TipActivity() {

    private val handler by lazy { Handler() }
    /**
     * The same Runnable instance is reused, so removeCallbacks in onStop matches what onStart
     * posted.
     */
    private val hideRunnable by lazy { Runnable { goToMain() } }

    companion object {
        /**
         * Opens the main screen from this splash (what its delayed runnable does).
         */
        @JvmStatic
        fun launchMain(activity: SplashActivity) = activity.goToMain()
    }

    override fun getLayoutId(): Int {
        return R.layout.elisa_activity_splash
    }


    private fun goToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    override fun onStart() {
        super.onStart()
        handler.postDelayed(hideRunnable, 2000L)
        Analytics.trackPage(ScreenInfo("launch", "launch", "/launch", this))
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(hideRunnable)
    }
}
