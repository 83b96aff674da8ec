package app.settings.defaults

import com.google.gson.GsonBuilder

/**
 * Each call builds a new GsonBuilder and returns the Gson it creates.
 */
object SettingsProvider : () -> Any? {
    override fun invoke(): Any? {

        val r = GsonBuilder();

        // HTML escaping is turned off before create() runs, so the Gson keeps it off.
        r.disableHtmlEscaping()

        val s = r.create()
        return s;
    }
}
