/*
 * Builds a flat list of search entries from the page infos of downloaded issues once, at
 * construction, each labelled with its issue title and number, then narrows that list by title on
 * demand. The view gets the presenter through onResult before the list is filled. filter refills
 * and returns the same filteredItems instance each time.
 */
package app.subscriptions.search

import android.content.Context
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager
import app.downloads.DownloadsFragment
import app.elisa.service.PurchaseService
import app.utils.StringUtils

class IssueSearchPresenter(purchaseService: PurchaseService,
                                   view: SearchContract, context: Context?) : SearchPresenter {
    val allItems = mutableListOf<DownloadsFragment.SearchItem>()
    val filteredItems = mutableListOf<DownloadsFragment.SearchItem>()
    private val context = context?.applicationContext

    init {
        view.onResult(this)
        allItems.clear()
        filteredItems.clear()
        this.context?.let { appContext ->
            val issues = IssueRepository.getInstance(appContext).downloadedIssues
            issues.forEach { issue ->
                val articles = IssueManager.instance.getPageInfos(issue)
                articles.forEach {
                    // A page info without pages is skipped. For example, issue "Mag" number 12
                    // gets the label "Mag n°12".
                    val page = it.pages.firstOrNull() ?: return@forEach
                    allItems.add(DownloadsFragment.SearchItem(it.title, issue.title + " n\u00b0" + issue.number,
                            page, issue.id))
                }
            }
        }
    }

    override fun start() {}

    override fun destroy() {}

    fun filter(newText: String?): List<Any> {
        // A null or empty query returns the previous result unchanged, which is empty until a
        // non-empty query has run, not the full list.
        if (newText.isNullOrEmpty())
            return filteredItems
        else {
            filteredItems.clear()
            val filteredSelectedIssueList = allItems.filter {
                // Both sides are lowercased, then passed through StringUtils.deAccent before the
                // substring test; a null title counts as empty.
                StringUtils.deAccent(it.title.orEmpty().lowercase()).contains(StringUtils.deAccent(newText.lowercase()), false)
            }
            filteredItems.addAll(filteredSelectedIssueList)
            return filteredItems
        }
    }
}
