package com.norlaria.awards;

public final class R {
    private R() {}

    public static final class plurals {
        public static int points = 2131820551;

        private plurals() {}
    }

    public static final class string {
        public static int fragment_awards_title = 2131951904;
        public static int tab_awards_points_and_awards = 2131952192;
        public static int tab_awards_rules = 2131952193;
        public static int text_register_or_login_card = 2131952205;
        public static int content_signup_card_check_description_one = 2131951764;
        public static int content_signup_card_check_description_two = 2131951765;
        public static int content_button_signup_text = 2131951763;
        public static int content_button_login_text = 2131951762;
        public static int lbl_title_for_points_and_awards_description = 2131951966;
        public static int lbl_body_for_points_and_awards_description = 2131951963;
        public static int lbl_answer_timezone_rules = 2131951956;
        public static int lbl_question_timezone_rules = 2131951965;
        public static int lbl_awards_question_rule = 2131951961;
        public static int lbl_awards_list_rules = 2131951957;
        public static int lbl_awards_winners = 2131951962;
        public static int text_top_next_message = 2131952206;
        public static int text_my_top_lottery_top_20 = 2131952203;
        public static int text_my_top_lottery_top_50 = 2131952204;
        public static int text_my_top_lottery_top_100 = 2131952202;
        public static int lbl_awards_lottery_last_message = 2131951958;
        public static int lbl_points_to_reset_with_time_zone = 2131951964;
        public static int date_to_reset_points = 2131951800;
        public static int lbl_awards_next_lottery_title = 2131951960;
        public static int next_lottery_date = 2131952085;
        public static int lbl_awards_next_lottery_time = 2131951959;
        public static int btn_awards_go_to_courses = 2131951680;
        public static int btn_awards_learn_nano = 2131951681;

        private string() {}
    }

    public static final class layout {
        public static int fragment_awards = 2131558529;
        public static int activity_winners = 2131558447;
        public static int fragment_points_and_awards = 2131558556;
        public static int fragment_rules = 2131558562;
        public static int remaining_time_for_lottery = 2131558741;
        public static int shimmer_points_and_awards = 2131558752;
        public static int shimmer_rules = 2131558756;
        public static int shimmer_bts_courses = 2131558746;
        public static int content_register_or_login_awards = 2131558488;
        public static int item_awards_this_month = 2131558576;
        public static int item_benefits = 2131558579;
        public static int item_category_courses_dialog = 2131558584;
        public static int item_category_dialog = 2131558587;
        public static int item_last_winner = 2131558607;
        public static int item_lottery = 2131558610;
        public static int item_lottery_dialog = 2131558611;
        public static int item_lottery_tab = 2131558613;
        public static int item_not_auth_card = 2131558619;
        public static int item_premium_lottery = 2131558627;
        public static int item_rule = 2131558637;
        public static int item_winner_of_month = 2131558661;
        public static int bottom_sheet_booster_points = 2131558449;
        public static int bottom_sheet_courses = 2131558453;
        public static int bottom_sheet_courses_detail = 2131558455;
        public static int bottom_sheet_info_points = 2131558459;
        public static int bottom_sheet_lottery = 2131558461;
        public static int bottom_sheet_welcome_bonus = 2131558471;
        public static int bottom_sheet_winner_detail = 2131558473;

        private layout() {}
    }

    public static final class style {
        public static int rounded4ImageView = 2132018311;

        private style() {}
    }

    public static final class drawable {
        public static int background_highlight_premium = 2131230916;
        public static int bg_item_rule = 2131230957;
        public static int ic_arrow_right_blue = 2131231154;
        public static int ic_check_green = 2131231186;
        public static int ic_info = 2131231252;
        public static int ic_info_dark_blue = 2131231253;
        public static int ic_star_rating = 2131231341;
        public static int ic_time = 2131231350;
        public static int ic_gift = 2131231244;
        public static int points_gradient = 2131231423;
        public static int separator_dot = 2131231434;

        private drawable() {}
    }

