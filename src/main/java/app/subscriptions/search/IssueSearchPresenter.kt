package app.subscriptions.search

import android.content.Context
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager
import app.elisa.service.PurchaseService
import app.utils.StringUtils

/**
 * Builds a flat, searchable list with one entry per page info of every downloaded issue. Without a
 * context the list stays empty.
 */
class IssueSearchPresenter(userService: PurchaseService,
                                   view: SearchPresenter, context: Context?) : SearchView {
    val allItems = mutableListOf<SearchFragment.SearchItem>()
    val filteredItems = mutableListOf<SearchFragment.SearchItem>()
    private val context = context?.applicationContext

    init {
        view.onResult(this)
        allItems.clear()
        filteredItems.clear()
        this.context?.let { appContext ->
            val issues = IssueRepository.getInstance(appContext).getDownloadedIssues()
            issues.forEach { issue ->
                val articles = IssueManager.instance.getPageInfos(issue)
                articles.forEach {
                    // Each page info needs at least one page, because first() throws on an empty
                    // list. For example, issue "Mag" number 12 gets the label "Mag n°12".
                    allItems.add(SearchFragment.SearchItem(it.title, issue.title + " n\u00b0" + issue.number,
                            it.pages.first(), issue.id))
                }
            }
        }
    }

    override fun start() {}

    override fun destroy() {}

    /**
     * Matching ignores case and accents. A null or empty query returns the previous result
     * unchanged.
     */
    override fun filter(newText: String?): List<Any> {
        if (newText.isNullOrEmpty())
            return filteredItems
        else {
            filteredItems.clear()
            val filteredSelectedIssueList = allItems.filter {
                StringUtils.deAccent(it.title.toLowerCase()).contains(StringUtils.deAccent(newText!!.toLowerCase()), false)
            }
            filteredItems.addAll(filteredSelectedIssueList)
            // The same mutable list is returned on every call, so the next filter changes what
            // callers hold.
            return filteredItems
        }
    }
}
