/*
 * Defines the integer identifiers of the app's string resources in the shape of an Android R
 * class: a final class with one public static final int per resource name and an empty
 * constructor. The values form one unbroken run that rises by exactly one per field, from
 * 2131689472 at the top to 2131690289 at the bottom, in the same order as the names. The names run
 * in character-code order, so capitals come before lowercase letters and a shorter prefix comes
 * before its longer extensions. An int here carries no text of its own. It only means something
 * when handed to the platform's string lookup, such as Context.getString. Each field is a constant
 * initialised with a literal, so the compiler copies its value into every class that refers to it.
 */
package com.elvevan.telribex;

/**
 * Declared final, so it cannot be subclassed. Every member that holds data is static, so the class
 * works only as a namespace for constants. Holding an instance gives nothing that a static
 * reference to the class does not.
 */
public final class R$string {

    /**
     * This public no-argument constructor builds an object with no instance state. No field
     * depends on it, and reading any constant never requires an instance to exist.
     */
    public R$string() {
    }

    /**
     * First entry of the run, so its value is the base for all offsets. A field's position is its
     * value minus 2131689472, which makes this field position zero. Every value in the run is
     * positive and non-zero. That means none can be confused with 0, which Android's Resources API
     * treats as "no resource" (ID_NULL).
     */
    public static final int Illegal_QR_code = 2131689472;

    /**
     * Position one: 2131689473 − 2131689472 = 1. Java identifiers are case-sensitive, so a
     * reference must match the capitals of this name exactly. A lowercase spelling names a
     * different field that does not exist, and the referencing code fails to compile.
     */
    public static final int QQ_group = 2131689473;

    /**
     * The first lowercase-led name sits at position two, straight after the two capital-led names,
     * because capitals have lower character codes. All 27 names starting with abc_ form one
     * contiguous block from here to position 28 (2131689500). The block comes only from sorting
     * and not from any grouping in the code.
     */
    public static final int abc_action_bar_home_description = 2131689474;

    public static final int abc_action_bar_up_description = 2131689475;

    public static final int abc_action_menu_overflow_description = 2131689476;

    public static final int abc_action_mode_done = 2131689477;

    public static final int abc_activity_chooser_view_see_all = 2131689478;

    public static final int abc_activitychooserview_choose_application = 2131689479;

    public static final int abc_capital_off = 2131689480;

    public static final int abc_capital_on = 2131689481;

    public static final int abc_menu_alt_shortcut_label = 2131689482;

    public static final int abc_menu_ctrl_shortcut_label = 2131689483;

    public static final int abc_menu_delete_shortcut_label = 2131689484;

    public static final int abc_menu_enter_shortcut_label = 2131689485;

    public static final int abc_menu_function_shortcut_label = 2131689486;

    public static final int abc_menu_meta_shortcut_label = 2131689487;

    public static final int abc_menu_shift_shortcut_label = 2131689488;

    public static final int abc_menu_space_shortcut_label = 2131689489;

    public static final int abc_menu_sym_shortcut_label = 2131689490;

    /**
     * Position 19, value 2131689491. It follows every abc_menu_ name because 'p' sorts after 'm'.
     * Inside a prefix, the order still depends on the first character that differs.
     */
    public static final int abc_prepend_shortcut_label = 2131689491;

    public static final int abc_search_hint = 2131689492;

    public static final int abc_searchview_description_clear = 2131689493;

    public static final int abc_searchview_description_query = 2131689494;

    public static final int abc_searchview_description_search = 2131689495;

    public static final int abc_searchview_description_submit = 2131689496;

    public static final int abc_searchview_description_voice = 2131689497;

    public static final int abc_shareactionprovider_share_with = 2131689498;

    public static final int abc_shareactionprovider_share_with_application = 2131689499;

    public static final int abc_toolbar_collapse_description = 2131689500;

    /**
     * Position 29: 2131689472 + 29 = 2131689501, the value declared below. The same addition gives
     * any field's value from its place in the list, and subtracting the base reverses it. This is
     * a quick check when tracing which name a logged integer belongs to.
     */
    public static final int about_title = 2131689501;

    /**
     * The five access_app_ names and the five access_url_ names use the same five suffixes in the
     * same order. Each app entry's partner is therefore exactly five positions later:
     * access_app_local is 2131689503 and access_url_local is 2131689508.
     */
    public static final int access_app_fujian = 2131689502;

    public static final int access_app_local = 2131689503;

    public static final int access_app_pro = 2131689504;

    /**
     * This name follows access_app_pro because a name that is a prefix of a longer one sorts
     * first. The same rule puts contentDescription after content and error_over_count_default
     * after error_over_count.
     */
    public static final int access_app_pro_cluster = 2131689505;

    public static final int access_app_test = 2131689506;

    public static final int access_url_fujian = 2131689507;

    public static final int access_url_local = 2131689508;

    public static final int access_url_pro = 2131689509;

    public static final int access_url_pro_cluster = 2131689510;

    public static final int access_url_test = 2131689511;

    public static final int account_login = 2131689512;

    public static final int activate_exchange_code = 2131689513;

    public static final int admin_lost = 2131689514;

    public static final int admin_lost2 = 2131689515;

    public static final int agree = 2131689516;

    /**
     * Position 45, value 2131689517. Constants that hold identifiers carry no data type beyond
     * int. The compiler cannot tell a string identifier from any other int, so passing one of
     * these to an API that expects a different kind of resource still compiles.
     */
    public static final int album_name_all = 2131689517;

    public static final int alipay = 2131689518;

    public static final int allow_access_fine_location = 2131689519;

    public static final int allow_read_phone_state = 2131689520;

    public static final int allow_write_storage = 2131689521;

    public static final int already_know = 2131689522;

    public static final int already_newest = 2131689523;

    /**
     * Mixed-case names such as ams_accountId are used exactly as they stand. Their values are
     * still ordinary identifiers in the same run. A reference must reproduce the inner capitals,
     * because ams_accountid would name a different, missing field.
     */
    public static final int ams_accountId = 2131689524;

    public static final int ams_appKey = 2131689525;

    public static final int ams_appSecret = 2131689526;

    public static final int ams_hotfix_idSecret = 2131689527;

    public static final int ams_hotfix_rsaSecret = 2131689528;

    public static final int ams_httpdns_secretKey = 2131689529;

    public static final int ams_packageName = 2131689530;

    public static final int anchor = 2131689531;

    /**
     * The 22 names starting with api_ fill positions 60 through 81, that is, 2131689532 through
     * 2131689553. Their closeness in value comes from sorting alone. Nothing in this class relates
     * one api_ number to another, so arithmetic between them has no meaning.
     */
    public static final int api_acquire_ctr = 2131689532;

