package app.reader.slideshow

import android.content.Context
import com.telsanex.elisa.ui.reader.FullSlideshowActivity

/**
 * Section launch: show mode off, section flag set; the tag id may be null.
 */
fun launchWithSection(context: Context, issueId: String, page: Int, sectionTagId: String?)
{
    FullSlideshowActivity.launch (context, issueId, page, false, true, sectionTagId)
}
