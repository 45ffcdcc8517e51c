/*
 * Maps string names to int identifiers held as public static final fields. Values do not follow
 * the listed order and lie between 2131099648 and 2131099888. drawer_close and drawer_open are
 * blank finals set in the static block. Every other field is a compile-time constant, copied into
 * referencing classes when they compile.
 */
package com.obsatro.business.commons;

public final class StringIds {

  public static final int abc_action_bar_home_description = 2131099648;
  /**
   * 2131099834 follows the 2131099648 just above it, so neighbouring names can hold distant
   * numbers.
   */
  public static final int abc_action_bar_home_description_format =
      2131099834;
  public static final int abc_action_bar_home_subtitle_description_format =
      2131099835;
  public static final int abc_action_bar_up_description = 2131099649;
  public static final int abc_action_menu_overflow_description =
      2131099650;
  public static final int abc_action_mode_done = 2131099651;
  public static final int abc_activity_chooser_view_see_all = 2131099652;
  public static final int abc_activitychooserview_choose_application =
      2131099653;
  public static final int abc_search_hint = 2131099836;
  public static final int abc_searchview_description_clear = 2131099654;
  public static final int abc_searchview_description_query = 2131099655;
  public static final int abc_searchview_description_search = 2131099656;
  public static final int abc_searchview_description_submit = 2131099657;
  public static final int abc_searchview_description_voice = 2131099658;
  public static final int abc_shareactionprovider_share_with =
      2131099659;
  public static final int abc_shareactionprovider_share_with_application =
      2131099660;
  public static final int abc_toolbar_collapse_description = 2131099837;
  public static final int distance_not_available = 2131099664;
  public static final int distance_unit_km = 2131099665;
  public static final int distance_unit_label_km = 2131099666;
  public static final int distance_unit_label_mi = 2131099667;
  public static final int distance_unit_mi = 2131099668;
  /**
   * As blank finals, drawer_close and drawer_open are not constant variables. Neither can be a
   * switch case label, and reading either triggers StringIds class initialization.
   */
  public static final int drawer_close;
  public static final int drawer_open;
  public static final int duration_just_now = 2131099669;
  public static final int filter = 2131099670;
  /**
   * login_account, login_password and login_username also exist in ViewIds with other values, such
   * as 2131624197 for login_account there, so the class qualifier decides which number is read.
   */
  public static final int login_account = 2131099870;
  public static final int login_agreeLicense = 2131099871;
  public static final int login_loginButton = 2131099872;
  public static final int login_password = 2131099873;
  public static final int login_username = 2131099874;
  public static final int status_bar_notification_info_overflow =
      2131099888;

  static {
    // Each is assigned exactly once here. The pair 2131099853 and 2131099854 lies between
    // abc_toolbar_collapse_description at 2131099837 and login_account at 2131099870.
    drawer_close = 2131099853;
    drawer_open = 2131099854;
  }

}
