package com.norlaria.checkout;

public final class R {
    private R() {}

    public static final class id {
        public static int btnGoToMyContent = 2131361980;
        public static int btnPurchase = 2131361994;
        public static int card = 2131362023;
        public static int checkBox = 2131362047;
        public static int clBottom = 2131362063;
        public static int clCountdown = 2131362065;
        public static int container = 2131362115;
        public static int divider1 = 2131362180;
        public static int divider2 = 2131362181;
        public static int divider3 = 2131362182;
        public static int glEnd = 2131362315;
        public static int glStart = 2131362316;
        public static int ivClose = 2131362421;
        public static int ivSuccess = 2131362463;
        public static int lblExpiration = 2131362512;
        public static int lblPrice = 2131362527;
        public static int progress = 2131362745;
        public static int rvBenefits = 2131362785;
        public static int rvProducts = 2131362804;
        public static int svContent = 2131362921;
        public static int toolbar = 2131363018;
        public static int tvBeforePrice = 2131363046;
        public static int tvBody = 2131363047;
        public static int tvCountdown = 2131363065;
        public static int tvDate = 2131363068;
        public static int tvFinalPrice = 2131363085;
        public static int tvFinalPrice2 = 2131363086;
        public static int tvPurchase = 2131363134;
        public static int tvRecomended = 2131363142;
        public static int tvSubtitle = 2131363172;
        public static int tvSummary = 2131363173;
        public static int tvTitle = 2131363186;
        public static int viewOverlay = 2131363263;

        private id() {}
    }

    public static final class layout {
        public static int activity_checkout = 2131558429;
        public static int activity_purchase_success = 2131558439;
        public static int item_plan = 2131558622;

        private layout() {}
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

        private string() {}
    }
}
