package wa.lovestickers;

public final class R {
  private R() {}

  public static final class color {
    public static final int app_color = 0x7f06001d;

    public static final int black = 0x7f060031;

    public static final int browser_actions_bg_grey = 0x7f060038;

    public static final int browser_actions_divider_color = 0x7f060039;

    public static final int browser_actions_text_color = 0x7f06003a;

    public static final int browser_actions_title_color = 0x7f06003b;

    public static final int colorPrimary = 0x7f060043;

    public static final int dark_green = 0x7f06004f;

    public static final int light_green = 0x7f060088;

    public static final int primary_text_color = 0x7f060269;

    public static final int purple_200 = 0x7f06026e;

    public static final int purple_700 = 0x7f06026f;

    public static final int secondary_text_color = 0x7f060273;

    public static final int teal_200 = 0x7f06027e;

    public static final int white = 0x7f060284;

    private color() {}
  }

  public static final class dimen {
    public static final int abc_action_bar_content_inset_material = 0x7f070294;

    public static final int abc_action_bar_content_inset_with_nav = 0x7f070295;

    public static final int abc_action_bar_default_height_material = 0x7f070296;

    public static final int abc_action_bar_default_padding_end_material = 0x7f070297;

    public static final int abc_action_bar_default_padding_start_material = 0x7f070298;

    public static final int abc_action_bar_elevation_material = 0x7f070299;

    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07029a;

    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07029b;

    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07029c;

    public static final int abc_action_bar_stacked_max_height = 0x7f07029d;

    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07029e;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07029f;

    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0702a0;

    public static final int abc_action_button_min_height_material = 0x7f0702a1;

    public static final int abc_action_button_min_width_material = 0x7f0702a2;

    public static final int abc_action_button_min_width_overflow_material = 0x7f0702a3;

    public static final int abc_alert_dialog_button_bar_height = 0x7f0702a4;

    public static final int abc_alert_dialog_button_dimen = 0x7f0702a5;

    public static final int abc_button_inset_horizontal_material = 0x7f0702a6;

    public static final int abc_button_inset_vertical_material = 0x7f0702a7;

    public static final int abc_button_padding_horizontal_material = 0x7f0702a8;

    public static final int abc_button_padding_vertical_material = 0x7f0702a9;

    public static final int abc_cascading_menus_min_smallest_width = 0x7f0702aa;

    public static final int abc_config_prefDialogWidth = 0x7f0702ab;

    public static final int abc_control_corner_material = 0x7f0702ac;

    public static final int abc_control_inset_material = 0x7f0702ad;

    public static final int abc_control_padding_material = 0x7f0702ae;

    public static final int abc_dialog_corner_radius_material = 0x7f0702af;

    public static final int abc_dialog_fixed_height_major = 0x7f0702b0;

    public static final int abc_dialog_fixed_height_minor = 0x7f0702b1;

    public static final int abc_dialog_fixed_width_major = 0x7f0702b2;

    public static final int abc_dialog_fixed_width_minor = 0x7f0702b3;

    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0702b4;

    public static final int abc_dialog_list_padding_top_no_title = 0x7f0702b5;

    public static final int abc_dialog_min_width_major = 0x7f0702b6;

    public static final int abc_dialog_min_width_minor = 0x7f0702b7;

    public static final int abc_dialog_padding_material = 0x7f0702b8;

    public static final int abc_dialog_padding_top_material = 0x7f0702b9;

    public static final int abc_dialog_title_divider_material = 0x7f0702ba;

    public static final int abc_disabled_alpha_material_dark = 0x7f0702bb;

    public static final int abc_disabled_alpha_material_light = 0x7f0702bc;

    public static final int abc_dropdownitem_icon_width = 0x7f0702bd;

    public static final int abc_dropdownitem_text_padding_left = 0x7f0702be;

    public static final int abc_dropdownitem_text_padding_right = 0x7f0702bf;

