package app.reader.tags

import android.support.v4.view.ViewPager
import com.telsanex.elisa.ui.tags.TagsActivity

internal class TagsPageChangeListener(private val activity: TagsActivity, tags: List<Any>, filter: String) : ViewPager.i_2() {

    /**
     * The swiping flag is set when a drag begins and cleared by b for any position.
     */
    override fun a(state: Int) {
        if (ViewPager.SCROLL_STATE_DRAGGING == state) {
            TagsActivity.setUserSwiping(activity, true)
        }
    }

    override fun b(position: Int) {
        TagsActivity.setUserSwiping(activity, false)
    }
}
