/*
 * Single-method callback that receives a result of type T.
 */
package app.ui.mvp

interface ResultCallback<T> {

    fun onResult(result: T)
}
