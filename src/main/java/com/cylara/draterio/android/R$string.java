/*
 * Maps string resource names to their int identifiers, so code can fetch text through
 * Context.getString or Resources.getString, or hand the identifier to views and dialogs that
 * accept a string resource. Only static final int constants appear, with no methods or shared
 * state. The text lives in the app's string resources, and each value here must match that table,
 * or a lookup returns another string or throws Resources.NotFoundException. The names fall into
 * families by prefix, such as access_, api_, dialog_, queue_ and user_.
 */
package com.cylara.draterio.android;

/**
 * Every field is a compile-time constant, so callers embed the number when compiled; a changed
 * value reaches them only after they are rebuilt.
 */
public final class R$string {
  public static final int abc_action_bar_home_description = 2131689474;
  
  public static final int abc_action_bar_up_description = 2131689475;
  
  public static final int abc_action_menu_overflow_description = 2131689476;
  
  public static final int abc_action_mode_done = 2131689477;
  
  public static final int abc_activity_chooser_view_see_all = 2131689478;
  
  public static final int abc_activitychooserview_choose_application = 2131689479;
  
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
   * The access_app_ and access_url_ families use the same five suffixes: fujian, local, pro,
   * pro_cluster and test. Each access_app_ name therefore has an access_url_ partner, and adding a
   * suffix to one family alone leaves it unpaired.
   */
  public static final int access_app_fujian = 2131689502;
  
  public static final int access_app_local = 2131689503;
  
  public static final int access_app_pro = 2131689504;
  
  public static final int access_app_pro_cluster = 2131689505;
  
  public static final int access_app_test = 2131689506;
  
  public static final int access_url_fujian = 2131689507;
  
  public static final int access_url_local = 2131689508;
  
  public static final int access_url_pro = 2131689509;
  
  public static final int access_url_pro_cluster = 2131689510;
  
  public static final int access_url_test = 2131689511;
  
  public static final int admin_lost = 2131689514;
  
  public static final int admin_lost2 = 2131689515;
  
  /**
   * The api_ fields are only resource identifiers. The text each one names is read from the
   * resources at run time, so changing that text needs no edit here.
   */
  public static final int api_acquire_ctr = 2131689532;
  
  /**
   * api_batchStorage, like devType below, uses mixed case, and Java field names are case
   * sensitive, so references must match this spelling exactly.
   */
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
  
  /**
   * The identifiers are not contiguous: api_trace_upload is 2131689553 and app_name is 2131689555.
   * No identifier can be found from its neighbour by adding one.
   */
  public static final int app_name = 2131689555;
  
  public static final int app_qcom = 2131689556;
  
  public static final int append_status_code = 2131689560;
  
  public static final int auth_label = 2131689567;
  
  public static final int auth_label_audience = 2131689568;
  
  public static final int background_timeout = 2131689573;
  
  public static final int buy_cancel = 2131689586;
  
  public static final int buy_confirm = 2131689587;
  
  /**
   * cancel, buy_cancel, dialog_cancel and queue_cancel are four separate identifiers, 2131689592,
   * 2131689586, 2131689685 and 2131690031, so each can carry its own text and translation.
   */
  public static final int cancel = 2131689592;
  
  public static final int conn_broken = 2131689648;
  
  public static final int conn_fail = 2131689649;
  
  public static final int connect_error = 2131689651;
  
  public static final int connect_fail = 2131689652;
  
  public static final int connect_show_hint = 2131689653;
  
  public static final int connecting = 2131689654;
  
  public static final int data_err = 2131689670;
  
  public static final int devType = 2131689674;
  
  public static final int dialog_auth = 2131689684;
  
  public static final int dialog_cancel = 2131689685;
  
  public static final int dialog_confirm = 2131689686;
  
  public static final int dialog_know = 2131689688;
  
  public static final int dialog_title = 2131689689;
  
  public static final int dialog_un_auth = 2131689690;
  
  public static final int disconnect_trtc = 2131689692;
  
  public static final int double_click2exit = 2131689695;
  
