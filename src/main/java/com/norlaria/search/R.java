package com.norlaria.search;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_add_follow = 2131231144;

    public static int ic_close2 = 2131231197;

    public static int ic_empty_search = 2131231220;

    public static int ic_followed = 2131231235;

    public static int ic_history_search = 2131231251;

    public static int ic_like_search = 2131231263;

    public static int ic_students = 2131231346;

    private drawable() {
    }
  }

  public static final class id {
    public static int SearchFragment = 2131361815;

    public static int action_go_navgraph_profile = 2131361884;

    public static int action_go_navgraph_video_social = 2131361885;

    public static int course_text_view = 2131362128;

    public static int courses_recycler_view = 2131362129;

    public static int etSearch = 2131362218;

    public static int followed_text_view = 2131362294;

    public static int followers = 2131362295;

    public static int gResultsDetail = 2131362310;

    public static int gResultsSimple = 2131362311;

    public static int glEnd = 2131362315;

    public static int glStart = 2131362316;

    public static int ibFollowUser = 2131362353;

    public static int image_card_view = 2131362380;

    public static int image_view = 2131362384;

    public static int inputLayoutSearch = 2131362396;

    public static int ivBack = 2131362409;

    public static int ivClear = 2131362420;

    public static int ivImage = 2131362440;

    public static int ivUser = 2131362469;

    public static int ivUserVideo = 2131362471;

    public static int ivVideo = 2131362472;

    public static int llEmptySearch = 2131362569;

    public static int loader = 2131362576;

    public static int nav_graph_search = 2131362652;

    public static int nav_host_fragment_container = 2131362658;

    public static int pointer = 2131362730;

    public static int publications = 2131362752;

    public static int ranking_text_view = 2131362757;

    public static int rvCourses = 2131362791;

    public static int rvResultsDetailGroup = 2131362809;

    public static int rvResultsDetailList = 2131362810;

    public static int rvResultsSimple = 2131362811;

    public static int rvSearchHistory = 2131362814;

    public static int rvUsers = 2131362818;

    public static int rvVideos = 2131362819;

    public static int star_image_view = 2131362901;

    public static int students_image_view = 2131362911;

    public static int students_text_view = 2131362912;

    public static int tabLayout = 2131362924;

    public static int tvCategory = 2131363052;

    public static int tvCourseName = 2131363067;

    public static int tvDescription = 2131363070;

    public static int tvFullName = 2131363089;

    public static int tvHistorySearch = 2131363093;

    public static int tvLikes = 2131363099;

    public static int tvSeeAll = 2131363156;

    public static int tvTagNew = 2131363174;

    public static int tvTotalResults = 2131363196;

    public static int tvType = 2131363198;

    public static int tvUsername = 2131363201;

    public static int type_text_view = 2131363238;

    public static int vpSearchResults = 2131363288;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_search_course = 2131558442;

    public static int activity_search_nav = 2131558443;

    public static int fragment_courses_result = 2131558537;

    public static int fragment_search = 2131558563;

    public static int fragment_users = 2131558567;

    public static int fragment_videos = 2131558569;

    public static int item_course_result = 2131558599;

    public static int item_search_course_detail = 2131558638;

    public static int item_search_course_detail_group = 2131558639;

    public static int item_search_course_simple = 2131558640;

    public static int item_search_course_simple_group = 2131558641;

    public static int item_search_history = 2131558642;

    public static int item_user = 2131558657;

    public static int item_video = 2131558658;

    private layout() {
    }
  }

  public static final class navigation {
    public static int nav_graph_search = 2131755011;

    private navigation() {
    }
  }

  public static final class string {
    public static int fragment_search = 2131951916;

    public static int search_hint = 2131952166;

    public static int search_tab_courses = 2131952168;

    public static int search_tab_users = 2131952169;

    public static int search_tab_videos = 2131952170;

    public static int search_total_results = 2131952171;

    public static int tab_results_courses = 2131952194;

    public static int tab_results_specializations = 2131952195;

    private string() {
    }
  }

  public static final class style {
    public static int ShapeAppearanceOverlay_App_circleImageView = 2132017560;

    private style() {
    }
  }
}
