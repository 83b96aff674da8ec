/*
 * Stateless item-click handler that opens FullSlideshowActivity for the SearchItem in the clicked
 * view's tag, passing its page minus one. Clicks on views with other tags do nothing.
 */
package app.subscriptions.search

import android.view.View
import android.widget.AdapterView
import com.telsanex.elisa.ui.reader.FullSlideshowActivity

object SearchResultClickListener : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        (view.tag as? SearchFragment.SearchItem)?.let { item ->
            FullSlideshowActivity.start(view.context, item.issueId, item.page - 1)
        }
    }
}
