/*
 * Loads typefaces from the app's font assets by file name, keeping the twelve most recently used
 * in a shared static cache so that repeat lookups skip asset loading.
 */
package app.font.cache;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.LruCache;

public class TypefaceCache {
    public static LruCache<String, Typeface> cache = new LruCache<>(12);

    public static Typeface loadTypeface(Context context, String fontName) {
        Typeface typeface = null;

        // A null or empty name returns null without touching the cache.
        if (!TextUtils.isEmpty(fontName)) {
            typeface = cache.get(fontName);

            if (typeface == null) {
                typeface = Typeface.createFromAsset(
                        context.getApplicationContext().getAssets(),
                        String.format("fonts/%s", fontName));

                cache.put(fontName, typeface);
            }
        }

        return typeface;
    }
}
