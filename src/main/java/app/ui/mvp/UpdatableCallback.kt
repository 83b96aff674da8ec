package app.ui.mvp

interface UpdatableCallback<T> : Callback2<T> {

    /**
     * Asks the receiver to reload, separately from delivering a result.
     */
    fun onRefresh()
}
