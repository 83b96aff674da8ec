/*
 * Maps names to fixed int identifiers, one public static final field per name, with no methods and
 * no instance state. Most fields carry their value in the declaration, so they are compile-time
 * constants that the Java compiler copies into every class that reads them; a changed value
 * reaches those callers only after they are recompiled. The remaining fields are blank finals
 * given their value once in the static block at the end. These are read at run time, start
 * initialization of this class on first access, and cannot serve as switch case labels. Read in
 * declaration order, the values strictly increase, so no two names share a value.
 */
package app.resources;

public final class ResourceIds {
  /**
   * GGA holds the smallest value, 2131689472, and GTM_ID follows at 2131689473, starting the
   * ascending sequence that keeps every value distinct.
   */
  public static final int GGA = 2131689472;

  public static final int GTM_ID = 2131689473;

  /**
   * The five WITNESS_MICS_ fields rise by one each, from 2131689475 here to 2131689479 for
   * WITNESS_MICS_SECRET_KEY; each field holds only this integer, not the text its name refers to.
   */
  public static final int WITNESS_MICS_API_URL = 2131689475;

  public static final int WITNESS_MICS_APP_ID = 2131689476;

  public static final int WITNESS_MICS_DATAMART_ID = 2131689477;

  public static final int WITNESS_MICS_KEY_ID = 2131689478;

  public static final int WITNESS_MICS_SECRET_KEY = 2131689479;

  /**
   * The abc_ fields run in steps of one from 2131689480 up to abc_toolbar_collapse_description at
   * 2131689518, so a field inserted inside this run needs a value that none of its neighbours
   * already uses.
   */
  public static final int abc_action_bar_home_description = 2131689480;

  public static final int abc_action_bar_up_description = 2131689481;

  public static final int abc_action_menu_overflow_description = 2131689482;

  public static final int abc_action_mode_done = 2131689483;

  public static final int abc_activity_chooser_view_see_all = 2131689484;

  public static final int abc_activitychooserview_choose_application = 2131689485;

  public static final int abc_capital_off = 2131689486;

  public static final int abc_capital_on = 2131689487;

  public static final int abc_font_family_body_1_material = 2131689488;

  public static final int abc_font_family_body_2_material = 2131689489;

  public static final int abc_font_family_button_material = 2131689490;

  public static final int abc_font_family_caption_material = 2131689491;

  public static final int abc_font_family_display_1_material = 2131689492;

  public static final int abc_font_family_display_2_material = 2131689493;

  public static final int abc_font_family_display_3_material = 2131689494;

  public static final int abc_font_family_display_4_material = 2131689495;

  public static final int abc_font_family_headline_material = 2131689496;

  public static final int abc_font_family_menu_material = 2131689497;

  public static final int abc_font_family_subhead_material = 2131689498;

  public static final int abc_font_family_title_material = 2131689499;

  public static final int abc_menu_alt_shortcut_label = 2131689500;

  public static final int abc_menu_ctrl_shortcut_label = 2131689501;

  public static final int abc_menu_delete_shortcut_label = 2131689502;

  public static final int abc_menu_enter_shortcut_label = 2131689503;

  public static final int abc_menu_function_shortcut_label = 2131689504;

  public static final int abc_menu_meta_shortcut_label = 2131689505;

  public static final int abc_menu_shift_shortcut_label = 2131689506;

  public static final int abc_menu_space_shortcut_label = 2131689507;

  public static final int abc_menu_sym_shortcut_label = 2131689508;

  public static final int abc_prepend_shortcut_label = 2131689509;

  public static final int abc_search_hint = 2131689510;

  public static final int abc_searchview_description_clear = 2131689511;

  public static final int abc_searchview_description_query = 2131689512;

  public static final int abc_searchview_description_search = 2131689513;

  public static final int abc_searchview_description_submit = 2131689514;

  public static final int abc_searchview_description_voice = 2131689515;

  public static final int abc_shareactionprovider_share_with = 2131689516;

  public static final int abc_shareactionprovider_share_with_application = 2131689517;

  public static final int abc_toolbar_collapse_description = 2131689518;

  /**
   * The action_ fields continue the run, from 2131689519 here to action_toc at 2131689533.
   */
  public static final int action_clear_data = 2131689519;

