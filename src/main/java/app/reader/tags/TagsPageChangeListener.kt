package app.reader.tags

import android.support.v4.view.ViewPager
import com.telsanex.elisa.ui.tags.TagsActivity

internal class TagsPageChangeListener(private val activity: TagsActivity, tags: List<Any>, filter: String) : ViewPager.SimpleOnPageChangeListener() {

    /**
     * The swiping flag is set when a drag begins and cleared by onPageSelected for any position.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (ViewPager.SCROLL_STATE_DRAGGING == state) {
            TagsActivity.setUserSwiping(activity, true)
        }
    }

    override fun onPageSelected(position: Int) {
        TagsActivity.setUserSwiping(activity, false)
    }
}