    public static final int api_batchStorage = 2131689533;

    public static final int api_countermand_ctrl = 2131689534;

    public static final int api_ctrl_audit = 2131689535;

    public static final int api_download_backup_files = 2131689536;

    public static final int api_get_token = 2131689537;

    public static final int api_grant_ctrl = 2131689538;

    public static final int api_init = 2131689539;

    public static final int api_join = 2131689540;

    public static final int api_join_queue = 2131689541;

    public static final int api_kick_all_users = 2131689542;

    public static final int api_kick_user = 2131689543;

    public static final int api_open_streaming = 2131689544;

    public static final int api_queue_get = 2131689545;

    public static final int api_queue_list_get = 2131689546;

    public static final int api_queue_quit = 2131689547;

    public static final int api_queue_refuse = 2131689548;

    public static final int api_queue_token_check = 2131689549;

    public static final int api_route = 2131689550;

    public static final int api_start = 2131689551;

    public static final int api_state_query = 2131689552;

    public static final int api_trace_upload = 2131689553;

    public static final int app_exit_prompt = 2131689554;

    /**
     * Position 83: 2131689472 + 83 = 2131689555. Because javac inlines this literal wherever
     * app_name is referenced, a class compiled earlier keeps the number it saw at compile time. If
     * the values here were ever renumbered, such a class would read whichever name now holds
     * 2131689555 until it is recompiled.
     */
    public static final int app_name = 2131689555;

    public static final int app_qcom = 2131689556;

    public static final int app_title = 2131689557;

    public static final int app_upload = 2131689558;

    /**
     * appbar_scrolling_view_behavior sorts after app_upload even though "appbar" looks shorter in
     * meaning. The fourth characters decide it: underscore is 95 and 'b' is 98, so every app_ name
     * comes first. Position 87 gives 2131689559.
     */
    public static final int appbar_scrolling_view_behavior = 2131689559;

    public static final int append_status_code = 2131689560;

    public static final int apply_fail = 2131689561;

    public static final int apps_loading = 2131689562;

    public static final int are_you_sure_author_with_this_user = 2131689563;

    public static final int are_you_sure_cancel_authorization = 2131689564;

    public static final int are_you_sure_reboot_device = 2131689565;

    public static final int audience = 2131689566;

    public static final int auth_label = 2131689567;

    public static final int auth_label_audience = 2131689568;

    public static final int authorization_prompt = 2131689569;

    public static final int auto_install = 2131689570;

    public static final int back = 2131689571;

    public static final int back_home = 2131689572;

    public static final int background_timeout = 2131689573;

    public static final int basic_model_cloud_phone = 2131689574;

    public static final int bind_box_path_mine_scan = 2131689575;

    public static final int bottom_sheet_behavior = 2131689576;

    public static final int bulletin_list_title = 2131689577;

    public static final int button_apply = 2131689578;

    public static final int button_apply_default = 2131689579;

    public static final int button_back = 2131689580;

    public static final int button_ok = 2131689581;

    public static final int button_original = 2131689582;

    public static final int button_preview = 2131689583;

    public static final int button_sure = 2131689584;

    public static final int button_sure_default = 2131689585;

    public static final int buy_cancel = 2131689586;

    public static final int buy_confirm = 2131689587;

    public static final int buy_instance_reached_limit = 2131689588;

    public static final int buy_now = 2131689589;

    public static final int buy_right_now = 2131689590;

    public static final int buy_subtitle_text = 2131689591;

    /**
     * Separate values mean separate lookups. cancel (2131689592), dialog_cancel (2131689685) and
     * play_dialog_cancel (2131690018) are three distinct entries, so whatever text each one
     * resolves to is chosen independently of the other two.
     */
    public static final int cancel = 2131689592;

    public static final int cancel_family_device_share = 2131689593;

    public static final int card_text_1 = 2131689594;

    public static final int card_text_2 = 2131689595;

    public static final int card_text_3 = 2131689596;

    public static final int cast_screen_success = 2131689597;

    public static final int cast_screen_timeout = 2131689598;

    public static final int change_device_name = 2131689599;

    public static final int change_device_name_fail = 2131689600;

    public static final int change_device_name_success = 2131689601;

    public static final int change_name_guide = 2131689602;

    public static final int change_name_no_net = 2131689603;

    public static final int change_name_title = 2131689604;

    public static final int change_profile_fail = 2131689605;

    public static final int change_profile_success = 2131689606;

    public static final int change_style = 2131689607;

    /**
     * Position 136, value 2131689608. A lookup given an int that the app's resource table does not
     * define throws Resources.NotFoundException. Passing these fields, rather than hand-typed
     * numbers, keeps lookups inside the defined run.
     */
    public static final int character_counter_content_description = 2131689608;

    public static final int character_counter_overflowed_content_description = 2131689609;

    public static final int character_counter_pattern = 2131689610;

    public static final int checking_update = 2131689611;

    public static final int chip_text = 2131689612;

    public static final int clear_text_end_icon_content_description = 2131689613;

    public static final int click_btn_cancel_family_share = 2131689614;

    public static final int click_btn_cancel_stop_share = 2131689615;

    public static final int click_btn_confirm_stop_share = 2131689616;

    public static final int click_btn_family_share = 2131689617;

    public static final int click_cloud_phone_instance_card = 2131689618;

    public static final int click_family_share = 2131689619;

    public static final int click_free_try_play_button = 2131689620;

    public static final int click_more_service_button = 2131689621;

    public static final int click_scan = 2131689622;

    public static final int click_scan_cast_screen = 2131689623;

    public static final int click_try_play_plain_button = 2131689624;

    public static final int click_try_play_plain_dialog_bottom_button = 2131689625;

    public static final int click_user_avatar_cancel_share = 2131689626;

    public static final int close = 2131689627;

    public static final int cloud_phone_id = 2131689628;

    public static final int cloud_phone_navigation_bar_click_hide_tip = 2131689629;

    public static final int cloud_phone_navigation_bar_click_show_tip = 2131689630;

    public static final int cloud_phone_navigation_bar_long_click_left_tip = 2131689631;

    public static final int cloud_phone_navigation_bar_long_click_right_tip = 2131689632;

    public static final int cloud_phone_open_root_permission_tip = 2131689633;

    public static final int cloud_phone_reboot_ing = 2131689634;

    public static final int cloud_phone_recommend_network_tips = 2131689635;

    public static final int cloud_phone_retry = 2131689636;

    public static final int cloud_phone_retry_ing = 2131689637;

