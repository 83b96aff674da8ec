/*
 * Search screen that lists matching issue pages in a RecyclerView and offers suggestions in the
 * toolbar search field. onCreate builds an IssueSearchPresenter, and the fragment's presenter is
 * set through onResult. onViewCreated then lists presenter.filter(query) and sets the empty view.
 * onCreateOptionsMenu fills the search field with the query and with a suggestion list built from
 * every page info of every downloaded issue. Each result row carries its item in the view tag, and
 * clicking a row opens the slideshow reader at that item's page.
 */
package app.subscriptions.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.app.SearchManager
import android.content.Context
import android.support.annotation.LayoutRes
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import app.resources.AppLayouts
import app.resources.DrawableIds
import app.resources.MenuIds
import app.resources.ResourceIds
import app.resources.ViewIds
import app.cache.uri.IssueLoadingFragment
import app.data.cache.sync.IssueRepository
import app.elisa.service.PurchaseService
import app.data.manager.IssueManager
import app.downloads.DownloadsFragment
import app.downloads.SearchItemClickListener
import app.downloads.SearchResultAdapter
import com.bumptech.glide.Glide
import com.telsanex.elisa.components.CustomSearchView
import com.telsanex.elisa.ui.reader.FullSlideshowActivity

class SearchFragment : IssueLoadingFragment<SearchPresenter>(), SearchContract {

    @LayoutRes override fun getLayoutId(): Int = AppLayouts.elisa_fragment_search

    /**
     * Keeps the presenter handed to this fragment; onViewCreated and updateEmptyState cast it to
     * IssueSearchPresenter.
     */
    override fun onResult(result: SearchPresenter) {
        presenter = result
    }

    /**
     * A refresh only recomputes the empty view; the list adapter is not rebuilt here.
     */
    override fun onRefresh() = updateEmptyState()

