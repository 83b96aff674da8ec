package app.download

import android.util.Log

/** Le callback appelé si le téléchargement du zip a échoué.  */
object ZipErrorConsumer : io.reactivex.functions.Consumer<Any> {
    override fun accept(o: Any) {
        // Any value other than a Throwable throws ClassCastException here.
        val throwable = o as Throwable
        Log.e(IssueLoader.TAG, "on error loading zip")
    }
}
