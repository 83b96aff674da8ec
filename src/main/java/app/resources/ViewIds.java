package app.resources;

import com.telsanex.kiosque.femmeactuellesenior.R;

/**
 * The Class ViewIds.
 */
public final class ViewIds {
	
	/** The Constant snackbar_text. */
	public static final  int snackbar_text = R.id.snackbar_text;
	/** The Constant snackbar_action. */
	public static final  int snackbar_action = R.id.snackbar_action;

	/** The Constant action0. */
	public static final  int action0 = R.id.action0;
	/** The Constant action_bar. */
	public static final  int action_bar = R.id.action_bar;
	/** The Constant action_bar_activity_content. */
	public static final  int action_bar_activity_content = R.id.action_bar_activity_content;
	/** The Constant action_bar_container. */
	public static final  int action_bar_container = R.id.action_bar_container;
	/** The Constant action_bar_root. */
	public static final  int action_bar_root = R.id.action_bar_root;
	/** The Constant action_bar_spinner. */
	public static final  int action_bar_spinner = R.id.action_bar_spinner;
	/** The Constant action_bar_subtitle. */
	public static final  int action_bar_subtitle = R.id.action_bar_subtitle;
	/** The Constant action_bar_title. */
	public static final  int action_bar_title = R.id.action_bar_title;
	/** The Constant action_container. */
	public static final  int action_container = R.id.action_container;
	/** The Constant action_context_bar. */
	public static final  int action_context_bar = R.id.action_context_bar;
	/** The Constant action_divider. */
	public static final  int action_divider = R.id.action_divider;
	/** The Constant action_fetch_sample_page. */
	public static final  int action_fetch_sample_page = R.id.action_fetch_sample_page;
	/** The Constant action_image. */
	public static final  int action_image = R.id.action_image;
	/** The Constant action_menu_divider. */
	public static final  int action_menu_divider = R.id.action_menu_divider;
	/** The Constant action_menu_presenter. */
	public static final  int action_menu_presenter = R.id.action_menu_presenter;
	/** The Constant action_mode_bar. */
	public static final  int action_mode_bar = R.id.action_mode_bar;
	/** The Constant action_mode_bar_stub. */
	public static final  int action_mode_bar_stub = R.id.action_mode_bar_stub;
	/** The Constant action_mode_close_button. */
	public static final  int action_mode_close_button = R.id.action_mode_close_button;
	/** The Constant action_send. */
	public static final  int action_send = R.id.action_send;
	/** The Constant action_text. */
	public static final  int action_text = R.id.action_text;
	/** The Constant actions. */
	public static final  int actions = R.id.actions;
	/** The Constant activity_chooser_view_content. */
	public static final  int activity_chooser_view_content = R.id.activity_chooser_view_content;
	/** The Constant add. */
	public static final  int add = R.id.add;
	/** The Constant adjust_height. */
	public static final  int adjust_height = R.id.adjust_height;
	/** The Constant adjust_width. */
	public static final  int adjust_width = R.id.adjust_width;
	/** The Constant alertTitle. */
	public static final  int alertTitle = R.id.alertTitle;
	/** The Constant appbar. */
	public static final  int appbar = R.id.appbar;
	/** The Constant async. */
	public static final  int async = R.id.async;
	/** The Constant author. */
	public static final  int author = R.id.author;
	/** The Constant auto. */
	public static final  int auto = R.id.auto;
	/** The Constant blocking. */
	public static final  int blocking = R.id.blocking;
	/** The Constant bottom. */
	public static final  int bottom = R.id.bottom;
	/** The Constant browser_actions_header_text. */
	public static final  int browser_actions_header_text = R.id.browser_actions_header_text;
	/** The Constant browser_actions_menu_item_icon. */
	public static final  int browser_actions_menu_item_icon = R.id.browser_actions_menu_item_icon;
	/** The Constant browser_actions_menu_item_text. */
	public static final  int browser_actions_menu_item_text = R.id.browser_actions_menu_item_text;
	/** The Constant browser_actions_menu_items. */
	public static final  int browser_actions_menu_items = R.id.browser_actions_menu_items;
	/** The Constant browser_actions_menu_view. */
	public static final  int browser_actions_menu_view = R.id.browser_actions_menu_view;
	/** The Constant buttonPanel. */
	public static final  int buttonPanel = R.id.buttonPanel;
	/** The Constant cancel_action. */
	public static final  int cancel_action = R.id.cancel_action;
	/** The Constant center. */
	public static final  int center = R.id.center;
	/** The Constant centerCrop. */
	public static final  int centerCrop = R.id.centerCrop;
	/** The Constant centerInside. */
	public static final  int centerInside = R.id.centerInside;
	/** The Constant checkbox. */
	public static final  int checkbox = R.id.checkbox;
	/** The Constant chronometer. */
	public static final  int chronometer = R.id.chronometer;
	/** The Constant container. */
	public static final  int container = R.id.container;
	/** The Constant container_bubble. */
	public static final  int container_bubble = R.id.container_bubble;
	/** The Constant container_head. */
	public static final  int container_head = R.id.container_head;
	/** The Constant content. */
	public static final  int content = R.id.content;
	/** The Constant contentPanel. */
	public static final  int contentPanel = R.id.contentPanel;
	/** The Constant coordinator. */
	public static final  int coordinator = R.id.coordinator;
	/** The Constant custom. */
	public static final  int custom = R.id.custom;
	/** The Constant customPanel. */
	public static final  int customPanel = R.id.customPanel;
	/** The Constant dark. */
	public static final  int dark = R.id.dark;
	/** The Constant decor_content_parent. */
	public static final  int decor_content_parent = R.id.decor_content_parent;
	/** The Constant default_activity_button. */
	public static final  int default_activity_button = R.id.default_activity_button;
	/** The Constant design_bottom_sheet. */
	public static final  int design_bottom_sheet = R.id.design_bottom_sheet;
	/** The Constant design_menu_item_action_area. */
	public static final  int design_menu_item_action_area = R.id.design_menu_item_action_area;
	/** The Constant design_menu_item_action_area_stub. */
	public static final  int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
	/** The Constant design_menu_item_text. */
	public static final  int design_menu_item_text = R.id.design_menu_item_text;
	/** The Constant design_navigation_view. */
	public static final  int design_navigation_view = R.id.design_navigation_view;
	/** The Constant edit_query. */
	public static final  int edit_query = R.id.edit_query;
	/** The Constant empty_catalog. */
	public static final  int empty_catalog = R.id.empty_catalog;
	/** The Constant end. */
	public static final  int end = R.id.end;
	/** The Constant end_padder. */
	public static final  int end_padder = R.id.end_padder;
	/** The Constant expand_activities_button. */
	public static final  int expand_activities_button = R.id.expand_activities_button;
	/** The Constant expanded_menu. */
	public static final  int expanded_menu = R.id.expanded_menu;
	/** The Constant facebook_button. */
	public static final  int facebook_button = R.id.facebook_button;
	/** The Constant fill. */
	public static final  int fill = R.id.fill;
	/** The Constant filled. */
	public static final  int filled = R.id.filled;
	/** The Constant fitBottomStart. */
	public static final  int fitBottomStart = R.id.fitBottomStart;
	/** The Constant fitCenter. */
	public static final  int fitCenter = R.id.fitCenter;
	/** The Constant fitEnd. */
	public static final  int fitEnd = R.id.fitEnd;
	/** The Constant fitStart. */
	public static final  int fitStart = R.id.fitStart;
	/** The Constant fitXY. */
	public static final  int fitXY = R.id.fitXY;
	/** The Constant fixed. */
	public static final  int fixed = R.id.fixed;
	/** The Constant focusCrop. */
	public static final  int focusCrop = R.id.focusCrop;
	/** The Constant forever. */
	public static final  int forever = R.id.forever;
	/** The Constant frame_progress. */
	public static final  int frame_progress = R.id.frame_progress;
	/** The Constant ghost_view. */
	public static final  int ghost_view = R.id.ghost_view;
	/** The Constant glide_custom_view_target_tag. */
	public static final  int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;
	/** The Constant gone. */
	public static final  int gone = R.id.gone;
	/** The Constant group_divider. */
	public static final  int group_divider = R.id.group_divider;
	/** The Constant home. */
	public static final  int home = R.id.home;
	/** The Constant icon_frame. */
	public static final  int icon_frame = R.id.icon_frame;
	/** The Constant icon_group. */
	public static final  int icon_group = R.id.icon_group;
	/** The Constant icon_only. */
	public static final  int icon_only = R.id.icon_only;
	/** The Constant image. */
	public static final  int image = R.id.image;
	/** The Constant imageView. */
	public static final  int imageView = R.id.imageView;
	/** The Constant info. */
	public static final  int info = R.id.info;
	/** The Constant infos. */
	public static final  int infos = R.id.infos;
	/** The Constant invisible. */
	public static final  int invisible = R.id.invisible;
	/** The Constant italic. */
	public static final  int italic = R.id.italic;
	/** The Constant item_touch_helper_previous_elevation. */
	public static final  int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
	/** The Constant labeled. */
	public static final  int labeled = R.id.labeled;
	/** The Constant largeLabel. */
	public static final  int largeLabel = R.id.largeLabel;
	/** The Constant left. */
	public static final  int left = R.id.left;
	/** The Constant light. */
	public static final  int light = R.id.light;
	/** The Constant line1. */
	public static final  int line1 = R.id.line1;
	/** The Constant line3. */
	public static final  int line3 = R.id.line3;
	/** The Constant list. */
	public static final  int list = R.id.list;
	/** The Constant listMode. */
	public static final  int listMode = R.id.listMode;
	/** The Constant list_item. */
	public static final  int list_item = R.id.list_item;
	/** The Constant main_content. */
	public static final  int main_content = R.id.main_content;
	/** The Constant masked. */
	public static final  int masked = R.id.masked;
	/** The Constant media_actions. */
	public static final  int media_actions = R.id.media_actions;
	/** The Constant menu_slide_validValue. */
	public static final  int menu_slide_validValue = R.id.menu_slide_validValue;
	/** The Constant menu_slider_icon. */
	public static final  int menu_slider_icon = R.id.menu_slider_icon;
	/** The Constant menu_slider_seekBar. */
	public static final  int menu_slider_seekBar = R.id.menu_slider_seekBar;
	/** The Constant message. */
	public static final  int message = R.id.message;
	/** The Constant mini. */
	public static final  int mini = R.id.mini;
	/** The Constant mtrl_child_content_container. */
	public static final  int mtrl_child_content_container = R.id.mtrl_child_content_container;
	/** The Constant mtrl_internal_children_alpha_tag. */
	public static final  int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
	/** The Constant multiply. */
	public static final  int multiply = R.id.multiply;
	/** The Constant navigation_header_container. */
	public static final  int navigation_header_container = R.id.navigation_header_container;
	/** The Constant none. */
	public static final  int none = R.id.none;
	/** The Constant normal. */
	public static final  int normal = R.id.normal;
	/** The Constant notification_background. */
	public static final  int notification_background = R.id.notification_background;
	/** The Constant notification_main_column. */
	public static final  int notification_main_column = R.id.notification_main_column;
	/** The Constant notification_main_column_container. */
	public static final  int notification_main_column_container = R.id.notification_main_column_container;
	/** The Constant others_button. */
	public static final  int others_button = R.id.others_button;
	/** The Constant outline. */
	public static final  int outline = R.id.outline;
	/** The Constant packed. */
	public static final  int packed = R.id.packed;
	/** The Constant parallax. */
	public static final  int parallax = R.id.parallax;
	/** The Constant parent. */
	public static final  int parent = R.id.parent;
	/** The Constant parentPanel. */
	public static final  int parentPanel = R.id.parentPanel;
	/** The Constant parent_matrix. */
	public static final  int parent_matrix = R.id.parent_matrix;
	/** The Constant percent. */
	public static final  int percent = R.id.percent;
	/** The Constant pin. */
	public static final  int pin = R.id.pin;
	/** The Constant pref_frag. */
	public static final  int pref_frag = R.id.pref_frag;
	/** The Constant progress_build. */
	public static final  int progress_build = R.id.progress_build;
	/** The Constant progress_circular. */
	public static final  int progress_circular = R.id.progress_circular;
	/** The Constant progress_detail_page. */
	public static final  int progress_detail_page = R.id.progress_detail_page;
	/** The Constant progress_horizontal. */
	public static final  int progress_horizontal = R.id.progress_horizontal;
	/** The Constant progress_subscriptions. */
	public static final  int progress_subscriptions = R.id.progress_subscriptions;
	/** The Constant radial. */
	public static final  int radial = R.id.radial;
	/** The Constant radio. */
	public static final  int radio = R.id.radio;
	/** The Constant recycler_view. */
	public static final  int recycler_view = R.id.recycler_view;
	/** The Constant right. */
	public static final  int right = R.id.right;
	/** The Constant right_icon. */
	public static final  int right_icon = R.id.right_icon;
	/** The Constant right_side. */
	public static final  int right_side = R.id.right_side;
	/** The Constant save_image_matrix. */
	public static final  int save_image_matrix = R.id.save_image_matrix;
	/** The Constant save_non_transition_alpha. */
	public static final  int save_non_transition_alpha = R.id.save_non_transition_alpha;
	/** The Constant save_scale_type. */
	public static final  int save_scale_type = R.id.save_scale_type;
	/** The Constant screen. */
	public static final  int screen = R.id.screen;
	/** The Constant scrollIndicatorDown. */
	public static final  int scrollIndicatorDown = R.id.scrollIndicatorDown;
	/** The Constant scrollIndicatorUp. */
	public static final  int scrollIndicatorUp = R.id.scrollIndicatorUp;
	/** The Constant scrollView. */
	public static final  int scrollView = R.id.scrollView;
	/** The Constant scrollable. */
	public static final  int scrollable = R.id.scrollable;
	/** The Constant search_badge. */
	public static final  int search_badge = R.id.search_badge;
	/** The Constant search_bar. */
	public static final  int search_bar = R.id.search_bar;
	/** The Constant search_button. */
	public static final  int search_button = R.id.search_button;
	/** The Constant search_close_btn. */
	public static final  int search_close_btn = R.id.search_close_btn;
	/** The Constant search_edit_frame. */
	public static final  int search_edit_frame = R.id.search_edit_frame;
	/** The Constant search_go_btn. */
	public static final  int search_go_btn = R.id.search_go_btn;
	/** The Constant search_mag_icon. */
	public static final  int search_mag_icon = R.id.search_mag_icon;
	/** The Constant search_plate. */
	public static final  int search_plate = R.id.search_plate;
	/** The Constant search_src_text. */
	public static final  int search_src_text = R.id.search_src_text;
	/** The Constant search_voice_btn. */
	public static final  int search_voice_btn = R.id.search_voice_btn;
	/** The Constant seekbar. */
	public static final  int seekbar = R.id.seekbar;
	/** The Constant seekbar_value. */
	public static final  int seekbar_value = R.id.seekbar_value;
	/** The Constant select_dialog_listview. */
	public static final  int select_dialog_listview = R.id.select_dialog_listview;
	/** The Constant selected. */
	public static final  int selected = R.id.selected;
	/** The Constant shortcut. */
	public static final  int shortcut = R.id.shortcut;
	/** The Constant smallLabel. */
	public static final  int smallLabel = R.id.smallLabel;
	/** The Constant spacer. */
	public static final  int spacer = R.id.spacer;
	/** The Constant spinner. */
	public static final  int spinner = R.id.spinner;
	/** The Constant split_action_bar. */
	public static final  int split_action_bar = R.id.split_action_bar;
	/** The Constant spread. */
	public static final  int spread = R.id.spread;
	/** The Constant spread_inside. */
	public static final  int spread_inside = R.id.spread_inside;
	/** The Constant src_atop. */
	public static final  int src_atop = R.id.src_atop;
	/** The Constant src_in. */
	public static final  int src_in = R.id.src_in;
	/** The Constant src_over. */
	public static final  int src_over = R.id.src_over;
	/** The Constant standard. */
	public static final  int standard = R.id.standard;
	/** The Constant start. */
	public static final  int start = R.id.start;
	/** The Constant status_bar_latest_event_content. */
	public static final  int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
	/** The Constant stretch. */
	public static final  int stretch = R.id.stretch;
	/** The Constant subject. */
	public static final  int subject = R.id.subject;
	/** The Constant submenuarrow. */
	public static final  int submenuarrow = R.id.submenuarrow;
	/** The Constant submit_area. */
	public static final  int submit_area = R.id.submit_area;
	/** The Constant switchWidget. */
	public static final  int switchWidget = R.id.switchWidget;
	/** The Constant tabMode. */
	public static final  int tabMode = R.id.tabMode;
	/** The Constant tag_transition_group. */
	public static final  int tag_transition_group = R.id.tag_transition_group;
	/** The Constant tag_unhandled_key_event_manager. */
	public static final  int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
	/** The Constant tag_unhandled_key_listeners. */
	public static final  int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
	/** The Constant text. */
	public static final  int text = R.id.text;
	/** The Constant textSpacerNoButtons. */
	public static final  int textSpacerNoButtons = R.id.textSpacerNoButtons;
	/** The Constant textSpacerNoTitle. */
	public static final  int textSpacerNoTitle = R.id.textSpacerNoTitle;
	/** The Constant textView. */
	public static final  int textView = R.id.textView;
	/** The Constant text_input_password_toggle. */
	public static final  int text_input_password_toggle = R.id.text_input_password_toggle;
	/** The Constant textinput_counter. */
	public static final  int textinput_counter = R.id.textinput_counter;
	/** The Constant textinput_error. */
	public static final  int textinput_error = R.id.textinput_error;
	/** The Constant textinput_helper_text. */
	public static final  int textinput_helper_text = R.id.textinput_helper_text;
	/** The Constant time. */
	public static final  int time = R.id.time;
	/** The Constant title. */
	public static final  int title = R.id.title;
	/** The Constant titleDividerNoCustom. */
	public static final  int titleDividerNoCustom = R.id.titleDividerNoCustom;
	/** The Constant title_template. */
	public static final  int title_template = R.id.title_template;
	/** The Constant top. */
	public static final  int top = R.id.top;
	/** The Constant topPanel. */
	public static final  int topPanel = R.id.topPanel;
	/** The Constant touch_outside. */
	public static final  int touch_outside = R.id.touch_outside;
	/** The Constant transition_current_scene. */
	public static final  int transition_current_scene = R.id.transition_current_scene;
	/** The Constant transition_layout_save. */
	public static final  int transition_layout_save = R.id.transition_layout_save;
	/** The Constant transition_position. */
	public static final  int transition_position = R.id.transition_position;
	/** The Constant transition_scene_layoutid_cache. */
	public static final  int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
	/** The Constant transition_transform. */
	public static final  int transition_transform = R.id.transition_transform;
	/** The Constant twitter_button. */
	public static final  int twitter_button = R.id.twitter_button;
	/** The Constant uniform. */
	public static final  int uniform = R.id.uniform;
	/** The Constant unlabeled. */
	public static final  int unlabeled = R.id.unlabeled;
	/** The Constant up. */
	public static final  int up = R.id.up;
	/** The Constant view_offset_helper. */
	public static final  int view_offset_helper = R.id.view_offset_helper;
	/** The Constant visible. */
	public static final  int visible = R.id.visible;
	/** The Constant wide. */
	public static final  int wide = R.id.wide;
	/** The Constant wrap. */
	public static final  int wrap = R.id.wrap;
	/** The Constant wrap_content. */
	public static final  int wrap_content = R.id.wrap_content;

