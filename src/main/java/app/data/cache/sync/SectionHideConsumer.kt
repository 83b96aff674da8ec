package app.data.cache.sync

import io.reactivex.functions.Consumer

internal class SectionHideConsumer<T> constructor(private val parent: IssueRepository) : Consumer<T> {
    /**
     * Only formats text from the result and changes no repository state.
     */
    override fun accept(o1: T) {
        val message = "updated section (hide) : $o1"
    }
}