  public static final int down_sign = 2131689698;
  
  public static final int duplicated_user = 2131689704;
  
  public static final int empty_audiences = 2131689706;
  
  public static final int empty_pkg_name = 2131689707;
  
  public static final int empty_restore_path = 2131689708;
  
  public static final int enable_trtc = 2131689711;
  
  public static final int enable_trtc_video = 2131689712;
  
  public static final int enter_game = 2131689716;
  
  public static final int exit_confirm = 2131689733;
  
  public static final int exit_tip = 2131689734;
  
  public static final int expired_end = 2131689736;
  
  public static final int expired_time_text = 2131689737;
  
  public static final int ext_buy_tip = 2131689739;
  
  public static final int info = 2131689785;
  
  public static final int invalid_params = 2131689796;
  
  public static final int invalid_token = 2131689797;
  
  public static final int invalid_version = 2131689798;
  
  public static final int kicked_out = 2131689803;
  
  public static final int label_day = 2131689804;
  
  public static final int launch_app_fail = 2131689805;
  
  public static final int loading_text = 2131689810;
  
  public static final int net_error = 2131689885;
  
  public static final int no_play_time = 2131689902;
  
  public static final int no_proxy_info = 2131689903;
  
  public static final int no_query_proxy_info = 2131689904;
  
  public static final int no_voice_permission = 2131689906;
  
  public static final int ok = 2131689909;
  
  public static final int poor_network = 2131690023;
  
  public static final int queue_cancel = 2131690031;
  
  public static final int queue_exception = 2131690032;
  
  public static final int queue_know = 2131690033;
  
  public static final int queue_ready_opt_tip = 2131690034;
  
  public static final int queue_ready_tip = 2131690035;
  
  public static final int queuing = 2131690036;
  
  public static final int queuing_tip = 2131690037;
  
  public static final int quit_queue = 2131690039;
  
  public static final int reboot_confirm = 2131690042;
  
  public static final int reboot_or_not = 2131690044;
  
  public static final int reject_permission = 2131690052;
  
  public static final int response_empty_content = 2131690065;
  
  public static final int response_empty_data = 2131690066;
  
  public static final int restart_connect = 2131690067;
  
  public static final int route_app = 2131690072;
  
  /**
   * route_env_url and route_env_url_test are distinct identifiers, 2131690073 and 2131690074, so
   * the one passed decides which text is read.
   */
  public static final int route_env_url = 2131690073;
  
  public static final int route_env_url_test = 2131690074;
  
  public static final int service_error = 2131690107;
  
  public static final int status_bar_notification_info_overflow = 2131690141;
  
  public static final int stop_streaming = 2131690142;
  
  public static final int switch_queue = 2131690145;
  
  public static final int switch_queue_tip = 2131690146;
  
  public static final int terminate = 2131690149;
  
  public static final int title_info = 2131690153;
  
  public static final int title_reboot = 2131690154;
  
  public static final int trace_url = 2131690155;
  
  /**
   * trace_url has only this fujian variant, and no local, pro, pro_cluster or test ones like the
   * access_ families.
   */
  public static final int trace_url_fujian = 2131690156;
  
  /**
   * un_auth_label and un_auth_label_audience mirror auth_label and auth_label_audience. The
   * members of each pair are adjacent in value: 2131689567 and 2131689568, then 2131690243 and
   * 2131690244.
   */
  public static final int un_auth_label = 2131690243;
  
  public static final int un_auth_label_audience = 2131690244;
  
  public static final int unknown_error = 2131690245;
  
  public static final int user_anchor_text = 2131690259;
  
  public static final int user_audience_text = 2131690260;
  
  public static final int user_authorized_text = 2131690261;
  
  public static final int user_close = 2131690263;
  
  public static final int user_name_text = 2131690264;
  
  /**
   * waiting_again has the highest value here, 2131690282. Every value in this class lies between
   * 2131689474 and 2131690282, so an identifier outside that span did not come from here.
   */
  public static final int waiting_again = 2131690282;
}