    public static final int abc_edit_text_inset_bottom_material = 0x7f0702c0;

    public static final int abc_edit_text_inset_horizontal_material = 0x7f0702c1;

    public static final int abc_edit_text_inset_top_material = 0x7f0702c2;

    public static final int abc_floating_window_z = 0x7f0702c3;

    public static final int abc_list_item_padding_horizontal_material = 0x7f0702c7;

    public static final int abc_panel_menu_list_width = 0x7f0702c8;

    public static final int abc_progress_bar_height_material = 0x7f0702c9;

    public static final int abc_search_view_preferred_height = 0x7f0702ca;

    public static final int abc_search_view_preferred_width = 0x7f0702cb;

    public static final int abc_seekbar_track_background_height_material = 0x7f0702cc;

    public static final int abc_seekbar_track_progress_height_material = 0x7f0702cd;

    public static final int abc_select_dialog_padding_start_material = 0x7f0702ce;

    public static final int abc_switch_padding = 0x7f0702d2;

    public static final int abc_text_size_body_1_material = 0x7f0702d3;

    public static final int abc_text_size_body_2_material = 0x7f0702d4;

    public static final int abc_text_size_button_material = 0x7f0702d5;

    public static final int abc_text_size_caption_material = 0x7f0702d6;

    public static final int abc_text_size_display_1_material = 0x7f0702d7;

    public static final int abc_text_size_display_2_material = 0x7f0702d8;

    public static final int abc_text_size_display_3_material = 0x7f0702d9;

    public static final int abc_text_size_display_4_material = 0x7f0702da;

    public static final int abc_text_size_headline_material = 0x7f0702db;

    public static final int abc_text_size_large_material = 0x7f0702dc;

    public static final int abc_text_size_medium_material = 0x7f0702dd;

    public static final int abc_text_size_menu_header_material = 0x7f0702de;

    public static final int abc_text_size_menu_material = 0x7f0702df;

    public static final int abc_text_size_small_material = 0x7f0702e0;

    public static final int abc_text_size_subhead_material = 0x7f0702e1;

    public static final int abc_text_size_subtitle_material_toolbar = 0x7f0702e2;

    public static final int abc_text_size_title_material = 0x7f0702e3;

    public static final int abc_text_size_title_material_toolbar = 0x7f0702e4;

    public static final int browser_actions_context_menu_max_width = 0x7f0702ef;

    public static final int browser_actions_context_menu_min_padding = 0x7f0702f0;

    public static final int cardview_compat_inset_shadow = 0x7f0702f1;

    public static final int cardview_default_elevation = 0x7f0702f2;

    public static final int cardview_default_radius = 0x7f0702f3;

    public static final int compat_button_inset_horizontal_material = 0x7f0702f5;

    public static final int compat_button_inset_vertical_material = 0x7f0702f6;

    public static final int compat_button_padding_horizontal_material = 0x7f0702f7;

    public static final int compat_button_padding_vertical_material = 0x7f0702f8;

    public static final int compat_control_corner_material = 0x7f0702f9;

    public static final int compat_notification_large_icon_max_height = 0x7f0702fa;

    public static final int compat_notification_large_icon_max_width = 0x7f0702fb;

    public static final int design_appbar_elevation = 0x7f0702ff;

    public static final int design_bottom_navigation_active_item_max_width = 0x7f070300;

    public static final int design_bottom_navigation_active_item_min_width = 0x7f070301;

    public static final int design_bottom_navigation_active_text_size = 0x7f070302;

    public static final int design_bottom_navigation_elevation = 0x7f070303;

    public static final int design_bottom_navigation_height = 0x7f070304;

    public static final int design_bottom_navigation_icon_size = 0x7f070305;

    public static final int design_bottom_navigation_item_max_width = 0x7f070306;

    public static final int design_bottom_navigation_item_min_width = 0x7f070307;

    public static final int design_bottom_navigation_margin = 0x7f070309;

