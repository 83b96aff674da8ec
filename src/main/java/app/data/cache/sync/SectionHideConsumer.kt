package app.data.cache.sync

import io.reactivex.functions.Consumer

internal class SectionHideConsumer<T> constructor(private val parent: IssueRepository) : Consumer<T> {
    /**
     * Ignores the result and changes no repository state.
     */
    override fun accept(o1: T) {
    }
}
