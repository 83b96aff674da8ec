/*
 * Holds a text range from start to end plus one kind of style; each constructor sets only its own
 * style fields and leaves the others null.
 */
package app.font.span;

import android.support.annotation.Nullable;
import android.text.ParcelableSpan;
import android.text.style.CharacterStyle;

import app.font.provider.FontProvider;

public class StyledSpan {
    /**
     * The constructors store the range bounds as given, without checking their order or sign.
     */
    public int start, end;
    /**
     * Set together with fontProvider by the first constructor; the other constructors leave both
     * null.
     */
    @Nullable public String fontName;
    @Nullable public FontProvider fontProvider;
    /**
     * Set only by the ParcelableSpan constructor.
     */
    @Nullable public ParcelableSpan parcelableSpan;
    @Nullable public CharacterStyle characterStyle;

    /** fontName & fontProvider */

    public StyledSpan(
            int start, int end,
            @Nullable String fontName,
            @Nullable FontProvider fontProvider) {
        this.start = start;
        this.end = end;
        this.fontName = fontName;
        this.fontProvider = fontProvider;
    }

    /** parcelableSpan */

    public StyledSpan(int start, int end, @Nullable ParcelableSpan parcelableSpan) {
        this.start              = start;
        this.end                = end;
        this.parcelableSpan     = parcelableSpan;
    }

    /** characterStyle */

    public StyledSpan(int start, int end, @Nullable CharacterStyle characterStyle) {
        this.start              = start;
        this.end                = end;
        this.characterStyle     = characterStyle;
    }
}
