package com.norlaria.landing;

@SuppressWarnings("ALL")
public final class R {
  private R() {
  }

  public static final class drawable {
    public static int bg_checkout_product_selected = 2131230935;

    public static int bg_checkout_product_unselected = 2131230936;

    public static int bg_gradient_course_landing_pre_sale = 2131230951;

    public static int bg_gradient_dark_blue = 2131230952;

    public static int bg_landing_header = 2131230958;

    public static int bg_rounded_filled_border = 2131230976;

    public static int certificate_jorge_luna = 2131230999;

    public static int ic_calendar_3d = 2131231167;

    public static int ic_certificate_upal_siu = 2131231182;

    public static int ic_certificate_upal_siu_nao = 2131231183;

    public static int ic_circle_arrow_up = 2131231192;

    public static int ic_classes = 2131231193;

    public static int ic_nao = 2131231296;

    public static int ic_share_landing = 2131231334;

    public static int ic_siu = 2131231337;

    public static int ic_students_landing = 2131231347;

    public static int ic_time = 2131231350;

    public static int selector_checkout_product = 2131231430;

    public static int specialization_certificate = 2131231441;

    public static int ic_play_vector = 2131231808;

    public static int ic_eth_brand = 2131231809;

    private drawable() {
    }
  }

  public static final class id {
    public static int action_landing_share = 2131361887;

    public static int action_share = 2131361893;

    public static int bTeacher = 2131361937;

    public static int bottom_banner_pre_sale = 2131361953;

    public static int btn_buy_pre_sale = 2131362009;

    public static int bunnyPlayerView = 2131362012;

    public static int clCountdown = 2131362065;

    public static int clCoursesSummary = 2131362067;

    public static int clDuration = 2131362068;

    public static int clHeader = 2131362069;

    public static int clPrice = 2131362073;

    public static int clReviews = 2131362074;

    public static int clStats = 2131362076;

    public static int divider = 2131362179;

    public static int divider_about = 2131362183;

    public static int divider_benefits = 2131362184;

    public static int divider_certificate = 2131362185;

    public static int divider_courses = 2131362186;

    public static int divider_info = 2131362187;

    public static int divider_modules = 2131362188;

    public static int divider_project = 2131362189;

    public static int divider_teacher = 2131362190;

    public static int flexCategoryContainer = 2131362289;

    public static int gContent = 2131362304;

    public static int gEvalSystem = 2131362305;

    public static int gExpandableInfo = 2131362306;

    public static int gProject = 2131362307;

    public static int gPurchase = 2131362308;

    public static int gRent = 2131362309;

    public static int glEnd = 2131362315;

    public static int glStart = 2131362316;

    public static int ibShowClasses = 2131362361;

    public static int ivBanner = 2131362411;

    public static int ivBenefitIcon = 2131362412;

    public static int ivCertificate = 2131362415;

    public static int ivCertifiedBy = 2131362416;

    public static int ivCourses = 2131362426;

    public static int ivDuration = 2131362429;

    public static int ivIcon = 2131362435;

    public static int ivNorlaria = 2131362445;

    public static int ivPartner = 2131362450;

    public static int ivPicture = 2131362452;

    public static int ivPlay = 2131362453;

    public static int ivTeacher = 2131362464;

    public static int ivTeacherBig = 2131362465;

    public static int lblAbout = 2131362489;

    public static int lblAboutPartners = 2131362490;

    public static int lblAboutTeacher = 2131362491;

    public static int lblAccess = 2131362492;

    public static int lblBenefit = 2131362493;

    public static int lblBenefit1 = 2131362494;

    public static int lblBenefit2 = 2131362495;

    public static int lblBenefit3 = 2131362496;

    public static int lblBenefit4 = 2131362497;

    public static int lblBenefitName = 2131362498;

    public static int lblBenefits = 2131362499;

    public static int lblBenefitsPreSale = 2131362500;

    public static int lblBestSelling = 2131362501;

    public static int lblCapsuleName = 2131362503;

    public static int lblCertificate = 2131362505;

    public static int lblCertifiedBy = 2131362506;

    public static int lblContentSummary = 2131362507;

    public static int lblCourseContent = 2131362508;

    public static int lblDescriptionCertificate = 2131362509;

    public static int lblDuration = 2131362510;

    public static int lblEvalSystem = 2131362511;

    public static int lblExpiration = 2131362512;

    public static int lblForEver = 2131362515;

    public static int lblIncludedCourses = 2131362517;

    public static int lblIncludedCoursesShort = 2131362518;

    public static int lblLearningProject = 2131362519;

    public static int lblPlanSummary = 2131362525;

    public static int lblPremiereDate = 2131362526;

    public static int lblRequisites = 2131362530;

    public static int lblReviews = 2131362531;

    public static int lblTargetAudience = 2131362534;

    public static int lblTeachers = 2131362535;

    public static int lbldays = 2131362539;

    public static int lblhours = 2131362540;

    public static int lblmin = 2131362541;

    public static int lblsec = 2131362542;

    public static int llCategory = 2131362567;

    public static int llClasses = 2131362568;

    public static int loadingView = 2131362578;

    public static int lyHoloView = 2131362583;

    public static int playerView = 2131362729;

    public static int price_discount_pre_sale = 2131362743;

    public static int price_real_pre_sale = 2131362744;

    public static int ratingBar = 2131362758;

    public static int rvBenefits = 2131362785;

    public static int rvBenefitsPreSale = 2131362786;