    public static final int clpud_phone_vip = 2131689638;

    /**
     * Java identifiers may hold digits after the first character, as cm_5g_cloud_phone does at
     * position 167 (2131689639). Digits sort by character code like letters do, and '5' (53) comes
     * before any lowercase letter.
     */
    public static final int cm_5g_cloud_phone = 2131689639;

    /**
     * Each field is a constant variable, so it is legal as a case label in a switch over an int.
     * No two fields share a value, so any mix of them in one switch compiles without a
     * duplicate-label error.
     */
    public static final int code_error = 2131689640;

    public static final int code_expire_time = 2131689641;

    public static final int combo_loading = 2131689642;

    public static final int commit = 2131689643;

    public static final int commit_feed_prompt = 2131689644;

    public static final int commiting = 2131689645;

    public static final int confirm_password_empty = 2131689646;

    public static final int confirm_share = 2131689647;

    public static final int conn_broken = 2131689648;

    public static final int conn_fail = 2131689649;

    public static final int connect = 2131689650;

    public static final int connect_error = 2131689651;

    public static final int connect_fail = 2131689652;

    public static final int connect_show_hint = 2131689653;

    public static final int connecting = 2131689654;

    public static final int contact_online_service = 2131689655;

    /**
     * content (2131689656) and contentDescription (2131689657) share a prefix, and the shorter
     * name sorts first, so they land on adjacent values. The capital D does not move
     * contentDescription ahead, because the comparison ends where content runs out.
     */
    public static final int content = 2131689656;

    public static final int contentDescription = 2131689657;

    public static final int copy_right = 2131689658;

    public static final int copy_right_en = 2131689659;

    public static final int copy_success = 2131689660;

    public static final int cpu = 2131689661;

    public static final int cpu_unit = 2131689662;

    public static final int create_family_guide = 2131689663;

    public static final int current_cloud_phone_login_another_location = 2131689664;

    public static final int current_device_is_vm_no_allow_run = 2131689665;

    public static final int current_network_is_mobile_data = 2131689666;

    public static final int current_version = 2131689667;

    public static final int customer_center_title = 2131689668;

    public static final int customer_contract = 2131689669;

    public static final int data_err = 2131689670;

    public static final int date_format_month_day = 2131689671;

    public static final int days = 2131689672;

    public static final int del_follow_user = 2131689673;

    /**
     * devType comes before device_admin because capital T (84) has a lower character code than
     * lowercase i (105). The ordering uses code points, not case-folded letters. Position 202
     * gives 2131689674.
     */
    public static final int devType = 2131689674;

    public static final int device_admin = 2131689675;

    public static final int device_admin_reset_password_guide = 2131689676;

    public static final int device_exit = 2131689677;

    public static final int device_id_missing = 2131689678;

    public static final int device_is_quiting_wait_amoment = 2131689679;

    public static final int device_lock = 2131689680;

    public static final int device_password_missing = 2131689681;

    public static final int device_qr_code = 2131689682;

    public static final int device_unavailable = 2131689683;

    public static final int dialog_auth = 2131689684;

    public static final int dialog_cancel = 2131689685;

    public static final int dialog_confirm = 2131689686;

    public static final int dialog_exit_content = 2131689687;

    public static final int dialog_know = 2131689688;

    public static final int dialog_title = 2131689689;

    public static final int dialog_un_auth = 2131689690;

    public static final int disable_root_permission = 2131689691;

    public static final int disconnect_trtc = 2131689692;

    public static final int discover_new_version = 2131689693;

    public static final int discover_title = 2131689694;

    /**
     * Position 223: 2131689472 + 223 = 2131689695. A digit in the middle of a name, as in
     * double_click2exit, is part of the identifier and must appear in references exactly as
     * written.
     */
    public static final int double_click2exit = 2131689695;

    public static final int down_install = 2131689696;

    public static final int down_load_file_title = 2131689697;

    public static final int down_sign = 2131689698;

    public static final int download_fail = 2131689699;

    public static final int download_success = 2131689700;

    public static final int downloading = 2131689701;

    public static final int downloading_background = 2131689702;

    public static final int downloading_percent = 2131689703;

    /**
     * No value in the run repeats. Each field adds exactly one to the field above, so 2131689704
     * belongs to this name alone, whatever the name suggests.
     */
    public static final int duplicated_user = 2131689704;

    public static final int emergency = 2131689705;

    public static final int empty_audiences = 2131689706;

    public static final int empty_pkg_name = 2131689707;

    public static final int empty_restore_path = 2131689708;

    public static final int empty_text = 2131689709;

    public static final int enable_root_permission = 2131689710;

    public static final int enable_trtc = 2131689711;

    public static final int enable_trtc_video = 2131689712;

    public static final int enjoy_everyday = 2131689713;

    public static final int enter_cloud_phone = 2131689714;

    public static final int enter_device = 2131689715;

    public static final int enter_game = 2131689716;

    public static final int error_file_type = 2131689717;

    public static final int error_icon_content_description = 2131689718;

    public static final int error_no_video_activity = 2131689719;

    public static final int error_over_count = 2131689720;

    public static final int error_over_count_default = 2131689721;

    public static final int error_over_original_count = 2131689722;

    public static final int error_over_original_size = 2131689723;

    public static final int error_over_quality = 2131689724;

    public static final int error_type_conflict = 2131689725;

    public static final int error_under_quality = 2131689726;

    /**
     * Position 255, value 2131689727. exchange is a prefix of the seven names after it, so it
     * sorts ahead of them. Those seven fill positions 256 to 262 in their own character order.
     */
    public static final int exchange = 2131689727;

    public static final int exchange_code_error = 2131689728;

    public static final int exchange_code_hint = 2131689729;

    public static final int exchange_code_size_toast = 2131689730;

    public static final int exchange_code_success = 2131689731;

    public static final int exchange_dialog_tittle = 2131689732;

    public static final int exit_confirm = 2131689733;

    public static final int exit_tip = 2131689734;

    public static final int expired = 2131689735;

    public static final int expired_end = 2131689736;

    public static final int expired_time_text = 2131689737;

    public static final int exposed_dropdown_menu_content_description = 2131689738;

    public static final int ext_buy_tip = 2131689739;

    public static final int fab_transformation_scrim_behavior = 2131689740;

    public static final int fab_transformation_sheet_behavior = 2131689741;

    public static final int family_device_share_success = 2131689742;

    public static final int family_device_share_timeout = 2131689743;

    public static final int feed_back_error = 2131689744;

    public static final int feed_back_success = 2131689745;

    public static final int feedback = 2131689746;

    public static final int find_control = 2131689747;

