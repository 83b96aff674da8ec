/*
 * Holds a boolean resource ID from R, not the flag's value.
 */
package app.gan;

import com.telsanex.kiosque.femmeactuellesenior.R;

final public class GanFlags {
    public static final int WITNESS_GAN_ENABLED;

    static {
        WITNESS_GAN_ENABLED = R.bool.WITNESS_GAN_ENABLED;
    }
}
