/*
 * Maps view names to int identifiers held as public static final fields and read as ViewIds.name.
 * Unlike LayoutIds, values do not rise with name order. They span 2131623936 to 2131624311, which
 * is above both the LayoutIds range, ending at 2130903135, and the StringIds range, ending at
 * 2131099888, so no value here equals one in either class. Four drawerActivity fields are blank
 * finals set in the static initializer. The rest are compile-time constants that javac copies into
 * referencing classes, so changing one needs those classes recompiled.
 */
package com.obsatro.business.commons;

public final class ViewIds
{
    /**
     * action0 is 2131624245 while the next field, action_bar, is 2131624023, so neighbouring names
     * say nothing about neighbouring values.
     */
    public static final int action0 = 2131624245;
    public static final int action_bar = 2131624023;
    /**
     * 2131623936 is the smallest value in the class. Every value exceeds Integer.MAX_VALUE / 2, so
     * adding two of them in int arithmetic overflows; this value doubled is 4263247872, which
     * wraps to -31719424.
     */
    public static final int action_bar_activity_content = 2131623936;
    public static final int action_bar_container = 2131624022;
    public static final int action_bar_root = 2131624018;
    public static final int action_bar_spinner = 2131623937;
    public static final int action_bar_subtitle = 2131623995;
    public static final int action_bar_title = 2131623994;
    public static final int action_context_bar = 2131624024;
    public static final int action_divider = 2131624249;
    public static final int action_menu_divider = 2131623938;
    public static final int action_menu_presenter = 2131623939;
    public static final int action_mode_bar = 2131624020;
    public static final int action_mode_bar_stub = 2131624019;
    public static final int action_mode_close_button = 2131623996;
    public static final int activity_chooser_view_content = 2131623997;
    public static final int alertTitle = 2131624007;
    public static final int alert_dialog_text_view = 2131624048;
    public static final int always = 2131623973;
    public static final int android = 2131623956;
    public static final int appDefault = 2131623957;
    public static final int beginning = 2131623970;
    public static final int buttonPanel = 2131624013;
    public static final int cancel_action = 2131624246;
    public static final int checkbox = 2131624015;
    public static final int chronometer = 2131624252;
    public static final int collapseActionView = 2131623974;
    public static final int content = 2131623940;
    public static final int contentPanel = 2131624008;
    public static final int custom = 2131624012;
    public static final int customPanel = 2131624011;
    public static final int datePicker = 2131624054;
    public static final int decor_content_parent = 2131624021;
    public static final int default_activity_button = 2131624000;
    public static final int dialog = 2131623986;
    public static final int disableHome = 2131623963;
    /**
     * Unlike the constants around them, these blank finals are not constant variables. They cannot
     * be switch case labels or annotation values, and each read goes through the field, triggering
     * ViewIds class initialization on first use.
     */
    public static final int drawerActivity_content;
    public static final int drawerActivity_drawer;
    public static final int drawerActivity_drawerLayout;
    public static final int drawerActivity_toolbar;
    public static final int drawerItem_icon = 2131624238;
    public static final int drawerItem_label = 2131624239;
    public static final int drawer_account = 2131624243;
    public static final int drawer_circleImage = 2131624241;
    public static final int drawer_identityBackground = 2131624240;
    public static final int drawer_itemList = 2131624244;
    public static final int drawer_username = 2131624242;
    public static final int dropdown = 2131623987;
    public static final int edit_query = 2131624025;
    public static final int empty = 2131623941;
    public static final int end = 2131623971;
    public static final int end_padder = 2131624257;
    public static final int error_button = 2131624082;
    public static final int error_clickableBackground = 2131624079;
    public static final int error_image = 2131624080;
    public static final int error_message = 2131624081;
    public static final int expand_activities_button = 2131623998;
    public static final int expanded_menu = 2131624014;
    public static final int home = 2131623943;
    public static final int homeAsUp = 2131623964;
    public static final int icon = 2131624002;
    public static final int ifRoom = 2131623975;
    public static final int image = 2131623999;
    public static final int info = 2131624256;
    public static final int line1 = 2131624250;
    public static final int line3 = 2131624254;
    public static final int listHeader = 2131623944;
    public static final int listHeaderPanel = 2131623945;
    public static final int listItemDivider = 2131623946;
    public static final int listMode = 2131623960;
    public static final int listView = 2131623947;
    public static final int list_item = 2131624001;
    public static final int login_account = 2131624197;
    public static final int login_appLogo = 2131624235;
    public static final int login_button = 2131624204;
    public static final int login_endpoints = 2131624200;
    public static final int login_license = 2131624237;
    public static final int login_licenseAgreeButton = 2131624215;
    public static final int login_licenseText = 2131624214;
    public static final int login_password = 2131624199;
    public static final int login_title = 2131624236;
    public static final int login_username = 2131624198;
    public static final int media_actions = 2131624248;
    /**
     * 2131624311 is the largest value in the class.
     */
    public static final int menu_search = 2131624311;
    public static final int middle = 2131623972;
    public static final int multiply = 2131623989;
    public static final int never = 2131623976;
    public static final int none = 2131623965;
    public static final int normal = 2131623961;
    public static final int parentFragmentViewId = 2131623948;
    public static final int parentPanel = 2131624004;
    public static final int progress = 2131623949;
    public static final int progress_circular = 2131623950;
    public static final int progress_horizontal = 2131623951;
    public static final int radio = 2131624017;
    public static final int screen = 2131623990;
    public static final int scrollView = 2131624009;
    public static final int search_badge = 2131624027;
    public static final int search_bar = 2131624026;
    public static final int search_button = 2131624028;
    public static final int search_close_btn = 2131624033;
    public static final int search_edit_frame = 2131624029;
    public static final int search_go_btn = 2131624035;
    public static final int search_mag_icon = 2131624030;
    public static final int search_plate = 2131624031;
    public static final int search_src_text = 2131624032;
    public static final int search_voice_btn = 2131624036;
    public static final int select_dialog_listview = 2131624037;
    public static final int shortcut = 2131624016;
    public static final int showCustom = 2131623966;
    public static final int showHome = 2131623967;
    public static final int showTitle = 2131623968;
    public static final int spinner_item_text = 2131624268;
    public static final int split_action_bar = 2131623953;
    public static final int src_atop = 2131623991;
    public static final int src_in = 2131623992;
    public static final int src_over = 2131623993;
    public static final int status_bar_latest_event_content = 2131624247;
    public static final int submit_area = 2131624034;
    public static final int tabMode = 2131623962;
    /**
     * text holds 2131624255 and text2 holds 2131624253, so a numeric suffix on a name does not
     * mean a larger value.
     */
    public static final int text = 2131624255;
    public static final int text2 = 2131624253;
    public static final int textSpacerNoButtons = 2131624010;
    public static final int time = 2131624251;
    public static final int title = 2131624003;
    public static final int title_template = 2131624006;
    public static final int topPanel = 2131624005;
    public static final int up = 2131623954;
    public static final int useLogo = 2131623969;
    public static final int withText = 2131623977;
    public static final int wrap_content = 2131623988;

    static
    {
        // The four values 2131624075 to 2131624078 form a consecutive block, assigned in a
        // different order from the declarations: drawerLayout 2131624075, toolbar 2131624076,
        // content 2131624077, drawer 2131624078. Each is assigned exactly once here, as Java
        // requires for a blank static final.
        drawerActivity_content = 2131624077;
        drawerActivity_drawer = 2131624078;
        drawerActivity_drawerLayout = 2131624075;
        drawerActivity_toolbar = 2131624076;
    }
}
