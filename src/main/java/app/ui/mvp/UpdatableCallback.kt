/*
 * Result callback that can also be told to refresh.
 */
package app.ui.mvp

interface UpdatableCallback<T> : ResultCallback<T> {

    fun onRefresh()
}
