package com.dordevo.restauranttycoon;

public final class R
{
    public static final class style
    {
        public static final int MyDialogStyle = 2131230720;
        public static final int ares_ad_restart_style = 2131230721;
        public static final int ares_exit_dialog_style = 2131230722;
    }

    public static final class string
    {
        public static final int app_name = 2131165184;
        public static final int ares_ad_cancel_restart = 2131165185;
        public static final int ares_ad_restart = 2131165186;
        public static final int ares_ad_restart_tips = 2131165187;
        public static final int ares_ad_restart_title = 2131165188;
        public static final int ares_exit_game = 2131165189;
        public static final int ares_exit_tips = 2131165190;
        public static final int ares_no = 2131165191;
        public static final int ares_yes = 2131165192;
        public static final int back = 2131165193;
        public static final int title = 2131165194;
    }

    public static final class drawable
    {
        public static final int ares_ad_selector_btn_cancel_restart = 2130968576;
        public static final int ares_ad_selector_btn_restart = 2130968577;
        public static final int ares_ad_shape_cancel_restart_default = 2130968578;
        public static final int ares_ad_shape_cancel_restart_press = 2130968579;
        public static final int ares_ad_shape_restart_bg = 2130968580;
        public static final int ares_ad_shape_restart_default = 2130968581;
        public static final int ares_ad_shape_restart_press = 2130968582;
        public static final int ares_ic_native_ad_bg = 2130968583;
        public static final int ares_selector_btn_gray = 2130968584;
        public static final int ares_selector_btn_green = 2130968585;
        public static final int ares_shape_exit_default_bg = 2130968586;
        public static final int ares_shape_gray_default = 2130968587;
        public static final int ares_shape_gray_press = 2130968588;
        public static final int ares_shape_green_default = 2130968589;
        public static final int ares_shape_green_press = 2130968590;
        public static final int bt_bg = 2130968591;
        public static final int dialog_bg = 2130968592;
        public static final int icon = 2130968593;
        public static final int icon1 = 2130968594;
        public static final int icon2 = 2130968595;
        public static final int kaiping_anniu = 2130968596;
        public static final int kaiping_balckboard = 2130968597;
        public static final int kaiping_beijing = 2130968598;
        public static final int kaiping_close = 2130968599;
        public static final int kaiping_girl = 2130968600;
        public static final int shap_title_bg = 2130968601;
        public static final int shap_webview_bg = 2130968602;
    }

    public static final class dimen
    {
        public static final int action_bn_size = 2130903040;
        public static final int activity_horizontal_margin = 2130903041;
        public static final int activity_vertical_margin = 2130903042;
        public static final int ares_ad_cancel_restart_btn_with = 2130903043;
        public static final int ares_ad_restart_btn_height = 2130903044;
        public static final int ares_ad_restart_btn_with = 2130903045;
        public static final int ares_exit_btn_height = 2130903046;
        public static final int ares_exit_btn_with = 2130903047;
        public static final int back_text = 2130903048;
        public static final int bt_width = 2130903049;
        public static final int desc_size = 2130903050;
        public static final int padding_large = 2130903051;
        public static final int padding_medium = 2130903052;
        public static final int padding_small = 2130903053;
        public static final int title_size = 2130903054;
        public static final int title_text = 2130903055;
    }

    public static final class color
    {
        public static final int action_bn_text_color = 2130837504;
        public static final int ares_ad_color_cancel_restart_default = 2130837505;
        public static final int ares_ad_color_cancel_restart_press = 2130837506;
        public static final int ares_ad_color_restart_btn_text = 2130837507;
        public static final int ares_ad_color_restart_default = 2130837508;
        public static final int ares_ad_color_restart_press = 2130837509;
        public static final int ares_ad_color_restart_title = 2130837510;
        public static final int ares_color_exit_default_bg = 2130837511;
        public static final int ares_color_gray = 2130837512;
        public static final int ares_color_gray_default = 2130837513;
        public static final int ares_color_gray_press = 2130837514;
        public static final int ares_color_green_default = 2130837515;
        public static final int ares_color_green_press = 2130837516;
        public static final int ares_color_secondary = 2130837517;
        public static final int colorAccent = 2130837518;
        public static final int colorPrimary = 2130837519;
        public static final int colorPrimaryDark = 2130837520;
        public static final int desc_color = 2130837521;
        public static final int title_color = 2130837522;
    }

    public static final class attr
    {
        public static final int ares_attr_default = 2130771968;
    }

    public static final class layout
    {
        public static final int activity_banner = 2131099648;
        public static final int activity_interstitial = 2131099649;
        public static final int activity_main = 2131099650;
        public static final int activity_native_custom = 2131099651;
        public static final int activity_video = 2131099652;
        public static final int ares_ad_restart = 2131099653;
        public static final int ares_exit_default = 2131099654;
        public static final int kg_dialog = 2131099655;
        public static final int upush_bar_image_notification = 2131099656;
        public static final int upush_notification = 2131099657;
    }

    public static final class id
    {
        public static final int ares_ad_btn_cancel_restart = 2131034112;
        public static final int ares_ad_btn_restart = 2131034113;
        public static final int ares_btn_exit_no = 2131034114;
        public static final int ares_btn_exit_yes = 2131034115;
        public static final int backGround = 2131034116;
        public static final int bottom_layout = 2131034117;
        public static final int btn_banner_ad = 2131034118;
        public static final int btn_banner_bottom = 2131034119;
        public static final int btn_banner_close = 2131034120;
        public static final int btn_banner_top = 2131034121;
        public static final int btn_clickFullScreen = 2131034122;
        public static final int btn_custom_native_ad = 2131034123;
        public static final int btn_default_native_ad = 2131034124;
        public static final int btn_default_native_ad2 = 2131034125;
        public static final int btn_has_award_ad = 2131034126;
        public static final int btn_include_ad = 2131034127;
        public static final int btn_interstitial = 2131034128;
        public static final int btn_interstitial_ad = 2131034129;
        public static final int btn_interstitial_close = 2131034130;
        public static final int btn_native = 2131034131;
        public static final int btn_native_close = 2131034132;
        public static final int btn_video = 2131034133;
        public static final int btn_video_ad = 2131034134;
        public static final int btn_video_close = 2131034135;
        public static final int img_back = 2131034136;
        public static final int img_pic = 2131034137;
        public static final int iv_native_ad_icon = 2131034138;
        public static final int iv_native_ad_logo = 2131034139;
        public static final int middle_layout = 2131034140;
        public static final int native_ad_container = 2131034141;
        public static final int notification_bar_image = 2131034142;
        public static final int notification_large_icon1 = 2131034143;
        public static final int notification_large_icon2 = 2131034144;
        public static final int notification_text = 2131034145;
        public static final int notification_title = 2131034146;
        public static final int top_layout = 2131034147;
        public static final int tuijian = 2131034148;
        public static final int tv_content = 2131034149;
        public static final int tv_native_ad_desc = 2131034150;
        public static final int tv_native_ad_title = 2131034151;
        public static final int txt_title = 2131034152;
        public static final int upush_notification1 = 2131034153;
        public static final int upush_notification2 = 2131034154;
        public static final int webview = 2131034155;
    }
}
