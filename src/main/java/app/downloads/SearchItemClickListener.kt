package app.downloads

import android.view.View
import android.widget.AdapterView
import com.telsanex.elisa.ui.reader.FullSlideshowActivity

/**
 * Custom [AdapterView.OnItemClickListener] implementation opening the reader
 * at the page of the clicked search item.
 */
internal object SearchItemClickListener : AdapterView.OnItemClickListener {
    /** {@inheritDoc} */
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // Rows whose tag is not a SearchItem are ignored. The stored page is shifted down by one
        // for the reader, so page 5 opens at 4.
        view.tag?.let {
            (it as? DownloadsFragment.SearchItem)?.let { item ->
                FullSlideshowActivity.start(view.context, item.issueId, item.page - 1)
            }
        }
    }
}
