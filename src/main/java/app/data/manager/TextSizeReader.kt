package app.data.manager

import android.content.Context
import android.preference.PreferenceManager

class TextSizeReader {
    /**
     * Returns 1 when the preference has never been saved.
     */
    fun getTextSizeOffset(context: Context): Int {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("key_pref_textsize_offset", 1)
    }

    /** The name the reader's page text uses: the size its body font adds to 16 px. */
    fun getBaseFontSize(context: Context) = getTextSizeOffset(context)
}
