/*
 * Holds the issue list for a library screen. Construction registers the presenter with its view
 * and fills the list through reload. start subscribes to the purchased-issue query, delivering
 * results on the main thread to IssuesConsumer. destroy disposes that subscription.
 */
package app.ui.main.library

import android.content.Context
import app.data.cache.sync.IssueRepository
import app.data.cache.model.Issue
import app.elisa.service.PurchaseService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

abstract class LibraryBasePresenter(service: PurchaseService,
                                    val view: LibraryContract,
                                    context: Context?) : LibraryPresenter {

    val tag: String = LibraryBasePresenter::class.java.simpleName
    /**
     * Only the application context is kept, so the presenter holds no reference to the activity.
     */
    val context: Context? = context?.applicationContext
    val issues: ArrayList<Any> = ArrayList()
    var disposable: Disposable? = null

    init {
        // The view gets its presenter before the first reload fills the list.
        view.setPresenter(this)
        reload()
    }

    override fun destroy() {
        disposable?.dispose()
    }

    override fun start() {
        context?.let {
                val result = IssueRepository
                        .getInstance(it)
                        .dataStore
                        .select(Issue::class.java)
                        .where(Issue.PURCHASED.eq(true))
                        .get().observableResult()
               // Debouncing by 500 ms turns a burst of data-store changes into a single callback
               // after the last one.
               disposable = result.debounce(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(IssuesConsumer(this))
        }
    }
}
