/*
 * Reads the text size offset from the default shared preferences, returning 1 when none has been
 * saved.
 */
package app.data.manager

import android.content.Context
import android.preference.PreferenceManager

class TextSizeReader {
    fun getTextSizeOffset(context: Context): Int {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("key_pref_textsize_offset", 1)
    }
}