    /**
     * Each field from here on takes its value from the R.id field of the same name, like those
     * above. If the referenced field is a compile-time constant, callers get the value inlined and
     * may use it as a switch case label. Otherwise neither holds. Renaming an id in R.id means
     * renaming it here too, or this class stops compiling.
     */
    public static final int main_coordinator = R.id.main_coordinator;
    public static final int main_container = R.id.main_container;
    public static final int articles_container = R.id.articles_container;

	/** The Constant action_search. */
	// menu
	public static final int action_search = R.id.action_search;
	/** The Constant action_settings. */
	public static final int action_settings = R.id.action_settings;
	/** The Constant action_list_files. */
	public static final int action_list_files = R.id.action_list_files;
	/** The Constant action_clear_files. */
	public static final int action_clear_files = R.id.action_clear_files;
	/** The Constant action_clear_data. */
	public static final int action_clear_data = R.id.action_clear_data;
	/** The Constant action_consume_inapps. */
	public static final int action_consume_inapps = R.id.action_consume_inapps;
	/** The Constant action_library. */
	public static final int action_library = R.id.action_library;
	/** The Constant action_downloads. */
	public static final int action_downloads = R.id.action_downloads;
	/** The Constant action_cancelload. */
	public static final int action_cancelload = R.id.action_cancelload;
	/** The Constant action_debug. */
	public static final int action_debug = R.id.action_debug;
	/** The Constant action_edit. */
	public static final int action_edit = R.id.action_edit;
	/** The Constant action_size. */
	public static final int action_size = R.id.action_size;
	/** The Constant action_home. */
	public static final int action_home = R.id.action_home;
	/** The Constant action_toc. */
	public static final int action_toc = R.id.action_toc;
	/** The Constant action_subscriptions. */
	public static final int action_subscriptions = R.id.action_subscriptions;

