/*
 * Shows the downloaded issues in sections on top of BaseLibraryFragment, which gets this
 * fragment's layout, list, empty view ids and lazily built screen info. On creation it builds a
 * DownloadsPresenter with itself as the view. Each time the options menu is created, the search is
 * rebuilt: every page info of every downloaded issue becomes a SearchItem, and these go to a
 * SearchResultAdapter on the CustomSearchView. SearchExpandListener and SearchItemClickListener
 * are wired in at the same time. Collapsing the search invalidates the menu, so this whole setup
 * runs again.
 */
package app.downloads

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.Button
import com.telsanex.kiosque.femmeactuellesenior.R
import app.cache.uri.ScreenInfo
import app.content.api.TrackedScreen
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager
import app.elisa.service.PurchaseService
import app.ui.main.library.BaseLibraryFragment
import com.telsanex.elisa.components.CustomSearchView

/**
 * Fragment presenting all downloaded Issues in different sections.
 * Subclass of [BaseLibraryFragment].
 */
class DownloadsFragment : BaseLibraryFragment() {

    /**
     * Search item data class
     */
    data class SearchItem(val title: String?, val issueLabel: String, val page: Int, val issueId: String)

    /** Screen info of this fragment, created once the activity is available */
    private val routeLazy: Lazy<TrackedScreen?> = lazy {
        /**
         * Lazy caches its first result, so if the activity is null on first access the screen info
         * stays null for this fragment instance.
         */
        activity?.let { act -> ScreenInfo("downloads", "downloads", "/downloads", act) }
    }

    /** {@inheritDoc} */
    override fun getRecyclerViewId(): Int = R.id.recycler_library

    /** {@inheritDoc} */
    override fun getEmptyViewId(): Int = R.id.empty_downloads

    /** {@inheritDoc} */
    override fun getScreenInfoLazy(): Lazy<TrackedScreen?> = routeLazy

    /** {@inheritDoc} */
    override fun getLayoutId(): Int = R.layout.elisa_fragment_downloads

    /** {@inheritDoc} */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            // The presenter gets this fragment as its view and is not stored here; with no
            // context, no presenter is built.
            DownloadsPresenter(PurchaseService.getInstance(it), this, it)
        }
        // allows this fragment to modify the action bar
        setHasOptionsMenu(true)

    }

    /** {@inheritDoc} */
    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // clear menu
        menu?.clear()
        // re-inflate the menu
        inflater?.inflate(R.menu.elisa_menu_downloads, menu)

        /* Retrieve SearchManager */
        val searchManager = context?.getSystemService(Context.SEARCH_SERVICE) as? SearchManager

        // Search is wired only when both the menu and the SearchManager are present; otherwise the
        // menu stays inflated without search.
        if (menu != null) {
            searchManager?.let { manager ->
                val searchItem = menu.findItem(R.id.action_search)
                // Expanding hides the settings and edit items; collapsing invalidates the options
                // menu, which calls this method again and restores them.
                searchItem?.setOnActionExpandListener(SearchExpandListener(manager, this, menu))
                (searchItem?.actionView as? CustomSearchView)?.apply {
                    /* Retrieve SearchableInfo */
                    setSearchableInfo(manager.getSearchableInfo(activity?.componentName))
                    // Keeps the search field open instead of showing only its icon.
                    setIconifiedByDefault(false)
                    /* Get items to search through */
                    val searchItems = arrayListOf<SearchItem>()
                    // The list is read only while the menu is built, so issues downloaded later
                    // show up in search only after the menu is rebuilt.
                    val list = IssueRepository.getInstance(this@apply.context).downloadedIssues
                    for (issue in list) {
                        val pages = IssueManager.instance.getPageInfos(issue)
                        // map is used only for its side effect; each page info adds one item,
                        // whose page is the first entry of page.pages.
                        pages.map { page ->
                            searchItems.add(SearchItem(page.title, getString(R.string.downloads_mag_title, issue.title, issue.number), page.pages.first(), issue.id))
                        }
                    }
                    /* Provide Adapter */
                    adapter = SearchResultAdapter(
                        this, R.layout.elisa_search_result_item, searchItems, this@apply.context,
                        R.layout.elisa_search_result_item, searchItems, manager, this@DownloadsFragment, menu)
                    // The listener reads the SearchItem from the row's tag set in
                    // SearchResultAdapter.getView. For a page of 5 it opens the reader at index 4.
                    onItemClickListener = SearchItemClickListener
                }

            }
        }

        // This depends on the fragment's view; before it exists the button gets no listener.
        view?.findViewById<FloatingActionButton>(R.id.fab)?.setOnClickListener(MainOpenClickListener)
    }

    /** {@inheritDoc} */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** {@inheritDoc} */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The empty-state button opens the categories screen.
        view?.findViewById<Button>(R.id.btn_empty)?.setOnClickListener(EmptyStateClickListener)
    }

    companion object {
        /** Log TAG */
        val TAG = "TAG-"+DownloadsFragment::class.java.simpleName

        /**
         * Creates a new instance of DownloadsFragment
         * @return Instance of DownloadsFragment
         */
        fun newInstance(): DownloadsFragment = DownloadsFragment()
    }
}
