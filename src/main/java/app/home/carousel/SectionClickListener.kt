/*
 * Opens the tags screen for the section stored in the clicked view's tag. Views whose tag is not a
 * SectionTag are ignored.
 */
package app.home.carousel

import android.view.View
import app.data.cache.model.SectionTag
import com.telsanex.elisa.ui.tags.TagsActivity

class SectionClickListener(private val holder : HomeFragment.SectionViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        (v.tag as? SectionTag)?.let {

            TagsActivity.start(holder.context!!, it.sectionId, null)
        }
    }
}