	//bottom navigation
	/** The Constant bottom_navigation. */
	public static final int bottom_navigation = R.id.bottom_navigation;
	// end bottom navigation

	//views
	public static final int home_container = R.id.home_container;
	/** The Constant tabs. */
	public static final int tabs = R.id.tabs;
	/**
	 * Differs from viewPager below only in letter case. Java names are case-sensitive, so this
	 * field and viewPager copy two separate R.id entries. Neither can replace the other when
	 * looking up a view.
	 */
	public static final int viewpager = R.id.viewpager;
	public static final int elisa_cell_cover = R.id.elisa_cell_cover;
	public static final int elisa_cell_text = R.id.elisa_cell_text;

	/**
	 * empty_library, empty_downloads, empty_toc and empty_search each copy their own R.id field.
	 * They are also separate from empty_catalog declared earlier.
	 */
	public static final int empty_library = R.id.empty_library;
	public static final int iv_cover_container = R.id.iv_cover_container;
	public static final int empty_downloads = R.id.empty_downloads;
	public static final int recycler_subscriptions = R.id.recycler_subscriptions;
	public static final int tv_title = R.id.tv_title;
	public static final int tv_tuto = R.id.tv_tuto;
	public static final int sheet_live_container = R.id.sheet_live_container;
	/**
	 * sheet_live and sheet_live_container copy two different R.id fields. The shared stem does not
	 * make them related values here.
	 */
	public static final int sheet_live = R.id.sheet_live;