    public static int rvClasses = 2131362789;

    public static int rvCourses = 2131362791;

    public static int rvModules = 2131362800;

    public static int rvPlanSummary = 2131362803;

    public static int rvReviews = 2131362812;

    public static int rvTeachers = 2131362817;

    public static int svContent = 2131362921;

    public static int toolbar = 2131363018;

    public static int tvAboutNorlaria = 2131363035;

    public static int tvAboutPartner = 2131363036;

    public static int tvBeforePrice = 2131363046;

    public static int tvCategory = 2131363052;

    public static int tvCerticate = 2131363054;

    public static int tvClassesDuration = 2131363057;

    public static int tvContentSummary = 2131363062;

    public static int tvCountdown = 2131363065;

    public static int tvCourseName = 2131363067;

    public static int tvDescription = 2131363070;

    public static int tvDisclaimerRent = 2131363080;

    public static int tvEvalSystem = 2131363083;

    public static int tvFinalPrice = 2131363085;

    public static int tvHoloView = 2131363094;

    public static int tvLearningProject = 2131363097;

    public static int tvModuleNumber = 2131363106;

    public static int tvName = 2131363109;

    public static int tvPreSale = 2131363127;

    public static int tvPremiereDate = 2131363128;

    public static int tvPurchase = 2131363134;

    public static int tvPurchaseRent = 2131363135;

    public static int tvPurchaseWithPrice = 2131363136;

    public static int tvRating = 2131363141;

    public static int tvRequisites = 2131363147;

    public static int tvReview = 2131363149;

    public static int tvSeeMoreCourses = 2131363159;

    public static int tvSeeMoreInfo = 2131363160;

    public static int tvSeeMoreModules = 2131363161;

    public static int tvSeeMoreTeacherBio = 2131363162;

    public static int tvStart = 2131363167;

    public static int tvStudentName = 2131363170;

    public static int tvStudentsCount = 2131363171;

    public static int tvTargetAudience = 2131363175;

    public static int tvTeacherBio = 2131363176;

    public static int tvTeacherName = 2131363177;

    public static int tvTeacherNameBig = 2131363178;

    public static int tvTeacherPosition = 2131363179;

    public static int tvTeacherPositionBig = 2131363180;

    public static int tvTitle = 2131363186;

    public static int tvTotalClasses = 2131363194;

    public static int tvTotalCourses = 2131363195;

    public static int view_benefits = 2131363274;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_landing_course = 2131558433;

    public static int activity_landing_course_pre_sale = 2131558434;

    public static int activity_landing_specialization = 2131558435;

    public static int item_benefit = 2131558577;

    public static int item_benefit_pre_sale = 2131558578;

    public static int item_benefits_pre_sale = 2131558580;

    public static int item_class = 2131558590;

    public static int item_course_module = 2131558596;

    public static int item_review = 2131558636;

    public static int item_specialization_course = 2131558649;

    public static int item_teacher = 2131558652;

    public static int layout_course_benefits = 2131558663;

    public static int tag_category = 2131558765;

    private layout() {
    }
  }

  public static final class menu {
    public static int menu_landing = 2131623936;

    public static int menu_landing_pre_sale = 2131623937;

    private menu() {
    }
  }

  public static final class string {
    public static int about_course = 2131951644;

    public static int about_institutions = 2131951645;

    public static int about_specialization = 2131951647;

    public static int action_cart = 2131951650;

    public static int action_share = 2131951651;

    public static int benefits = 2131951668;

    public static int best_sold = 2131951669;

    public static int button_buy_now = 2131951686;

    public static int button_start = 2131951690;

    public static int co_certifies = 2131951707;

    public static int course_benefit_1 = 2131951768;

    public static int course_benefit_2 = 2131951769;

    public static int course_benefit_3 = 2131951770;

    public static int course_benefit_4 = 2131951771;

    public static int course_certificate_description = 2131951772;

    public static int course_content = 2131951773;

    public static int course_purchase_access = 2131951784;

    public static int course_rent_access = 2131951785;

    public static int course_video_access = 2131951786;

    public static int courses_count = 2131951790;

    public static int eval_system = 2131951823;

    public static int forever = 2131951903;

    public static int full_pass_access_courses = 2131951919;

    public static int full_pass_access_original_purchase = 2131951920;

    public static int full_pass_renewal_info = 2131951921;

    public static int go_to_my_content = 2131951923;

    public static int included_courses = 2131951944;

    public static int included_courses_specialization = 2131951945;

    public static int label_course_certificate = 2131951953;

    public static int label_target_audience = 2131951955;

    public static int learning_project = 2131951967;

    public static int n_more_courses = 2131952078;

    public static int n_more_modules = 2131952079;

    public static int original_purchase = 2131952119;

    public static int plans_title = 2131952125;

    public static int plus_original_purchase = 2131952127;

    public static int purchase_summary = 2131952136;

    public static int recommended = 2131952142;

    public static int recorded_classes_duration = 2131952143;

    public static int rent_disclaimer = 2131952155;

    public static int requisites = 2131952157;

    public static int sale_expires_in = 2131952160;

    public static int specialization_learning_summary = 2131952180;

    public static int specialization_purchase_access = 2131952181;

    public static int successful_purchase = 2131952188;

    public static int successful_purchase_body = 2131952189;

    public static int teachers_specialization = 2131952196;

    public static int testimonials = 2131952198;

    public static int total = 2131952210;

    public static int what_will_you_learn = 2131952255;

    private string() {
    }
  }
}
