/*
 * Activity base that sets up the toolbar and shows tutorial tips in sequence. setupViews saves the
 * status bar color before the toolbar is configured, so hideTip can restore it after hiding the
 * tip container. dismissTip hides the current tip and asks the tutorial manager for the next one.
 * When tipListener is set it must be an ActivityCallback, whose activity gets its status bar
 * refreshed and, for some tips, its floating button hidden.
 */
package app.cache.uri

import android.os.Build
import android.support.annotation.DrawableRes
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.NavUtils
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.RelativeLayout
import app.data.manager.Providers
import app.data.manager.TutorialManager
import app.reader.slideshow.ActivityCallback
import app.resources.DrawableIds
import app.resources.ViewIds
import app.ui.base.LayoutActivity

abstract class TipActivity : LayoutActivity() {

    var tipListener: TutorialManager.TutorialCallback? = null

    private var originalStatusBarColor: Int = 0

    override fun setupViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Below Lollipop the color stays 0 and is never applied.
            originalStatusBarColor = window.statusBarColor
        }
        setupToolbar()
    }

    @DrawableRes
    open fun getToolbarLogo() = DrawableIds.elisa_ic_logo_toolbar

    /**
     * The view with this id; subclasses may keep the views they look up.
     */
    open fun findCachedView(resId: Int): View? = findViewById(resId)

    fun hideTip() {
        val container = findViewById<RelativeLayout>(ViewIds.tip_container)
        container.visibility = View.GONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = originalStatusBarColor
        }
        tipListener?.let {
            (it as ActivityCallback).activity.changeStatusBar()
        }
    }

    fun dismissTip() {
        hideTip()
        showNextTutorial()
    }

    open fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        // Without a toolbar in the layout, the logo and support action bar are not set.
        toolbar?.let {
            toolbar.setLogo(getToolbarLogo())
            setSupportActionBar(toolbar)
        }
        // The up arrow shows only when the manifest declares a parent activity.
        val displayHomeUpEnabled = NavUtils.getParentActivityName(this) != null
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(displayHomeUpEnabled)
        }
    }


    fun showNextTutorial() {
        // show the next pending tip
        val tutorialKey: String? = Providers.tutorialManager.getNextTutorialKey(this)
        // No pending key means nothing is shown.
        tutorialKey?.let {
            Providers.tutorialManager.showTutorial(this, it)
            // calls activity callback
            tipListener?.let {
                val callback = it as ActivityCallback
                // only for landscape and swipe
                if (tutorialKey == "key_tuto_landscape" ||
                    tutorialKey == "key_tuto_swipe") {
                    (callback.activity.findViewById<View>(ViewIds.fab) as FloatingActionButton).hide()
                }
            }
        }
    }
}
