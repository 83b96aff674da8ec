/*
 * Holds int resource IDs for use with the Android resource system. One string ID is copied from R
 * in the static initializer, and the rest are literal constants. The class only holds numbers and
 * reads no resources itself.
 */
package app.gan;

import com.telsanex.kiosque.femmeactuellesenior.R;

final public class GanResources {
    public static final int WITNESS_GAN_ID;

    static {
        // This field is assigned in the static block rather than given a literal. It is therefore
        // not a compile-time constant, and its value is read at run time instead of being inlined
        // into callers.
        WITNESS_GAN_ID = R.string.WITNESS_GAN_ID;
    }

    /**
     * Literal IDs are compile-time constants, so their numbers are inlined wherever they are used.
     * They match the resource table only as long as the resource build keeps assigning these same
     * values.
     */
    public static final int status_bar_notification_info_overflow = 2131691311;
    public static final int common_google_play_services_wear_update_text = 2131689554;
    public static final int common_open_on_phone = 2131689555;
    public static final int common_signin_button_text = 2131689556;
    public static final int common_signin_button_text_long = 2131689557;

    public static final int common_google_play_services_install_button = 2131689543;
    public static final int common_google_play_services_install_text = 2131689544;
    public static final int common_google_play_services_install_title = 2131689545;
    public static final int common_google_play_services_notification_channel_name = 2131689546;
    public static final int common_google_play_services_notification_ticker = 2131689547;
    public static final int common_google_play_services_unknown_issue = 2131689548;
    public static final int common_google_play_services_unsupported_text = 2131689549;
    public static final int common_google_play_services_update_button = 2131689550;
    public static final int common_google_play_services_update_text = 2131689551;
    public static final int common_google_play_services_update_title = 2131689552;
    public static final int common_google_play_services_updating_text = 2131689553;

    public static final int common_google_play_services_enable_button = 2131689540;
    public static final int common_google_play_services_enable_text = 2131689541;
    public static final int common_google_play_services_enable_title = 2131689542;

    public static final int app_name = 2131689534;
}