  public static final int action_clear_file = 2131689520;

  public static final int action_consume_inapps = 2131689521;

  public static final int action_edit = 2131689522;

  public static final int action_filter_loaded = 2131689523;

  public static final int action_list = 2131689524;

  public static final int action_list_file = 2131689525;

  public static final int action_mag = 2131689526;

  public static final int action_rich = 2131689527;

  public static final int action_search = 2131689528;

  public static final int action_settings = 2131689529;

  public static final int action_signin = 2131689530;

  public static final int action_signout = 2131689531;

  public static final int action_size = 2131689532;

  public static final int action_toc = 2131689533;

  /**
   * app_name has no initializer and receives 2131689534 in the static block, which places it
   * between action_toc (2131689533) and appbar_scrolling_view_behavior (2131689535). Because it is
   * not a constant expression, case ResourceIds.app_name: fails to compile, while plain reads
   * work.
   */
  public static final int app_name;

  public static final int appbar_scrolling_view_behavior = 2131689535;

  public static final int bottom_sheet_behavior = 2131689536;

  public static final int character_counter_content_description = 2131689537;

  public static final int character_counter_pattern = 2131689538;

  public static final int common_google_play_services_enable_button = 2131689540;

  public static final int common_google_play_services_enable_text = 2131689541;

  public static final int common_google_play_services_enable_title = 2131689542;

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

  public static final int common_google_play_services_wear_update_text = 2131689554;

  public static final int common_open_on_phone = 2131689555;

  public static final int common_signin_button_text = 2131689556;

  public static final int common_signin_button_text_long = 2131689557;

  public static final int connection_error = 2131689558;

  public static final int contact_app = 2131689559;

  public static final int contact_form_content = 2131689560;

  public static final int contact_form_email = 2131689561;

  public static final int contact_form_subject = 2131689562;

  public static final int contact_form_title = 2131689563;

  public static final int contact_send = 2131689564;

  public static final int contact_subtitle = 2131689565;

  public static final int crashlytics_api_key = 2131689566;

  /**
   * The eight detail_ fields from here to detail_title are blank finals; the static block gives
   * them 2131689717 to 2131689724, in the same order as they are declared here.
   */
  public static final int detail_btn_buy;

  public static final int detail_btn_buy_price;

  public static final int detail_btn_free;

  public static final int detail_mag_title;

  public static final int detail_snack_download;

  public static final int detail_snack_finalize;

  public static final int detail_snack_finalize_subscription;

  public static final int detail_title;

  /**
   * details_connection_error keeps an inline value, 2131689725, one above detail_title, so it
   * stays a compile-time constant even though every field before it in this group does not.
   */
  public static final int details_connection_error = 2131689725;

  public static final int downloads_mag_page;

  public static final int downloads_mag_title;

  public static final int dummy_button = 2131689728;

  public static final int dummy_content = 2131689729;

  /**
   * elisa_app_host is inline at 2131689730, while the three elisa_ fields after it are blank
   * finals set in the static block to 2131689731, 2131689732 and 2131689733.
   */
  public static final int elisa_app_host = 2131689730;

  public static final int elisa_app_scheme;

  public static final int elisa_contact_form_endpoint;

  public static final int elisa_contact_form_id;

  public static final int elisa_offer = 2131689734;

  public static final int elisa_push_batch_id = 2131689735;

  public static final int elisa_push_gcm_sender_id = 2131689736;

  public static final int elisa_shortcut_compose_disabled_message1 = 2131689737;

  public static final int elisa_shortcut_compose_long_label1 = 2131689738;

  public static final int elisa_shortcut_compose_short_label1 = 2131689739;

  public static final int empty_catalog = 2131689740;

  public static final int empty_downloads = 2131689741;

  public static final int empty_downloads_button = 2131689742;

  public static final int empty_library = 2131689743;

  public static final int empty_library_button = 2131689744;

  public static final int empty_search = 2131689745;

  public static final int empty_search_button = 2131689746;

  public static final int empty_summary = 2131689747;

  public static final int error_contact_author = 2131689748;

  public static final int error_contact_author_invalid = 2131689749;

  public static final int error_contact_content = 2131689750;

  public static final int error_contact_subject = 2131689751;

  public static final int expand_button_title = 2131689752;

