/*
 * Decides which first-run tip an activity should show next and draws that tip as an overlay. Seen
 * state is one boolean per tip key in the default SharedPreferences. getNextTutorialKey reads
 * those flags in a fixed order for each activity type. showTutorial inflates and positions the tip
 * inside tip_container and then writes its key as seen, while resetTutorials and
 * markAllTutorialsSeen clear or set all twelve keys at once. To point at a control, showTutorial
 * snapshots it with captureView into an ImageView at the control's screen position and anchors the
 * text bubble to that copy through an id from newViewId.
 */
package app.data.manager

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.preference.PreferenceManager
import android.support.annotation.LayoutRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.resources.AppLayouts
import app.resources.ColorResources
import app.resources.DrawableIds
import app.resources.FeatureIds
import app.resources.ResourceIds
import app.resources.ViewIds
import app.cache.uri.TipActivity
import app.ui.main.library.BaseLibraryFragment
import app.utils.StringUtils
import com.telsanex.elisa.ui.detail.DetailActivity
import com.telsanex.elisa.ui.main.MainActivity
import com.telsanex.elisa.ui.reader.FullSlideshowActivity
import java.util.concurrent.atomic.AtomicInteger
import unnamed.ButtonClickListener

class TutorialManager {

    interface TutorialCallback

    /**
     * Next id handed out by newViewId below API 17. It starts at 1 and only advances by
     * compare-and-set, so two callers cannot take the same value before it wraps.
     */
    @JvmField
    val viewIdCounter = AtomicInteger(1)

    // --- PREFERENCE MANAGEMENT ---

    fun isTutorialSeen(context: Context, key: String): Boolean {
        // A missing key reads as false, so a tip counts as unseen until showTutorial or
        // markAllTutorialsSeen writes true for it.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false)
    }

    fun resetTutorials(context: Context) {
        // Removing the keys has the same effect as writing false, because isTutorialSeen defaults
        // to false. apply() saves on disk later, but the in-memory values change at once, so a
        // following isTutorialSeen already sees the tips as unseen.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .remove("key_tuto_main")
            .remove("key_tuto_settings")
            .remove("key_tuto_catalog")
            .remove("key_tuto_library")
            .remove("key_tuto_pmshop")
            .remove("key_tuto_offline")
            .remove("key_tuto_reader_info")
            .remove("key_tuto_swipe")
            .remove("key_tuto_landscape")
            .remove("key_tuto_toc")
            .remove("key_tuto_rich")
            .remove("key_tuto_mag")
            .apply()
    }

    fun markAllTutorialsSeen(context: Context) {
        // Writes true for the same twelve keys, so getNextTutorialKey returns null for every
        // activity afterwards.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean("key_tuto_main", true)
            .putBoolean("key_tuto_settings", true)
            .putBoolean("key_tuto_catalog", true)
            .putBoolean("key_tuto_library", true)
            .putBoolean("key_tuto_pmshop", true)
            .putBoolean("key_tuto_offline", true)
            .putBoolean("key_tuto_reader_info", true)
            .putBoolean("key_tuto_swipe", true)
            .putBoolean("key_tuto_landscape", true)
            .putBoolean("key_tuto_toc", true)
            .putBoolean("key_tuto_rich", true)
            .putBoolean("key_tuto_mag", true)
            .apply()
    }

