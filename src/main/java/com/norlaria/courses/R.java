package com.norlaria.courses;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int baseline_aspect_ratio_24 = 2131230922;
        public static int baseline_videocam_off_24 = 2131230923;
        public static int bg_category_tag = 2131230934;
        public static int bg_exam_bottom = 2131230946;
        public static int bg_presale_tag = 2131230965;
        public static int bg_round_button = 2131230972;
        public static int bg_snackbar_course = 2131230978;
        public static int ic_alert_white = 2131231148;
        public static int ic_attempts = 2131231157;
        public static int ic_back_lesson = 2131231160;
        public static int ic_block_project = 2131231165;
        public static int ic_calendar_3d = 2131231167;
        public static int ic_check_degrade = 2131231185;
        public static int ic_circle_arrow_up = 2131231192;
        public static int ic_comment_reply = 2131231204;
        public static int ic_course_modules = 2131231207;
        public static int ic_course_students = 2131231208;
        public static int ic_course_time = 2131231210;
        public static int ic_download_assessment = 2131231215;
        public static int ic_exam_error = 2131231221;
        public static int ic_list_assessment = 2131231264;
        public static int ic_mdi_chart_box_outline = 2131231276;
        public static int ic_new_course_certificate = 2131231301;
        public static int ic_next_lesson = 2131231302;
        public static int ic_not_passed_red = 2131231304;
        public static int ic_project = 2131231317;
        public static int ic_triangle_alert = 2131231351;
        public static int ic_you_passed_degrade = 2131231354;
        public static int pg_exam = 2131231422;
    }

    public static final class id {
        private id() {}

        public static int action_button = 2131361874;
        public static int answers_recycler_view = 2131361918;
        public static int arrow_image_button = 2131361923;
        public static int barrierBottomPLayer = 2131361940;
        public static int btnFullscreen = 2131361977;
        public static int btnNext = 2131361988;
        public static int btnPlayCourse = 2131361990;
        public static int btnPrevious = 2131361991;
        public static int btnStartAssessment = 2131362004;
        public static int btnStartProject = 2131362005;
        public static int btn_finish_exam = 2131362010;
        public static int btn_snackbar_course = 2131362011;
        public static int bunnyPlayerView = 2131362012;
        public static int buttonPrice = 2131362015;
        public static int button_close = 2131362016;
        public static int button_dismiss = 2131362017;
        public static int cardComment = 2131362024;
        public static int cardReplyComment = 2131362026;
        public static int cardView = 2131362027;
        public static int cardView2 = 2131362028;
        public static int cardViewAttempts = 2131362029;
        public static int cardViewExam = 2131362030;
        public static int cardViewProject = 2131362031;
        public static int card_container = 2131362032;
        public static int card_view = 2131362033;
        public static int clCourseDetail = 2131362066;
        public static int cl_tabs = 2131362079;
        public static int close_image_view = 2131362085;
        public static int commentCardView = 2131362103;
        public static int continue_button = 2131362122;
        public static int controls = 2131362124;
        public static int cvCategory = 2131362140;
        public static int cvCourse = 2131362142;
        public static int cvHeaderModule = 2131362143;
        public static int cvLoader = 2131362144;
        public static int cv_about_this_course_detail = 2131362150;
        public static int divider_view = 2131362191;
        public static int editTextSearch = 2131362205;
        public static int etComment = 2131362214;
        public static int fragmentContainer = 2131362297;
        public static int glEnd = 2131362315;
        public static int glStart = 2131362316;
        public static int grade_result_text_view = 2131362324;
        public static int grade_text_view = 2131362325;
        public static int group = 2131362328;
        public static int groupCategories = 2131362329;
        public static int groupTaps = 2131362330;
        public static int group_exam_bottom = 2131362332;
        public static int guideline = 2131362335;
        public static int ibBackLesson = 2131362348;
        public static int ibDownloadCapsule = 2131362351;
        public static int ibNextLesson = 2131362356;
        public static int ibSendMessage = 2131362359;
        public static int ib_close_snackbar_course = 2131362363;
        public static int icon_warning = 2131362370;
        public static int imageButton = 2131362375;
        public static int imageView = 2131362376;
        public static int imageViewRating = 2131362377;
        public static int imageViewStudents = 2131362378;
        public static int imageViewTime = 2131362379;
        public static int image_view = 2131362384;
        public static int ivAvatar = 2131362406;
        public static int ivBack = 2131362409;
        public static int ivBackCategories = 2131362410;
        public static int ivCapsule = 2131362414;
        public static int ivCertificate = 2131362415;
        public static int ivGoCategory = 2131362434;
        public static int ivIcon = 2131362435;
        public static int ivIconAlert = 2131362436;
        public static int ivIconAssessment = 2131362437;
        public static int ivIconBlockProject = 2131362438;
        public static int ivIconProject = 2131362439;
        public static int ivSearch = 2131362454;
        public static int ivShowAndHideCapsules = 2131362456;
        public static int ivStart1 = 2131362458;
        public static int ivStart2 = 2131362459;
        public static int ivStart3 = 2131362460;
        public static int ivStart4 = 2131362461;
        public static int ivStart5 = 2131362462;
        public static int ivTeacherPhoto = 2131362466;
        public static int ivThumbnail = 2131362467;
        public static int iv_about_this_course_detail_certificate = 2131362473;
        public static int iv_answer_checked = 2131362474;
        public static int iv_arrow_down = 2131362475;
        public static int lblPanelOfContent = 2131362524;
        public static int lblValoracion = 2131362537;
        public static int ll_about_this_course_detail_includes = 2131362575;
        public static int loadingView = 2131362578;
        public static int materialButton = 2131362588;
        public static int nested_scroll_view = 2131362669;
        public static int nsvDownloads = 2131362685;
        public static int nsv_about_this_course_content = 2131362686;
        public static int nsv_exam = 2131362687;
        public static int pbCourse = 2131362712;
        public static int pbLessons = 2131362713;
        public static int pdfLoader = 2131362715;
        public static int pdfPagesContainer = 2131362716;
        public static int pdfViewer = 2131362717;
        public static int pdf_container = 2131362718;
        public static int playerView = 2131362729;
        public static int progress_bar = 2131362747;
        public static int progress_loader = 2131362751;
        public static int radio_group = 2131362756;
        public static int ratingBar = 2131362758;
        public static int rb_answer = 2131362762;
        public static int return_button = 2131362770;
        public static int return_to_course_button = 2131362771;
        public static int rvCapsules = 2131362787;
        public static int rvCategories = 2131362788;
        public static int rvComments = 2131362790;
        public static int rvCourses = 2131362791;
        public static int rvDownloads = 2131362792;
        public static int rvListCategoriesDetail = 2131362797;
        public static int rvModules = 2131362800;
        public static int rvReplies = 2131362808;
        public static int rv_about_this_course_detail_access = 2131362822;
        public static int rv_about_this_course_detail_related_courses = 2131362823;
        public static int rv_about_this_course_detail_testimonials = 2131362824;
        public static int rv_questions = 2131362825;
        public static int rv_requirements = 2131362826;
        public static int rv_who_is_this_course_for = 2131362827;
        public static int scrollView = 2131362837;
        public static int siv_about_this_course_detail_teacher = 2131362869;
        public static int standard_bottom_sheet = 2131362900;
        public static int subtitle_text_view = 2131362917;
        public static int tabLayout = 2131362924;
        public static int textView = 2131362952;
        public static int textView2 = 2131362953;
        public static int textViewDescription = 2131362954;
        public static int textViewName = 2131362955;
        public static int textViewRating = 2131362956;
        public static int textViewStudents = 2131362957;
        public static int textViewTime = 2131362958;
        public static int textViewViewMore = 2131362959;
        public static int text_message = 2131362972;
        public static int text_title = 2131362983;
        public static int title_text_view = 2131363016;
        public static int toolbar = 2131363018;
        public static int transparent_background = 2131363032;
        public static int tvAlert = 2131363042;
        public static int tvAttempts = 2131363043;
        public static int tvCategories = 2131363050;
        public static int tvCategoryName = 2131363053;
        public static int tvComment = 2131363059;
        public static int tvCountCapsules = 2131363064;
        public static int tvCourseName = 2131363067;
        public static int tvDateTimeExpired = 2131363069;
        public static int tvDescriptionAssessment = 2131363072;
        public static int tvDescriptionDownloads = 2131363074;
        public static int tvDescriptionProject = 2131363077;
        public static int tvFullNameTeacher = 2131363090;
        public static int tvLessons = 2131363098;
        public static int tvModuleAndLessonIndex = 2131363105;
        public static int tvMyContent = 2131363107;
        public static int tvName = 2131363109;
        public static int tvNameCapsule = 2131363110;
        public static int tvNameCourse = 2131363111;
        public static int tvNameModule = 2131363112;
        public static int tvNameSpecialization = 2131363114;
        public static int tvPreSale = 2131363127;
        public static int tvProgressCompleted = 2131363132;
        public static int tvProgressCourse = 2131363133;
        public static int tvRating = 2131363141;
        public static int tvReplies = 2131363143;
        public static int tvReply = 2131363144;
        public static int tvSearch = 2131363154;
        public static int tvSizeCapsule = 2131363165;
        public static int tvStateCourse = 2131363168;
        public static int tvTime = 2131363183;
        public static int tvTitle = 2131363186;
        public static int tvTitleAssessment = 2131363187;
        public static int tvTitleDownloads = 2131363189;
        public static int tvTitleProject = 2131363192;
        public static int tvUsername = 2131363201;
        public static int tv_about_this_course_content = 2131363206;
        public static int tv_about_this_course_content_2 = 2131363207;
        public static int tv_about_this_course_content_3 = 2131363208;
        public static int tv_about_this_course_detail_access = 2131363209;
        public static int tv_about_this_course_detail_certificate_title = 2131363210;
        public static int tv_about_this_course_detail_duration = 2131363211;
        public static int tv_about_this_course_detail_includes = 2131363212;
        public static int tv_about_this_course_detail_level = 2131363213;
        public static int tv_about_this_course_detail_modules = 2131363214;
        public static int tv_about_this_course_detail_related_courses_title = 2131363215;
        public static int tv_about_this_course_detail_students = 2131363216;
        public static int tv_about_this_course_detail_teacher = 2131363217;
        public static int tv_about_this_course_detail_teacher_description = 2131363218;
        public static int tv_about_this_course_detail_teacher_name = 2131363219;
        public static int tv_about_this_course_detail_teacher_title = 2131363220;
        public static int tv_about_this_course_detail_testimonials_title = 2131363221;
        public static int tv_about_this_course_detail_title = 2131363222;
        public static int tv_about_this_course_title = 2131363223;
        public static int tv_about_this_course_title_2 = 2131363224;
        public static int tv_about_this_course_title_3 = 2131363225;
        public static int tv_about_this_course_title_4 = 2131363226;
        public static int tv_about_this_course_title_5 = 2131363227;
        public static int tv_answer = 2131363228;
        public static int tv_answered = 2131363229;
        public static int tv_answered_count = 2131363230;
        public static int tv_question = 2131363231;
        public static int tv_question_label = 2131363232;
        public static int tv_snackbar_course = 2131363233;
        public static int tv_time = 2131363234;
        public static int tv_time_count = 2131363235;
        public static int tv_title = 2131363236;
        public static int v_divider = 2131363250;
        public static int v_divider3 = 2131363251;
        public static int v_divider4 = 2131363252;
        public static int v_divider5 = 2131363253;
        public static int v_divider_2 = 2131363254;
        public static int viewCourses = 2131363260;
        public static int viewLives = 2131363262;
        public static int viewSeparator = 2131363270;
        public static int viewSeparatorComments = 2131363271;
        public static int viewSpecializations = 2131363273;
        public static int vimeoPlayer = 2131363282;
        public static int vpMyContent = 2131363286;
        public static int vpSubModulesOfCourse = 2131363289;
        public static int webView = 2131363290;
    }

    public static final class layout {
        private layout() {}

        public static int activity_course_detail = 2131558430;
        public static int activity_exam = 2131558431;
        public static int activity_pdf_fullscreen = 2131558438;
        public static int activity_search_categories_detail = 2131558441;
        public static int activity_specialization_detail = 2131558444;
        public static int bottom_sheet_error_take_exam = 2131558457;
        public static int bottom_sheet_unanswered_questions = 2131558468;
        public static int bottom_sheet_you_passed = 2131558474;
        public static int capsule_alert_dialog = 2131558477;
        public static int fragment_about_this_course_content = 2131558525;
        public static int fragment_assessment_content = 2131558527;
        public static int fragment_comments_content = 2131558530;
        public static int fragment_course_content = 2131558533;
        public static int fragment_courses = 2131558534;
        public static int fragment_courses_main = 2131558535;
        public static int fragment_downloads_content = 2131558538;
        public static int fragment_item_courses = 2131558546;
        public static int fragment_search_courses = 2131558564;
        public static int item_answer = 2131558574;
        public static int item_answer_checked = 2131558575;
        public static int item_capsule = 2131558581;
        public static int item_capsule_certificate = 2131558582;
        public static int item_category_detail = 2131558586;
        public static int item_category_search = 2131558589;
        public static int item_course_comments = 2131558594;
        public static int item_course_reply_comments = 2131558598;
        public static int item_course_specialization = 2131558600;
        public static int item_download_certificate = 2131558601;
        public static int item_loader_category = 2131558609;
        public static int item_module = 2131558615;
        public static int item_question = 2131558629;
        public static int item_related_course = 2131558634;
        public static int item_specialization = 2131558648;
        public static int item_starts_of_course = 2131558650;
        public static int item_state_course_title = 2131558651;
        public static int item_testimonial = 2131558653;
        public static int item_text_access = 2131558654;
        public static int item_text_with_check = 2131558655;
        public static int pdf_viewer_view = 2131558739;
        public static int snackbar_course = 2131558757;
        public static int snackbar_error_take_exam = 2131558758;
        public static int view_video_webview = 2131558792;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_camera_strike = 2131689472;
    }

    public static final class plurals {
        private plurals() {}

        public static int capsules = 2131820544;
    }

    public static final class string {
        private string() {}

        public static int course_approved = 2131951767;
        public static int course_detail_lessons_completed = 2131951774;
        public static int course_detail_lessons_panel = 2131951775;
        public static int course_detail_rating = 2131951776;
        public static int course_detail_tab_about = 2131951777;
        public static int course_detail_tab_comments = 2131951778;
        public static int course_detail_tab_content = 2131951779;
        public static int course_detail_tab_downloads = 2131951780;
        public static int course_detail_tab_live_lessons = 2131951781;
        public static int course_detail_tab_projects = 2131951782;
        public static int course_detail_tab_test = 2131951783;
        public static int courses_content_tab_courses = 2131951788;
        public static int courses_content_tab_specializations = 2131951789;
        public static int courses_hint_search = 2131951792;
        public static int courses_item_continue = 2131951793;
        public static int courses_item_play = 2131951794;
        public static int courses_my_content = 2131951795;
        public static int courses_percent_avance = 2131951796;
        public static int courses_title_state_completed = 2131951797;
        public static int courses_title_state_in_progress = 2131951798;
        public static int courses_title_state_no_initiated = 2131951799;
        public static int search_course_categories_title = 2131952163;
        public static int search_courses = 2131952164;
        public static int specialization_total_courses_and_completed = 2131952182;
    }

    public static final class style {
        private style() {}

        public static int Widget_TextView_ExpiredDate = 2132018293;
    }

    public static final class xml {
        private xml() {}

        public static int file_paths = 2132148224;
    }
}
