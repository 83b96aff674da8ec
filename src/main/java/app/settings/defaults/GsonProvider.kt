package app.settings.defaults

import com.google.gson.GsonBuilder

/**
 * Each call builds a new GsonBuilder and returns the Gson it creates.
 */
object GsonProvider : () -> Any? {
    override fun invoke(): Any? {

        val builder = GsonBuilder();

        // HTML escaping is turned off before create() runs, so the Gson keeps it off.
        builder.disableHtmlEscaping()

        val gson = builder.create()
        return gson;
    }
}