    public static final int design_bottom_navigation_shadow_height = 0x7f07030a;

    public static final int design_bottom_navigation_text_size = 0x7f07030b;

    public static final int design_bottom_sheet_modal_elevation = 0x7f07030d;

    public static final int design_bottom_sheet_peek_height_min = 0x7f07030e;

    public static final int design_fab_border_width = 0x7f07030f;

    public static final int design_fab_elevation = 0x7f070310;

    public static final int design_fab_image_size = 0x7f070311;

    public static final int design_fab_size_mini = 0x7f070312;

    public static final int design_fab_size_normal = 0x7f070313;

    public static final int design_fab_translation_z_hovered_focused = 0x7f070314;

    public static final int design_fab_translation_z_pressed = 0x7f070315;

    public static final int design_navigation_elevation = 0x7f070316;

    public static final int design_navigation_icon_padding = 0x7f070317;

    public static final int design_navigation_icon_size = 0x7f070318;

    public static final int design_navigation_item_horizontal_padding = 0x7f070319;

    public static final int design_navigation_item_icon_padding = 0x7f07031a;

    public static final int design_navigation_max_width = 0x7f07031c;

    public static final int design_navigation_padding_bottom = 0x7f07031d;

    public static final int design_navigation_separator_vertical_padding = 0x7f07031e;

    public static final int design_snackbar_action_inline_max_width = 0x7f07031f;

    public static final int design_snackbar_background_corner_radius = 0x7f070321;

    public static final int design_snackbar_elevation = 0x7f070322;

    public static final int design_snackbar_extra_spacing_horizontal = 0x7f070323;

    public static final int design_snackbar_max_width = 0x7f070324;

    public static final int design_snackbar_min_width = 0x7f070325;

    public static final int design_snackbar_padding_horizontal = 0x7f070326;

    public static final int design_snackbar_padding_vertical = 0x7f070327;

    public static final int design_snackbar_padding_vertical_2lines = 0x7f070328;

    public static final int design_snackbar_text_size = 0x7f070329;

    public static final int design_tab_max_width = 0x7f07032a;

    public static final int design_tab_scrollable_min_width = 0x7f07032b;

    public static final int design_tab_text_size = 0x7f07032c;

    public static final int design_tab_text_size_2line = 0x7f07032d;

    public static final int design_textinput_caption_translate_y = 0x7f07032e;

    public static final int disabled_alpha_material_dark = 0x7f07032f;

    public static final int disabled_alpha_material_light = 0x7f070330;

    public static final int fading_edge_length = 0x7f070354;

    public static final int fastscroll_default_thickness = 0x7f070355;

    public static final int fastscroll_margin = 0x7f070356;

    public static final int fastscroll_minimum_range = 0x7f070357;

    public static final int highlight_alpha_material_colored = 0x7f070358;

    public static final int highlight_alpha_material_dark = 0x7f070359;

    public static final int highlight_alpha_material_light = 0x7f07035a;

    public static final int hint_alpha_material_dark = 0x7f07035b;

    public static final int hint_alpha_material_light = 0x7f07035c;

    public static final int hint_pressed_alpha_material_dark = 0x7f07035d;

    public static final int hint_pressed_alpha_material_light = 0x7f07035e;

    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07035f;

    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070360;

    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070361;

    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070436;

    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f070438;

    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070439;

    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f07043a;

    public static final int mtrl_bottomappbar_height = 0x7f07043b;

    public static final int mtrl_btn_corner_radius = 0x7f07043c;

    public static final int mtrl_btn_dialog_btn_min_width = 0x7f07043d;

    public static final int mtrl_btn_disabled_elevation = 0x7f07043e;

    public static final int mtrl_btn_disabled_z = 0x7f07043f;

    public static final int mtrl_btn_elevation = 0x7f070440;

    public static final int mtrl_btn_focused_z = 0x7f070441;

    public static final int mtrl_btn_hovered_z = 0x7f070442;

