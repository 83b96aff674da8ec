package app.ui.mvp

import f.k_2

interface Presenter {

    fun start()

    /**
     * SubscribingFragment calls this on every pause, so it runs once per pause-resume cycle.
     */
    fun destroy(): k_2
}