    public static final class id {
        public static int close_image_view = 2131362085;
        public static int benefit_check_image_view = 2131361946;
        public static int benefit_text_view = 2131361948;
        public static int left_label1_text_view = 2131362545;
        public static int left_label2_text_view = 2131362546;
        public static int winner_image_view = 2131363298;
        public static int lblLottery = 2131362522;
        public static int lblListToRules = 2131362521;
        public static int lblWinners = 2131362538;
        public static int lblTitleForRulesAndPointsDescription = 2131362536;
        public static int lblBodyForRulesAndPointsDescription = 2131362502;
        public static int tvSeeLottery = 2131363157;
        public static int tvNextLotteryTime = 2131363115;
        public static int label_not_premium_text_view = 2131362481;
        public static int tvWinnersOfMonth = 2131363205;
        public static int tvResetPointDate = 2131363148;
        public static int tvQuestionRules = 2131363137;
        public static int tvPremium = 2131363129;
        public static int tvMyPoints = 2131363108;
        public static int tvNameOfAward = 2131363113;
        public static int tvPointsToReset = 2131363123;
        public static int lottery_recycler_view = 2131362580;
        public static int tabLayout = 2131362924;
        public static int barrierTop = 2131361941;
        public static int cvPremium = 2131362147;
        public static int clHeader = 2131362069;
        public static int divider1 = 2131362180;
        public static int ivSeparator = 2131362455;
        public static int ivUser = 2131362469;
        public static int tvNickName = 2131363116;
        public static int label_premium_text_view = 2131362482;
        public static int ivCheck1 = 2131362418;
        public static int ok_button = 2131362689;
        public static int description_text_view = 2131362164;
        public static int arrow_image_view = 2131361924;
        public static int category_courses_recycler_view = 2131362035;
        public static int title_text_view = 2131363016;
        public static int info_text_view = 2131362391;
        public static int divider2 = 2131362181;
        public static int divider3 = 2131362182;
        public static int tag_title_text_view = 2131362936;
        public static int tvDescriptionRanking = 2131363078;
        public static int tvFullName = 2131363089;
        public static int ivPerson = 2131362451;
        public static int ivNorlariaCoin = 2131362446;
        public static int ivCheck2 = 2131362419;
        public static int category_text_view = 2131362037;
        public static int clSignUpOrLogin = 2131362075;
        public static int btnSignup = 2131362003;
        public static int value1_text_view = 2131363255;
        public static int left_label4_text_view = 2131362548;
        public static int tvLotteryTitle = 2131363103;
        public static int winner_country_text_view = 2131363294;
        public static int remainingTimeForLotteryLayout = 2131362766;
        public static int remainingTimeForLotteryTextView = 2131362767;
        public static int tvSubtitle = 2131363172;
        public static int shimmer_view_container = 2131362863;
        public static int background_highlight_premium = 2131361938;
        public static int tvHowItWorks = 2131363095;
        public static int winner_name_text_view = 2131363304;
        public static int tvAwardDescription = 2131363044;
        public static int winner_month_text_view = 2131363299;
        public static int value2_text_view = 2131363256;
        public static int course_text_view = 2131362128;
        public static int action_global_ComunityFragment = 2131361880;
        public static int appBar = 2131361921;
        public static int btnNano = 2131361987;
        public static int cvWinnerOfTheMonth = 2131362149;
        public static int ivAwardByWinner = 2131362408;
        public static int btnLogin = 2131361985;
        public static int description2_text_view = 2131362160;
        public static int tvLotteryName = 2131363102;
        public static int winner_user_text_view = 2131363308;
        public static int btnMyCourses = 2131361986;
        public static int winner_date_delivery_text_view = 2131363295;
        public static int label4_premium_text_view = 2131362480;
        public static int action_global_CoursesFragment = 2131361881;
        public static int tvCheckOne = 2131363055;
        public static int ivAward = 2131362407;
        public static int tvCheckTwo = 2131363056;
        public static int rvWinnersOfMonth = 2131362821;
        public static int btnBack = 2131361967;
        public static int cvAward = 2131362136;
        public static int tvLotteryDescription = 2131363100;
        public static int tvLotteryLastMessage = 2131363101;
        public static int cvAwardRegister = 2131362138;
        public static int standard_bottom_sheet = 2131362900;
        public static int tvPointDescription = 2131363121;
        public static int rvRules = 2131362813;
        public static int left_label3_text_view = 2131362547;
        public static int rvLottery = 2131362799;
        public static int category_image_view = 2131362036;
        public static int rvLotteries = 2131362798;
        public static int tvTitle = 2131363186;
        public static int understand_button = 2131363240;
        public static int vpAwards = 2131363285;
        public static int winner_title_name_text_view = 2131363307;

        private id() {}
    }
}
