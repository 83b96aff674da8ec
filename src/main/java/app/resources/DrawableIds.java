/*
 * Holds a flat table of int identifier constants, one public static final field per name, with no
 * methods and no state beyond these values. Most fields get their value in their own declaration,
 * which makes them compile-time constants. Sixteen are blank finals whose values are set once in
 * the static initializer at the end of the class, so they hold their values only after the class
 * has been initialized. Values run from 0x7f070006 to 0x7f070105 and rise by one with each name in
 * declaration order, which is also character-code order of the names, so a field's position fixes
 * its value.
 */
package app.resources;

/**
 * Declared final so no subclass can add or shadow names. Every member is a static int, so callers
 * read fields directly through the class name and never need an instance.
 */
public final class DrawableIds {
  /**
   * The first and lowest value. Each later field takes the previous field's value plus one, so the
   * next line is 0x7f070007. Keeping that rule when a name is inserted in order means shifting
   * every later value by one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
  public static final int abc_action_bar_item_background_material = 0x7f070007;
  public static final int abc_btn_borderless_material = 0x7f070008;
  public static final int abc_btn_check_material = 0x7f070009;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000a;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000b;
  public static final int abc_btn_colored_material = 0x7f07000c;
  public static final int abc_btn_default_mtrl_shape = 0x7f07000d;
  public static final int abc_btn_radio_material = 0x7f07000e;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000f;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070010;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070011;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070012;
  public static final int abc_cab_background_internal_bg = 0x7f070013;
  public static final int abc_cab_background_top_material = 0x7f070014;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070015;
  public static final int abc_control_background_material = 0x7f070016;
  public static final int abc_dialog_material_background = 0x7f070017;
  public static final int abc_edit_text_material = 0x7f070018;
  public static final int abc_ic_ab_back_material = 0x7f070019;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001a;
  public static final int abc_ic_clear_material = 0x7f07001b;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001c;
  public static final int abc_ic_go_search_api_material = 0x7f07001d;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001e;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001f;
  public static final int abc_ic_menu_overflow_material = 0x7f070020;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070021;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070022;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070023;
  public static final int abc_ic_search_api_material = 0x7f070024;
  public static final int abc_ic_star_black_16dp = 0x7f070025;
  public static final int abc_ic_star_black_36dp = 0x7f070026;
  public static final int abc_ic_star_black_48dp = 0x7f070027;
  public static final int abc_ic_star_half_black_16dp = 0x7f070028;
  public static final int abc_ic_star_half_black_36dp = 0x7f070029;
  public static final int abc_ic_star_half_black_48dp = 0x7f07002a;
  public static final int abc_ic_voice_search_api_material = 0x7f07002b;
  public static final int abc_item_background_holo_dark = 0x7f07002c;
  public static final int abc_item_background_holo_light = 0x7f07002d;
  public static final int abc_list_divider_material = 0x7f07002e;
  public static final int abc_list_divider_mtrl_alpha = 0x7f07002f;
  public static final int abc_list_focused_holo = 0x7f070030;
  public static final int abc_list_longpressed_holo = 0x7f070031;
  public static final int abc_list_pressed_holo_dark = 0x7f070032;
  public static final int abc_list_pressed_holo_light = 0x7f070033;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070034;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070035;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070036;
  public static final int abc_list_selector_disabled_holo_light = 0x7f070037;
  public static final int abc_list_selector_holo_dark = 0x7f070038;
  public static final int abc_list_selector_holo_light = 0x7f070039;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003a;
  public static final int abc_popup_background_mtrl_mult = 0x7f07003b;
  public static final int abc_ratingbar_indicator_material = 0x7f07003c;
  public static final int abc_ratingbar_material = 0x7f07003d;
  public static final int abc_ratingbar_small_material = 0x7f07003e;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003f;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070040;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070041;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070042;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070043;
  public static final int abc_seekbar_thumb_material = 0x7f070044;
  public static final int abc_seekbar_tick_mark_material = 0x7f070045;
  public static final int abc_seekbar_track_material = 0x7f070046;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070047;
  public static final int abc_spinner_textfield_background_material = 0x7f070048;
  public static final int abc_switch_thumb_material = 0x7f070049;
  public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;
  public static final int abc_tab_indicator_material = 0x7f07004b;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;
  public static final int abc_text_cursor_material = 0x7f07004d;
  /**
   * Names sort by character code. The underscore (0x5F) after abc_text places these handles before
   * abc_textfield, whose next character f is 0x66, and the values follow that order: 0x7f07004e
   * here and 0x7f070054 for abc_textfield_activated_mtrl_alpha.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07004e;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f07004f;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070050;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070051;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070052;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070053;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070054;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f070055;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070056;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070057;
  public static final int abc_textfield_search_material = 0x7f070058;
  public static final int abc_vector_test = 0x7f070059;
  public static final int avd_hide_password = 0x7f07005a;
  public static final int avd_show_password = 0x7f07005b;
  public static final int bg_edit_normal = 0x7f07005c;
  public static final int bg_edit_selected = 0x7f07005d;
  public static final int bg_edit_selector = 0x7f07005e;
  public static final int bg_letter = 0x7f07005f;
  /**
   * The sequence steps from 0x7f07005f on bg_letter straight to 0x7f070061 here. 0x7f070060 is the
   * one value between the lowest and highest constants that no field in this class holds, so a
   * lookup of that value here matches no name.
   */
  public static final int common_full_open_on_phone = 0x7f070061;
  public static final int common_google_signin_btn_icon_dark = 0x7f070062;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f070063;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f070064;
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070065;
  public static final int common_google_signin_btn_icon_disabled = 0x7f070066;
  public static final int common_google_signin_btn_icon_light = 0x7f070067;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f070068;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f070069;
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f07006a;
  public static final int common_google_signin_btn_text_dark = 0x7f07006b;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f07006c;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f07006d;
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f07006e;
  public static final int common_google_signin_btn_text_disabled = 0x7f07006f;
  public static final int common_google_signin_btn_text_light = 0x7f070070;
  public static final int common_google_signin_btn_text_light_focused = 0x7f070071;
  public static final int common_google_signin_btn_text_light_normal = 0x7f070072;
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f070073;
  public static final int design_bottom_navigation_item_background = 0x7f070074;
  public static final int design_fab_background = 0x7f070075;
  public static final int design_ic_visibility = 0x7f070076;
  public static final int design_ic_visibility_off = 0x7f070077;
  public static final int design_password_eye = 0x7f070078;
  public static final int design_snackbar_background = 0x7f070079;
  public static final int divider_horizontal_big = 0x7f07007a;
  public static final int divider_horizontal_medium = 0x7f07007b;
  public static final int divider_horizontal_small = 0x7f07007c;
  public static final int divider_vertical_big = 0x7f07007d;
  public static final int divider_vertical_medium = 0x7f07007e;
  public static final int divider_vertical_small = 0x7f07007f;
  public static final int elisa_bg_round_rect = 0x7f070080;
  /**
   * A blank final with no initializer, so the compiler requires the static block below to assign
   * it exactly once. It gets 0x7f070081 there and the next field gets 0x7f070082, filling the
   * slots between elisa_bg_round_rect at 0x7f070080 and elisa_bg_tuto at 0x7f070083.
   */
  public static final int elisa_bg_round_rect_dark;
  public static final int elisa_bg_round_rect_tuto;
  public static final int elisa_bg_tuto = 0x7f070083;
  /**
   * This field and elisa_dot are assigned 0x7f070084 and 0x7f070085 in the static block, filling
   * the gap between elisa_bg_tuto at 0x7f070083 and elisa_empty_cover at 0x7f070086.
   */
  public static final int elisa_cover_placeholder;
  public static final int elisa_dot;
  public static final int elisa_empty_cover = 0x7f070086;
  public static final int elisa_gradient_mag = 0x7f070087;
  public static final int elisa_gradient_shadow = 0x7f070088;
  public static final int elisa_gradient_splash = 0x7f070089;
  public static final int elisa_ic_bn_download = 0x7f07008a;
  /**
   * Set to 0x7f07008b in the static block, one above elisa_ic_bn_download. Like every blank final
   * here it is not a constant expression, so it cannot serve as a switch case label or an
   * annotation value, while its inline-initialized neighbours can.
   */
  public static final int elisa_ic_bn_downloads;
  public static final int elisa_ic_bn_home = 0x7f07008c;
  /**
   * Assigned 0x7f07008d below, so together with the inline values on either side the run stays
   * 0x7f07008c, 0x7f07008d, 0x7f07008e in declaration order.
   */
  public static final int elisa_ic_bn_library;
  public static final int elisa_ic_bn_shop = 0x7f07008e;
  public static final int elisa_ic_brand_subscribe = 0x7f07008f;
  public static final int elisa_ic_cancel = 0x7f070090;
  public static final int elisa_ic_cgu = 0x7f070091;
  public static final int elisa_ic_check_black_18dp = 0x7f070092;
  public static final int elisa_ic_check_white_18dp = 0x7f070093;
  public static final int elisa_ic_chrome_reader_mode_black_48dp = 0x7f070094;
  public static final int elisa_ic_close_detail = 0x7f070095;
  public static final int elisa_ic_coffee = 0x7f070096;
  public static final int elisa_ic_contact = 0x7f070097;
  /**
   * The order download, download_done, downloads follows from the underscore sorting before the
   * letter s, and the values follow it too: 0x7f070098, 0x7f070099 and 0x7f07009a.
   */
  public static final int elisa_ic_download = 0x7f070098;
  public static final int elisa_ic_download_done = 0x7f070099;
  public static final int elisa_ic_downloads = 0x7f07009a;
  public static final int elisa_ic_empty_summary = 0x7f07009b;
  public static final int elisa_ic_fab_add = 0x7f07009c;
  public static final int elisa_ic_fab_eye = 0x7f07009d;
  public static final int elisa_ic_fab_mag = 0x7f07009e;
  public static final int elisa_ic_fab_remove = 0x7f07009f;
  public static final int elisa_ic_fontsize = 0x7f0700a0;
  public static final int elisa_ic_format_size_black_18dp = 0x7f0700a1;
  public static final int elisa_ic_format_size_black_48dp = 0x7f0700a2;
  public static final int elisa_ic_format_size_white_18dp = 0x7f0700a3;
  public static final int elisa_ic_format_size_white_48dp = 0x7f0700a4;
  public static final int elisa_ic_home = 0x7f0700a5;
  public static final int elisa_ic_inset_preview = 0x7f0700a6;
  public static final int elisa_ic_legal = 0x7f0700a7;
  public static final int elisa_ic_library = 0x7f0700a8;
  /**
   * These four blank finals take 0x7f0700a9 through 0x7f0700ac in the static block. They continue
   * after elisa_ic_library at 0x7f0700a8 and end just before elisa_ic_logout at 0x7f0700ad.
   */
  public static final int elisa_ic_live_diapo;
  public static final int elisa_ic_live_video;
  public static final int elisa_ic_logo_toolbar;
  public static final int elisa_ic_logo_toolbar_alternate;
  /**
   * This field follows elisa_ic_logo_toolbar_alternate because logo_ ends in an underscore and
   * logou in the letter u, and the underscore has the lower code. Its value, 0x7f0700ad, is one
   * above that field's 0x7f0700ac.
   */
  public static final int elisa_ic_logout = 0x7f0700ad;
  public static final int elisa_ic_menu_downloads = 0x7f0700ae;
  public static final int elisa_ic_menu_edit = 0x7f0700af;
  public static final int elisa_ic_menu_search = 0x7f0700b0;
  public static final int elisa_ic_placeholder = 0x7f0700b1;
  public static final int elisa_ic_preview = 0x7f0700b2;
  public static final int elisa_ic_prismashop = 0x7f0700b3;
  public static final int elisa_ic_profile = 0x7f0700b4;
  public static final int elisa_ic_purchase = 0x7f0700b5;
  public static final int elisa_ic_purchases = 0x7f0700b6;
  public static final int elisa_ic_push = 0x7f0700b7;
  public static final int elisa_ic_send_24dp = 0x7f0700b8;
  public static final int elisa_ic_settings = 0x7f0700b9;
  public static final int elisa_ic_settings_cgu = 0x7f0700ba;
  public static final int elisa_ic_settings_contact = 0x7f0700bb;
  public static final int elisa_ic_settings_legal = 0x7f0700bc;
  public static final int elisa_ic_settings_logout = 0x7f0700bd;
  public static final int elisa_ic_settings_network = 0x7f0700be;
  public static final int elisa_ic_settings_notification = 0x7f0700bf;
  public static final int elisa_ic_settings_profile = 0x7f0700c0;
  public static final int elisa_ic_settings_purchase = 0x7f0700c1;
  public static final int elisa_ic_settings_rate = 0x7f0700c2;
  public static final int elisa_ic_settings_share = 0x7f0700c3;
  public static final int elisa_ic_settings_tuto = 0x7f0700c4;
  /**
   * Gets 0x7f0700c5 in the static block, between elisa_ic_settings_tuto at 0x7f0700c4 and
   * elisa_ic_slideshow at 0x7f0700c6.
   */
  public static final int elisa_ic_shortcut_play;
  public static final int elisa_ic_slideshow = 0x7f0700c6;
  /**
   * The three status fields take 0x7f0700c7, 0x7f0700c8 and 0x7f0700c9 in the static block, so the
   * inline values resume at 0x7f0700ca with elisa_ic_subject_white_48dp.
   */
  public static final int elisa_ic_status_download;
  public static final int elisa_ic_status_downloaded;
  public static final int elisa_ic_status_downloaded_home;
  public static final int elisa_ic_subject_white_48dp = 0x7f0700ca;
  public static final int elisa_ic_summary = 0x7f0700cb;
  public static final int elisa_ic_toc_black_48dp = 0x7f0700cc;
  public static final int elisa_ic_toc_white_48dp = 0x7f0700cd;
  public static final int elisa_ic_tuto = 0x7f0700ce;
  /**
   * This field and the next are assigned 0x7f0700cf and 0x7f0700d0 in the static block, the last
   * two blank finals in declaration order. elisa_ic_view_column_black_48dp then continues inline
   * at 0x7f0700d1.
   */
  public static final int elisa_ic_tuto_landscape;
  public static final int elisa_ic_tuto_swipe;
  public static final int elisa_ic_view_column_black_48dp = 0x7f0700d1;
  public static final int elisa_ic_view_column_white_48dp = 0x7f0700d2;
  public static final int elisa_logo_splash = 0x7f0700d3;
  public static final int elisa_recycler_divider = 0x7f0700d4;
  public static final int elisa_selector_btn_action = 0x7f0700d5;
  public static final int elisa_selector_btn_action_main = 0x7f0700d6;
  public static final int elisa_selector_btn_action_preview = 0x7f0700d7;
  public static final int elisa_selector_btn_action_read_rich = 0x7f0700d8;
  public static final int elisa_selector_btn_action_restore = 0x7f0700d9;
  public static final int elisa_selector_btn_action_ripple_preview = 0x7f0700da;
  public static final int elisa_selector_btn_primary = 0x7f0700db;
  public static final int elisa_selector_btn_ripple_primary = 0x7f0700dc;
  public static final int elisa_selector_btn_ripple_secondary = 0x7f0700dd;
  public static final int elisa_selector_btn_secondary = 0x7f0700de;
  public static final int elisa_splash_background = 0x7f0700df;
  public static final int facebook_button = 0x7f0700e0;
  public static final int googleg_disabled_color_18 = 0x7f0700e1;
  public static final int googleg_standard_color_18 = 0x7f0700e2;
  public static final int ic_arrow_down_24dp = 0x7f0700e3;
  public static final int ic_chevron_right_black_8dp = 0x7f0700e4;
  public static final int ic_email_black_21dp = 0x7f0700e5;
  public static final int ic_letter_white_51dp = 0x7f0700e6;
  public static final int ic_mtrl_chip_checked_black = 0x7f0700e7;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0700e8;
  public static final int ic_mtrl_chip_close_circle = 0x7f0700e9;
  public static final int ic_send_white_24dp = 0x7f0700ea;
  public static final int ic_subject_black_20dp = 0x7f0700eb;
  public static final int light_facebook_button = 0x7f0700ec;
  public static final int light_twitter_button = 0x7f0700ed;
  public static final int mtrl_snackbar_background = 0x7f0700ee;
  public static final int mtrl_tabs_default_indicator = 0x7f0700ef;
  public static final int navigation_empty_icon = 0x7f0700f0;
  public static final int notification_action_background = 0x7f0700f1;
  public static final int notification_bg = 0x7f0700f2;
  public static final int notification_bg_low = 0x7f0700f3;
  public static final int notification_bg_low_normal = 0x7f0700f4;
  public static final int notification_bg_low_pressed = 0x7f0700f5;
  public static final int notification_bg_normal = 0x7f0700f6;
  public static final int notification_bg_normal_pressed = 0x7f0700f7;
  public static final int notification_icon_background = 0x7f0700f8;
  public static final int notification_template_icon_bg = 0x7f0700f9;
  public static final int notification_template_icon_low_bg = 0x7f0700fa;
  public static final int notification_tile_bg = 0x7f0700fb;
  public static final int notify_panel_notification_icon_bg = 0x7f0700fc;
  public static final int others_button = 0x7f0700fd;
  public static final int preference_list_divider_material = 0x7f0700fe;
  public static final int selector_facebook = 0x7f0700ff;
  public static final int selector_share = 0x7f070100;
  public static final int selector_twitter = 0x7f070101;
  public static final int share = 0x7f070102;
  public static final int tooltip_frame_dark = 0x7f070103;
  public static final int tooltip_frame_light = 0x7f070104;
  /**
   * The highest value. The span from 0x7f070006 to 0x7f070105 holds 256 values. One of them,
   * 0x7f070060, is unused, which leaves exactly one value for each of the 255 fields, so no two
   * names share a value.
   */
  public static final int twitter_button = 0x7f070105;

