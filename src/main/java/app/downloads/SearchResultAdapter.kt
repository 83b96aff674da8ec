/*
 * Renders the search suggestions for the downloads search as two-line rows and leaves filtering to
 * the CustomSearchView. Each row shows the issue label with the page, then the page title. The row
 * also carries its SearchItem as a tag, which SearchItemClickListener uses to open the reader.
 */
package app.downloads

import android.app.SearchManager
import android.content.Context
import android.support.annotation.LayoutRes
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.telsanex.kiosque.femmeactuellesenior.R
import app.downloads.DownloadsFragment.SearchItem
import com.telsanex.elisa.components.CustomSearchView

/**
 * Internal adapter for search result in [SearchView]
 */
internal class SearchResultAdapter(
    private val searchView: CustomSearchView,
    private val layoutId: Int,
    private val items: ArrayList<SearchItem>,
    context: Context, @LayoutRes resource: Int, objects: List<SearchItem>, manager: SearchManager,
    private val fragment: Fragment,
    menu: Menu?
) : ArrayAdapter<SearchItem>(context, resource, objects) {
    /**
     * Filtering is done by the search view's ItemFilter over the items list, not by ArrayAdapter's
     * own filter.
     */
    override fun getFilter(): Filter = searchView.ItemFilter(items)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            // Rows are inflated from layoutId only when there is no recycled view to reuse.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false)
        }
        // getItem reads from the objects list given to ArrayAdapter, which is what the filter
        // results change.
        val data = getItem(position)
        data?.let {
            convertView!!.findViewById<TextView>(R.id.text1).apply {
                // For example, issue label "X" and page 5 fill the downloads_mag_page format with
                // those two values.
                text = fragment.getString(R.string.downloads_mag_page, it.issueLabel, it.page)
            }
            convertView!!.findViewById<TextView>(R.id.text2).apply {
                text = it.title

            }
            // The tag must be the SearchItem itself, because the click listener casts it back to
            // read issueId and page.
            convertView?.tag = data
        }
        return convertView!!
    }
}