    public static final int mtrl_btn_icon_btn_padding_left = 0x7f070443;

    public static final int mtrl_btn_icon_padding = 0x7f070444;

    public static final int mtrl_btn_inset = 0x7f070445;

    public static final int mtrl_btn_letter_spacing = 0x7f070446;

    public static final int mtrl_btn_padding_bottom = 0x7f070448;

    public static final int mtrl_btn_padding_left = 0x7f070449;

    public static final int mtrl_btn_padding_right = 0x7f07044a;

    public static final int mtrl_btn_padding_top = 0x7f07044b;

    public static final int mtrl_btn_pressed_z = 0x7f07044c;

    public static final int mtrl_btn_stroke_size = 0x7f07044e;

    public static final int mtrl_btn_text_btn_icon_padding = 0x7f07044f;

    public static final int mtrl_btn_text_btn_padding_left = 0x7f070450;

    public static final int mtrl_btn_text_btn_padding_right = 0x7f070451;

    public static final int mtrl_btn_text_size = 0x7f070452;

    public static final int mtrl_btn_z = 0x7f070453;

    public static final int mtrl_card_elevation = 0x7f070482;

    public static final int mtrl_card_spacing = 0x7f070483;

    public static final int mtrl_chip_pressed_translation_z = 0x7f070484;

    public static final int mtrl_chip_text_size = 0x7f070485;

    public static final int mtrl_fab_elevation = 0x7f07049a;

    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f07049c;

    public static final int mtrl_fab_translation_z_pressed = 0x7f07049d;

    public static final int mtrl_navigation_elevation = 0x7f0704aa;

    public static final int mtrl_navigation_item_horizontal_padding = 0x7f0704ab;

    public static final int mtrl_navigation_item_icon_padding = 0x7f0704ac;

    public static final int mtrl_snackbar_background_corner_radius = 0x7f0704d5;

    public static final int mtrl_snackbar_margin = 0x7f0704d7;

    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f0704db;

    public static final int mtrl_textinput_box_corner_radius_small = 0x7f0704dc;

    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0704dd;

    public static final int mtrl_textinput_box_stroke_width_default = 0x7f0704de;

    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f0704df;

    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f0704e2;

    public static final int mtrl_toolbar_default_height = 0x7f0704e4;

    public static final int notification_action_icon_size = 0x7f0704eb;

    public static final int notification_action_text_size = 0x7f0704ec;

    public static final int notification_big_circle_margin = 0x7f0704ed;

    public static final int notification_content_margin_start = 0x7f0704ee;

    public static final int notification_large_icon_height = 0x7f0704ef;

    public static final int notification_large_icon_width = 0x7f0704f0;

    public static final int notification_main_column_padding_top = 0x7f0704f1;

    public static final int notification_media_narrow_margin = 0x7f0704f2;

    public static final int notification_right_icon_size = 0x7f0704f3;

    public static final int notification_right_side_padding_top = 0x7f0704f4;

    public static final int notification_small_icon_background_padding = 0x7f0704f5;

    public static final int notification_small_icon_size_as_large = 0x7f0704f6;

    public static final int notification_subtext_size = 0x7f0704f7;

    public static final int notification_top_pad = 0x7f0704f8;

    public static final int notification_top_pad_large_text = 0x7f0704f9;

    public static final int preview_side_margin = 0x7f0704fa;

    public static final int sticker_pack_details_image_padding = 0x7f0704fb;

    public static final int sticker_pack_details_image_size = 0x7f0704fc;

    public static final int tooltip_corner_radius = 0x7f07050b;

    public static final int tooltip_horizontal_padding = 0x7f07050c;

    public static final int tooltip_margin = 0x7f07050d;

    public static final int tooltip_precise_anchor_extra_offset = 0x7f07050e;

    public static final int tooltip_precise_anchor_threshold = 0x7f07050f;

    public static final int tooltip_vertical_padding = 0x7f070510;

    public static final int tooltip_y_offset_non_touch = 0x7f070511;

