package app.settings.defaults

import c.f.b.r

/**
 * Each call builds a new r and returns the result of a().
 */
object SettingsProvider : () -> Any? {
    override fun invoke(): Any? {

        val r = r();

        // m is set to false before a() runs, so that call sees it off.
        r.m = false

        val s = r.a()
        return s;
    }
}
