package com.smaato.sdk.iahb;

public final class R {
    private R() {
    }

    public static final class color {
        public static int smaato_sdk_core_countdown_bg = 2131100472;
        public static int smaato_sdk_core_progressbar_bg = 2131100473;
        public static int smaato_sdk_core_ui_ctrl_almost_white = 2131100474;
        public static int smaato_sdk_core_ui_ctrl_black = 2131100475;
        public static int smaato_sdk_core_ui_ctrl_grey = 2131100476;
        public static int smaato_sdk_core_ui_semitransparent = 2131100477;

        private color() {
        }
    }

    public static final class dimen {
        public static int smaato_sdk_core_activity_countdown_text_size = 2131166074;
        public static int smaato_sdk_core_activity_countdown_width_height = 2131166075;
        public static int smaato_sdk_core_activity_margin = 2131166076;
        public static int smaato_sdk_core_activity_video_progress_bar_height = 2131166077;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int smaato_sdk_core_back = 2131231392;
        public static int smaato_sdk_core_back_disabled = 2131231393;
        public static int smaato_sdk_core_background = 2131231394;
        public static int smaato_sdk_core_browser_bottom_button_layout_bg = 2131231395;
        public static int smaato_sdk_core_browser_progress_bar = 2131231396;
        public static int smaato_sdk_core_browser_top_button_layout_bg = 2131231397;
        public static int smaato_sdk_core_circle_close = 2131231398;
        public static int smaato_sdk_core_close = 2131231399;
        public static int smaato_sdk_core_count_down_bg = 2131231400;
        public static int smaato_sdk_core_forward = 2131231401;
        public static int smaato_sdk_core_forward_disabled = 2131231402;
        public static int smaato_sdk_core_ic_browser_background_selector = 2131231403;
        public static int smaato_sdk_core_ic_browser_backward_selector = 2131231404;
        public static int smaato_sdk_core_ic_browser_forward_selector = 2131231405;
        public static int smaato_sdk_core_ic_browser_secure_connection = 2131231406;
        public static int smaato_sdk_core_lock = 2131231407;
        public static int smaato_sdk_core_open_in_browser = 2131231408;
        public static int smaato_sdk_core_progress_bar = 2131231409;
        public static int smaato_sdk_core_refresh = 2131231410;
        public static int smaato_sdk_core_video_progress_bar = 2131231411;
        public static int smaato_sdk_core_watermark = 2131231412;

        private drawable() {
        }
    }

    public static final class id {
        public static int btnBackward = 2131361977;
        public static int btnClose = 2131361978;
        public static int btnForward = 2131361980;
        public static int btnLayoutBottom = 2131361981;
        public static int btnLayoutTop = 2131361982;
        public static int btnOpenExternal = 2131361983;
        public static int btnRefresh = 2131361984;
        public static int progressBar = 2131362664;
        public static int smaato_sdk_core_progress_view_id = 2131362827;
        public static int tvHostname = 2131362942;
        public static int webView = 2131362977;

        private id() {
        }
    }

    public static final class layout {
        public static int smaato_sdk_core_activity_internal_browser = 2131558697;

        private layout() {
        }
    }

    public static final class string {
        public static int smaato_sdk_core_browser_hostname_content_description = 2131952166;
        public static int smaato_sdk_core_btn_browser_backward_content_description = 2131952167;
        public static int smaato_sdk_core_btn_browser_close_content_description = 2131952168;
        public static int smaato_sdk_core_btn_browser_forward_content_description = 2131952169;
        public static int smaato_sdk_core_btn_browser_open_content_description = 2131952170;
        public static int smaato_sdk_core_btn_browser_refresh_content_description = 2131952171;
        public static int smaato_sdk_core_fullscreen_dimension = 2131952172;
        public static int smaato_sdk_core_no_external_browser_found = 2131952173;

        private string() {
        }
    }

    public static final class style {
        public static int smaato_sdk_core_VideoProgressBar = 2132018492;
        public static int smaato_sdk_core_browserProgressBar = 2132018493;

        private style() {
        }
    }
}