    public static final int find_control_message = 2131689748;

    public static final int find_course = 2131689749;

    public static final int find_course_message = 2131689750;

    public static final int find_location = 2131689751;

    public static final int find_location_message = 2131689752;

    /**
     * Position 281, value 2131689753. The find_ names pair a short name with a _message name, such
     * as find_control and find_control_message. Each pair sits on adjacent values only because the
     * longer name extends the shorter one.
     */
    public static final int find_upload = 2131689753;

    public static final int find_upload_message = 2131689754;

    public static final int first_play_cloud_phone = 2131689755;

    public static final int forget_password = 2131689756;

    public static final int free = 2131689757;

    public static final int free_3_use_guide_desc = 2131689758;

    public static final int free_3_use_guide_title = 2131689759;

    public static final int free_duration_text = 2131689760;

    public static final int free_experience = 2131689761;

    public static final int free_op = 2131689762;

    public static final int free_try = 2131689763;

    public static final int free_try_title = 2131689764;

    public static final int function_description = 2131689765;

    public static final int function_flexible = 2131689766;

    public static final int function_flexible_desc = 2131689767;

    public static final int function_service = 2131689768;

    /**
     * Position 297: 2131689472 + 297 = 2131689769. Reading these constants needs no
     * synchronization. They never change after the class is initialised, and most uses are
     * literals the compiler has already copied into the caller.
     */
    public static final int get_sms_code_fail = 2131689769;

    public static final int getting_sms_code = 2131689770;

    public static final int getting_sms_code_no_net = 2131689771;

    public static final int go_request = 2131689772;

    public static final int goto_setting_page_open_need_permission = 2131689773;

    public static final int grant_permission_sub_title = 2131689774;

    public static final int grant_permission_title = 2131689775;

    public static final int had_cancel_family_device_share = 2131689776;

    public static final int hide_bottom_view_on_scroll_behavior = 2131689777;

    public static final int hour = 2131689778;

    public static final int i_know = 2131689779;

    public static final int icon_content_description = 2131689780;

    public static final int image_description = 2131689781;

    public static final int image_save_failed = 2131689782;

    public static final int image_save_success = 2131689783;

    public static final int immediate_renewal = 2131689784;

    public static final int info = 2131689785;

    public static final int init_device = 2131689786;

    public static final int init_password_fail = 2131689787;

    /**
     * init_password_guide1 (2131689788) and init_password_guide2 (2131689789) are ordered by their
     * final digit as a character, not as a number. Under the same rule, a name ending in 10 would
     * fall between the names ending in 1 and 2.
     */
    public static final int init_password_guide1 = 2131689788;

    public static final int init_password_guide2 = 2131689789;

    public static final int init_password_success = 2131689790;

    public static final int input_name_hint = 2131689791;

    public static final int install = 2131689792;

    public static final int instance_name = 2131689793;

    public static final int introduction1 = 2131689794;

    public static final int introduction2 = 2131689795;

    public static final int invalid_params = 2131689796;

    public static final int invalid_token = 2131689797;

    public static final int invalid_version = 2131689798;

    public static final int invite_valid_time = 2131689799;

    public static final int invite_with_prize = 2131689800;

    /**
     * Position 329, value 2131689801. isLoading follows invite_with_prize because 's' comes after
     * 'n'. Its camel-case spelling is part of the identifier, so a reference must keep the capital
     * L.
     */
    public static final int isLoading = 2131689801;

    public static final int join_qq_fail = 2131689802;

    public static final int kicked_out = 2131689803;

    public static final int label_day = 2131689804;

    public static final int launch_app_fail = 2131689805;

    public static final int left_time = 2131689806;

    public static final int licence_dial_title = 2131689807;

    public static final int list_loading = 2131689808;

    public static final int load_reach_end = 2131689809;

    public static final int loading_text = 2131689810;

    public static final int log_exchange_code = 2131689811;

    public static final int log_upload = 2131689812;

    /**
     * The 24 login_ names run from position 341 (2131689813) to position 364 (2131689836). Their
     * order inside the block again follows the first differing character after the shared prefix.
     */
    public static final int login_auto_text = 2131689813;

    public static final int login_button_text = 2131689814;

    public static final int login_failed_no_network = 2131689815;

    public static final int login_failed_no_simcard = 2131689816;

    public static final int login_failed_other = 2131689817;

    public static final int login_get_message_agin = 2131689818;

    public static final int login_get_message_remind = 2131689819;

    public static final int login_input_phone_num = 2131689820;

    public static final int login_login_failure_prompt = 2131689821;

    public static final int login_login_prompt = 2131689822;

    public static final int login_login_success_prompt = 2131689823;

    public static final int login_logout_prompt = 2131689824;

    public static final int login_logout_success_prompt = 2131689825;

    public static final int login_message_countdown = 2131689826;

    public static final int login_message_failed = 2131689827;

    public static final int login_message_text = 2131689828;

    public static final int login_message_title_text = 2131689829;

    public static final int login_network_unavailable_prompt = 2131689830;

    public static final int login_no_net = 2131689831;

    public static final int login_password_empty_prompt = 2131689832;

    public static final int login_progress_message_text = 2131689833;

    public static final int login_token_overtime = 2131689834;

    public static final int login_user_name_empty_prompt = 2131689835;

    /**
     * Position 364: 2131689472 + 364 = 2131689836, the last of the login_ block. max_desc follows
     * directly, so the block ends here with no gap in the values.
     */
    public static final int login_welcome_text = 2131689836;

    public static final int max_desc = 2131689837;

    public static final int member_center = 2131689838;

    public static final int minute = 2131689839;

    public static final int more = 2131689840;

    public static final int more_combo = 2131689841;

    /**
     * All 34 names starting with mtrl_ run contiguously from 2131689842 (position 370) to
     * 2131689875 (position 403). As with the abc_ block, the boundaries come from sorting, and an
     * entry's offset within the block carries no meaning of its own.
     */
    public static final int mtrl_badge_numberless_content_description = 2131689842;

    public static final int mtrl_chip_close_icon_content_description = 2131689843;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131689844;

    public static final int mtrl_picker_a11y_next_month = 2131689845;

    public static final int mtrl_picker_a11y_prev_month = 2131689846;

    public static final int mtrl_picker_announce_current_selection = 2131689847;

    public static final int mtrl_picker_cancel = 2131689848;

    public static final int mtrl_picker_confirm = 2131689849;

    public static final int mtrl_picker_date_header_selected = 2131689850;

    public static final int mtrl_picker_date_header_title = 2131689851;

    public static final int mtrl_picker_date_header_unselected = 2131689852;

