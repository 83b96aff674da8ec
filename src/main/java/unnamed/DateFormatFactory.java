/*
 * Returns a new SimpleDateFormat on each invoke, chosen by variant: 0 gives a year-month-day
 * pattern, 1 a day, full month name and year pattern, both in the locale that is default at call
 * time.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DateFormatFactory extends Lambda implements Function0 {
    public static final DateFormatFactory ISO_DATE_FORMAT_FACTORY = new DateFormatFactory(0);
    public static final DateFormatFactory LONG_DATE_FORMAT_FACTORY = new DateFormatFactory(1);
    public final int variant;

    public DateFormatFactory(int variant) {
        super(0);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (variant) {
            case 0:
                obj = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                break;
            case 1:
                obj = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                break;
            default:
                // Any other variant throws a NullPointerException, since throwing null does so.
                throw null;
        }
        return obj;
    }
}
