package com.google.android.material;

/**
 * Holds the integer IDs of the drawable resources used by this library, one constant per drawable
 * name. Each value must equal the ID of the same name in the app's compiled resource table. An ID
 * that does not match loads the wrong drawable or fails the lookup at run time, so values should
 * come only from the resource build and never be edited by hand.
 */
public final class R$drawable {
    /**
     * Each field is a static final int with a constant initializer, so the Java compiler copies
     * the number into every class that reads it. Changing a value here does not reach callers that
     * were compiled earlier until they are rebuilt too.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;
    public static final int abc_action_bar_item_background_material = 2131230762;
    public static final int abc_btn_borderless_material = 2131230763;
    public static final int abc_btn_check_material = 2131230764;
    public static final int abc_btn_check_material_anim = 2131230765;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;
    public static final int abc_btn_colored_material = 2131230768;
    public static final int abc_btn_default_mtrl_shape = 2131230769;
    public static final int abc_btn_radio_material = 2131230770;
    public static final int abc_btn_radio_material_anim = 2131230771;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230772;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230773;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230774;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230775;
    public static final int abc_cab_background_internal_bg = 2131230776;
    public static final int abc_cab_background_top_material = 2131230777;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230778;
    public static final int abc_control_background_material = 2131230779;
    public static final int abc_dialog_material_background = 2131230780;
    public static final int abc_edit_text_material = 2131230781;
    public static final int abc_ic_ab_back_material = 2131230782;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230783;
    public static final int abc_ic_clear_material = 2131230784;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230785;
    public static final int abc_ic_go_search_api_material = 2131230786;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230788;
    public static final int abc_ic_menu_overflow_material = 2131230789;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230791;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230792;
    public static final int abc_ic_search_api_material = 2131230793;
    public static final int abc_ic_voice_search_api_material = 2131230794;
    public static final int abc_item_background_holo_dark = 2131230795;
    public static final int abc_item_background_holo_light = 2131230796;
    public static final int abc_list_divider_material = 2131230797;
    public static final int abc_list_divider_mtrl_alpha = 2131230798;
    public static final int abc_list_focused_holo = 2131230799;
    public static final int abc_list_longpressed_holo = 2131230800;
    public static final int abc_list_pressed_holo_dark = 2131230801;
    public static final int abc_list_pressed_holo_light = 2131230802;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230803;
    public static final int abc_list_selector_background_transition_holo_light = 2131230804;
    public static final int abc_list_selector_disabled_holo_dark = 2131230805;
    public static final int abc_list_selector_disabled_holo_light = 2131230806;
    public static final int abc_list_selector_holo_dark = 2131230807;
    public static final int abc_list_selector_holo_light = 2131230808;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230809;
    public static final int abc_popup_background_mtrl_mult = 2131230810;
    public static final int abc_ratingbar_indicator_material = 2131230811;
    public static final int abc_ratingbar_material = 2131230812;
    public static final int abc_ratingbar_small_material = 2131230813;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230814;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230817;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230818;
    public static final int abc_seekbar_thumb_material = 2131230819;
    public static final int abc_seekbar_tick_mark_material = 2131230820;
    public static final int abc_seekbar_track_material = 2131230821;
    public static final int abc_spinner_mtrl_am_alpha = 2131230822;
    public static final int abc_spinner_textfield_background_material = 2131230823;
    public static final int abc_star_black_48dp = 2131230824;
    public static final int abc_star_half_black_48dp = 2131230825;
    public static final int abc_switch_thumb_material = 2131230826;
    public static final int abc_switch_track_mtrl_alpha = 2131230827;
    public static final int abc_tab_indicator_material = 2131230828;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230829;
    public static final int abc_text_cursor_material = 2131230830;
    public static final int abc_text_select_handle_left_mtrl = 2131230831;
    public static final int abc_text_select_handle_middle_mtrl = 2131230832;
    public static final int abc_text_select_handle_right_mtrl = 2131230833;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230834;
    public static final int abc_textfield_default_mtrl_alpha = 2131230835;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230836;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230837;
    public static final int abc_textfield_search_material = 2131230838;
    public static final int abc_vector_test = 2131230839;
    /**
     * The values jump here from 2131230839 to 2131230843, so the three numbers in between are not
     * named in this class. A numeric range that spans this jump does not map one-to-one onto the
     * fields listed here.
     */
    public static final int avd_hide_password = 2131230843;
    public static final int avd_show_password = 2131230844;
    public static final int btn_checkbox_checked_mtrl = 2131230845;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230846;
    public static final int btn_checkbox_unchecked_mtrl = 2131230847;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230848;
    public static final int btn_radio_off_mtrl = 2131230849;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230850;
    public static final int btn_radio_on_mtrl = 2131230851;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230852;
    /**
     * Another jump, from 2131230852 to 2131230873. Code that iterates over IDs should go by the
     * fields, not by counting up from a start value.
     */
    public static final int design_fab_background = 2131230873;
    public static final int design_ic_visibility = 2131230874;
    public static final int design_ic_visibility_off = 2131230875;
    public static final int design_password_eye = 2131230876;
    public static final int design_snackbar_background = 2131230877;
    public static final int ic_arrow_back_black_24 = 2131230882;
    public static final int ic_clear_black_24 = 2131230891;
    public static final int ic_clock_black_24dp = 2131230892;
    public static final int ic_keyboard_black_24dp = 2131230898;
    public static final int ic_m3_chip_check = 2131230900;
    public static final int ic_m3_chip_checked_circle = 2131230901;
    public static final int ic_m3_chip_close = 2131230902;
    public static final int ic_mtrl_checked_circle = 2131230904;
    public static final int ic_mtrl_chip_checked_black = 2131230905;
    public static final int ic_mtrl_chip_checked_circle = 2131230906;
    public static final int ic_mtrl_chip_close_circle = 2131230907;
    public static final int ic_search_black_24 = 2131230911;
    public static final int m3_avd_hide_password = 2131230917;
    public static final int m3_avd_show_password = 2131230918;
    public static final int m3_bottom_sheet_drag_handle = 2131230919;
    public static final int m3_password_eye = 2131230920;
    public static final int m3_popupmenu_background_overlay = 2131230921;
    public static final int m3_radiobutton_ripple = 2131230922;
    public static final int m3_selection_control_ripple = 2131230923;
    public static final int m3_tabs_background = 2131230924;
    public static final int m3_tabs_line_indicator = 2131230925;
    public static final int m3_tabs_rounded_line_indicator = 2131230926;
    public static final int m3_tabs_transparent_background = 2131230927;
    public static final int material_cursor_drawable = 2131230928;
    public static final int material_ic_calendar_black_24dp = 2131230929;
    public static final int material_ic_clear_black_24dp = 2131230930;
    public static final int material_ic_edit_black_24dp = 2131230931;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131230932;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131230933;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131230934;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131230935;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131230936;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131230937;
    public static final int mtrl_bottomsheet_drag_handle = 2131230938;
    public static final int mtrl_checkbox_button = 2131230939;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131230940;
    public static final int mtrl_checkbox_button_icon = 2131230941;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131230942;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131230943;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131230944;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131230945;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131230946;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131230947;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131230948;
    public static final int mtrl_dialog_background = 2131230949;
    public static final int mtrl_dropdown_arrow = 2131230950;
    public static final int mtrl_ic_arrow_drop_down = 2131230951;
    public static final int mtrl_ic_arrow_drop_up = 2131230952;
    public static final int mtrl_ic_cancel = 2131230953;
    public static final int mtrl_ic_check_mark = 2131230954;
    public static final int mtrl_ic_checkbox_checked = 2131230955;
    public static final int mtrl_ic_checkbox_unchecked = 2131230956;
    public static final int mtrl_ic_error = 2131230957;
    public static final int mtrl_ic_indeterminate = 2131230958;
    public static final int mtrl_navigation_bar_item_background = 2131230959;
    public static final int mtrl_popupmenu_background = 2131230960;
    public static final int mtrl_popupmenu_background_overlay = 2131230961;
    public static final int mtrl_switch_thumb = 2131230962;
    public static final int mtrl_switch_thumb_checked = 2131230963;
    public static final int mtrl_switch_thumb_checked_pressed = 2131230964;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131230965;
    public static final int mtrl_switch_thumb_pressed = 2131230966;
    public static final int mtrl_switch_thumb_pressed_checked = 2131230967;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131230968;
    public static final int mtrl_switch_thumb_unchecked = 2131230969;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131230970;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131230971;
    public static final int mtrl_switch_track = 2131230972;
    public static final int mtrl_switch_track_decoration = 2131230973;
    public static final int mtrl_tabs_default_indicator = 2131230974;
    public static final int navigation_empty_icon = 2131230975;
    public static final int notification_action_background = 2131230976;
    public static final int notification_bg = 2131230977;
    public static final int notification_bg_low = 2131230978;
    public static final int notification_bg_low_normal = 2131230979;
    public static final int notification_bg_low_pressed = 2131230980;
    public static final int notification_bg_normal = 2131230981;
    public static final int notification_bg_normal_pressed = 2131230982;
    public static final int notification_icon_background = 2131230983;
    public static final int notification_template_icon_bg = 2131230985;
    public static final int notification_template_icon_low_bg = 2131230986;
    public static final int notification_tile_bg = 2131230987;
    public static final int notify_panel_notification_icon_bg = 2131230988;
    /**
     * Only the name and the ID are fixed here; the drawable content comes from the resource file
     * of the same name. Renaming a field without renaming that resource breaks the match between
     * the two.
     */
    public static final int test_level_drawable = 2131230992;
    public static final int tooltip_frame_dark = 2131230995;
    public static final int tooltip_frame_light = 2131230996;
    /**
     * A private constructor keeps this constants-only class from being instantiated. Fields are
     * reached statically, as in R$drawable.mtrl_ic_error.
     */
    private R$drawable() {
    }
}
