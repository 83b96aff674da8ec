/*
 * Names a font, builds its Typeface and gives a CharSource for each font value.
 */
package app.font.provider;

import android.content.Context;
import android.graphics.Typeface;

public interface FontProvider {
    String getName();
    Typeface createTypeface(Context context);
    CharSource getCharSource(String fontValue);
}
