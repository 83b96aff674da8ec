package app.resources;

import com.telsanex.kiosque.femmeactuellesenior.R;

/**
 * The Class MenuIds.
 */
public final class MenuIds {

	/**
	 * Every field here copies an R.menu entry. Each name must match its
	 * R.menu counterpart exactly.
	 */
	public static final  int contact_form = R.menu.contact_form;
	public static final  int elisa_bottom_nav = R.menu.elisa_bottom_nav;

	public static final int elisa_menu_downloads = R.menu.elisa_menu_downloads;
	public static final int elisa_menu_library = R.menu.elisa_menu_library;
	public static final int elisa_menu_mag_slideshow = R.menu.elisa_menu_mag_slideshow;
	public static final int elisa_menu_mag_slideshow_rich = R.menu.elisa_menu_mag_slideshow_rich;
	public static final int elisa_menu_main = R.menu.elisa_menu_main;
	public static final int elisa_menu_subscriptions = R.menu.elisa_menu_subscriptions;
	public static final int elisa_menu_search = R.menu.elisa_menu_search;

}