  public static final int fab_transformation_scrim_behavior = 2131689753;

  public static final int fab_transformation_sheet_behavior = 2131689754;

  public static final int fb_app_id = 2131689755;

  public static final int gcm_fallback_notification_channel_label = 2131689759;

  public static final int hide_bottom_view_on_scroll_behavior = 2131689764;

  public static final int home_mag_title;

  public static final int home_mag_title_last;

  /**
   * The key_preferences_ fields take consecutive values from 2131689767 to 2131689775, but only
   * licences, push and suggest are inline; the other six come from the static block, so a switch
   * over these keys can use only those three as case labels.
   */
  public static final int key_preferences_cgu;

  public static final int key_preferences_download_mobile_network;

  public static final int key_preferences_licences = 2131689769;

  public static final int key_preferences_privacy;

  public static final int key_preferences_push = 2131689771;

  public static final int key_preferences_rate;

  public static final int key_preferences_share;

  public static final int key_preferences_suggest = 2131689774;

  public static final int key_preferences_version;

  public static final int mat_adv_id = 2131691274;

  public static final int mat_app_id = 2131691275;

  public static final int mat_conv_key = 2131691276;

  public static final int menu_downloads = 2131691277;

  public static final int menu_home = 2131691278;

  public static final int menu_library = 2131691279;

  public static final int menu_subscriptions = 2131691280;

  public static final int modify_news_text_size = 2131691281;

  public static final int mtrl_chip_close_icon_content_description = 2131691282;

  public static final int newrelic_token = 2131691283;

  public static final int password_toggle_content_description = 2131691286;

  public static final int path_password_eye = 2131691287;

  public static final int path_password_eye_mask_strike_through = 2131691288;

  public static final int path_password_eye_mask_visible = 2131691289;

  public static final int path_password_strike_through = 2131691290;

  /**
   * pmshop_forgotten_id and the two prisma_ fields are blank finals set to 2131691291, 2131691292
   * and 2131691293, between path_password_strike_through (2131691290) and resizer_format_url
   * (2131691295).
   */
  public static final int pmshop_forgotten_id;

  public static final int prisma_cgu_url;

  public static final int prisma_data_policy_url;

  public static final int resizer_format_url = 2131691295;

  public static final int resizer_url = 2131691296;

  public static final int search_hint = 2131691297;

  public static final int search_menu_title = 2131691298;

  public static final int sender_id = 2131691299;

  public static final int shareOn = 2131691300;

  /**
   * share_app_detail and share_app_url get 2131691301 and 2131691302 in the static block, which
   * keeps them between shareOn (2131691300) and sheet_home_account (2131691303).
   */
  public static final int share_app_detail;

  public static final int share_app_url;

  public static final int sheet_home_account = 2131691303;

  public static final int sheet_home_cgu = 2131691304;

  public static final int sheet_home_contact = 2131691305;

  public static final int sheet_home_infos = 2131691306;

  public static final int sheet_home_legal = 2131691307;

  public static final int sheet_home_logout = 2131691308;

  public static final int sheet_home_restore = 2131691309;

  public static final int sheet_home_tutoriel = 2131691310;

  public static final int status_bar_notification_info_overflow = 2131691311;

  /**
   * The four subscription_ fields are filled in the static block with 2131691312 to 2131691315,
   * directly below summary_collapsed_preference_list at 2131691316.
   */
  public static final int subscription_price;

  public static final int subscription_prismashop_login;

  public static final int subscription_prismashop_login_done;

  public static final int subscription_text;

  public static final int summary_collapsed_preference_list = 2131691316;

  public static final int tag_page_todo = 2131691317;

  public static final int title_preference_download_mobile_network = 2131691318;

  public static final int title_preference_push = 2131691319;

  public static final int title_preferences_cgu = 2131691320;

  public static final int title_preferences_licences = 2131691321;

  public static final int title_preferences_privacy = 2131691322;

  public static final int title_preferences_rate = 2131691323;

  public static final int title_preferences_share = 2131691324;

  public static final int title_preferences_suggest = 2131691325;

  /**
   * title_preferences_version is the only blank final among the title_ fields; it gets 2131691326,
   * one above title_preferences_suggest and one below title_summary.
   */
  public static final int title_preferences_version;

  public static final int title_summary = 2131691327;

