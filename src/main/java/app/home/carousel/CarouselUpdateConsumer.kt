/*
 * Runs on each debounced change to stored carousel items and asks the presenter to reload and
 * compare its lists.
 */
package app.home.carousel

import app.data.cache.model.CarouselItem
import io.reactivex.functions.Consumer
import io.requery.reactivex.ReactiveResult

class CarouselUpdateConsumer(private val presenter: CarouselPresenter) : Consumer<Any> {

    override fun accept(o: Any) {

        // The message is built but not logged
        val message = "update carousel : " + (o as ReactiveResult<CarouselItem>).toList()
        presenter.refreshIfChanged();
    }
}
