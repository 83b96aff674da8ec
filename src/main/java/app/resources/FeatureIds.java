/*
 * Holds fixed int identifiers under named constants, in two groups; every value is distinct, so
 * comparing ids never confuses two names.
 */
package app.resources;

public final class FeatureIds {
    public static final int abc_action_bar_embed_tabs = 0x7f040006;
    public static final int abc_allow_stacked_button_bar = 0x7f040007;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f040008;
    public static final int config_materialPreferenceIconSpaceReserved = 0x7f040009;
    public static final int is_landscape = 0x7f04000a;
    public static final int is_mobile = 0x7f04000b;
    public static final int is_phablet = 0x7f04000c;
    public static final int is_tablet = 0x7f04000d;
    public static final int mtrl_btn_textappearance_all_caps = 0x7f04000e;
    public static final int use_alternate_slideshow_icon = 0x7f04000f;

    /**
     * This group's values sit below the first group's range and are not consecutive, so code
     * should use these names rather than compute ids by offset.
     */
    public static final int WITNESS_BATCH_ENABLED           = 0x7f040001;
    public static final int WITNESS_FIREBASE_ENABLED        = 0x7f040003;
    public static final int WITNESS_GAN_ENABLED             = 0x7f040004;
    public static final int WITNESS_MEDIARITHMICS_ENABLED   = 0x7f040005;
}
