package app.download

import android.util.Log
import app.data.cache.model.IssuePage

/** Le callback appelé si le téléchargement du zip a réussi.  */
object ZipSuccessConsumer : io.reactivex.functions.Consumer<Any> {
    override fun accept(o: Any) {
        // Any value other than an IssuePage throws ClassCastException here.
        val page = o as IssuePage
        Log.e(IssueLoader.TAG, "on success loading zip")
    }
}
