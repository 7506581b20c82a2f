package androidx.lifecycle.extensions;

public final class R {

    public static final class anim {
        public static int fragment_fast_out_extra_slow_in = 2130772015;

        private anim() {
        }
    }

    public static final class attr {
        public static int alpha = 2130968630;
        public static int font = 2130969240;
        public static int fontProviderAuthority = 2130969242;
        public static int fontProviderCerts = 2130969243;
        public static int fontProviderFetchStrategy = 2130969244;
        public static int fontProviderFetchTimeout = 2130969245;
        public static int fontProviderPackage = 2130969246;
        public static int fontProviderQuery = 2130969247;
        public static int fontStyle = 2130969249;
        public static int fontVariationSettings = 2130969250;
        public static int fontWeight = 2130969251;
        public static int ttcIndex = 2130970242;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100825;
        public static int notification_icon_bg_color = 2131100826;
        public static int ripple_material_light = 2131100866;
        public static int secondary_text_default_material_light = 2131100878;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165278;
        public static int compat_button_inset_vertical_material = 2131165279;
        public static int compat_button_padding_horizontal_material = 2131165280;
        public static int compat_button_padding_vertical_material = 2131165281;
        public static int compat_control_corner_material = 2131165282;
        public static int compat_notification_large_icon_max_height = 2131165283;
        public static int compat_notification_large_icon_max_width = 2131165284;
        public static int notification_action_icon_size = 2131166683;
        public static int notification_action_text_size = 2131166684;
        public static int notification_big_circle_margin = 2131166685;
        public static int notification_content_margin_start = 2131166686;
        public static int notification_large_icon_height = 2131166687;
        public static int notification_large_icon_width = 2131166688;
        public static int notification_main_column_padding_top = 2131166689;
        public static int notification_media_narrow_margin = 2131166690;
        public static int notification_right_icon_size = 2131166691;
        public static int notification_right_side_padding_top = 2131166692;
        public static int notification_small_icon_background_padding = 2131166693;
        public static int notification_small_icon_size_as_large = 2131166694;
        public static int notification_subtext_size = 2131166695;
        public static int notification_top_pad = 2131166696;
        public static int notification_top_pad_large_text = 2131166697;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231648;
        public static int notification_bg = 2131231649;
        public static int notification_bg_low = 2131231650;
        public static int notification_bg_low_normal = 2131231651;
        public static int notification_bg_low_pressed = 2131231652;
        public static int notification_bg_normal = 2131231653;
        public static int notification_bg_normal_pressed = 2131231654;
        public static int notification_icon_background = 2131231655;
        public static int notification_template_icon_bg = 2131231657;
        public static int notification_template_icon_low_bg = 2131231658;
        public static int notification_tile_bg = 2131231659;
        public static int notify_panel_notification_icon_bg = 2131231660;

        private drawable() {
        }
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131361868;
        public static int accessibility_custom_action_0 = 2131361869;
        public static int accessibility_custom_action_1 = 2131361870;
        public static int accessibility_custom_action_10 = 2131361871;
        public static int accessibility_custom_action_11 = 2131361872;
        public static int accessibility_custom_action_12 = 2131361873;
        public static int accessibility_custom_action_13 = 2131361874;
        public static int accessibility_custom_action_14 = 2131361875;
        public static int accessibility_custom_action_15 = 2131361876;
        public static int accessibility_custom_action_16 = 2131361877;
        public static int accessibility_custom_action_17 = 2131361878;
        public static int accessibility_custom_action_18 = 2131361879;
        public static int accessibility_custom_action_19 = 2131361880;
        public static int accessibility_custom_action_2 = 2131361881;
        public static int accessibility_custom_action_20 = 2131361882;
        public static int accessibility_custom_action_21 = 2131361883;
        public static int accessibility_custom_action_22 = 2131361884;
        public static int accessibility_custom_action_23 = 2131361885;
        public static int accessibility_custom_action_24 = 2131361886;
        public static int accessibility_custom_action_25 = 2131361887;
        public static int accessibility_custom_action_26 = 2131361888;
        public static int accessibility_custom_action_27 = 2131361889;
        public static int accessibility_custom_action_28 = 2131361890;
        public static int accessibility_custom_action_29 = 2131361891;
        public static int accessibility_custom_action_3 = 2131361892;
        public static int accessibility_custom_action_30 = 2131361893;
        public static int accessibility_custom_action_31 = 2131361894;
        public static int accessibility_custom_action_4 = 2131361895;
        public static int accessibility_custom_action_5 = 2131361896;
        public static int accessibility_custom_action_6 = 2131361897;
        public static int accessibility_custom_action_7 = 2131361898;
        public static int accessibility_custom_action_8 = 2131361899;
        public static int accessibility_custom_action_9 = 2131361900;
        public static int action_container = 2131361912;
        public static int action_divider = 2131361914;
        public static int action_image = 2131361915;
        public static int action_text = 2131361921;
        public static int actions = 2131361922;
        public static int async = 2131362054;
        public static int blocking = 2131362267;
        public static int chronometer = 2131362418;
        public static int dialog_button = 2131362697;
        public static int forever = 2131362945;
        public static int fragment_container_view_tag = 2131362946;
        public static int icon = 2131363026;
        public static int icon_group = 2131363027;
        public static int info = 2131363084;
        public static int italic = 2131363090;
        public static int line1 = 2131363413;
        public static int line3 = 2131363414;
        public static int normal = 2131363723;
        public static int notification_background = 2131363725;
        public static int notification_main_column = 2131363726;
        public static int notification_main_column_container = 2131363727;
        public static int right_icon = 2131363928;
        public static int right_side = 2131363929;
        public static int tag_accessibility_actions = 2131364225;
        public static int tag_accessibility_clickable_spans = 2131364226;
        public static int tag_accessibility_heading = 2131364227;
        public static int tag_accessibility_pane_title = 2131364228;
        public static int tag_screen_reader_focusable = 2131364232;
        public static int tag_transition_group = 2131364234;
        public static int tag_unhandled_key_event_manager = 2131364235;
        public static int tag_unhandled_key_listeners = 2131364236;
        public static int text = 2131364249;
        public static int text2 = 2131364251;
        public static int time = 2131364280;
        public static int title = 2131364284;
        public static int visible_removing_fragment_view_tag = 2131364909;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427403;

        private integer() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131558602;
        public static int notification_action = 2131559062;
        public static int notification_action_tombstone = 2131559063;
        public static int notification_template_custom_big = 2131559070;
        public static int notification_template_icon_group = 2131559071;
        public static int notification_template_part_chronometer = 2131559075;
        public static int notification_template_part_time = 2131559076;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131954986;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017807;
        public static int TextAppearance_Compat_Notification_Info = 2132017808;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017810;
        public static int TextAppearance_Compat_Notification_Time = 2132017813;
        public static int TextAppearance_Compat_Notification_Title = 2132017815;
        public static int Widget_Compat_NotificationActionContainer = 2132018266;
        public static int Widget_Compat_NotificationActionText = 2132018267;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968630, 2130969386};
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily = {2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969240, 2130969249, 2130969250, 2130969251, 2130970242};
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int FontFamily_fontProviderSystemFontFamily = 6;
        public static int[] Fragment = {16842755, 16842960, 16842961};
        public static int Fragment_android_id = 1;
        public static int Fragment_android_name = 0;
        public static int Fragment_android_tag = 2;
        public static int[] FragmentContainerView = {16842755, 16842961};
        public static int FragmentContainerView_android_name = 0;
        public static int FragmentContainerView_android_tag = 1;
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;

        private styleable() {
        }
    }

    private R() {
    }
}