    public static final int mtrl_picker_day_of_week_column_header = 2131689853;

    public static final int mtrl_picker_invalid_format = 2131689854;

    public static final int mtrl_picker_invalid_format_example = 2131689855;

    public static final int mtrl_picker_invalid_format_use = 2131689856;

    public static final int mtrl_picker_invalid_range = 2131689857;

    public static final int mtrl_picker_navigate_to_year_description = 2131689858;

    public static final int mtrl_picker_out_of_range = 2131689859;

    public static final int mtrl_picker_range_header_only_end_selected = 2131689860;

    public static final int mtrl_picker_range_header_only_start_selected = 2131689861;

    public static final int mtrl_picker_range_header_selected = 2131689862;

    public static final int mtrl_picker_range_header_title = 2131689863;

    public static final int mtrl_picker_range_header_unselected = 2131689864;

    public static final int mtrl_picker_save = 2131689865;

    public static final int mtrl_picker_text_input_date_hint = 2131689866;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131689867;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131689868;

    public static final int mtrl_picker_text_input_day_abbr = 2131689869;

    public static final int mtrl_picker_text_input_month_abbr = 2131689870;

    public static final int mtrl_picker_text_input_year_abbr = 2131689871;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131689872;

    public static final int mtrl_picker_toggle_to_day_selection = 2131689873;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131689874;

    public static final int mtrl_picker_toggle_to_year_selection = 2131689875;

    public static final int nav_app_bar_navigate_up_description = 2131689876;

    public static final int nav_app_bar_open_drawer_description = 2131689877;

    public static final int need_access_location_permission = 2131689878;

    public static final int need_call_phone_permission_tip = 2131689879;

    public static final int need_camera_and_write_permission = 2131689880;

    public static final int need_contact_list_permission = 2131689881;

    public static final int need_location_permission = 2131689882;

    public static final int need_open_write_permission_then_save_image = 2131689883;

    public static final int need_sms_permission_tip = 2131689884;

    public static final int net_error = 2131689885;

    public static final int network_disconnect = 2131689886;

    public static final int network_error = 2131689887;

    public static final int network_error_disconnect = 2131689888;

    public static final int network_no_access = 2131689889;

    public static final int network_recommend = 2131689890;

    public static final int new_family_tips = 2131689891;

    public static final int new_os_enter = 2131689892;

    public static final int new_pass_word_empty = 2131689893;

    public static final int new_version_feature = 2131689894;

    public static final int no_agree = 2131689895;

    public static final int no_available_order = 2131689896;

    public static final int no_equip_alipay_client = 2131689897;

    public static final int no_equip_wx_client = 2131689898;

    public static final int no_network_and_retry = 2131689899;

    public static final int no_network_remind = 2131689900;

    public static final int no_new_version = 2131689901;

    public static final int no_play_time = 2131689902;

    public static final int no_proxy_info = 2131689903;

    public static final int no_query_proxy_info = 2131689904;

    public static final int no_run_on_root_device = 2131689905;

    public static final int no_voice_permission = 2131689906;

    public static final int not_support_screening = 2131689907;

    public static final int nothing = 2131689908;

    /**
     * ok (2131689909) and button_ok (2131689581) are separate entries 328 positions apart: 909 −
     * 581 = 328. Their names overlap, but their values do not.
     */
    public static final int ok = 2131689909;

    public static final int one_key_login_remind_message = 2131689910;

    public static final int online_service = 2131689911;

    public static final int open = 2131689912;

    public static final int open_camera_rrror = 2131689913;

    public static final int operation_too_frequent_try_again_later = 2131689914;

    /**
     * The 26 order_ names fill positions 443 to 468, that is, 2131689915 to 2131689940.
     * order_detail_ names sit together inside that range because they share the longer prefix.
     */
    public static final int order_cancel_fail = 2131689915;

    public static final int order_cancel_success = 2131689916;

    public static final int order_cancelled = 2131689917;

    public static final int order_center_title = 2131689918;

    public static final int order_creating = 2131689919;

    public static final int order_detail_cancel = 2131689920;

    public static final int order_detail_copy_id = 2131689921;

    public static final int order_detail_fee = 2131689922;

    public static final int order_detail_id = 2131689923;

    public static final int order_detail_order_type = 2131689924;

    public static final int order_detail_pay_now = 2131689925;

    public static final int order_detail_pay_time = 2131689926;

    public static final int order_detail_pay_type = 2131689927;

    public static final int order_detail_phone_id = 2131689928;

    public static final int order_detail_price = 2131689929;

    public static final int order_detail_time = 2131689930;

    public static final int order_detail_title = 2131689931;

    public static final int order_device_id = 2131689932;

    public static final int order_done = 2131689933;

    public static final int order_id_text = 2131689934;

    public static final int order_name_text = 2131689935;

    public static final int order_number_dsc = 2131689936;

    public static final int order_operating = 2131689937;

    public static final int order_refund = 2131689938;

    public static final int order_type_text = 2131689939;

    public static final int order_wait_to_pay = 2131689940;

    public static final int password_check_fail = 2131689941;

    public static final int password_check_success = 2131689942;

    public static final int password_empty = 2131689943;

    public static final int password_toggle_content_description = 2131689944;

    public static final int path_password_eye = 2131689945;

    public static final int path_password_eye_mask_strike_through = 2131689946;

    public static final int path_password_eye_mask_visible = 2131689947;

    public static final int path_password_strike_through = 2131689948;

    public static final int pay_chennel_select = 2131689949;

    public static final int pay_fail = 2131689950;

    public static final int pay_result_callback_msg = 2131689951;

    public static final int pay_success = 2131689952;

    public static final int pay_success_device_error = 2131689953;

    public static final int pay_success_device_ok = 2131689954;

    public static final int pay_title = 2131689955;

    public static final int permission_dialog_cancel_text = 2131689956;

    public static final int permission_dialog_confirm_text = 2131689957;

    public static final int permission_dialog_message = 2131689958;

    public static final int permission_granted = 2131689959;

    public static final int permission_prompt_dia_cancel = 2131689960;

    public static final int permission_remind = 2131689961;

    public static final int permission_tip = 2131689962;

    public static final int permission_tip_title = 2131689963;

    /**
     * The 53 phone_ names start here at position 492 (2131689964) and end at phone_stop, position
     * 544 (2131690016). This is the largest prefix group before the txt_ block, and it is
     * contiguous for the same sorting reason.
     */
    public static final int phone_apply_alias = 2131689964;

    public static final int phone_apply_alias_digits = 2131689965;

    public static final int phone_apply_alias_empty_prompt = 2131689966;

