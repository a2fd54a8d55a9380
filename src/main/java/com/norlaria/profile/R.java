package com.norlaria.profile;

public final class R {
    private R() {}

    public static final class color {
        public static int colorTagCategory = 2131099760;

        private color() {}
    }

    public static final class drawable {
        public static int bg_category_tag = 2131230934;
        public static int gradient_upload_button = 2131231141;
        public static int ic_options = 2131231307;
        public static int ic_plus_videos = 2131231316;

        private drawable() {}
    }

    public static final class id {
        public static int EditProfileFragment = 2131361798;
        public static int ProfileFragment = 2131361806;
        public static int action_ProfileFragment_to_EditProfileFragment = 2131361862;
        public static int action_go_navgraph_video_social = 2131361885;
        public static int btnCancel = 2131361968;
        public static int btnKnowMore = 2131361983;
        public static int btnOk = 2131361989;
        public static int btnSave = 2131361997;
        public static int changePicture = 2131362046;
        public static int clContainerError = 2131362064;
        public static int clHeaderSeccion = 2131362070;
        public static int content = 2131362119;
        public static int cvCash = 2131362139;
        public static int cvScore = 2131362148;
        public static int etReason = 2131362217;
        public static int ibFollowUser = 2131362353;
        public static int ibLike = 2131362355;
        public static int ivAchievementMedal = 2131362403;
        public static int ivArrow = 2131362405;
        public static int ivBack = 2131362409;
        public static int ivCamera = 2131362413;
        public static int ivCoin = 2131362424;
        public static int ivEmpty = 2131362430;
        public static int ivMedal = 2131362443;
        public static int ivOptions = 2131362449;
        public static int ivUser = 2131362469;
        public static int ivUserVideo = 2131362471;
        public static int ivVideo = 2131362472;
        public static int lblFollowers = 2131362513;
        public static int lblFollows = 2131362514;
        public static int lblLikes = 2131362520;
        public static int llAchievementPosition = 2131362566;
        public static int llNoAchievements = 2131362573;
        public static int loader = 2131362576;
        public static int my_courses_teach_recycler_view = 2131362646;
        public static int nav_graph_profile = 2131362651;
        public static int nav_host_fragment = 2131362656;
        public static int nav_host_fragment_profile = 2131362659;
        public static int option_block_user = 2131362694;
        public static int option_edit_profile = 2131362695;
        public static int option_logout = 2131362696;
        public static int option_report_user = 2131362697;
        public static int progress_loader = 2131362751;
        public static int rvAchievements = 2131362784;
        public static int rvCourses = 2131362791;
        public static int rvFavorites = 2131362793;
        public static int rvPublication = 2131362806;
        public static int rvSections = 2131362815;
        public static int separatorTop = 2131362856;
        public static int tabLayout = 2131362924;
        public static int tilDescription = 2131363000;
        public static int tilUsername = 2131363010;
        public static int toolbar = 2131363018;
        public static int toolbar_profile = 2131363019;
        public static int tvAboutMe = 2131363034;
        public static int tvAchievementDate = 2131363037;
        public static int tvAchievementGlobalLevel = 2131363038;
        public static int tvAchievementName = 2131363039;
        public static int tvAchievementPosition = 2131363040;
        public static int tvCash = 2131363049;
        public static int tvCategory = 2131363052;
        public static int tvCourse = 2131363066;
        public static int tvEmpty = 2131363082;
        public static int tvFollowers = 2131363087;
        public static int tvFollows = 2131363088;
        public static int tvFullName = 2131363089;
        public static int tvLikes = 2131363099;
        public static int tvNickname = 2131363117;
        public static int tvNoAchievementsTitle = 2131363118;
        public static int tvPoints = 2131363122;
        public static int tvPosition = 2131363125;
        public static int tvPositionNumber = 2131363126;
        public static int tvScore = 2131363153;
        public static int tvSeccion = 2131363155;
        public static int tvTitle = 2131363186;
        public static int updatePicture = 2131363245;
        public static int videosLoader = 2131363259;
        public static int vpProfile = 2131363287;

        private id() {}
    }

    public static final class layout {
        public static int activity_main_profile = 2131558437;
        public static int dialog_fragment_report_user = 2131558507;
        public static int fragment_achievements = 2131558526;
        public static int fragment_courses_profile = 2131558536;
        public static int fragment_edit_profile = 2131558539;
        public static int fragment_list_publication = 2131558547;
        public static int fragment_my_favorites = 2131558551;
        public static int fragment_my_profile = 2131558552;
        public static int fragment_new_courses = 2131558553;
        public static int fragment_profile_nav = 2131558557;
        public static int item_achievement = 2131558573;
        public static int item_course_detail = 2131558595;
        public static int item_course_profile = 2131558597;
        public static int item_favorite_video = 2131558603;
        public static int item_new_course = 2131558616;
        public static int item_new_course_detail = 2131558617;
        public static int item_video_profile = 2131558659;
        public static int new_toolbar_profile = 2131558721;
        public static int toolbar_profile = 2131558784;

        private layout() {}
    }

    public static final class menu {
        public static int other_profile_options = 2131623938;
        public static int profile_options = 2131623939;

        private menu() {}
    }

    public static final class navigation {
        public static int nav_graph_profile = 2131755010;

        private navigation() {}
    }

    public static final class string {
        public static int achievements = 2131951649;
        public static int courses = 2131951787;
        public static int edit_profile_btn_save = 2131951807;
        public static int edit_profile_pick_image_error = 2131951808;
        public static int edit_profile_title = 2131951809;
        public static int edit_profile_update_description = 2131951810;
        public static int edit_profile_update_picture = 2131951811;
        public static int edit_profile_update_username = 2131951812;
        public static int favourites = 2131951883;
        public static int followers = 2131951901;
        public static int follows = 2131951902;
        public static int fragment_edit_profile = 2131951906;
        public static int fragment_my_profile = 2131951909;
        public static int fragment_profile_nav = 2131951912;
        public static int hint_report_user = 2131951938;
        public static int likes = 2131951968;
        public static int menu_edit_profile = 2131952027;
        public static int menu_logout = 2131952029;
        public static int menu_other_profile_block_user = 2131952031;
        public static int menu_other_profile_report_user = 2131952032;
        public static int posts = 2131952129;
        public static int profile_block_user_message = 2131952131;
        public static int profile_block_user_title = 2131952132;
        public static int profile_my_courses_empty = 2131952133;
        public static int profile_my_posts_empty = 2131952134;
        public static int report_user_title = 2131952156;

        private string() {}
    }
}
