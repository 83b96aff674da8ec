package app.reader.slideshow

import android.content.Context
import com.telsanex.elisa.ui.reader.FullSlideshowActivity

object SectionSlideshowLauncher {
/**
 * Section launch: show mode off, section flag set; the tag id may be null.
 */
@JvmStatic
fun launchWithSection(context: Context, issueId: String, page: Int, sectionTagId: String?)
{
    FullSlideshowActivity.launch (context, issueId, page, false, true, sectionTagId)
}
}
