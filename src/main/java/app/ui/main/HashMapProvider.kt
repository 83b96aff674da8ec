/*
 * Singleton factory function that returns a new, empty HashMap on every call.
 */
package app.ui.main

object HashMapProvider: () -> HashMap<Any, Any> {
    override fun invoke(): HashMap<Any, Any> {
        return HashMap()
    }
}
