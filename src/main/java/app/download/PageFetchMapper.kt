/*
 * Maps each page to an observable that fetches its file through PageFetchTask.
 */
package app.download

import android.content.Context
import app.data.cache.model.IssuePage
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.Schedulers.io
import java.util.concurrent.TimeUnit

class PageFetchMapper (val context: Context) : Function<IssuePage, Observable<IssuePage>> {

    override fun apply(t: IssuePage): Observable<IssuePage> {
        // The fetch runs on the computation scheduler, and its result is held back 200 ms before
        // it is emitted, for thumbnails and full pages alike.
        return Observable.fromCallable<IssuePage>(PageFetchTask(this, t))
                .observeOn(io())
                .subscribeOn(Schedulers.computation())
                // delay between the fetch of two pages
                .delay(200, TimeUnit.MILLISECONDS)
    }

}
