/*
 * Runs on each debounced change to stored issues and asks the presenter to reload and compare
 * sections and banners.
 */
package app.home.carousel

import app.data.cache.model.Issue
import io.reactivex.functions.Consumer
import io.requery.reactivex.ReactiveResult

class IssuesUpdateConsumer(private val presenter: CarouselPresenter) : Consumer<Any> {

    override fun accept(o: Any) {

        // The message is built but not logged
        val message = "update stored issues : " + (o as ReactiveResult<Issue>).toList()
        presenter.refreshIfChanged();
    }
}