    // falls back to the "query" argument without storing it
    var query: String? = null
        get() {
            var value = field
            // Never returns null: a missing arguments bundle or a missing key ends up as an empty
            // string.
            if (value == null) {
                value = arguments?.getString("query", "")
                if (value == null) value = ""
            }
            return value
        }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            // The created object isn't kept in a local; the presenter field is assigned in
            // onResult.
            IssueSearchPresenter(PurchaseService.getInstance(it), this, it)
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // Clearing first removes any items already in the menu, so only the search menu's items
        // remain.
        menu?.clear()
        inflater?.inflate(MenuIds.elisa_menu_search, menu)
        (context?.getSystemService(Context.SEARCH_SERVICE) as? SearchManager)?.also { searchManager ->
            menu?.findItem(ViewIds.action_search)?.also { searchItem ->
                searchItem.expandActionView()

                // The listener is set after the expand call, so that first expansion doesn't pass
                // through it; collapsing later notifies MainActivity.
                searchItem.setOnActionExpandListener(SearchCollapseListener(searchManager, this, menu))
                val searchView = searchItem.actionView
                // Only a CustomSearchView gets the searchable info, query text and suggestions;
                // any other action view stays as inflated.
                if (searchView is CustomSearchView) {
                    searchView.setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
                    searchView.setIconifiedByDefault(false)
                    // The field starts expanded but unfocused, with the current query as its text.
                    searchView.clearFocus()
                    searchView.setText(query)
                    val items: ArrayList<DownloadsFragment.SearchItem> = arrayListOf()

                    IssueRepository.getInstance(searchView.context).downloadedIssues.forEach { issue ->
                        IssueManager.instance.getPageInfos(issue).forEach {
                            // Each page info gives one suggestion at its first page. An entry
                            // without pages gives none.
                            val page = it.pages.firstOrNull() ?: return@forEach
                            // The second label is a resource string formatted with the issue title
                            // and number; the item keeps the first page and the issue id so the
                            // reader can be opened later.
                            items.add(DownloadsFragment.SearchItem(it.title, getString(ResourceIds.downloads_mag_title, issue.title, issue.number), page, issue.id))
                        }
                    }

                    searchView.setAdapter(SearchResultAdapter(searchView, AppLayouts.elisa_search_result_item, items, searchView.context, AppLayouts.elisa_search_result_item, items, searchManager, this, menu))
                    searchView.setOnItemClickListener(SearchItemClickListener)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fixed size tells RecyclerView that item changes don't alter the list's own dimensions.
        this.view?.findViewById<RecyclerView>(ViewIds.recycler_search)?.setHasFixedSize(true)
        context?.let { ctx ->
            this.view?.findViewById<RecyclerView>(ViewIds.recycler_search)?.layoutManager = LinearLayoutManager(
                ctx, LinearLayoutManager.VERTICAL, false
            )
            // Results come from filter(query), where query is an empty string if none was given;
            // the empty view, by contrast, checks filter(null).
            this.view?.findViewById<RecyclerView>(ViewIds.recycler_search)?.adapter = SearchResultsAdapter((presenter as IssueSearchPresenter).filter(query))
            updateEmptyState()
        }

        // The empty-state button opens the main screen.
        this.view?.findViewById<Button>(ViewIds.btn_empty)?.setOnClickListener(OpenMainClickListener(this))
    }

    fun updateEmptyState() {
        // The empty view is visible only when filter(null) returns nothing, whatever the current
        // query is; the cast fails unless presenter is an IssueSearchPresenter, and nothing
        // happens without a view.
        view?.findViewById<View>(ViewIds.empty_search)?.visibility =
                if ((presenter as IssueSearchPresenter).filter(null).isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The adapter holds a fixed list; only DownloadsFragment.SearchItem entries get bound into
     * rows.
     */
    inner class SearchResultsAdapter(private val searchResults: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        init {
            Log.w(logTag, "setup search adapter ${searchResults.size} $searchResults")
        }

        override fun getItemCount(): Int {
            Log.w(logTag, "item count search adapter ${searchResults.size} $searchResults")
            return searchResults.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // getOrNull stops an out-of-range position from throwing; such a row is left unbound,
            // as is every row while the fragment has no context.
            val item: Any? = searchResults.getOrNull(position)
            context?.let { ctx ->
                if (item is DownloadsFragment.SearchItem && holder is SearchResultViewHolder) {
                    // The title is a resource string formatted with the issue label and page
                    // number.
                    holder.titleView?.text = getString(ResourceIds.downloads_mag_page, item.issueLabel, item.page)
                    holder.articleView?.text = item.title

                    holder.coverView?.let {
                        // The cover is loaded from the URL for the item's issue id, and the
                        // placeholder shows until the image arrives.
                        Glide.with(ctx).load(IssueManager.instance.getIssueUrl(item.issueId)).placeholder(DrawableIds.elisa_cover_placeholder).into(it)
                    }

                    // The tag is what onClick reads to know which issue and page to open.
                    holder.itemView.tag = item
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = SearchResultViewHolder(LayoutInflater.from(parent.context).inflate(AppLayouts.elisa_search_result_item_detail, null))
    }

    inner class SearchResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val titleView: TextView? = itemView.findViewById(ViewIds.tv_search_title)
        val articleView: TextView? = itemView.findViewById(ViewIds.tv_search_article)
        val coverView: ImageView? = itemView.findViewById(ViewIds.iv_search_cover)

        init {
            // The holder registers itself as its row's click listener, so taps go to onClick
            // below.
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            (view.tag as? DownloadsFragment.SearchItem)?.let {
                // The reader gets page - 1: an item at page 5 opens with 4.
                FullSlideshowActivity.start(view.context, it.issueId, it.page - 1)
            }
        }
    }

    /**
     * This item type is read by SearchResultAdapter and SearchResultClickListener in this package.
     */
    data class SearchItem(val title: String, val issueLabel: String, val page: Int, val issueId: String)

    /**
     * SearchRouteFactory runs once, on first access; if the activity is null at that moment, the
     * cached screen info stays null.
     */
    private val routeLazy = lazy(SearchRouteFactory(this))

    override fun getScreenInfoLazy() = routeLazy

    companion object {
        private val logTag = "TAG-${SearchFragment::class.java.simpleName}"
        /**
         * The query is stored in the arguments under "query", where the query getter reads it when
         * no value was set.
         */
        fun newInstance(query: String) = SearchFragment().apply {
            val args = Bundle()
            args.putString("query", query)
            arguments = args
        }
    }
}
