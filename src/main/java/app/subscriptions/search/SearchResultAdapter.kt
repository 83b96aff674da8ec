/*
 * Adapter for the search view's suggestion dropdown. getView fills rows from the layout given to
 * the constructor. Filtering is delegated to the search view's ItemFilter over items, which is a
 * separate parameter from the objects list the adapter displays.
 */
package app.subscriptions.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import app.resources.ViewIds
import com.telsanex.elisa.components.CustomSearchView

class SearchResultAdapter(private val searchView: CustomSearchView, private val layout: Int,
                          private val items: ArrayList<SearchFragment.SearchItem>, context: Context,
                          resource: Int, objects: List<SearchFragment.SearchItem?>
) : ArrayAdapter<SearchFragment.SearchItem?>(context, resource, objects) {

    /**
     * A new filter is created on every call.
     */
    override fun getFilter(): Filter = searchView.ItemFilter<SearchFragment.SearchItem>(items)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // Recycled rows are reused; a row is inflated only when no convertView is given.
        val view = convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)

        // Lookup view for data population
        val item = getItem(position)
        // A null item leaves the row as it was, including a reused row's earlier texts and tag.
        if (item != null) {
            val issueView = view.findViewById<TextView>(ViewIds.text1)
            issueView.text = item.issueLabel

            val titleView = view.findViewById<TextView>(ViewIds.text2)
            titleView.text = item.title
            // The tag lets SearchResultClickListener find which issue and page to open.
            view.tag = item
        }

        // Return the completed view to render on screen
        return view
    }

}
