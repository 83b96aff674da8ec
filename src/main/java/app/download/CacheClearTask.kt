/*
 * Clears Glide's disk cache in doInBackground, off the main thread, as Glide requires.
 */
package app.download

import android.content.Context
import android.os.AsyncTask

/** Tâche pour effacer le cache.  */
class CacheClearTask(private val context: Context) : AsyncTask<Void, Void, Void>() {

    override fun doInBackground(vararg voids: Void): Void? {
        com.bumptech.glide.Glide.get(context).clearDiskCache()
        return null
    }
}
