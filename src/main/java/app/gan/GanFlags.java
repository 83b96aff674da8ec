package app.gan;

/**
 * Set in the static block, so callers read it at runtime instead of inlining it.
 */
final public class GanFlags {
    public static final int WITNESS_GAN_ENABLED;

    static {
        WITNESS_GAN_ENABLED = 2130968580;
    }
}