    public static final int phone_apply_alias_hint = 2131689967;

    public static final int phone_apply_alias_unmatch_prompt = 2131689968;

    public static final int phone_apply_apply_device_failure_prompt = 2131689969;

    public static final int phone_apply_apply_device_prompt = 2131689970;

    public static final int phone_apply_apply_device_success_prompt = 2131689971;

    public static final int phone_apply_btn_apply = 2131689972;

    public static final int phone_apply_cpu_name = 2131689973;

    public static final int phone_apply_list_dialog_title_region = 2131689974;

    public static final int phone_apply_list_dialog_title_template = 2131689975;

    public static final int phone_apply_load_region_failure_prompt = 2131689976;

    public static final int phone_apply_load_region_prompt = 2131689977;

    public static final int phone_apply_load_template_failure_prompt = 2131689978;

    public static final int phone_apply_load_template_prompt = 2131689979;

    public static final int phone_apply_network_unavailable_prompt = 2131689980;

    public static final int phone_apply_region = 2131689981;

    public static final int phone_apply_region_hint = 2131689982;

    public static final int phone_apply_region_unselected_prompt = 2131689983;

    public static final int phone_apply_sdcard = 2131689984;

    public static final int phone_apply_template = 2131689985;

    public static final int phone_apply_template_hint = 2131689986;

    public static final int phone_apply_template_unselected_prompt = 2131689987;

    public static final int phone_apply_title = 2131689988;

    public static final int phone_btn_add = 2131689989;

    public static final int phone_delete_device_cancel_text = 2131689990;

    public static final int phone_delete_device_confirm_message = 2131689991;

    public static final int phone_delete_device_confirm_text = 2131689992;

    public static final int phone_delete_device_confirm_title = 2131689993;

    public static final int phone_delete_device_failure_prompt = 2131689994;

    public static final int phone_delete_device_prompt = 2131689995;

    public static final int phone_delete_device_success_prompt = 2131689996;

    public static final int phone_fragment_page_show = 2131689997;

    public static final int phone_load_device_list_failure_prompt = 2131689998;

    public static final int phone_load_device_list_no_devices_available = 2131689999;

    /**
     * Position 528: 2131689472 + 528 = 2131690000. Only the decimal digits roll over here. The
     * step stays one, so nothing about the numbering changes at this entry.
     */
    public static final int phone_load_device_list_operation_success = 2131690000;

    public static final int phone_load_device_list_success_prompt = 2131690001;

    public static final int phone_network_unavailable_prompt = 2131690002;

    /**
     * Position 531, value 2131690003. The trailing 11 is part of the name. Because '1' (49) sorts
     * before 'e' (101), phone_number_11 comes before phone_number_empty.
     */
    public static final int phone_number_11 = 2131690003;

    public static final int phone_number_empty = 2131690004;

    public static final int phone_pro_list_title = 2131690005;

    public static final int phone_reboot_device_confirm_message = 2131690006;

    public static final int phone_reboot_device_confirm_title = 2131690007;

    public static final int phone_reboot_device_failure_prompt = 2131690008;

    public static final int phone_reboot_device_prompt = 2131690009;

    public static final int phone_reboot_device_success_prompt = 2131690010;

    public static final int phone_reset_device_prompt = 2131690011;

    public static final int phone_running = 2131690012;

    public static final int phone_rv_item_device_configuration_format = 2131690013;

    public static final int phone_rv_item_device_create_time_format = 2131690014;

    public static final int phone_rv_item_device_online_time_format = 2131690015;

    public static final int phone_stop = 2131690016;

    public static final int photo_grid_capture = 2131690017;

    public static final int play_dialog_cancel = 2131690018;

    public static final int play_dialog_ok = 2131690019;

    public static final int please_input_exchange_code = 2131690020;

    public static final int pls_input_correct_email_addr = 2131690021;

    public static final int pls_input_device_admin_password = 2131690022;

    public static final int poor_network = 2131690023;

    public static final int privacy_contract = 2131690024;

    public static final int psw_error_last_min = 2131690025;

    public static final int qq_group_code = 2131690026;

    public static final int qr_code_act_title = 2131690027;

    public static final int qr_code_expire = 2131690028;

    public static final int qr_code_no_cast_screen = 2131690029;

    public static final int qrcode_load_failed = 2131690030;

    public static final int queue_cancel = 2131690031;

    public static final int queue_exception = 2131690032;

    public static final int queue_know = 2131690033;

    public static final int queue_ready_opt_tip = 2131690034;

    public static final int queue_ready_tip = 2131690035;

    public static final int queuing = 2131690036;

    public static final int queuing_tip = 2131690037;

    public static final int quit_cloud_phone_click_again = 2131690038;

    public static final int quit_queue = 2131690039;

    /**
     * Position 568: 2131689472 + 568 = 2131690040. ram is a three-letter name that sorts between
     * quit_queue and reboot purely by its first character.
     */
    public static final int ram = 2131690040;

    public static final int reboot = 2131690041;

    public static final int reboot_confirm = 2131690042;

    public static final int reboot_device = 2131690043;

    public static final int reboot_or_not = 2131690044;

    public static final int receive_later = 2131690045;

    public static final int receive_right_now = 2131690046;

    public static final int refresh = 2131690047;

    public static final int register = 2131690048;

    public static final int register_fail = 2131690049;

    public static final int register_processing = 2131690050;

    public static final int register_success = 2131690051;

    public static final int reject_permission = 2131690052;

    public static final int reload_qrcode = 2131690053;

    public static final int reminder = 2131690054;

    public static final int renewal = 2131690055;

    public static final int request_fail = 2131690056;

    public static final int request_success = 2131690057;

    public static final int reset_password = 2131690058;

    public static final int reset_password_fail = 2131690059;

    public static final int reset_password_length_error = 2131690060;

    public static final int reset_password_success = 2131690061;

    public static final int reset_password_unequal = 2131690062;

    public static final int resetting_pass_word = 2131690063;

    public static final int resolution = 2131690064;

    public static final int response_empty_content = 2131690065;

    public static final int response_empty_data = 2131690066;

    public static final int restart_connect = 2131690067;

    public static final int root_close = 2131690068;

    public static final int root_fail = 2131690069;

    public static final int root_permission_current_state = 2131690070;

    public static final int root_success = 2131690071;

    public static final int route_app = 2131690072;

    public static final int route_env_url = 2131690073;

    public static final int route_env_url_test = 2131690074;

    public static final int safe_strong = 2131690075;

    public static final int safe_strong_desc = 2131690076;

    public static final int save = 2131690077;

    public static final int save_qr_code = 2131690078;

