/*
 * Holds one int constant per color resource name, and each value is a lookup key for the Android
 * resource system, not a color. Callers pass it to a color lookup such as Resources.getColor or
 * ContextCompat.getColor, which returns the ARGB value for the current configuration. The class
 * has no methods and no state beyond these compile-time constants, so there is no call order to
 * respect. Every value shares the upper 16 bits 0x7f06, and the low 16 bits count up by one in the
 * order the names are listed, from 0x0000 to 0x0186.
 */
package com.elvevan.telribex;

/**
 * Declared final, so it cannot be subclassed, and holding only static fields it serves as a
 * namespace for the IDs. Every field is a static final int set from a literal, so javac treats
 * each one as a constant expression and copies the number into any class that reads it. A class
 * compiled against one set of values keeps those numbers until it is recompiled, so changing an ID
 * here without rebuilding its users leaves them pointing at a different entry or at none.
 */
public final class R$color {
    /**
     * First entry, index 0. The packed layout reads 0x7f as the package byte, 06 as the type byte
     * and 0000 as the entry index. As a decimal int this is 0x7f*2^24 + 0x06*2^16 = 2130706432 +
     * 393216 = 2131099648, and it is positive because the top byte is below 0x80. The name starts
     * with an underscore, which is 0x5F in ASCII and sorts ahead of every lowercase letter, so it
     * comes before the abc_ names.
     */
    public static final int _xpopup_content_color = 0x7f060000;
    public static final int _xpopup_dark_color = 0x7f060001;
    public static final int _xpopup_list_dark_divider = 0x7f060002;
    public static final int _xpopup_list_divider = 0x7f060003;
    public static final int _xpopup_title_color = 0x7f060004;
    public static final int _xpopup_white_color = 0x7f060005;
    /**
     * The entry index equals the field's zero-based position in the list: this is the seventh
     * field, so its low bits are 0x0006. Adding or removing a name while keeping the list sorted
     * and gap-free would shift every later ID by one, which is another reason dependent classes
     * must be recompiled with this one.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060006;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060007;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060008;
    public static final int abc_btn_colored_text_material = 0x7f060009;
    public static final int abc_color_highlight_material = 0x7f06000a;
    public static final int abc_hint_foreground_material_dark = 0x7f06000b;
    public static final int abc_hint_foreground_material_light = 0x7f06000c;
    public static final int abc_input_method_navigation_guard = 0x7f06000d;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000e;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000f;
    public static final int abc_primary_text_material_dark = 0x7f060010;
    public static final int abc_primary_text_material_light = 0x7f060011;
    /**
     * A name that is a prefix of another sorts first, so abc_search_url_text (0x12) comes before
     * abc_search_url_text_normal (0x13), _pressed (0x14) and _selected (0x15). The suffixes
     * themselves follow plain character order, n < p < s.
     */
    public static final int abc_search_url_text = 0x7f060012;
    public static final int abc_search_url_text_normal = 0x7f060013;
    public static final int abc_search_url_text_pressed = 0x7f060014;
    public static final int abc_search_url_text_selected = 0x7f060015;
    public static final int abc_secondary_text_material_dark = 0x7f060016;
    public static final int abc_secondary_text_material_light = 0x7f060017;
    public static final int abc_tint_btn_checkable = 0x7f060018;
    public static final int abc_tint_default = 0x7f060019;
    public static final int abc_tint_edittext = 0x7f06001a;
    public static final int abc_tint_seek_thumb = 0x7f06001b;
    public static final int abc_tint_spinner = 0x7f06001c;
    public static final int abc_tint_switch_track = 0x7f06001d;
    public static final int accent_material_dark = 0x7f06001e;
    public static final int accent_material_light = 0x7f06001f;
    public static final int add_device_tv_txt_color = 0x7f060020;
    public static final int add_image_text_color = 0x7f060021;
    public static final int ali_feedback_black = 0x7f060022;
    public static final int ali_feedback_color_white = 0x7f060023;
    public static final int ali_feedback_default_title_color = 0x7f060024;
    public static final int ali_feedback_grey_btn_default = 0x7f060025;
    public static final int ali_feedback_halftransparentwhite = 0x7f060026;
    public static final int ali_feedback_normal_title_bg = 0x7f060027;
    public static final int ali_feedback_red = 0x7f060028;
    public static final int ali_feedback_white = 0x7f060029;
    public static final int ali_feedback_wxtribe_title_color = 0x7f06002a;
    public static final int anchor_color = 0x7f06002b;
    public static final int androidx_core_ripple_material_light = 0x7f06002c;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f06002d;
    public static final int app_background = 0x7f06002e;
    public static final int app_black = 0x7f06002f;
    public static final int app_gray = 0x7f060030;
    public static final int app_light_gray = 0x7f060031;
    public static final int app_pressed_state = 0x7f060032;
    public static final int app_primary = 0x7f060033;
    public static final int app_split_line = 0x7f060034;
    public static final int app_theme_status_bar = 0x7f060035;
    public static final int app_translate = 0x7f060036;
    public static final int app_warn = 0x7f060037;
    public static final int app_white = 0x7f060038;
    public static final int audience_color = 0x7f060039;
    public static final int auth_color = 0x7f06003a;
    /**
     * The av_ group is ordered by the letters after the prefix ('da' < 'de' < 'g' < 'l' < 'o' <
     * 'r' < 'y'), which gives av_dark_blue through av_yellow the IDs 0x3b through 0x41.
     */
    public static final int av_dark_blue = 0x7f06003b;
    public static final int av_deep_orange = 0x7f06003c;
    public static final int av_green = 0x7f06003d;
    public static final int av_light_blue = 0x7f06003e;
    public static final int av_orange = 0x7f06003f;
    public static final int av_red = 0x7f060040;
    public static final int av_yellow = 0x7f060041;
    public static final int background_color = 0x7f060042;
    public static final int background_floating_material_dark = 0x7f060043;
    public static final int background_floating_material_light = 0x7f060044;
    public static final int background_material_dark = 0x7f060045;
    public static final int background_material_light = 0x7f060046;
    public static final int base_color_main_brand = 0x7f060047;
    public static final int bg_color_fra = 0x7f060048;
    public static final int bg_float_window_transparent = 0x7f060049;
    /**
     * Index 0x4a = 74. The value is a resource key, not ARGB black. Passed straight to a paint or
     * view color setter, 0x7f06004a would draw a half-transparent dark blue (alpha 0x7f, red 0x06,
     * green 0x00, blue 0x4a). Always resolve it through the resource APIs first.
     */
    public static final int black = 0x7f06004a;
    public static final int black_bg = 0x7f06004b;
    public static final int black_overlay = 0x7f06004c;
    public static final int bright_foreground_disabled_material_dark = 0x7f06004d;
    public static final int bright_foreground_disabled_material_light = 0x7f06004e;
    public static final int bright_foreground_inverse_material_dark = 0x7f06004f;
    public static final int bright_foreground_inverse_material_light = 0x7f060050;
    public static final int bright_foreground_material_dark = 0x7f060051;
    public static final int bright_foreground_material_light = 0x7f060052;
    public static final int button_material_dark = 0x7f060053;
    public static final int button_material_light = 0x7f060054;
    public static final int cardview_dark_background = 0x7f060055;
    public static final int cardview_light_background = 0x7f060056;
    public static final int cardview_shadow_end_color = 0x7f060057;
    public static final int cardview_shadow_start_color = 0x7f060058;
    public static final int change_name_dialog_bg = 0x7f060059;
    public static final int checkbox_themeable_attribute_color = 0x7f06005a;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark sit before color_333333 because names are
     * compared by character code. Uppercase 'A' (0x41) and 'P' (0x50) are smaller than '_' (0x5F),
     * so these three take indices 0x5b to 0x5d and the color_ group starts at 0x5e.
     */
    public static final int colorAccent = 0x7f06005b;
    public static final int colorPrimary = 0x7f06005c;
    public static final int colorPrimaryDark = 0x7f06005d;
    /**
     * The hex digits in a name are only text: color_333333 resolves through 0x7f06005e. The name
     * does not guarantee the color the resource holds, because the resource definition decides
     * that.
     */
    public static final int color_333333 = 0x7f06005e;
    /**
     * color_7C7E87 and color_7c7e87 are two separate entries that differ only in letter case. Java
     * identifiers and resource names are case-sensitive, and uppercase 'C' (0x43) sorts before
     * lowercase 'c' (0x63), giving them 0x5f and 0x60. Referencing the wrong one still compiles,
     * and a change to one does not reach code that uses the other.
     */
    public static final int color_7C7E87 = 0x7f06005f;
    public static final int color_7c7e87 = 0x7f060060;
    public static final int color_99001B40 = 0x7f060061;
    public static final int color_black = 0x7f060062;
    public static final int color_black_alpha_8 = 0x7f060063;
    public static final int color_black_alpha_9 = 0x7f060064;
    public static final int color_blue_primary = 0x7f060065;
    public static final int color_btn_selected = 0x7f060066;
    public static final int color_button_green = 0x7f060067;
    public static final int color_cc = 0x7f060068;
    public static final int color_change_txt = 0x7f060069;
    public static final int color_change_txt_pre = 0x7f06006a;
    public static final int color_f5f5f5 = 0x7f06006b;
    public static final int color_f8f9fb = 0x7f06006c;
    /**
     * Sorting goes character by character, not by number or by length. color_f5f5f5 (0x6b)
     * precedes color_f8f9fb (0x6c) because '5' < '8'. color_ff1BB666 (0x6d) follows both because
     * its second character 'f' (0x66) is greater than any digit.
     */
    public static final int color_ff1BB666 = 0x7f06006d;
    public static final int color_main = 0x7f06006e;
    public static final int color_nav_bar_txt = 0x7f06006f;
    public static final int color_nav_bar_txt_pre = 0x7f060070;
    public static final int color_red = 0x7f060071;
    public static final int color_scan_tips = 0x7f060072;
    public static final int color_white = 0x7f060073;
    public static final int color_yellow_primary = 0x7f060074;
    /**
     * Entry 0x75 = 117. From here through the mtrl_ block the index keeps climbing by exactly one
     * per line, so any field's ID can be checked as 0x7f060000 plus its zero-based position.
     */
    public static final int connect_family_share_color_selector = 0x7f060075;
    public static final int contract_text_color = 0x7f060076;
    public static final int ct_half_transparent = 0x7f060077;
    public static final int ct_transparent = 0x7f060078;
    public static final int design_bottom_navigation_shadow_color = 0x7f060079;
    public static final int design_box_stroke_color = 0x7f06007a;
    public static final int design_dark_default_color_background = 0x7f06007b;
    public static final int design_dark_default_color_error = 0x7f06007c;
    public static final int design_dark_default_color_on_background = 0x7f06007d;
    public static final int design_dark_default_color_on_error = 0x7f06007e;
    public static final int design_dark_default_color_on_primary = 0x7f06007f;
    public static final int design_dark_default_color_on_secondary = 0x7f060080;
    public static final int design_dark_default_color_on_surface = 0x7f060081;
    public static final int design_dark_default_color_primary = 0x7f060082;
    public static final int design_dark_default_color_primary_dark = 0x7f060083;
    public static final int design_dark_default_color_primary_variant = 0x7f060084;
    public static final int design_dark_default_color_secondary = 0x7f060085;
    public static final int design_dark_default_color_secondary_variant = 0x7f060086;
    public static final int design_dark_default_color_surface = 0x7f060087;
    /**
     * The design_default_color_ names follow the design_dark_default_color_ names. After the
     * shared 'design_d', 'a' in dark is below 'e' in default, so all thirteen dark IDs (0x7b to
     * 0x87) come first and the thirteen default ones take 0x88 to 0x94.
     */
    public static final int design_default_color_background = 0x7f060088;
    public static final int design_default_color_error = 0x7f060089;
    public static final int design_default_color_on_background = 0x7f06008a;
    public static final int design_default_color_on_error = 0x7f06008b;
    public static final int design_default_color_on_primary = 0x7f06008c;
    public static final int design_default_color_on_secondary = 0x7f06008d;
    public static final int design_default_color_on_surface = 0x7f06008e;
    public static final int design_default_color_primary = 0x7f06008f;
    public static final int design_default_color_primary_dark = 0x7f060090;
    public static final int design_default_color_primary_variant = 0x7f060091;
    public static final int design_default_color_secondary = 0x7f060092;
    public static final int design_default_color_secondary_variant = 0x7f060093;
    public static final int design_default_color_surface = 0x7f060094;
    public static final int design_error = 0x7f060095;
    public static final int design_fab_shadow_end_color = 0x7f060096;
    public static final int design_fab_shadow_mid_color = 0x7f060097;
    public static final int design_fab_shadow_start_color = 0x7f060098;
    public static final int design_fab_stroke_end_inner_color = 0x7f060099;
    public static final int design_fab_stroke_end_outer_color = 0x7f06009a;
    public static final int design_fab_stroke_top_inner_color = 0x7f06009b;
    public static final int design_fab_stroke_top_outer_color = 0x7f06009c;
    public static final int design_icon_tint = 0x7f06009d;
    public static final int design_snackbar_background_color = 0x7f06009e;
    public static final int dialog_confirm_text_color = 0x7f06009f;
    public static final int dialog_line_color = 0x7f0600a0;
    public static final int dialog_progress_bg = 0x7f0600a1;
    public static final int dialog_title_text_color = 0x7f0600a2;
    public static final int dim_foreground_disabled_material_dark = 0x7f0600a3;
    public static final int dim_foreground_disabled_material_light = 0x7f0600a4;
    public static final int dim_foreground_material_dark = 0x7f0600a5;
    public static final int dim_foreground_material_light = 0x7f0600a6;
    /**
     * The dracula_ group spans 0xa7 through 0xbd, 23 consecutive entries.
     * dracula_item_checkCircle_backgroundColor (0xb4) precedes its borderColor sibling (0xb5)
     * because 'a' < 'o' at the first character where they differ.
     */
    public static final int dracula_album_dropdown_count_text = 0x7f0600a7;
    public static final int dracula_album_dropdown_thumbnail_placeholder = 0x7f0600a8;
    public static final int dracula_album_dropdown_title_text = 0x7f0600a9;
    public static final int dracula_album_empty_view = 0x7f0600aa;
    public static final int dracula_album_popup_bg = 0x7f0600ab;
    public static final int dracula_bottom_toolbar_apply = 0x7f0600ac;
    public static final int dracula_bottom_toolbar_apply_text = 0x7f0600ad;
    public static final int dracula_bottom_toolbar_apply_text_disable = 0x7f0600ae;
    public static final int dracula_bottom_toolbar_bg = 0x7f0600af;
    public static final int dracula_bottom_toolbar_preview = 0x7f0600b0;
    public static final int dracula_bottom_toolbar_preview_text = 0x7f0600b1;
    public static final int dracula_bottom_toolbar_preview_text_disable = 0x7f0600b2;
    public static final int dracula_capture = 0x7f0600b3;
    public static final int dracula_item_checkCircle_backgroundColor = 0x7f0600b4;
    public static final int dracula_item_checkCircle_borderColor = 0x7f0600b5;
    public static final int dracula_item_placeholder = 0x7f0600b6;
    public static final int dracula_page_bg = 0x7f0600b7;
    public static final int dracula_preview_bottom_toolbar_apply = 0x7f0600b8;
    public static final int dracula_preview_bottom_toolbar_apply_text = 0x7f0600b9;
    public static final int dracula_preview_bottom_toolbar_apply_text_disable = 0x7f0600ba;
    public static final int dracula_preview_bottom_toolbar_back_text = 0x7f0600bb;
    public static final int dracula_primary = 0x7f0600bc;
    public static final int dracula_primary_dark = 0x7f0600bd;
    public static final int edit_view_hint_color = 0x7f0600be;
    public static final int error_color_material_dark = 0x7f0600bf;
    public static final int error_color_material_light = 0x7f0600c0;
    public static final int et_text_color = 0x7f0600c1;
    public static final int focus_txt_color = 0x7f0600c2;
    public static final int foreground_material_dark = 0x7f0600c3;
    public static final int foreground_material_light = 0x7f0600c4;
    public static final int get_code_disable_color = 0x7f0600c5;
    public static final int get_code_enable_color = 0x7f0600c6;
    public static final int get_code_focus_color = 0x7f0600c7;
    public static final int get_code_press_color = 0x7f0600c8;
    public static final int get_verify_code_txt_color = 0x7f0600c9;
    public static final int grey_color = 0x7f0600ca;
    public static final int grey_layout = 0x7f0600cb;
    public static final int gs_bg = 0x7f0600cc;
    public static final int highlighted_text_material_dark = 0x7f0600cd;
    public static final int highlighted_text_material_light = 0x7f0600ce;
    public static final int hint_color = 0x7f0600cf;
    public static final int hint_light_color = 0x7f0600d0;
    public static final int holo_blue = 0x7f0600d1;
    public static final int holo_orange = 0x7f0600d2;
    public static final int ic_launcher_background = 0x7f0600d3;
    public static final int image_select_black_color = 0x7f0600d4;
    public static final int layout_selected_bg = 0x7f0600d5;
    public static final int liji_c_blue = 0x7f0600d6;
    public static final int line_color = 0x7f0600d7;
    public static final int line_view_color = 0x7f0600d8;
    public static final int mainColorAccent = 0x7f0600d9;
    public static final int mainColorPrimary = 0x7f0600da;
    public static final int mainColorPrimaryDark = 0x7f0600db;
    public static final int main_color_white = 0x7f0600dc;
    public static final int material_blue_grey_800 = 0x7f0600dd;
    public static final int material_blue_grey_900 = 0x7f0600de;
    public static final int material_blue_grey_950 = 0x7f0600df;
    public static final int material_deep_teal_200 = 0x7f0600e0;
    public static final int material_deep_teal_500 = 0x7f0600e1;
    public static final int material_grey_100 = 0x7f0600e2;
    public static final int material_grey_300 = 0x7f0600e3;
    /**
     * material_grey_50 lands after material_grey_300 and before material_grey_600 because digits
     * are compared as characters: '3' < '5' < '6' at the first differing position. The order is
     * therefore 100, 300, 50, 600, 800, 850, 900, with IDs 0xe2 through 0xe8, rather than numeric
     * order.
     */
    public static final int material_grey_50 = 0x7f0600e4;
    public static final int material_grey_600 = 0x7f0600e5;
    public static final int material_grey_800 = 0x7f0600e6;
    public static final int material_grey_850 = 0x7f0600e7;
    public static final int material_grey_900 = 0x7f0600e8;
    public static final int material_on_background_disabled = 0x7f0600e9;
    public static final int material_on_background_emphasis_high_type = 0x7f0600ea;
    public static final int material_on_background_emphasis_medium = 0x7f0600eb;
    public static final int material_on_primary_disabled = 0x7f0600ec;
    public static final int material_on_primary_emphasis_high_type = 0x7f0600ed;
    public static final int material_on_primary_emphasis_medium = 0x7f0600ee;
    public static final int material_on_surface_disabled = 0x7f0600ef;
    public static final int material_on_surface_emphasis_high_type = 0x7f0600f0;
    public static final int material_on_surface_emphasis_medium = 0x7f0600f1;
    public static final int menu_btn_selected_bg = 0x7f0600f2;
    /**
     * The mtrl_ entries run from 0xf3 to 0x126 and cross the 0x100 boundary at
     * mtrl_calendar_selected_range. The type byte stays 0x06 because the entry index uses the full
     * low 16 bits, which leaves room for up to 65536 entries of one type.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f0600f3;
    public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f0600f4;
    public static final int mtrl_bottom_nav_item_tint = 0x7f0600f5;
    public static final int mtrl_bottom_nav_ripple_color = 0x7f0600f6;
    public static final int mtrl_btn_bg_color_selector = 0x7f0600f7;
    public static final int mtrl_btn_ripple_color = 0x7f0600f8;
    public static final int mtrl_btn_stroke_color_selector = 0x7f0600f9;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0600fa;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0600fb;
    public static final int mtrl_btn_text_color_disabled = 0x7f0600fc;
    public static final int mtrl_btn_text_color_selector = 0x7f0600fd;
    public static final int mtrl_btn_transparent_bg_color = 0x7f0600fe;
    public static final int mtrl_calendar_item_stroke_color = 0x7f0600ff;
    public static final int mtrl_calendar_selected_range = 0x7f060100;
    public static final int mtrl_card_view_foreground = 0x7f060101;
    public static final int mtrl_card_view_ripple = 0x7f060102;
    public static final int mtrl_chip_background_color = 0x7f060103;
    public static final int mtrl_chip_close_icon_tint = 0x7f060104;
    public static final int mtrl_chip_ripple_color = 0x7f060105;
    public static final int mtrl_chip_surface_color = 0x7f060106;
    public static final int mtrl_chip_text_color = 0x7f060107;
    public static final int mtrl_choice_chip_background_color = 0x7f060108;
    public static final int mtrl_choice_chip_ripple_color = 0x7f060109;
    public static final int mtrl_choice_chip_text_color = 0x7f06010a;
    public static final int mtrl_error = 0x7f06010b;
    public static final int mtrl_extended_fab_bg_color_selector = 0x7f06010c;
    public static final int mtrl_extended_fab_ripple_color = 0x7f06010d;
    public static final int mtrl_extended_fab_text_color_selector = 0x7f06010e;
    public static final int mtrl_fab_ripple_color = 0x7f06010f;
    public static final int mtrl_filled_background_color = 0x7f060110;
    public static final int mtrl_filled_icon_tint = 0x7f060111;
    public static final int mtrl_filled_stroke_color = 0x7f060112;
    public static final int mtrl_indicator_text_color = 0x7f060113;
    public static final int mtrl_navigation_item_background_color = 0x7f060114;
    public static final int mtrl_navigation_item_icon_tint = 0x7f060115;
    public static final int mtrl_navigation_item_text_color = 0x7f060116;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f060117;
    public static final int mtrl_outlined_icon_tint = 0x7f060118;
    public static final int mtrl_outlined_stroke_color = 0x7f060119;
    public static final int mtrl_popupmenu_overlay_color = 0x7f06011a;
    public static final int mtrl_scrim_color = 0x7f06011b;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f06011c;
    public static final int mtrl_tabs_icon_color_selector = 0x7f06011d;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f06011e;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f06011f;
    public static final int mtrl_tabs_ripple_color = 0x7f060120;
    public static final int mtrl_text_btn_text_color_selector = 0x7f060121;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f060122;
    public static final int mtrl_textinput_disabled_color = 0x7f060123;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060124;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060125;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060126;
    public static final int notification_action_color_filter = 0x7f060127;
    public static final int notification_icon_bg_color = 0x7f060128;
    public static final int notification_material_background_media_default_color = 0x7f060129;
    public static final int online_text = 0x7f06012a;
    public static final int order_grey_bg = 0x7f06012b;
    public static final int order_price_color = 0x7f06012c;
    public static final int phone_center_status_bar = 0x7f06012d;
    public static final int phone_status_green = 0x7f06012e;
    public static final int phone_status_red = 0x7f06012f;
    public static final int player_identity_color_anchor = 0x7f060130;
    public static final int player_identity_color_audience = 0x7f060131;
    public static final int player_identity_color_relay_anchor = 0x7f060132;
    public static final int player_identity_color_teammate_anchor = 0x7f060133;
    public static final int preview_bottom_size = 0x7f060134;
    public static final int preview_bottom_toolbar_bg = 0x7f060135;
    public static final int primary_dark_material_dark = 0x7f060136;
    public static final int primary_dark_material_light = 0x7f060137;
    public static final int primary_material_dark = 0x7f060138;
    public static final int primary_material_light = 0x7f060139;
    public static final int primary_text_default_material_dark = 0x7f06013a;
    public static final int primary_text_default_material_light = 0x7f06013b;
    public static final int primary_text_disabled_material_dark = 0x7f06013c;
    public static final int primary_text_disabled_material_light = 0x7f06013d;
    /**
     * purple_200, purple_500 and purple_700 take 0x13e, 0x13f and 0x140. Here every numeric suffix
     * has three digits, so character order matches numeric order, unlike the material_grey_ run.
     */
    public static final int purple_200 = 0x7f06013e;
    public static final int purple_500 = 0x7f06013f;
    public static final int purple_700 = 0x7f060140;
    public static final int rcsColorAccent = 0x7f060141;
    public static final int rcsColorPrimary = 0x7f060142;
    public static final int rg_gray_color = 0x7f060143;
    public static final int ripple_material_dark = 0x7f060144;
    public static final int ripple_material_light = 0x7f060145;
    /**
     * The sdk_dialog_ colors (0x146 to 0x149) are separate entries from dialog_confirm_text_color,
     * dialog_line_color and dialog_title_text_color (0x9f, 0xa0 and 0xa2). Editing one set leaves
     * the other set's resolved colors unchanged.
     */
    public static final int sdk_dialog_cancel_text_color = 0x7f060146;
    public static final int sdk_dialog_confirm_text_color = 0x7f060147;
    public static final int sdk_dialog_line_color = 0x7f060148;
    public static final int sdk_dialog_title_text_color = 0x7f060149;
    public static final int secondary_text_default_material_dark = 0x7f06014a;
    public static final int secondary_text_default_material_light = 0x7f06014b;
    public static final int secondary_text_disabled_material_dark = 0x7f06014c;
    public static final int secondary_text_disabled_material_light = 0x7f06014d;
    public static final int shimmer_color = 0x7f06014e;
    public static final int skeleton_end = 0x7f06014f;
    public static final int skeleton_start = 0x7f060150;
    public static final int switch_thumb_disabled_material_dark = 0x7f060151;
    public static final int switch_thumb_disabled_material_light = 0x7f060152;
    public static final int switch_thumb_material_dark = 0x7f060153;
    public static final int switch_thumb_material_light = 0x7f060154;
    public static final int switch_thumb_normal_material_dark = 0x7f060155;
    public static final int switch_thumb_normal_material_light = 0x7f060156;
    public static final int tab_select_color = 0x7f060157;
    public static final int tab_text_selected_color = 0x7f060158;
    public static final int teal_200 = 0x7f060159;
    public static final int teal_700 = 0x7f06015a;
    /**
     * test_mtrl_calendar_day (0x15b) comes directly before test_mtrl_calendar_day_selected (0x15c)
     * because a name that is a prefix of a longer one always sorts first.
     */
    public static final int test_mtrl_calendar_day = 0x7f06015b;
    public static final int test_mtrl_calendar_day_selected = 0x7f06015c;
    /**
     * text_001B40 (0x15d) sorts before the text_view_ names because '0' (0x30) is lower than 'v'.
     * Its digits are part of the name only.
     */
    public static final int text_001B40 = 0x7f06015d;
    public static final int text_view_black_color = 0x7f06015e;
    public static final int text_view_color = 0x7f06015f;
    public static final int text_view_green_color = 0x7f060160;
    public static final int text_view_green_confirm_color = 0x7f060161;
    public static final int text_view_green_hint_color = 0x7f060162;
    public static final int text_view_hint_color = 0x7f060163;
    public static final int text_view_select_color = 0x7f060164;
    public static final int text_view_white_color = 0x7f060165;
    public static final int title_center_color = 0x7f060166;
    public static final int title_gray_bg_color = 0x7f060167;
    public static final int title_txt_color = 0x7f060168;
    public static final int tooltip_background_dark = 0x7f060169;
    public static final int tooltip_background_light = 0x7f06016a;
    public static final int transparent = 0x7f06016b;
    public static final int un_auth_color = 0x7f06016c;
    public static final int user_center_status_bar = 0x7f06016d;
    /**
     * white (0x16e) comes after un_auth_color and user_center_status_bar rather than next to
     * color_white (0x73) or app_white (0x38). The three are distinct entries, and each resolves
     * only to what its own resource defines.
     */
    public static final int white = 0x7f06016e;
    /**
     * The zhihu_ group repeats every dracula_ suffix and adds one more field,
     * zhihu_check_original_radio_disable. It therefore has 24 entries (0x16f to 0x186) against 23,
     * and that one name has no dracula_ counterpart.
     */
    public static final int zhihu_album_dropdown_count_text = 0x7f06016f;
    public static final int zhihu_album_dropdown_thumbnail_placeholder = 0x7f060170;
    public static final int zhihu_album_dropdown_title_text = 0x7f060171;
    public static final int zhihu_album_empty_view = 0x7f060172;
    public static final int zhihu_album_popup_bg = 0x7f060173;
    public static final int zhihu_bottom_toolbar_apply = 0x7f060174;
    public static final int zhihu_bottom_toolbar_apply_text = 0x7f060175;
    public static final int zhihu_bottom_toolbar_apply_text_disable = 0x7f060176;
    public static final int zhihu_bottom_toolbar_bg = 0x7f060177;
    public static final int zhihu_bottom_toolbar_preview = 0x7f060178;
    public static final int zhihu_bottom_toolbar_preview_text = 0x7f060179;
    public static final int zhihu_bottom_toolbar_preview_text_disable = 0x7f06017a;
    public static final int zhihu_capture = 0x7f06017b;
    public static final int zhihu_check_original_radio_disable = 0x7f06017c;
    public static final int zhihu_item_checkCircle_backgroundColor = 0x7f06017d;
    public static final int zhihu_item_checkCircle_borderColor = 0x7f06017e;
    public static final int zhihu_item_placeholder = 0x7f06017f;
    public static final int zhihu_page_bg = 0x7f060180;
    public static final int zhihu_preview_bottom_toolbar_apply = 0x7f060181;
    public static final int zhihu_preview_bottom_toolbar_apply_text = 0x7f060182;
    public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 0x7f060183;
    public static final int zhihu_preview_bottom_toolbar_back_text = 0x7f060184;
    public static final int zhihu_primary = 0x7f060185;
    /**
     * Last entry, 0x186 = 390, so the class holds 391 color IDs numbered 0 through 390 with no
     * gaps or repeats. A new name sorting after this one and keeping the sequence would take
     * 0x7f060187.
     */
    public static final int zhihu_primary_dark = 0x7f060186;
}
