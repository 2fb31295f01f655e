/*
 * Maps layout resource names to the int identifiers assigned by the Android build, so code can
 * pass R$layout.<name> to APIs that take a layout resource ID, such as Activity.setContentView or
 * LayoutInflater.inflate. The class has only static final int constants, with no methods or state.
 * Each value must match the resource table packaged with the app, or inflation loads another
 * layout or throws Resources.NotFoundException.
 */
package com.cylara.draterio.android;

/**
 * Every field is a compile-time constant, so callers embed the number when they are compiled;
 * changing a value here does not reach classes built against the old value until they are rebuilt.
 */
public final class R$layout {
  public static final int abc_action_bar_title_item = 2131492877;
  
  public static final int abc_action_bar_up_container = 2131492878;
  
  public static final int abc_action_menu_item_layout = 2131492879;
  
  public static final int abc_action_menu_layout = 2131492880;
  
  public static final int abc_action_mode_bar = 2131492881;
  
  public static final int abc_action_mode_close_item_material = 2131492882;
  
  public static final int abc_activity_chooser_view = 2131492883;
  
  public static final int abc_activity_chooser_view_list_item = 2131492884;
  
  /**
   * Values rise with field order but skip numbers: abc_activity_chooser_view_list_item is
   * 2131492884, while the next field, abc_alert_dialog_material, is 2131492886. Never derive one
   * identifier from another by adding an offset.
   */
  public static final int abc_alert_dialog_material = 2131492886;
  
  public static final int abc_dialog_title_material = 2131492889;
  
  public static final int abc_expanded_menu_layout = 2131492890;
  
  public static final int abc_list_menu_item_checkbox = 2131492891;
  
  public static final int abc_list_menu_item_icon = 2131492892;
  
  public static final int abc_list_menu_item_layout = 2131492893;
  
  public static final int abc_list_menu_item_radio = 2131492894;
  
  public static final int abc_popup_menu_item_layout = 2131492896;
  
  public static final int abc_screen_content_include = 2131492897;
  
  public static final int abc_screen_simple = 2131492898;
  
  public static final int abc_screen_simple_overlay_action_mode = 2131492899;
  
  public static final int abc_screen_toolbar = 2131492900;
  
  public static final int abc_search_dropdown_item_icons_2line = 2131492901;
  
  public static final int abc_search_view = 2131492902;
  
  public static final int abc_select_dialog_material = 2131492903;
  
  /**
   * activity_evlaza (2131492909) and player_activity_evlaza (2131493138) are separate identifiers,
   * so the shared part of their names never makes one inflate the other.
   */
  public static final int activity_evlaza = 2131492909;
  
  public static final int activity_simple_player = 2131492923;
  
  public static final int barrage_item_layout = 2131492937;
  
  public static final int fragment_player = 2131493025;
  
  public static final int fragment_settings = 2131493027;
  
  public static final int layout_rtmpplayer = 2131493038;
  
  public static final int notification_media_action = 2131493098;
  
  public static final int notification_media_cancel_action = 2131493099;
  
  public static final int notification_template_big_media = 2131493100;
  
  public static final int notification_template_big_media_narrow = 2131493102;
  
  public static final int notification_template_media = 2131493107;
  
  public static final int notification_template_part_chronometer = 2131493109;
  
  public static final int notification_template_part_time = 2131493110;
  
  public static final int player_activity_evlaza = 2131493138;
  
  public static final int player_simple_view_loading = 2131493139;
  
  public static final int player_view_anchor = 2131493140;
  
  public static final int player_view_audience = 2131493141;
  
  public static final int player_view_auth = 2131493142;
  
  /**
   * The values are distinct and final, so a switch over a layout ID can use these constants as
   * case labels without clashing.
   */
  public static final int player_view_circle_item_user = 2131493143;
  
  public static final int player_view_control = 2131493144;
  
  public static final int player_view_dialog_queue = 2131493145;
  
  public static final int player_view_dialog_tip_single_button = 2131493146;
  
  public static final int player_view_dialog_tip_two_button = 2131493147;
  
  public static final int player_view_item_user = 2131493148;
  
  public static final int player_view_loading = 2131493149;
  
  public static final int player_view_relay_anchor = 2131493150;
  
  public static final int player_view_teammate_anchor = 2131493151;
  
  public static final int player_view_user_list = 2131493152;
  
  public static final int select_dialog_item_material = 2131493162;
  
  public static final int select_dialog_multichoice_material = 2131493163;
  
  public static final int select_dialog_singlechoice_material = 2131493164;
  
  public static final int support_simple_spinner_dropdown_item = 2131493172;
  
  /**
   * view_circle_item_user, view_item_user, view_user_list and both view_dialog_tip_ entries each
   * have a player_view_ counterpart with a different value, so choosing the prefix chooses a
   * different layout.
   */
  public static final int view_circle_item_user = 2131493192;
  
  public static final int view_default = 2131493193;
  
  public static final int view_default_menu_land = 2131493194;
  
  public static final int view_default_menu_port = 2131493195;
  
  public static final int view_dialog_tip_single_button = 2131493196;
  
  public static final int view_dialog_tip_two_button = 2131493197;
  
  public static final int view_item_user = 2131493199;
  
  public static final int view_profession = 2131493202;
  
  public static final int view_profile = 2131493203;
  
  public static final int view_send_barrage = 2131493204;
  
  public static final int view_sys_menu = 2131493207;
  
  public static final int view_sys_vol = 2131493208;
  
  public static final int view_touch_progressbar = 2131493209;
  
  /**
   * view_user_list holds the largest value here, 2131493210.
   */
  public static final int view_user_list = 2131493210;
}