    /**
     * This name comes before scan_code_path_app_mine_scan because capital Q (81) sorts ahead of
     * lowercase c (99). The trailing underscore is part of the identifier and must be kept in
     * references. Position 607 gives 2131690079.
     */
    public static final int scan_QR_code_above_invite_join_family_ = 2131690079;

    public static final int scan_code_path_app_mine_scan = 2131690080;

    public static final int scan_tips = 2131690081;

    public static final int scan_tips_1 = 2131690082;

    public static final int scan_tips_2 = 2131690083;

    public static final int scan_tips_3 = 2131690084;

    public static final int scan_tips_4 = 2131690085;

    public static final int scan_tips_title = 2131690086;

    public static final int screen_shot_failed = 2131690087;

    public static final int search_menu_title = 2131690088;

    public static final int select_device = 2131690089;

    public static final int select_family_share = 2131690090;

    public static final int select_image_max_tip = 2131690091;

    public static final int selector_all_image = 2131690092;

    public static final int selector_cancel = 2131690093;

    public static final int selector_confirm = 2131690094;

    public static final int selector_hint = 2131690095;

    public static final int selector_image = 2131690096;

    public static final int selector_image_num = 2131690097;

    public static final int selector_permissions_hint = 2131690098;

    public static final int selector_preview = 2131690099;

    public static final int selector_select = 2131690100;

    public static final int selector_send = 2131690101;

    public static final int selector_this_month = 2131690102;

    public static final int selector_this_today = 2131690103;

    public static final int selector_this_week = 2131690104;

    public static final int send_visite_success = 2131690105;

    public static final int server_error_remind = 2131690106;

    public static final int service_error = 2131690107;

    public static final int setting = 2131690108;

    public static final int share_by_sms_body_1 = 2131690109;

    public static final int share_finish_text = 2131690110;

    public static final int share_screen_sheet_desc = 2131690111;

    public static final int share_screen_sheet_link = 2131690112;

    public static final int share_screen_sheet_link_protocol = 2131690113;

    public static final int share_screen_sheet_text = 2131690114;

    public static final int share_screen_sheet_text_new = 2131690115;

    public static final int sim_no_service = 2131690116;

    public static final int sim_not_service = 2131690117;

    public static final int sms_code_empty = 2131690118;

    public static final int splash_count_time_text = 2131690119;

    public static final int splash_remind_dialog_message = 2131690120;

    public static final int splash_remind_dialog_title = 2131690121;

    public static final int splash_welcome = 2131690122;

    /**
     * The 17 srl_ names run from position 651 (2131690123) to position 667 (2131690139). The
     * srl_footer_ names come before the srl_header_ names because 'f' precedes 'h'.
     */
    public static final int srl_component_falsify = 2131690123;

    public static final int srl_content_empty = 2131690124;

    public static final int srl_footer_failed = 2131690125;

    public static final int srl_footer_finish = 2131690126;

    public static final int srl_footer_loading = 2131690127;

    public static final int srl_footer_nothing = 2131690128;

    public static final int srl_footer_pulling = 2131690129;

    public static final int srl_footer_refreshing = 2131690130;

    public static final int srl_footer_release = 2131690131;

    public static final int srl_header_failed = 2131690132;

    public static final int srl_header_finish = 2131690133;

    public static final int srl_header_loading = 2131690134;

    public static final int srl_header_pulling = 2131690135;

    public static final int srl_header_refreshing = 2131690136;

    public static final int srl_header_release = 2131690137;

    public static final int srl_header_secondary = 2131690138;

    public static final int srl_header_update = 2131690139;

    public static final int start_clund_phone = 2131690140;

    public static final int status_bar_notification_info_overflow = 2131690141;

    public static final int stop_streaming = 2131690142;

    public static final int submit_immediately = 2131690143;

    public static final int sure_cancel_family_share = 2131690144;

    public static final int switch_queue = 2131690145;

    public static final int switch_queue_tip = 2131690146;

    public static final int tech_advance = 2131690147;

    public static final int tech_advance_desc = 2131690148;

    public static final int terminate = 2131690149;

    public static final int text_tittle_last = 2131690150;

    public static final int text_tittle_mid = 2131690151;

    public static final int text_tittle_top = 2131690152;

    public static final int title_info = 2131690153;

    public static final int title_reboot = 2131690154;

    /**
     * trace_url (2131690155) and trace_url_fujian (2131690156) share a suffix with
     * access_url_fujian (2131689507), but their values differ by 649. Shared name parts never
     * imply related numbers.
     */
    public static final int trace_url = 2131690155;

    public static final int trace_url_fujian = 2131690156;

    public static final int transfer_list = 2131690157;

    public static final int try_create_family = 2131690158;

    public static final int try_duration = 2131690159;

    public static final int try_guide = 2131690160;

    public static final int try_guide_desc = 2131690161;

    public static final int try_guide_description = 2131690162;

    public static final int try_play_fail = 2131690163;

    public static final int try_play_finish = 2131690164;

    public static final int try_play_tip = 2131690165;

    public static final int try_play_tittle = 2131690166;

    public static final int two_hour_free = 2131690167;

    /**
     * The 75 txt_ names fill positions 696 to 770 (2131690168 to 2131690242), the largest
     * contiguous prefix group in the class.
     */
    public static final int txt_again_refresh_btn = 2131690168;

    public static final int txt_change_family_btn = 2131690169;

    public static final int txt_change_family_list_empty = 2131690170;

    public static final int txt_change_family_list_tips1 = 2131690171;

    public static final int txt_change_family_list_tips2 = 2131690172;

    public static final int txt_change_family_title = 2131690173;

    public static final int txt_child_device_title = 2131690174;

    public static final int txt_create_family_btn = 2131690175;

    public static final int txt_create_family_failed = 2131690176;

    public static final int txt_create_family_success = 2131690177;

    public static final int txt_create_family_title = 2131690178;

    public static final int txt_delete_family_failed = 2131690179;

    public static final int txt_delete_family_success = 2131690180;

    public static final int txt_device_account = 2131690181;

    public static final int txt_devices_no_data_tips1 = 2131690182;

    public static final int txt_devices_no_data_tips2 = 2131690183;

    public static final int txt_devices_offline_tips1 = 2131690184;

    public static final int txt_devices_offline_tips2 = 2131690185;

    public static final int txt_edit_family_btn = 2131690186;

    public static final int txt_edit_family_failed = 2131690187;

    public static final int txt_edit_family_success = 2131690188;

    public static final int txt_edit_family_title = 2131690189;

    public static final int txt_exit_family_failed = 2131690190;

    public static final int txt_exit_family_success = 2131690191;

