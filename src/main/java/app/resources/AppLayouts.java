/*
 * Holds one public static int per layout, each copied from the same-named field of the imported
 * R.layout class, so callers can name layouts through this class. A field compiles only while its
 * layout resource exists, so renaming or removing a layout file means changing its line below as
 * well.
 */
package app.resources;

import com.telsanex.kiosque.femmeactuellesenior.R;

/** The layout ids the code reads. */
public final class AppLayouts {
    /**
     * Each field keeps the exact name of its layout file, so a field and its resource can be
     * matched by name alone.
     */
    public static final int elisa_activity_main = R.layout.elisa_activity_main;
    public static final int elisa_activity_prismashop = R.layout.elisa_activity_prismashop;
    public static final int elisa_activity_settings = R.layout.elisa_activity_settings;
    public static final int elisa_fragment_library = R.layout.elisa_fragment_library;
    public static final int elisa_fragment_search = R.layout.elisa_fragment_search;
    public static final int elisa_search_result_item = R.layout.elisa_search_result_item;
    public static final int elisa_search_result_item_detail = R.layout.elisa_search_result_item_detail;
    public static final int elisa_sheet_main = R.layout.elisa_sheet_main;
    public static final int elisa_view_cover_library = R.layout.elisa_view_cover_library;
    public static final int elisa_view_section_library = R.layout.elisa_view_section_library;
    public static final int elisa_view_tuto_bubble_common = R.layout.elisa_view_tuto_bubble_common;
    public static final int elisa_view_tuto_bubble_pmshop = R.layout.elisa_view_tuto_bubble_pmshop;
    public static final int elisa_view_tuto_land_swipe = R.layout.elisa_view_tuto_land_swipe;
    public static final int elisa_view_tuto_main = R.layout.elisa_view_tuto_main;
    public static final int elisa_activity_tags = R.layout.elisa_activity_tags;
    public static final int elisa_fragment_home = R.layout.elisa_fragment_home;
    public static final int elisa_fragment_tag = R.layout.elisa_fragment_tag;
    public static final int elisa_view_carousel = R.layout.elisa_view_carousel;
    public static final int elisa_view_carousel_item = R.layout.elisa_view_carousel_item;
    public static final int elisa_view_section = R.layout.elisa_view_section;
    public static final int elisa_view_cover = R.layout.elisa_view_cover;
    public static final int elisa_view_cover_tags = R.layout.elisa_view_cover_tags;
    /**
     * The order of the fields has no effect, because each one is initialized on its own from
     * R.layout.
     */
    public static final int elisa_activity_slideshow = R.layout.elisa_activity_slideshow;
    public static final int elisa_fragment_detail_page = R.layout.elisa_fragment_detail_page;
    public static final int elisa_fragment_mag_page = R.layout.elisa_fragment_mag_page;
    public static final int elisa_sheet_toc = R.layout.elisa_sheet_toc;
    public static final int elisa_view_page_mini = R.layout.elisa_view_page_mini;
}
