package app.data.cache.sync

import d.b.d.f_2

internal class SectionHideConsumer<T> constructor(private val parent: IssueRepository) : f_2<T> {
    /**
     * Only formats text from the result and changes no repository state.
     */
    override fun accept(o1: T) {
        val message = "updated section (hide) : $o1"
    }
}
