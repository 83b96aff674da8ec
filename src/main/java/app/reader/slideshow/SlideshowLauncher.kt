package app.reader.slideshow

import android.content.Context
import com.telsanex.elisa.ui.reader.FullSlideshowActivity

object SlideshowLauncher {
/**
 * Opens the slideshow, not in preview.
 */
@JvmStatic
fun launch(context: Context, id: String, page: Int)
{
    launch (context, id, page, false)
}

@JvmStatic
fun launch(context: Context, issueId: String, page: Int, previewMode: Boolean)
{
    // Never a section launch: section flag false, no article ref.
    FullSlideshowActivity.launch (context, issueId, page, previewMode, false, null)
}
}
