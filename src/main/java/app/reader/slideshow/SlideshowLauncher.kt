package app.reader.slideshow

import android.content.Context
import com.telsanex.elisa.ui.reader.FullSlideshowActivity

object SlideshowLauncher {
/**
 * Opens the slideshow with show mode off.
 */
@JvmStatic
fun launch(context: Context, id: String, page: Int)
{
    launch (context, id, page, false)
}

@JvmStatic
fun launch(context: Context, issueId: String, page: Int, showMode: Boolean)
{
    // Never a section launch: section flag false, no tag id.
    FullSlideshowActivity.launch (context, issueId, page, showMode, false, null)
}
}
