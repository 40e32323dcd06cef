package com.vondear.rxfeature;

public final class R {

    public static final class drawable {
        public static final int capture = 2131230997;
        public static final int circle_bar_code_tool = 2131231006;
        public static final int circle_capture_code_tool = 2131231008;
        public static final int circle_qr_code_tool = 2131231012;
        public static final int code_icon = 2131231017;
        public static final int linecode_icon = 2131231422;
        public static final int next_code_tool = 2131231463;
        public static final int rxtool_scan_ray = 2131231506;
        public static final int s_img = 2131231507;
        public static final int s_left_jiantou = 2131231508;
        public static final int s_light = 2131231509;
        public static final int scan_mask = 2131231512;
        public static final int shape_small_round_blue1_code_tool = 2131231552;
        public static final int shape_small_round_blue_code_tool = 2131231553;
        public static final int transparent_bg_code_tool = 2131231610;

        private drawable() {
        }
    }

    public static final class id {
        public static final int about_version_code = 2131361809;
        public static final int activity_code_tool = 2131361877;
        public static final int auto_focus = 2131361940;
        public static final int bottom_mask = 2131362102;
        public static final int capture_containter = 2131362320;
        public static final int capture_crop_layout = 2131362321;
        public static final int capture_preview = 2131362322;
        public static final int capture_scan_line = 2131362323;
        public static final int complete_password = 2131362395;
        public static final int complete_qrpaword = 2131362396;
        public static final int complete_zhuce = 2131362397;
        public static final int decode = 2131362458;
        public static final int decode_failed = 2131362459;
        public static final int decode_succeeded = 2131362460;
        public static final int encode_failed = 2131362623;
        public static final int encode_succeeded = 2131362624;
        public static final int et_bar_code = 2131362635;
        public static final int et_qr_code = 2131362638;
        public static final int gridview = 2131362773;
        public static final int imageView1 = 2131362802;
        public static final int imageView2 = 2131362803;
        public static final int iv_bar_code = 2131363025;
        public static final int iv_create_bar_code = 2131363026;
        public static final int iv_create_qr_code = 2131363027;
        public static final int iv_qr_code = 2131363035;
        public static final int launch_product_query = 2131363086;
        public static final int left_mask = 2131363160;
        public static final int ll_bar = 2131363315;
        public static final int ll_bar_code = 2131363316;
        public static final int ll_bar_root = 2131363317;
        public static final int ll_code = 2131363337;
        public static final int ll_qr = 2131363409;
        public static final int ll_qr_root = 2131363411;
        public static final int ll_scan_help = 2131363422;
        public static final int ll_scaner = 2131363423;
        public static final int nestedScrollView = 2131363632;
        public static final int quit = 2131363862;
        public static final int register_phone_edittext = 2131363919;
        public static final int restart_preview = 2131363933;
        public static final int return_scan_result = 2131363934;
        public static final int right_mask = 2131363948;
        public static final int rl_title = 2131363970;
        public static final int rx_title = 2131363997;
        public static final int search_book_contents_failed = 2131364072;
        public static final int search_book_contents_succeeded = 2131364073;
        public static final int split = 2131364132;
        public static final int ticker_made_count = 2131364448;
        public static final int ticker_scan_count = 2131364449;
        public static final int top_back = 2131364477;
        public static final int top_mask = 2131364478;
        public static final int top_openpicture = 2131364479;
        public static final int webview = 2131365269;
        public static final int zhuce_title = 2131365385;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_code_tool = 2131558515;
        public static final int activity_scaner_code = 2131558638;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886186;

        private string() {
        }
    }

    public static final class style {
        public static final int TickerTextAppearanceCodeTool = 2131952179;

        private style() {
        }
    }

    private R() {
    }
}
