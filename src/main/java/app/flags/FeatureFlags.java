package app.flags;

/**
 * Assigned in the static block, so these are not compile-time constants.
 */
public final class FeatureFlags {
    public static final int WITNESS_CRASHLYTICS_ENABLED;
    public static final int WITNESS_ANSWERS_ENABLED;

    static {
        WITNESS_ANSWERS_ENABLED = 2130968576;
        WITNESS_CRASHLYTICS_ENABLED = 2130968578;
    }
}
