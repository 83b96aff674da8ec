/*
 * VisibilityFragment calls start on each resume; SubscribingFragment calls destroy on each pause.
 */
package app.ui.mvp

interface Presenter {

    fun start()

    fun destroy()
}
