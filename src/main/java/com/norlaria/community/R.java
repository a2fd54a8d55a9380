package com.norlaria.community;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int banner_top_premium = 2131230921;
        public static int bg_bottom_banner_premium = 2131230928;
        public static int bg_no_news = 2131230959;
        public static int bg_text_coin = 2131230983;
        public static int bg_upload_video_instructions = 2131230984;
        public static int close = 2131231004;
        public static int ic_emoji = 2131231219;
        public static int ic_interests = 2131231256;
        public static int ic_no_news = 2131231303;
        public static int img_points_progress = 2131231362;
    }

    public static final class id {
        private id() {
        }

        public static int action_global_AwardsFragment = 2131361878;
        public static int close_image_view = 2131362085;
        public static int coinGroup = 2131362088;
        public static int community_recycler_view = 2131362105;
        public static int glCenter = 2131362314;
        public static int guideline = 2131362335;
        public static int ibAddVideo = 2131362347;
        public static int ibInterests = 2131362354;
        public static int ibSearch = 2131362358;
        public static int img_points_progress = 2131362385;
        public static int ivCamera = 2131362413;
        public static int ivClose = 2131362421;
        public static int ivCoin = 2131362424;
        public static int ivGallery = 2131362432;
        public static int linear_layout = 2131362561;
        public static int linear_layout2 = 2131362562;
        public static int loadingView = 2131362578;
        public static int nav_graph = 2131362649;
        public static int no_news_layout = 2131362676;
        public static int progress_bar = 2131362747;
        public static int saveInterestsCardView = 2131362828;
        public static int see_example_button = 2131362852;
        public static int standard_bottom_sheet = 2131362900;
        public static int subtitle_text_view = 2131362917;
        public static int subtitle_text_view2 = 2131362918;
        public static int swipe_refresh_layout = 2131362923;
        public static int text_win_points = 2131362987;
        public static int title_text_view = 2131363016;
        public static int tvCamera = 2131363048;
        public static int tvCoinNoLogged = 2131363058;
        public static int tvGallery = 2131363091;
        public static int tvNumComments = 2131363119;
        public static int tvPoints = 2131363122;
        public static int upload_notice_button = 2131363247;
    }

    public static final class layout {
        private layout() {
        }

        public static int bottom_sheet_chooser_upload_video = 2131558451;
        public static int bottom_sheet_upload_video_instructions = 2131558470;
        public static int fragment_community = 2131558531;
    }

    public static final class navigation {
        private navigation() {
        }

        public static int nav_graph = 2131755008;
    }

    public static final class string {
        private string() {
        }

        public static int feed_community_config_interests_btn_text = 2131951887;
        public static int feed_community_config_interests_title = 2131951888;
        public static int feed_community_lbl_coin = 2131951889;
        public static int feed_comunity_btn_interests = 2131951890;
        public static int nano_no_points = 2131952080;
        public static int video_upload_bottom_sheet_chooser_text_camera = 2131952226;
        public static int video_upload_bottom_sheet_chooser_text_video = 2131952227;
        public static int video_upload_title_bottom_sheet_chooser = 2131952252;
    }
}
