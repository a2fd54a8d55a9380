package com.norlaria.fullpass;

public final class R {
    private R() {}

    public static final class drawable {
        public static int background_premium = 2131230918;
        public static int ic_info_promo = 2131231254;
        public static int ic_info_white = 2131231255;
        public static int ic_offer = 2131231306;
        public static int ic_promo_full_pass_annual = 2131231318;
        public static int shape_background_premium = 2131231435;
        public static int shape_background_premium_tag_gold = 2131231436;
        public static int shape_stroke_premium = 2131231438;
        public static int shape_stroke_premium_tag_gold = 2131231439;

        private drawable() {}
    }

    public static final class id {
        public static int arrow_image_view = 2131361924;
        public static int awardImageView = 2131361935;
        public static int awardNameTextView = 2131361936;
        public static int background_highlight_premium = 2131361938;
        public static int become_premium_text_view = 2131361943;
        public static int benefit_name_text_view = 2131361947;
        public static int benefits_free_recycler_view = 2131361949;
        public static int bottom_sheet_button = 2131361954;
        public static int category_courses_recycler_view = 2131362035;
        public static int category_image_view = 2131362036;
        public static int category_text_view = 2131362037;
        public static int checkBox = 2131362047;
        public static int clCountdown = 2131362065;
        public static int close_image_view = 2131362085;
        public static int container = 2131362115;
        public static int course_text_view = 2131362128;
        public static int current_plan_text_view = 2131362131;
        public static int description2_text_view = 2131362160;
        public static int description_text_view = 2131362164;
        public static int divider = 2131362179;
        public static int divider1 = 2131362180;
        public static int divider2 = 2131362181;
        public static int divider3 = 2131362182;
        public static int frame_layout = 2131362300;
        public static int free_card_view = 2131362301;
        public static int free_title_text_view = 2131362302;
        public static int how_it_works_card_view = 2131362346;
        public static int info_card_view = 2131362389;
        public static int info_image_view = 2131362390;
        public static int info_text_view = 2131362391;
        public static int info_text_view2 = 2131362392;
        public static int ivAward = 2131362407;
        public static int iv_info = 2131362476;
        public static int iv_promo = 2131362477;
        public static int label4_premium_text_view = 2131362480;
        public static int label_not_premium_text_view = 2131362481;
        public static int label_premium_text_view = 2131362482;
        public static int left_label1_text_view = 2131362545;
        public static int left_label2_text_view = 2131362546;
        public static int left_label3_text_view = 2131362547;
        public static int left_label4_text_view = 2131362548;
        public static int lottery_recycler_view = 2131362580;
        public static int nested_scroll_view = 2131362669;
        public static int ok_button = 2131362689;
        public static int plan_awards_recycler_view = 2131362723;
        public static int plan_benefits_recycler_view = 2131362724;
        public static int plan_constraint_layout = 2131362725;
        public static int plan_discount_price_text_view = 2131362726;
        public static int plan_price_text_view = 2131362727;
        public static int plans_recycler_view = 2131362728;
        public static int premium_benefits_recycler_view = 2131362735;
        public static int premium_card_view = 2131362736;
        public static int premium_container = 2131362737;
        public static int premium_layout = 2131362738;
        public static int premium_renewal_text_view = 2131362739;
        public static int premium_tag_text_view = 2131362740;
        public static int premium_tag_title_text_view = 2131362741;
        public static int premium_title_text_view = 2131362742;
        public static int shimmer_layout = 2131362860;
        public static int shimmer_view_container = 2131362863;
        public static int standard_bottom_sheet = 2131362900;
        public static int subscribe_me_button = 2131362915;
        public static int subscribe_me_container = 2131362916;
        public static int title_text_view = 2131363016;
        public static int tvCountdown = 2131363065;
        public static int tvLotteryTitle = 2131363103;
        public static int tvRecomended = 2131363142;
        public static int tvTitle = 2131363186;
        public static int understand_button = 2131363240;
        public static int value1_text_view = 2131363255;
        public static int value2_text_view = 2131363256;

        private id() {}
    }

    public static final class layout {
        public static int activity_fullpass = 2131558432;
        public static int bottom_sheet_booster_points_dark = 2131558450;
        public static int bottom_sheet_courses_dark = 2131558454;
        public static int bottom_sheet_courses_detail_dark = 2131558456;
        public static int bottom_sheet_info = 2131558458;
        public static int bottom_sheet_info_points_dark = 2131558460;
        public static int bottom_sheet_lottery_dark = 2131558462;
        public static int bottom_sheet_nanos = 2131558464;
        public static int bottom_sheet_welcome_bonus_dark = 2131558472;
        public static int fragment_full_pass = 2131558543;
        public static int item_category_courses_dialog_dark = 2131558585;
        public static int item_category_dialog_dark = 2131558588;
        public static int item_lottery_dialog_dark = 2131558612;
        public static int item_plan_awards = 2131558623;
        public static int item_plan_benefit = 2131558624;
        public static int item_plan_premium = 2131558625;
        public static int shimmer_premium = 2131558753;

        private layout() {}
    }

    public static final class style {
        public static int CardViewOffer = 2132017432;
        public static int ShapeAppearanceOverlay_card_custom_corners = 2132017581;

        private style() {}
    }
}
