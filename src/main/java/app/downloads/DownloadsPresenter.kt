package app.downloads

import android.content.Context
import app.data.cache.sync.IssueRepository
import app.elisa.service.PurchaseService
import app.ui.main.library.LibraryBasePresenter
import app.ui.main.library.LibraryContract

/**
 * Download presenter, modifying the result set of downloaded issues.
 *
 * @param service [PurchaseService], the purchase service to be used by the
 * callee fragment/presenter.
 * @param view [LibraryContract], the fragment requesting downloaded issues.
 * @param context [Context], the context of the callee.
 *
 * @see [LibraryBasePresenter].
 */
class DownloadsPresenter(service: PurchaseService, view: LibraryContract, context: Context?) : LibraryBasePresenter(service, view, context) {



    /**
     * Without a context the list is left untouched. Otherwise it is cleared first, so repeated
     * loads do not duplicate entries.
     */
    override fun reload() {
        context?.let { c->
            issues.clear()
            val repository = IssueRepository.getInstance(c)
            val sections = repository.uniqueSections
            val docs = IssueRepository.getInstance(c).downloadedIssues
            /* Each section with downloaded issues is followed by those issues */
            (sections.forEach { section ->
                val out = docs.filter { issue -> issue.sectionTagId?.substringBefore(";") == section.idValue.substringBefore(";") }
                // Sections without downloads are left out, and issues whose sectionTagId matches
                // no section are never listed. With sections A and B, and a1 and a2 in A, the
                // result is [A, a1, a2].
                if (out.isNotEmpty()) {
                    issues.add(section)
                    issues.addAll(docs.filter { issue -> issue.sectionTagId?.substringBefore(";") == section.idValue.substringBefore(";") })
                }
            })
        }
    }


}