    /**
     * Returns the first unseen key in a fixed order for the activity's type, or null when all are
     * seen or the activity type has no tips. It only reads flags; a key is marked seen by
     * showTutorial, so calling this twice without showing returns the same key.
     */
    fun getNextTutorialKey(activity: Activity): String? {

        // Example: with main, settings and catalog seen and a current fragment that is not a
        // BaseLibraryFragment, offline and library are skipped, so pmshop is returned if unseen,
        // else null. Offline and library stay unseen and can come up on a later call from the
        // library.
        if (activity is MainActivity) {
            if (!isTutorialSeen(activity, "key_tuto_main")) return "key_tuto_main"
            if (!isTutorialSeen(activity, "key_tuto_settings")) return "key_tuto_settings"
            if (!isTutorialSeen(activity, "key_tuto_catalog")) return "key_tuto_catalog"
            // Offline and library are offered only while the current fragment is a
            // BaseLibraryFragment. On other fragments they are skipped and pmshop can come first.
            if (!isTutorialSeen(activity, "key_tuto_offline") && activity.currentFragment() is BaseLibraryFragment) return "key_tuto_offline"
            if (!isTutorialSeen(activity, "key_tuto_library") && activity.currentFragment() is BaseLibraryFragment) return "key_tuto_library"
            return if (!isTutorialSeen(activity, "key_tuto_pmshop")) "key_tuto_pmshop" else null
        }

        if (activity is DetailActivity) {
            return if (!isTutorialSeen(activity, "key_tuto_reader_info")) "key_tuto_reader_info" else null
        }

        // Order is swipe, landscape, toc, then mag, then rich. Mag is offered only when the
        // launching intent carries mode_rich=true. With the first three seen and mode_rich false,
        // rich is returned and mag stays unseen.
        if (activity is FullSlideshowActivity) {
            if (!isTutorialSeen(activity, "key_tuto_swipe")) return "key_tuto_swipe"
            if (!isTutorialSeen(activity, "key_tuto_landscape")) return "key_tuto_landscape"
            if (!isTutorialSeen(activity, "key_tuto_toc")) return "key_tuto_toc"
            if (!isTutorialSeen(activity, "key_tuto_mag") && activity.intent.getBooleanExtra("mode_rich", false)) return "key_tuto_mag"
            return if (!isTutorialSeen(activity, "key_tuto_rich")) "key_tuto_rich" else null
        }
        return null
    }

    // --- DISPLAY EXECUTION ---

    fun showTutorial(activity: TipActivity, key: String) {
        // Maps each of the twelve keys to a layout. Swipe and landscape share one layout and
        // differ only in the text and image set later, and eight keys share the common bubble
        // layout. Any other key gives -1.
        @LayoutRes val layoutId: Int = when (key) {
            "key_tuto_swipe", "key_tuto_landscape" -> AppLayouts.elisa_view_tuto_land_swipe
            "key_tuto_pmshop" -> AppLayouts.elisa_view_tuto_bubble_pmshop
            "key_tuto_main" -> AppLayouts.elisa_view_tuto_main
            "key_tuto_catalog", "key_tuto_settings", "key_tuto_library", "key_tuto_offline",
            "key_tuto_reader_info", "key_tuto_toc", "key_tuto_rich", "key_tuto_mag" -> AppLayouts.elisa_view_tuto_bubble_common
            else -> -1
        }

        // Returns before touching the status bar, the container or preferences, so an unknown key
        // changes nothing on screen and saves nothing.
        if (layoutId == -1) return

        // Window.setStatusBarColor exists only from API 21, so older devices keep their status bar
        // color.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            activity.window.statusBarColor = ContextCompat.getColor(activity, ColorResources.elisaTutoShadow)
        }

        // The activity layout must contain tip_container, because the result is used without a
        // null check.
        val container = activity.findViewById<ViewGroup>(ViewIds.tip_container)
        // Clears views from any earlier tip so that copies and bubbles do not pile up when one tip
        // follows another.
        container.removeAllViews()
        container.visibility = View.VISIBLE
        container.setOnTouchListener(TipTouchListener(activity))

        // Inflated with no parent, so the layout's own root layout params are dropped. Each branch
        // passes RelativeLayout.LayoutParams to addView instead, and those rules take effect only
        // when tip_container is a RelativeLayout.
        val layout = activity.layoutInflater.inflate(layoutId, null)

        // Set by each branch once its views are added. It decides at the end whether the key is
        // saved as seen.
        var isTipShown = false

