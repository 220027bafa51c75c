package com.velvovik.sdk.android;

public final class R {
    private R() {}

    public static final class attr {
        public static final int bannerSize = 0x7f04009c;

        private attr() {}
    }

    public static final class drawable {
        public static final int cas_bg_panel = 0x7f080199;
        public static final int cas_file = 0x7f08019f;
        public static final int cas_heart = 0x7f0801a0;
        public static final int cas_ip_bg_blue_gradient = 0x7f0801a1;
        public static final int cas_ip_bg_card = 0x7f0801a2;
        public static final int cas_ip_cat = 0x7f0801a3;
        public static final int cas_ip_config = 0x7f0801a4;
        public static final int cas_ip_config_pause = 0x7f0801a5;
        public static final int cas_ip_ic_arrow_back = 0x7f0801a6;
        public static final int cas_ip_ic_arrow_right = 0x7f0801a7;
        public static final int cas_ip_ic_circle_close = 0x7f0801a8;
        public static final int cas_ip_ic_circle_green_check = 0x7f0801a9;
        public static final int cas_ip_ic_circle_orange_alert = 0x7f0801aa;
        public static final int cas_ip_ic_circle_red_error = 0x7f0801ab;
        public static final int cas_ip_ic_click = 0x7f0801ac;
        public static final int cas_logo_short = 0x7f0801ad;
        public static final int cas_megaphone = 0x7f0801ae;
        public static final int cas_protection_data = 0x7f0801af;
        public static final int cas_rounded_button = 0x7f0801b0;
        public static final int cas_rounded_button_black = 0x7f0801b1;
        public static final int cas_rounded_text_view_border = 0x7f0801b2;

        private drawable() {}
    }

    public static final class id {
        public static final int Adaptive = 0x7f0a0001;
        public static final int Leaderboard728x90 = 0x7f0a0007;
        public static final int MediumRectangle300x250 = 0x7f0a000a;
        public static final int SmartBanner = 0x7f0a0013;
        public static final int Standard320x50 = 0x7f0a0014;
        public static final int cas_consent_accept = 0x7f0a00fd;
        public static final int cas_consent_agrees = 0x7f0a00fe;
        public static final int cas_consent_body = 0x7f0a00ff;
        public static final int cas_consent_decline = 0x7f0a0100;
        public static final int cas_consent_logo = 0x7f0a0101;
        public static final int cas_container = 0x7f0a0102;
        public static final int cas_ip_back = 0x7f0a0104;
        public static final int cas_ip_background = 0x7f0a0105;
        public static final int cas_ip_check_integrated = 0x7f0a0106;
        public static final int cas_ip_close = 0x7f0a0107;
        public static final int cas_ip_container_header = 0x7f0a0108;
        public static final int cas_ip_content = 0x7f0a0109;
        public static final int cas_ip_displaying_test_ad = 0x7f0a010a;
        public static final int cas_ip_logo = 0x7f0a010b;
        public static final int cas_ip_main_title = 0x7f0a010c;
        public static final int cas_ip_nice_job = 0x7f0a010d;
        public static final int cas_ip_root = 0x7f0a010e;
        public static final int cas_native_ad_badge = 0x7f0a010f;
        public static final int cas_native_ad_choices = 0x7f0a0110;
        public static final int cas_native_advertiser = 0x7f0a0111;
        public static final int cas_native_body = 0x7f0a0112;
        public static final int cas_native_body_divider = 0x7f0a0113;
        public static final int cas_native_cancel = 0x7f0a0114;
        public static final int cas_native_cta = 0x7f0a0115;
        public static final int cas_native_headline = 0x7f0a0116;
        public static final int cas_native_icon = 0x7f0a0117;
        public static final int cas_native_icon_and_text_layout = 0x7f0a0118;
        public static final int cas_native_media_content = 0x7f0a0119;
        public static final int cas_native_price = 0x7f0a011a;
        public static final int cas_native_rating = 0x7f0a011b;
        public static final int cas_native_reviews = 0x7f0a011c;
        public static final int cas_native_store = 0x7f0a011d;
        public static final int container = 0x7f0a0143;
        public static final int coordinator = 0x7f0a014a;
        public static final int touch_outside = 0x7f0a0514;

        private id() {}
    }

    public static final class layout {
        public static final int cas_consent_layout = 0x7f0d00b4;
        public static final int cas_design_bottom_sheet_dialog = 0x7f0d00b5;
        public static final int cas_ip_activity = 0x7f0d00b9;
        public static final int cas_ip_fragment_main = 0x7f0d00ba;
        public static final int cas_native_ad_banner_view = 0x7f0d00bb;
        public static final int cas_native_ad_info_line = 0x7f0d00bc;
        public static final int cas_native_ad_mrec_view = 0x7f0d00bd;
        public static final int cas_native_ad_small_view = 0x7f0d00be;
        public static final int cas_powered_mark = 0x7f0d00bf;
        public static final int csa_last_page_ad_activity = 0x7f0d00c1;

        private layout() {}
    }

    public static final class raw {
        public static final int cas_keep = 0x7f130003;

        private raw() {}
    }

    public static final class string {
        public static final int cas_ad_close_btn = 0x7f1400b0;
        public static final int cas_ad_open_btn = 0x7f1400b1;
        public static final int cas_consent_accept = 0x7f1400b2;
        public static final int cas_consent_agree_title = 0x7f1400b3;
        public static final int cas_consent_decline = 0x7f1400b4;
        public static final int cas_consent_decline_description = 0x7f1400b5;
        public static final int cas_consent_do_not_sell = 0x7f1400b6;
        public static final int cas_consent_headline = 0x7f1400b7;

        private string() {}
    }

    public static final class style {
        public static final int VelvoVikDivider = 0x7f15014b;
        public static final int com_velvovik_Borderless = 0x7f15051a;
        public static final int com_velvovik_ButtonBar = 0x7f15051b;
        public static final int com_velvovik_Dialog = 0x7f15051c;
        public static final int com_velvovik_DialogWindowTitle = 0x7f15051d;
        public static final int com_velvovik_DialogWindowTitleBackground = 0x7f15051e;
        public static final int com_velvovik_nativeAds_AutoScrollingTextView = 0x7f15051f;
        public static final int com_velvovik_nativeAds_AutoScrollingTextView_Title = 0x7f150520;

        private style() {}
    }

    public static final class styleable {
        public static final int CASBannerView_bannerSize = 0x00000000;
        public static final int[] CASBannerView = { 0x7f04009c };

        private styleable() {}
    }

}
