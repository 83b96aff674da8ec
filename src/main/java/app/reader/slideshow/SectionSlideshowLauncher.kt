package app.reader.slideshow

import android.content.Context
import com.telsanex.elisa.ui.reader.FullSlideshowActivity

object SectionSlideshowLauncher {
/**
 * Section launch: preview off, section flag set; the article ref may be null.
 */
@JvmStatic
fun launchWithSection(context: Context, issueId: String, page: Int, articleRef: String?)
{
    FullSlideshowActivity.launch (context, issueId, page, false, true, articleRef)
}
}