        when (key) {
            "key_tuto_main" -> {
                // The welcome string is a format string that takes the app name as its argument.
                layout.findViewById<TextView>(ViewIds.tv_welcome)?.text = activity.getString(ResourceIds.tuto_text_welcome, activity.getString(ResourceIds.app_name))
                layout.findViewById<View>(ViewIds.btn_tuto_launch)?.setOnClickListener(ButtonClickListener(4, activity))
                layout.findViewById<View>(ViewIds.btn_tuto_cancel)?.setOnClickListener(ActionClickListener(this, activity))

                // The main tip fills the container instead of being sized as a bubble.
                val rlp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).apply { addRule(RelativeLayout.CENTER_IN_PARENT) }
                container.addView(layout, rlp)
                isTipShown = true
            }
            "key_tuto_catalog" -> {
                val id = newViewId()
                val target = activity.findViewById<View>(ViewIds.action_library)
                // Highlight pattern used by several branches: read the control's screen position,
                // snapshot it, tint the snapshot with TutorialHighlighter, and place the copy at
                // the same spot. If the control is absent or has zero size, no copy is added, but
                // the bubble below is still shown.
                if (target != null) {
                    val loc = IntArray(2)
                    target.getLocationOnScreen(loc)
                    captureView(target)?.let { bitmap ->
                        val drawable = BitmapDrawable(activity.resources, bitmap)
                        TutorialHighlighter().highlight(drawable, ContextCompat.getColor(activity, ColorResources.colorAccent))
                        val copy = ImageView(activity).apply {
                            setId(id)
                            setImageDrawable(drawable)
                            setBackgroundResource(DrawableIds.elisa_bg_round_rect_tuto)
                        }
                        val rlp = RelativeLayout.LayoutParams(target.width, target.height)
                        // The left margin is the screen x, and the top margin is the screen y
                        // minus StringUtils.getStatusBarHeight. Example: a control at y=300 with a
                        // value of 75 gives a top margin of 225.
                        rlp.setMargins(loc[0], loc[1] - StringUtils.getStatusBarHeight(copy.context), 0, 0)
                        container.addView(copy, rlp)
                    }
                }
                layout.findViewById<TextView>(ViewIds.tv_tuto)?.text = activity.getString(ResourceIds.tuto_text_catalog)
                layout.findViewById<Button>(ViewIds.btn_tuto_ok)?.setOnClickListener(ButtonClickListener(0, activity))
                val rlp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    applyTutorialMargins(activity, this)
                    // Lifts the bubble above the bottom bar. Example: if applyTutorialMargins sets
                    // 64 px and the icon is 48 px high, the bottom margin becomes 64*2+48 = 176
                    // px. If the icon is missing, the margin is only doubled.
                    bottomMargin = (bottomMargin * 2) +
                            (activity.findViewById<View>(ViewIds.action_library)?.findViewById<View>(ViewIds.icon)?.height ?: 0)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
                container.addView(layout, rlp)
                isTipShown = true
            }
            "key_tuto_settings" -> {
                val id = newViewId()
                val target = activity.findViewById<View>(ViewIds.action_settings)
                if (target != null) {
                    val loc = IntArray(2)
                    target.getLocationOnScreen(loc)
                    captureView(target)?.let { bitmap ->
                        val drawable = BitmapDrawable(activity.resources, bitmap)
                        TutorialHighlighter().highlight(drawable, ContextCompat.getColor(activity, ColorResources.colorAccent))
                        val copy = ImageView(activity).apply {
                            setId(id)
                            setImageDrawable(drawable)
                            setBackgroundResource(DrawableIds.elisa_bg_round_rect_tuto)
                        }
                        val rlp = RelativeLayout.LayoutParams(target.width, target.height)
                        rlp.setMargins(loc[0], loc[1] - StringUtils.getStatusBarHeight(copy.context), 0, 0)
                        container.addView(copy, rlp)
                    }
                }
                layout.findViewById<TextView>(ViewIds.tv_tuto)?.text = activity.getString(ResourceIds.tuto_text_settings)
                layout.findViewById<Button>(ViewIds.btn_tuto_ok)?.setOnClickListener(ButtonClickListener(11, activity))
                val rlp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    // Places the bubble under the highlighted copy. If no copy was added, no
                    // sibling has this id, the BELOW rule has no effect, and the bubble sits at
                    // the top.
                    addRule(RelativeLayout.BELOW, id)
                    applyTutorialMargins(activity, this)
                    // FeatureIds.is_landscape is a boolean resource. When it is true, the bubble
                    // is pushed to the right edge; otherwise it is centered.
                    if (activity.resources.getBoolean(FeatureIds.is_landscape)) addRule(RelativeLayout.ALIGN_PARENT_RIGHT) else addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
                container.addView(layout, rlp)
                isTipShown = true
            }
            "key_tuto_library" -> {
                val id = newViewId()
                val target = activity.findViewById<View>(ViewIds.action_edit)
                if (target != null) {
                    val loc = IntArray(2)
                    target.getLocationOnScreen(loc)
                    captureView(target)?.let { bitmap ->
                        val drawable = BitmapDrawable(activity.resources, bitmap)
                        TutorialHighlighter().highlight(drawable, ContextCompat.getColor(activity, ColorResources.colorAccent))
                        val copy = ImageView(activity).apply {
                            setId(id)
                            setImageDrawable(drawable)
                            setBackgroundResource(DrawableIds.elisa_bg_round_rect_tuto)
                        }
                        val rlp = RelativeLayout.LayoutParams(target.width, target.height)
                        rlp.setMargins(loc[0], loc[1] - StringUtils.getStatusBarHeight(copy.context), 0, 0)
                        container.addView(copy, rlp)
                    }
                }
                layout.findViewById<TextView>(ViewIds.tv_tuto)?.text = activity.getString(ResourceIds.tuto_text_library)
                layout.findViewById<Button>(ViewIds.btn_tuto_ok)?.setOnClickListener(ButtonClickListener(12, activity))
                val rlp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.BELOW, id)
                    applyTutorialMargins(activity, this)
                    if (activity.resources.getBoolean(FeatureIds.is_landscape)) addRule(RelativeLayout.ALIGN_PARENT_RIGHT) else addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
                container.addView(layout, rlp)
                isTipShown = true
            }
            "key_tuto_pmshop" -> {
                // This tip highlights no control and only wires its two buttons before being
                // centered.
                layout.findViewById<Button>(ViewIds.btn_tuto_ok)?.setOnClickListener(ButtonClickListener(2, activity))
                layout.findViewById<Button>(ViewIds.btn_tuto_cancel)?.setOnClickListener(ButtonClickListener(3, activity))
                val rlp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                    applyTutorialMargins(activity, this)
                }
                container.addView(layout, rlp)
                isTipShown = true
            }
            "key_tuto_offline" -> {
                val id = newViewId()
                val recycler = activity.findViewById<RecyclerView>(ViewIds.recycler_library)
                // getChildAt(0) is the first attached row, which is null when the list is empty or
                // the recycler is absent. In that case the fallback action is used.
                val firstItemView = recycler?.getChildAt(0)
                val icon = firstItemView?.findViewById<ImageView>(ViewIds.iv_download)
                val fallback = activity.findViewById<View>(ViewIds.action_library)
                // Highlight the first item's download icon when visible, else the library action
                val targetView = if (icon != null && icon.visibility == View.VISIBLE) icon else fallback

                if (targetView != null) {
                    val loc = IntArray(2)
                    targetView.getLocationOnScreen(loc)
                    captureView(targetView)?.let { bitmap ->
                        val drawable = BitmapDrawable(activity.resources, bitmap)
                        // Only the fallback gets the tint and the rounded background. The download
                        // icon copy is shown as captured.
                        if (targetView == fallback) TutorialHighlighter().highlight(drawable, ContextCompat.getColor(activity, ColorResources.colorAccent))
                        val copy = ImageView(activity).apply {
                            setId(id)
                            setImageDrawable(drawable)
                            if (targetView == fallback) setBackgroundResource(DrawableIds.elisa_bg_round_rect_tuto)
                        }
                        val rlp = RelativeLayout.LayoutParams(targetView.width, targetView.height)
                        rlp.setMargins(loc[0], loc[1] - StringUtils.getStatusBarHeight(copy.context), 0, 0)
                        container.addView(copy, rlp)
                    }
                }
                layout.findViewById<TextView>(ViewIds.tv_tuto)?.text = activity.getString(ResourceIds.tuto_text_offline)
                layout.findViewById<Button>(ViewIds.btn_tuto_ok)?.setOnClickListener(ButtonClickListener(1, activity))
                val rlp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    // When both the icon and the fallback are missing, targetView and fallback are
                    // both null and compare equal. The bubble is then anchored to the bottom, as
                    // in the catalog tip.
                    if (targetView == fallback) {
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        applyTutorialMargins(activity, this)
                        bottomMargin = (bottomMargin * 2) + (activity.findViewById<View>(ViewIds.action_library)?.findViewById<View>(ViewIds.icon)?.height ?: 0)
                    } else {
                        addRule(RelativeLayout.BELOW, id)
                        applyTutorialMargins(activity, this)
                    }
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
                container.addView(layout, rlp)
                isTipShown = true
            }
            "key_tuto_reader_info" -> {
                // Two controls are copied without any tint or background. Only the btn_read copy
                // gets the id that the bubble is placed below.
                val target = activity.findViewById<View>(ViewIds.btn_read_mag)
                if (target != null) {
                    val loc = IntArray(2)
                    target.getLocationOnScreen(loc)
                    captureView(target)?.let { bitmap ->
                        val drawable = BitmapDrawable(activity.resources, bitmap)
                        val copy = ImageView(activity).apply { setImageDrawable(drawable) }
                        val rlp = RelativeLayout.LayoutParams(target.width, target.height)
                        rlp.setMargins(loc[0], loc[1] - StringUtils.getStatusBarHeight(copy.context), 0, 0)
                        container.addView(copy, rlp)
                    }
                }
                val id = newViewId()
                val targetRead = activity.findViewById<View>(ViewIds.btn_read)
                if (targetRead != null) {
                    val loc = IntArray(2)
                    targetRead.getLocationOnScreen(loc)
                    captureView(targetRead)?.let { bitmap ->
                        val drawable = BitmapDrawable(activity.resources, bitmap)
                        val copy = ImageView(activity).apply {
                            setId(id)
                            setImageDrawable(drawable)
                        }
                        val rlp = RelativeLayout.LayoutParams(targetRead.width, targetRead.height)
                        rlp.setMargins(loc[0], loc[1] - StringUtils.getStatusBarHeight(copy.context), 0, 0)
                        container.addView(copy, rlp)
                    }
                }

                val rlp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    addRule(RelativeLayout.BELOW, id)
                    // Applies the same 32 dp margins as applyTutorialMargins, written inline.
                    val m = StringUtils.dpToPx(32, activity).toInt()
                    bottomMargin = m
                    topMargin = m
                    leftMargin = m
                    rightMargin = m
                }
                container.addView(layout, rlp)
                // These lookups run through container after addView, so they find the views inside
                // the layout that was just added.
                container.findViewById<TextView>(ViewIds.tv_tuto)?.text = activity.getString(ResourceIds.tuto_text_reader_info)
                container.findViewById<Button>(ViewIds.btn_tuto_ok)?.setOnClickListener(ButtonClickListener(5, activity))
                isTipShown = true
            }
            "key_tuto_swipe" -> {
                val rlp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }
                container.addView(layout, rlp)
                container.findViewById<TextView>(ViewIds.tv_tuto_landswipe)?.text = activity.getString(ResourceIds.tuto_text_swipe)
                container.findViewById<ImageView>(ViewIds.iv_tuto_landswipe)?.setImageResource(DrawableIds.elisa_ic_tuto_swipe)
                container.findViewById<Button>(ViewIds.btn_tuto_ok)?.setOnClickListener(ButtonClickListener(7, activity))
                isTipShown = true
            }
            "key_tuto_landscape" -> {
                val rlp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }
                container.addView(layout, rlp)
                container.findViewById<TextView>(ViewIds.tv_tuto_landswipe)?.text = activity.getString(ResourceIds.tuto_text_landscape)
                container.findViewById<ImageView>(ViewIds.iv_tuto_landswipe)?.setImageResource(DrawableIds.elisa_ic_tuto_landscape)
                container.findViewById<Button>(ViewIds.btn_tuto_ok)?.setOnClickListener(ButtonClickListener(6, activity))
                isTipShown = true
            }
            "key_tuto_toc" -> {
                val id = newViewId()
                val target = activity.findViewById<View>(ViewIds.action_toc)
                if (target != null) {
                    val loc = IntArray(2)
                    target.getLocationOnScreen(loc)
                    captureView(target)?.let { bitmap ->
                        val drawable = BitmapDrawable(activity.resources, bitmap)
                        TutorialHighlighter().highlight(drawable, ContextCompat.getColor(activity, ColorResources.colorAccent))
                        val copy = ImageView(activity).apply {
                            setId(id)
                            setImageDrawable(drawable)
                            setBackgroundResource(DrawableIds.elisa_bg_round_rect_tuto)
                        }
                        val rlp = RelativeLayout.LayoutParams(target.width, target.height)
                        // Unlike the other highlight branches, the top margin is the raw screen y
                        // with no StringUtils.getStatusBarHeight offset.
                        rlp.setMargins(loc[0], loc[1], 0, 0)
                        container.addView(copy, rlp)
                    }
                }

                layout.findViewById<TextView>(ViewIds.tv_tuto)?.text = activity.getString(ResourceIds.tuto_text_toc)
                layout.findViewById<Button>(ViewIds.btn_tuto_ok)?.setOnClickListener(ButtonClickListener(8, activity))

                val rlp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.BELOW, id)
                    applyTutorialMargins(activity, this)
                    if (activity.resources.getBoolean(FeatureIds.is_landscape)) addRule(RelativeLayout.ALIGN_PARENT_RIGHT) else addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
                container.addView(layout, rlp)
                isTipShown = true
            }
            "key_tuto_rich" -> {
                val helper = activity.findViewById<View>(ViewIds.fab)
                // When the fab exists but is hidden, the tip is dropped via hideTip. The early
                // return skips the save below, so getNextTutorialKey will offer rich again. If the
                // fab is missing entirely, the tip is shown.
                if (helper != null && helper.visibility != View.VISIBLE) {
                    activity.hideTip()
                    return
                }
                val rlp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                    applyTutorialMargins(activity, this)
                }
                container.addView(layout, rlp)
                container.findViewById<TextView>(ViewIds.tv_tuto)?.text = activity.getString(ResourceIds.tuto_text_rich)
                container.findViewById<Button>(ViewIds.btn_tuto_ok)?.setOnClickListener(ButtonClickListener(9, activity))
                isTipShown = true
            }
            "key_tuto_mag" -> {
                val rlp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                    applyTutorialMargins(activity, this)
                }
                container.addView(layout, rlp)
                container.findViewById<TextView>(ViewIds.tv_tuto)?.text = activity.getString(ResourceIds.tuto_text_mag)
                container.findViewById<Button>(ViewIds.btn_tuto_ok)?.setOnClickListener(ButtonClickListener(10, activity))
                isTipShown = true
            }
        }

        if (isTipShown) {
            // Every branch that completes sets isTipShown, so any key that reaches this point is
            // saved. The rich early return is the one path that leaves its key unseen.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(key, true).apply()
        }
    }

    /**
     * Returns null for a view that is not yet laid out, because Bitmap.createBitmap rejects zero
     * sizes. The snapshot is drawn at the view's current width and height, so the placed copy
     * matches the original pixel for pixel.
     */
    fun captureView(view: View): Bitmap? {
        if (view.width == 0 || view.height == 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Sets the same 32 dp margin on all four sides and overwrites any margin already set. Callers
     * that need more space change bottomMargin after this call.
     */
    fun applyTutorialMargins(context: Context, params: RelativeLayout.LayoutParams) {
        val m = StringUtils.dpToPx(32, context).toInt()
        params.bottomMargin = m
        params.topMargin = m
        params.leftMargin = m
        params.rightMargin = m
    }

    /**
     * View.generateViewId exists only from API 17. Below that, the AtomicInteger gives the same
     * kind of id, so the RelativeLayout.BELOW rules can refer to the copies.
     */
    fun newViewId(): Int {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Same id range as View.generateViewId(), wrapping back to 1
            var id: Int
            do {
                id = viewIdCounter.get()
                // Wraps after the top value. Example: with the counter at 16777215, next becomes
                // 1, that id is returned, and the counter restarts at 1.
                val next = if (id + 1 > 16777215) 1 else id + 1
            } while (!viewIdCounter.compareAndSet(id, next))
            id
        } else {
            // On API 17 and above, the platform generator is used and viewIdCounter is left
            // untouched.
            View.generateViewId()
        }
    }
}
