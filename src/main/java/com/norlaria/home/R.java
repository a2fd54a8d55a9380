package com.norlaria.home;

public final class R {
    private R() {}

    public static final class drawable {
        public static int bg_button_off = 2131230931;
        public static int bg_resource_trivia = 2131230968;
        public static int bg_resources = 2131230969;
        public static int bg_resources_coins = 2131230970;
        public static int ic_help = 2131231250;
        public static int ic_norlaria_coins = 2131231299;
        public static int ic_play_course = 2131231312;
        public static int ic_play_home_new = 2131231313;
        public static int ic_ranking = 2131231325;
        public static int ic_start = 2131231345;
        public static int ic_students = 2131231346;
        public static int ic_teacher = 2131231349;
        private drawable() {}
    }

    public static final class id {
        public static int CommunityFragment = 2131361797;
        public static int TriviaFragment = 2131361819;
        public static int action_global_AwardsFragment = 2131361878;
        public static int action_global_CommunityFragment = 2131361879;
        public static int action_global_CoursesFragment = 2131361881;
        public static int action_global_NotificationsFragment = 2131361882;
        public static int action_global_RankingFragment = 2131361883;
        public static int action_title = 2131361895;
        public static int btnLogIn = 2131361984;
        public static int btnRegister = 2131361995;
        public static int button_enroll = 2131362018;
        public static int close_button = 2131362084;
        public static int coin_icon = 2131362089;
        public static int container_course = 2131362117;
        public static int container_trivia = 2131362118;
        public static int description_text = 2131362163;
        public static int fragmentNano = 2131362298;
        public static int homeFragment = 2131362343;
        public static int icon_play = 2131362367;
        public static int icon_star = 2131362368;
        public static int icon_students = 2131362369;
        public static int image_course = 2131362381;
        public static int image_enrolled = 2131362382;
        public static int image_video_thumbnail = 2131362383;
        public static int linear_logged_in_info = 2131362563;
        public static int main_container = 2131362584;
        public static int nav_graph = 2131362649;
        public static int nav_host_fragment_child = 2131362657;
        public static int points_recycler_view = 2131362731;
        public static int progress_bar = 2131362747;
        public static int progress_container = 2131362749;
        public static int rating_container = 2131362759;
        public static int recycler_view_home = 2131362764;
        public static int recycler_view_videos = 2131362765;
        public static int section_description = 2131362850;
        public static int section_title = 2131362851;
        public static int shimmer = 2131362859;
        public static int shimmer_view_container = 2131362863;
        public static int swipeRefreshLayout = 2131362922;
        public static int text_countdown = 2131362960;
        public static int text_course_name = 2131362961;
        public static int text_course_progress = 2131362962;
        public static int text_course_rating = 2131362963;
        public static int text_earn_points = 2131362964;
        public static int text_enrolled = 2131362965;
        public static int text_enrolled_number = 2131362966;
        public static int text_greeting = 2131362967;
        public static int text_invitation = 2131362971;
        public static int text_month_score = 2131362973;
        public static int text_new_label = 2131362974;
        public static int text_number_students = 2131362975;
        public static int text_other_courses = 2131362976;
        public static int text_other_videos = 2131362977;
        public static int text_points = 2131362978;
        public static int text_ranking_place = 2131362979;
        public static int text_ranking_position = 2131362980;
        public static int text_section_title = 2131362981;
        public static int text_see_more = 2131362982;
        public static int text_trivia_description = 2131362984;
        public static int text_video_description = 2131362985;
        public static int text_what_are_points_for = 2131362986;
        public static int title_text = 2131363015;
        public static int user_image_2 = 2131363249;
        public static int winner_image_1 = 2131363296;
        public static int winner_image_2 = 2131363297;
        public static int winner_name_1 = 2131363300;
        public static int winner_name_2 = 2131363301;
        public static int winner_name_raffle = 2131363302;
        public static int winner_name_raffle_2 = 2131363303;
        public static int winner_points = 2131363305;
        public static int winner_points_2 = 2131363306;
        public static int winners_title = 2131363309;
        private id() {}
    }

    public static final class layout {
        public static int fragment_home = 2131558544;
        public static int fragment_parent = 2131558555;
        public static int fragment_rules = 2131558562;
        public static int item_course = 2131558593;
        public static int item_empty_layout = 2131558602;
        public static int item_header = 2131558604;
        public static int item_points = 2131558626;
        public static int item_trivia = 2131558656;
        public static int item_video = 2131558658;
        public static int layou_home_shimmer = 2131558662;
        public static int shimmer_points = 2131558751;
        public static int video_item = 2131558790;
        private layout() {}
    }

    public static final class navigation {
        public static int nav_graph = 2131755008;
        private navigation() {}
    }

    public static final class string {
        public static int awards_fragment = 2131951667;
        public static int coin_icon_desc = 2131951708;
        public static int comunity_fragment = 2131951759;
        public static int courses_fragment = 2131951791;
        public static int main_profile_activity = 2131952006;
        public static int menu_nav_fragment = 2131952030;
        public static int messages_fragment = 2131952034;
        public static int notifications_fragment = 2131952089;
        public static int ranking_fragment = 2131952141;
        public static int trivia_fragment = 2131952212;
        private string() {}
    }

    public static final class style {
        public static int BottomSheetDialogTheme = 2132017428;
        public static int CustomBottomSheetStyle = 2132017434;
        private style() {}
    }
}