    public static final int txt_failed = 2131690192;

    public static final int txt_family_dissolution = 2131690193;

    public static final int txt_family_empty_btn = 2131690194;

    public static final int txt_family_empty_tips1 = 2131690195;

    public static final int txt_family_empty_tips2 = 2131690196;

    public static final int txt_family_exit = 2131690197;

    public static final int txt_family_max_count_tips = 2131690198;

    public static final int txt_family_max_tips1 = 2131690199;

    public static final int txt_family_max_tips2 = 2131690200;

    public static final int txt_family_not_devices_tips1 = 2131690201;

    public static final int txt_family_not_devices_tips2 = 2131690202;

    public static final int txt_family_not_exist = 2131690203;

    public static final int txt_get_qrcode_error_tips1 = 2131690204;

    public static final int txt_invite_code_title = 2131690205;

    public static final int txt_invite_device_title = 2131690206;

    public static final int txt_invite_scan_title = 2131690207;

    public static final int txt_launch_app_is_open = 2131690208;

    public static final int txt_launch_box_app_refuse = 2131690209;

    public static final int txt_launch_box_app_success = 2131690210;

    public static final int txt_launch_box_offline = 2131690211;

    public static final int txt_launch_no_response = 2131690212;

    public static final int txt_launch_tv_exit = 2131690213;

    public static final int txt_link_fail = 2131690214;

    public static final int txt_link_net_failed = 2131690215;

    public static final int txt_link_time_out = 2131690216;

    public static final int txt_linking = 2131690217;

    public static final int txt_load_failed_tips1 = 2131690218;

    public static final int txt_load_failed_tips2 = 2131690219;

    public static final int txt_login_get_message_agin = 2131690220;

    public static final int txt_login_message_countdown = 2131690221;

    public static final int txt_main_home = 2131690222;

    public static final int txt_main_mine = 2131690223;

    public static final int txt_net_error_tips1 = 2131690224;

    public static final int txt_net_error_tips2 = 2131690225;

    public static final int txt_net_work_data_fail = 2131690226;

    public static final int txt_net_work_failed = 2131690227;

    public static final int txt_net_work_no_link = 2131690228;

    public static final int txt_new_family_create_btn = 2131690229;

    public static final int txt_qrcode_unknown = 2131690230;

    /**
     * txt_query_QRcode_failed sorts before txt_query_family_failed because capital Q (81) is lower
     * than lowercase f (102). Position 759 gives 2131690231.
     */
    public static final int txt_query_QRcode_failed = 2131690231;

    public static final int txt_query_family_failed = 2131690232;

    public static final int txt_query_family_list_failed = 2131690233;

    public static final int txt_refresh_btn = 2131690234;

    public static final int txt_save_album = 2131690235;

    public static final int txt_save_album_error = 2131690236;

    public static final int txt_third_login_failed = 2131690237;

    public static final int txt_token_failure = 2131690238;

    /**
     * Position 767: 2131689472 + 767 = 2131690239. The capital B inside txt_unBundling_btn does
     * not change its place. txt_un already follows txt_token at 'u' versus 't'.
     */
    public static final int txt_unBundling_btn = 2131690239;

    public static final int txt_unBundling_failed = 2131690240;

    public static final int txt_unBundling_success = 2131690241;

    public static final int txt_waiting = 2131690242;

    public static final int un_auth_label = 2131690243;

    public static final int un_auth_label_audience = 2131690244;

    /**
     * Position 773, value 2131690245. This entry and error-related names elsewhere, such as
     * net_error at 2131689885, are independent identifiers, so choosing one for a message does not
     * fall back to another.
     */
    public static final int unknown_error = 2131690245;

    public static final int upgrade_later = 2131690246;

    public static final int upgrade_now = 2131690247;

    public static final int upload_app = 2131690248;

    public static final int upload_file = 2131690249;

    public static final int upload_image_error = 2131690250;

    public static final int upload_image_max_txt = 2131690251;

    public static final int upload_img_error = 2131690252;

    public static final int upload_success_check_later = 2131690253;

    public static final int used_to_access_photos_media_content_and_files = 2131690254;

    public static final int used_to_location = 2131690255;

    public static final int used_to_read_call_state_and_mobile_network_info = 2131690256;

    /**
     * user (2131690257) is a prefix of the 21 names after it, so it sorts first and each user_
     * name follows in its own character order.
     */
    public static final int user = 2131690257;

    public static final int user_accept_screen = 2131690258;

    public static final int user_anchor_text = 2131690259;

    public static final int user_audience_text = 2131690260;

    public static final int user_authorized_text = 2131690261;

    public static final int user_auto_refuse_screen = 2131690262;

    public static final int user_close = 2131690263;

    public static final int user_name_text = 2131690264;

    public static final int user_refuse_screen = 2131690265;

    public static final int user_settings_about = 2131690266;

    public static final int user_settings_dialog_message = 2131690267;

    public static final int user_settings_exit = 2131690268;

    public static final int user_settings_feedback = 2131690269;

    public static final int user_settings_login = 2131690270;

    public static final int user_settings_message = 2131690271;

    public static final int user_settings_order = 2131690272;

    public static final int user_settings_title = 2131690273;

    public static final int user_type_box = 2131690274;

    public static final int user_type_phone = 2131690275;

    /**
     * Position 804: 2131689472 + 804 = 2131690276. version_check precedes version_update because
     * 'c' sorts before 'u'.
     */
    public static final int version_check = 2131690276;

    public static final int version_update = 2131690277;

    public static final int visite_cast_screen_or_share_page = 2131690278;

    public static final int visite_family_no_data_page = 2131690279;

    public static final int visite_family_no_device_page = 2131690280;

    public static final int wait_to_pay = 2131690281;

    public static final int waiting_again = 2131690282;

    public static final int we_need_location_permission = 2131690283;

    public static final int we_need_read_phone_state_permission = 2131690284;

    public static final int we_need_write_external_storage_and_read_phone_state_permission = 2131690285;

    public static final int we_need_write_external_storage_permission = 2131690286;

    public static final int wx_pay = 2131690287;

    /**
     * Position 816, value 2131690288, the last entry but one. Its neighbour your_second_phone is
     * the only name after it, because 'f' sorts before 's'.
     */
    public static final int your_family_not_bind_box = 2131690288;

    /**
     * Position 817, so the class holds 818 constants, counting position zero. The distance from
     * here to Integer.MAX_VALUE is 2147483647 − 2131690289 = 15793358, so the int type itself sets
     * no practical limit on the number of entries.
     */
    public static final int your_second_phone = 2131690289;

}
