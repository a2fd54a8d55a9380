package com.norlaria.ranking;

public final class R {
    public static final class drawable {
        public static int background_cl_medal = 2131230915;
        public static int background_top_banner = 2131230920;
        public static int ic_argentina = 2131231150;
        public static int ic_coin_first = 2131231201;

        private drawable() {
        }
    }

    public static final class id {
        public static int appBar = 2131361921;
        public static int btnLogin = 2131361985;
        public static int btnSeeRules = 2131361998;
        public static int btnSignup = 2131362003;
        public static int cardPosition = 2131362025;
        public static int clSignUpOrLogin = 2131362075;
        public static int clTopBanner = 2131362077;
        public static int clTopBannerContent = 2131362078;
        public static int cvAwardPosition = 2131362137;
        public static int cvAwardRegister = 2131362138;
        public static int info_text_view = 2131362391;
        public static int ivAvatar = 2131362406;
        public static int ivAward = 2131362407;
        public static int ivAwardByWinner = 2131362408;
        public static int ivCheck1 = 2131362418;
        public static int ivCheck2 = 2131362419;
        public static int ivCoin = 2131362424;
        public static int ivCountry = 2131362425;
        public static int ivDot = 2131362427;
        public static int ivMedal = 2131362443;
        public static int ivMedalAward = 2131362444;
        public static int lblListToRules = 2131362521;
        public static int llMedal = 2131362570;
        public static int llMedal2 = 2131362571;
        public static int llMedal3 = 2131362572;
        public static int llTimeLeft = 2131362574;
        public static int myPositionCardView = 2131362645;
        public static int rvRanking = 2131362807;
        public static int rvRules = 2131362813;
        public static int rvWinners = 2131362820;
        public static int shimmer_ranking_layout = 2131362861;
        public static int shimmer_ranking_rewards_layout = 2131362862;
        public static int topAppBar = 2131363021;
        public static int tvAwardDescription = 2131363044;
        public static int tvAwardPosition = 2131363045;
        public static int tvCheckOne = 2131363055;
        public static int tvCheckTwo = 2131363056;
        public static int tvDescriptionMedal = 2131363076;
        public static int tvInfo = 2131363096;
        public static int tvName = 2131363109;
        public static int tvNameOfAward = 2131363113;
        public static int tvPointDescription = 2131363121;
        public static int tvPoints = 2131363122;
        public static int tvPosition = 2131363125;
        public static int tvQuestionRules = 2131363137;
        public static int tvQuestionRules2 = 2131363138;
        public static int tvQuestionRules3 = 2131363139;
        public static int tvTimeLeft = 2131363185;
        public static int tvTitle = 2131363186;
        public static int tvTitleMedal = 2131363191;
        public static int txtTitle = 2131363237;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_rules = 2131558440;
        public static int content_register_or_login_awards = 2131558488;
        public static int fragment_ranking = 2131558558;
        public static int item_ranking = 2131558630;
        public static int item_ranking_fixed = 2131558631;
        public static int item_ranking_information = 2131558632;
        public static int item_ranking_winners = 2131558633;
        public static int item_rule = 2131558637;
        public static int item_winner = 2131558660;
        public static int shimmer_ranking = 2131558754;
        public static int shimmer_ranking_rewards = 2131558755;
        public static int toolbar_rules = 2131558786;

        private layout() {
        }
    }

    public static final class string {
        public static int content_button_login_text = 2131951762;
        public static int content_button_signup_text = 2131951763;
        public static int content_signup_card_check_description_one = 2131951764;
        public static int content_signup_card_check_description_two = 2131951765;
        public static int lbl_awards_list_rules = 2131951957;
        public static int lbl_awards_question_rule = 2131951961;
        public static int lbl_body_for_points_and_awards_description = 2131951963;
        public static int lbl_points_to_reset_with_time_zone = 2131951964;
        public static int lbl_title_for_points_and_awards_description = 2131951966;
        public static int text_register_or_login_card = 2131952205;

        private string() {
        }
    }

    public static final class plurals {
        public static int points = 2131820551;

        private plurals() {
        }
    }

    private R() {
    }
}