    public static final int tooltip_y_offset_touch = 0x7f070512;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bg_border_with_rounded = 0x7f080092;

    public static final int bg_cardview = 0x7f080093;

    public static final int drawer_top_img = 0x7f0800b4;

    public static final int ic_added_1 = 0x7f080106;

    public static final int ic_baseline_arrow_back_24 = 0x7f080107;

    public static final int ic_baseline_menu_24 = 0x7f080108;

    public static final int ic_check = 0x7f080109;

    public static final int ic_exit_btn_success = 0x7f08010b;

    public static final int ic_privacy = 0x7f080114;

    public static final int ic_rate_us = 0x7f080115;

    public static final int ic_share = 0x7f080116;

    public static final int ic_start_button = 0x7f080117;

    public static final int ic_whatsapp_icon = 0x7f080118;

    public static final int icon = 0x7f080119;

    public static final int main_screen_img_shape = 0x7f080122;

    public static final int not_installed_bg_shape = 0x7f080138;

    public static final int rounded_bag = 0x7f080145;

    public static final int slesh = 0x7f080146;

    public static final int sticker_error = 0x7f080147;

    public static final int success_logo = 0x7f080148;

    private drawable() {}
  }

  public static final class font {
    public static final int roboto_bold = 0x7f090000;

    public static final int roboto_light = 0x7f090001;

    public static final int roboto_medium = 0x7f090002;

    public static final int roboto_regular = 0x7f090004;

    private font() {}
  }

  public static final class id {
    public static final int adContainer = 0x7f0a0057;

    public static final int adView = 0x7f0a0058;

    public static final int ad_app_icon = 0x7f0a0059;

    public static final int ad_body = 0x7f0a005a;

    public static final int ad_call_to_action = 0x7f0a005b;

    public static final int ad_headline = 0x7f0a005e;

    public static final int ad_media = 0x7f0a005f;

    public static final int ad_stars = 0x7f0a0061;

    public static final int ad_view = 0x7f0a0062;

    public static final int add_guide_me = 0x7f0a0065;

    public static final int add_text = 0x7f0a0066;

    public static final int add_to_whatsapp_button = 0x7f0a0067;

    public static final int added_check_imgv = 0x7f0a0068;

    public static final int adtext = 0x7f0a006b;

    public static final int already_added_text = 0x7f0a0070;

    public static final int appIcon = 0x7f0a0076;

    public static final int appTitle = 0x7f0a0077;

    public static final int appTitle2 = 0x7f0a0078;

    public static final int app_bottom_banner = 0x7f0a0079;

    public static final int back_btn = 0x7f0a0081;

    public static final int bottom_recycler = 0x7f0a008d;

    public static final int buttonsParent = 0x7f0a0098;

    public static final int constraintLayout = 0x7f0a00b8;

    public static final int constraintLayout2 = 0x7f0a00b9;

    public static final int constraintLayout3 = 0x7f0a00ba;

    public static final int difference_line_banner = 0x7f0a00d6;

    public static final int drawer_btn_icon = 0x7f0a00e6;

    public static final int drawer_layout = 0x7f0a00e7;

    public static final int firstTitle = 0x7f0a0131;

    public static final int getButton = 0x7f0a0143;

    public static final int getButtonLyt = 0x7f0a0144;

    public static final int get_btn_textview = 0x7f0a0145;

    public static final int horiSCV = 0x7f0a0159;

    public static final int imageView2 = 0x7f0a0163;

    public static final int iv_back = 0x7f0a016f;

    public static final int linearLayout2 = 0x7f0a017b;

    public static final int max_mrec_adView = 0x7f0a0196;

    public static final int nav_policy = 0x7f0a01cb;

    public static final int nav_policy_img = 0x7f0a01cc;

    public static final int nav_rate = 0x7f0a01cd;

    public static final int nav_rate_img = 0x7f0a01ce;

