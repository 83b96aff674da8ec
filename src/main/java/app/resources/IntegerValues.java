package app.resources;

import com.telsanex.kiosque.femmeactuellesenior.R;

/**
 * The Class IntegerValues.
 */
public final class IntegerValues {
	
	/** The Constant design_tab_indicator_anim_duration_ms. */
	public static final  int design_tab_indicator_anim_duration_ms = R.integer.design_tab_indicator_anim_duration_ms;
	/** The Constant design_snackbar_text_max_lines. */
	public static final  int design_snackbar_text_max_lines = R.integer.design_snackbar_text_max_lines;
	/** The Constant bottom_sheet_slide_duration. */
	public static final  int bottom_sheet_slide_duration = R.integer.bottom_sheet_slide_duration;
	/** The Constant google_play_services_version. */
	public static final  int google_play_services_version = R.integer.google_play_services_version;
	/** The Constant app_bar_elevation_anim_duration. */
	public static final  int app_bar_elevation_anim_duration = R.integer.app_bar_elevation_anim_duration;
	/** The Constant status_bar_notification_info_maxnum. */
	public static final  int status_bar_notification_info_maxnum = R.integer.status_bar_notification_info_maxnum;
	/** The Constant abc_config_activityDefaultDur. */
	public static final  int abc_config_activityDefaultDur = R.integer.abc_config_activityDefaultDur;
	/** The Constant abc_config_activityShortDur. */
	public static final  int abc_config_activityShortDur = R.integer.abc_config_activityShortDur;
	/** The Constant cancel_button_image_alpha. */
	public static final  int cancel_button_image_alpha = R.integer.cancel_button_image_alpha;
	/** The Constant config_tooltipAnimTime. */
	public static final  int config_tooltipAnimTime = R.integer.config_tooltipAnimTime;
	/** The Constant hide_password_duration. */
	public static final  int hide_password_duration = R.integer.hide_password_duration;
	/** The Constant mtrl_btn_anim_delay_ms. */
	public static final  int mtrl_btn_anim_delay_ms = R.integer.mtrl_btn_anim_delay_ms;
	/** The Constant mtrl_btn_anim_duration_ms. */
	public static final  int mtrl_btn_anim_duration_ms = R.integer.mtrl_btn_anim_duration_ms;
	/** The Constant mtrl_chip_anim_duration. */
	public static final  int mtrl_chip_anim_duration = R.integer.mtrl_chip_anim_duration;
	/** The Constant mtrl_tab_indicator_anim_duration_ms. */
	public static final  int mtrl_tab_indicator_anim_duration_ms = R.integer.mtrl_tab_indicator_anim_duration_ms;
	/** The Constant show_password_duration. */
	public static final  int show_password_duration = R.integer.show_password_duration;

    /**
     * This copies R.integer.cover_compression in the same way as the fields above. Its name must
     * stay identical to that field, or this class stops compiling.
     */
    public static final int cover_compression = R.integer.cover_compression;

	/**
	 * home_item_count and span_count each take the R.integer field of the same name. Being static
	 * final, they are fixed once the class is initialised.
	 */
	public static final int home_item_count = R.integer.home_item_count;
	public static final int span_count = R.integer.span_count;

}
