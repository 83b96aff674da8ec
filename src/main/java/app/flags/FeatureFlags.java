/*
 * Copies two boolean resource IDs from R into int fields during static initialization; the fields
 * hold the IDs, not the flag values.
 */
package app.flags;

import com.telsanex.kiosque.femmeactuellesenior.R;

public final class FeatureFlags {
    public static final int WITNESS_CRASHLYTICS_ENABLED;
    public static final int WITNESS_ANSWERS_ENABLED;

    static {
        WITNESS_ANSWERS_ENABLED = R.bool.WITNESS_ANSWERS_ENABLED;
        WITNESS_CRASHLYTICS_ENABLED = R.bool.WITNESS_CRASHLYTICS_ENABLED;
    }
}
