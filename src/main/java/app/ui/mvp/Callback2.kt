package app.ui.mvp

/**
 * Single-result callback; UpdatableCallback adds a separate refresh signal on top of it.
 */
interface Callback2<T> {

    fun onResult(result: T)
}