    public static final int nav_share = 0x7f0a01cf;

    public static final int nav_share_img = 0x7f0a01d0;

    public static final int navigate_back = 0x7f0a01d1;

    public static final int navigation_view = 0x7f0a01d9;

    public static final int pack_name = 0x7f0a01ed;

    public static final int pack_size = 0x7f0a01ee;

    public static final int progress = 0x7f0a01fd;

    public static final int rowSticker = 0x7f0a020d;

    public static final int show_full_screen_white = 0x7f0a022c;

    public static final int splash_mrec_adView = 0x7f0a023b;

    public static final int startButton = 0x7f0a0247;

    public static final int sticker = 0x7f0a024f;

    public static final int stickerIcon = 0x7f0a0250;

    public static final int stickerTitle = 0x7f0a0251;

    public static final int sticker_list = 0x7f0a0252;

    public static final int sticker_pack_title = 0x7f0a0253;

    public static final int sticker_packs_list_item_image_list = 0x7f0a0254;

    public static final int sticker_preview = 0x7f0a0255;

    public static final int textView = 0x7f0a0275;

    public static final int textView2 = 0x7f0a0276;

    public static final int textView3 = 0x7f0a0277;

    public static final int thirdTitle = 0x7f0a0282;

    public static final int title = 0x7f0a0284;

    public static final int top_lyt = 0x7f0a028a;

    public static final int top_recycler = 0x7f0a028b;

    public static final int tray_image = 0x7f0a0294;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main = 0x7f0d001c;

    public static final int activity_splash = 0x7f0d001d;

    public static final int activity_success = 0x7f0d001e;

    public static final int ad_unified = 0x7f0d001f;

    public static final int ad_viewholder_layout = 0x7f0d0020;

    public static final int bottom_recycler_viewholder_lyt = 0x7f0d0022;

    public static final int content_main_lyt = 0x7f0d0025;

    public static final int drawer_layout = 0x7f0d0037;

    public static final int show_dialog_layout = 0x7f0d0098;

    public static final int sticker_image = 0x7f0d0099;

    public static final int sticker_pack_details = 0x7f0d009a;

    public static final int sticker_pack_list_item_image = 0x7f0d009b;

    public static final int top_recyclerview_lyt = 0x7f0d00ad;

    private layout() {}
  }

  public static final class string {
    public static final int ad_body_description = 0x7f11001b;

    public static final int ad_headline = 0x7f11001c;

    public static final int add_pack_fail_prompt_update_play_link = 0x7f11001d;

    public static final int add_pack_fail_prompt_update_whatsapp = 0x7f11001e;

    public static final int add_to_whatsapp = 0x7f11001f;

    public static final int adds_app_id = 0x7f110020;

    public static final int app_lovin_banner = 0x7f110022;

    public static final int app_lovin_interstitial = 0x7f110023;

    public static final int app_lovin_mrec = 0x7f110024;

    public static final int app_name = 0x7f110025;

    public static final int applovin_sdk_key = 0x7f110028;

    public static final int banner_ad_unit_id = 0x7f110029;

    public static final int cannot_find_play_store = 0x7f11002c;

    public static final int interstitial_ad_unit_id = 0x7f110082;

    public static final int native_ad_unit_id = 0x7f1100cc;

    public static final int open_app_ad_unit = 0x7f1100d4;

    public static final int tap_to_get_this_pack = 0x7f1100e3;

    public static final int test_add_action = 0x7f1100e4;

    public static final int title_validation_error = 0x7f1100e5;

    public static final int tray_image_content_description = 0x7f1100e6;

    private string() {}
  }

  public static final class style {
    public static final int AdAttribution = 0x7f120000;

    public static final int MyAlertDialogStyle = 0x7f120147;

    public static final int Theme_WhatsappRomaticEmojies = 0x7f1202b8;

    private style() {}
  }

  public static final class xml {
    public static final int network_security_config = 0x7f140001;

    private xml() {}
  }
}