  static {
    // Runs once, when the class is initialized. Reading one of the sixteen blank finals from
    // elsewhere causes that initialization, while reading an inline-initialized constant does not,
    // because the compiler copies constant values into the reading code. Each blank final must be
    // assigned exactly once in this block, since a missing or repeated assignment is a compile
    // error.
    elisa_bg_round_rect_dark = 0x7f070081;
    elisa_bg_round_rect_tuto = 0x7f070082;
    elisa_cover_placeholder = 0x7f070084;
    elisa_dot = 0x7f070085;
    elisa_ic_bn_downloads = 0x7f07008b;
    elisa_ic_bn_library = 0x7f07008d;
    // Sets the four fields declared between elisa_ic_library and elisa_ic_logout to 0x7f0700a9
    // through 0x7f0700ac, one above another.
    elisa_ic_live_diapo = 0x7f0700a9;
    elisa_ic_live_video = 0x7f0700aa;
    elisa_ic_logo_toolbar = 0x7f0700ab;
    elisa_ic_logo_toolbar_alternate = 0x7f0700ac;
    // Only one blank final falls in the settings-to-slideshow stretch, so this single assignment
    // covers that gap.
    elisa_ic_shortcut_play = 0x7f0700c5;
    elisa_ic_status_download = 0x7f0700c7;
    elisa_ic_status_downloaded = 0x7f0700c8;
    elisa_ic_status_downloaded_home = 0x7f0700c9;
    elisa_ic_tuto_landscape = 0x7f0700cf;
    // The last of the sixteen assignments. The block sets them in the same ascending order as
    // their declarations, from 0x7f070081 to 0x7f0700d0, so each field gets the slot its
    // declaration position implies.
    elisa_ic_tuto_swipe = 0x7f0700d0;
  }
}
