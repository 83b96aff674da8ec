/*
 * Rebuilds the library list as section headers, each followed by its purchased issues, in the
 * repository's section order. An issue matches a section by the part of its section id before the
 * first semicolon.
 */
package app.ui.library

import android.content.Context
import app.data.cache.sync.IssueRepository
import app.elisa.service.PurchaseService
import app.ui.main.library.LibraryBasePresenter
import app.ui.main.library.LibraryContract

class LibraryDataLoader(purchaseService: PurchaseService, view: LibraryContract, context: Context?) : LibraryBasePresenter(purchaseService, view, context) {

    private val LOG_TAG = LibraryDataLoader::class.java.simpleName

    override fun reload() {
        // Without a context the list is left untouched.
        context?.let { ctx ->
            issues.clear()
            val uniqueSections = IssueRepository.getInstance(ctx).uniqueSections
            val items = IssueRepository.getInstance(ctx).purchasedIssues
            // each section that has issues is followed by its issues
            uniqueSections.forEach { sectionTag ->
                val itemsBySection = items.filter { it.sectionTagId?.substringBefore(";") == sectionTag.idValue.substringBefore(";") }
                // Sections with no purchased issues get no header.
                if (itemsBySection.isNotEmpty()) {
                    issues.add(sectionTag)
                    val children = items.filter { it.sectionTagId?.substringBefore(";") == sectionTag.idValue.substringBefore(";") }
                    issues.addAll(children)
                }
            }
        }
    }
}
