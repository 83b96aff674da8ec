/*
 * Turns each page into an observable that downloads its issue cover through CoverFetchTask on the
 * io scheduler, logging errors and emitted pages.
 */
package app.download

import android.content.Context
import app.data.cache.model.IssuePage
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers.io

class CoverFetchMapper(val context: Context) : Function<IssuePage, Observable<IssuePage>> {

    override fun apply(t: IssuePage): Observable<IssuePage> {
        // The URL is marked when the mapping runs, before any download, so it stays marked even if
        // that download fails.
        IssueLoader.requestedCoverUrls.add(t.pageUrl)
        return Observable.fromCallable<IssuePage>(CoverFetchTask(this, t))
                .observeOn(io())
                .subscribeOn(io())
                .doOnError(CoverErrorLogger)
                .doOnNext(CoverFetchedLogger)


    }

}