  public static final int tuto_btn_discover = 2131691328;

  public static final int tuto_btn_getback = 2131691329;

  public static final int tuto_btn_ignore = 2131691330;

  public static final int tuto_btn_ok = 2131691331;

  /**
   * The tuto_text_ fields mix both forms: tuto_text_ignore (2131691333) and tuto_text_prismashop
   * (2131691338) are inline, and the other eleven get the values around them from the static
   * block.
   */
  public static final int tuto_text_catalog;

  public static final int tuto_text_ignore = 2131691333;

  public static final int tuto_text_landscape;

  public static final int tuto_text_library;

  public static final int tuto_text_mag;

  public static final int tuto_text_offline;

  public static final int tuto_text_prismashop = 2131691338;

  public static final int tuto_text_reader_info;

  public static final int tuto_text_rich;

  public static final int tuto_text_settings;

  public static final int tuto_text_swipe;

  public static final int tuto_text_toc;

  public static final int tuto_text_welcome;

  public static final int v7_preference_off = 2131691345;

  public static final int v7_preference_on = 2131691346;

  public static final int validate_text_size = 2131691347;

  /**
   * The three xiti fields close the class at 2131691349, 2131691350 and 2131691351, the largest
   * values here.
   */
  public static final int xitiSiteId = 2131691349;

  public static final int xitiSubDomain = 2131691350;

  public static final int xitiSubSiteId = 2131691351;

  static {
    // This block runs once, when the class is initialized, before any blank final here can be
    // read. Java requires each blank final to be assigned exactly once, so deleting an assignment,
    // or adding a second one or an initializer for the same field, stops compilation.
    app_name = 2131689534;

    // The assignment order here does not follow declaration order, for example detail_title is
    // assigned before detail_btn_buy. That is harmless because no assignment reads another field.
    detail_title = 2131689724;

    detail_snack_finalize = 2131689722;

    detail_snack_finalize_subscription = 2131689723;

    detail_btn_buy = 2131689717;

    detail_btn_buy_price = 2131689718;

    detail_btn_free = 2131689719;

    detail_snack_download = 2131689721;

    detail_mag_title = 2131689720;

    // downloads_mag_title is assigned before downloads_mag_page, yet its value 2131689727 is the
    // larger one, which matches its later declaration.
    downloads_mag_title = 2131689727;

    downloads_mag_page = 2131689726;

    elisa_app_scheme = 2131689731;

    elisa_contact_form_endpoint = 2131689732;

    elisa_contact_form_id = 2131689733;

    home_mag_title = 2131689765;

    home_mag_title_last = 2131689766;

    // These six key_preferences_ assignments fill the values that the inline keys skip: 2131689767
    // and 2131689768 come before licences at 2131689769, and 2131689770 comes before push at
    // 2131689771.
    key_preferences_cgu = 2131689767;

    key_preferences_download_mobile_network = 2131689768;

    key_preferences_privacy = 2131689770;

    key_preferences_rate = 2131689772;

    key_preferences_share = 2131689773;

    key_preferences_version = 2131689775;

    pmshop_forgotten_id = 2131691291;

    prisma_cgu_url = 2131691292;

    prisma_data_policy_url = 2131691293;

    share_app_detail = 2131691301;

    share_app_url = 2131691302;

    subscription_price = 2131691312;

    subscription_prismashop_login = 2131691313;

    subscription_prismashop_login_done = 2131691314;

    subscription_text = 2131691315;

    // 2131691326 fills the single value between title_preferences_suggest (2131691325) and
    // title_summary (2131691327).
    title_preferences_version = 2131691326;

    tuto_text_catalog = 2131691332;

    tuto_text_landscape = 2131691334;

    tuto_text_library = 2131691335;

    tuto_text_mag = 2131691336;

    tuto_text_offline = 2131691337;

    tuto_text_reader_info = 2131691339;

    tuto_text_rich = 2131691340;

    tuto_text_settings = 2131691341;

    tuto_text_swipe = 2131691342;

    tuto_text_toc = 2131691343;

    // tuto_text_welcome is the last assignment. Its value, 2131691344, sits just under
    // v7_preference_off (2131691345), and after this line every field of the class holds its final
    // value.
    tuto_text_welcome = 2131691344;
  }
}