	/**
	 * From here the fields carry no doc comment. Each still mirrors the R.id field of the
	 * identical name, so a misspelt alias fails to compile rather than pointing at another id.
	 */
	public static final int btn_read_mag = R.id.btn_read_mag;
	public static final int btn_preview = R.id.btn_preview;
	public static final int btn_purchase = R.id.btn_purchase;
	public static final int et_login = R.id.et_login;
	public static final int et_password = R.id.et_password;
	public static final int btn_login = R.id.btn_login;
	public static final int iv_foreground = R.id.iv_foreground;
	public static final int iv_background = R.id.iv_background;
	public static final int fab = R.id.fab;
	public static final int tv_numbers = R.id.tv_numbers;
	public static final int toc_container = R.id.toc_container;
	public static final int toolbarRichContainer = R.id.toolbarRichContainer;
	public static final int tv_welcome = R.id.tv_welcome;
	public static final int tv_logged = R.id.tv_logged;
	public static final int empty_toc = R.id.empty_toc;
	public static final int tv_duration = R.id.tv_duration;
	public static final int recycler_mag = R.id.recycler_mag;
	public static final int recycler_section = R.id.recycler_section;
	public static final int tv_price = R.id.tv_price;
	public static final int btn_buy = R.id.btn_buy;
	public static final int tv_date = R.id.tv_date;
	public static final int btn_subscribe = R.id.btn_subscribe;
	public static final int tip_container = R.id.tip_container;
	public static final int viewPagerIndicator = R.id.viewPagerIndicator;
	/**
	 * The _2 suffix is part of the name, so this copies R.id.progress_mag_2. It is a separate
	 * field from progress_mag further down.
	 */
	public static final int progress_mag_2 = R.id.progress_mag_2;
	public static final int progress_page = R.id.progress_page;
	public static final int background_rich = R.id.background_rich;
	public static final int webview_detail = R.id.webview_detail;
	public static final int toolbarRich = R.id.toolbarRich;
	public static final int btn_read = R.id.btn_read;
	public static final int tv_page = R.id.tv_page;
	public static final int iv_cover_foreground = R.id.iv_cover_foreground;
	public static final int container_purchase = R.id.container_purchase;
	public static final int empty_search = R.id.empty_search;
	public static final int progress_toc = R.id.progress_toc;
	public static final int view_splash = R.id.view_splash;
	public static final int container_purchase_buttons = R.id.container_purchase_buttons;
	/**
	 * This is a separate field from progress_mag_2 above, so the two are not interchangeable.
	 */
	public static final int progress_mag = R.id.progress_mag;
	public static final int container_read = R.id.container_read;
	public static final int progress_purchase = R.id.progress_purchase;
	public static final int container_login = R.id.container_login;
	public static final int recycler_tag = R.id.recycler_tag;
	public static final int recycler_toc = R.id.recycler_toc;
	public static final int recycler_search = R.id.recycler_search;
	public static final int iv_search_cover = R.id.iv_search_cover;
	public static final int container_logged = R.id.container_logged;
	public static final int tv_search_title = R.id.tv_search_title;
	public static final int tv_search_article = R.id.tv_search_article;
	public static final int recycler_mag_store = R.id.recycler_mag_store;
	public static final int container_cover = R.id.container_cover;
	public static final int iv_download = R.id.iv_download;
	public static final int iv_delete = R.id.iv_delete;
	public static final int tv_login = R.id.tv_login;
	public static final int btn_logout = R.id.btn_logout;
	public static final int btn_forgotten_id = R.id.btn_forgotten_id;
	public static final int btn_apps = R.id.btn_apps;
	public static final int btn_contact = R.id.btn_contact;
	public static final int btn_empty = R.id.btn_empty;
	public static final int recycler_library = R.id.recycler_library;
	/**
	 * This is distinct from iv_cover_foreground, iv_cover_container and iv_search_cover. Only this
	 * one copies R.id.iv_cover.
	 */
	public static final int iv_cover = R.id.iv_cover;
	public static final int btn_tuto_launch = R.id.btn_tuto_launch;
	public static final int btn_tuto_cancel = R.id.btn_tuto_cancel;
	/**
	 * This copies R.id.tv_text. It is distinct from the alias text, which copies R.id.text, and
	 * from text1 and text2 below.
	 */
	public static final int tv_text = R.id.tv_text;
	public static final int iv_page = R.id.iv_page;
	public static final int btn_tuto_ok = R.id.btn_tuto_ok;
	public static final int btn_container = R.id.btn_container;
	public static final int iv_page_container = R.id.iv_page_container;
	public static final int iv_tuto_landswipe = R.id.iv_tuto_landswipe;
	/**
	 * The suffix makes this a separate field from iv_page above. Each copies its own R.id entry.
	 */
	public static final int iv_page_2 = R.id.iv_page_2;
	public static final int tv_tuto_landswipe = R.id.tv_tuto_landswipe;
	public static final int btn_prismashop = R.id.btn_prismashop;
	public static final int iv_prismashop = R.id.iv_prismashop;
	/**
	 * This copies R.id.icon only. It is distinct from icon_only, icon_frame and icon_group
	 * declared earlier.
	 */
	public static final int icon = R.id.icon;
	/**
	 * This is a separate field from toolbarRich and toolbarRichContainer declared above. Each
	 * copies the R.id entry with exactly its own name.
	 */
	public static final int toolbar = R.id.toolbar;

	/**
	 * Fields after the blank line follow the same rule. Each name must match its R.id counterpart
	 * character for character, case included.
	 */
	public static final int progress_catalog = R.id.progress_catalog;
	public static final int btn_library = R.id.btn_library;
	public static final int btn_more = R.id.btn_more;
	public static final int btn_sheet_tuto = R.id.btn_sheet_tuto;
	public static final int iv_blurred = R.id.iv_blurred;
	public static final int iv_load = R.id.iv_load;
	/**
	 * The bare progress copies R.id.progress. Every progress_ name in this class, progress_value
	 * included, copies a different field.
	 */
	public static final int progress = R.id.progress;
	public static final int progress_value = R.id.progress_value;
	/**
	 * text1 and text2 are separate from each other and from text, which copies R.id.text. The
	 * digit is part of each referenced name.
	 */
	public static final int text1 = R.id.text1;
	public static final int text2 = R.id.text2;
	/**
	 * This is the camel-case twin of viewpager above. It copies R.id.viewPager, not
	 * R.id.viewpager. Renaming either source field affects only its own alias here.
	 */
	public static final int viewPager = R.id.viewPager;
}
