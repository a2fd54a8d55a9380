package com.norlaria.onboarding;

public final class R {
	private R() {
	}

	public static final class color {
		public static int interest_selector_text_color = 0x7f0600e4;

		private color() {
		}
	}

	public static final class drawable {
		public static int frame = 0x7f0801a1;
		public static int ic_logo_norlaria_a = 0x7f080225;
		public static int ic_logo_norlaria_app = 0x7f080226;
		public static int imb_onboarding_1 = 0x7f08027b;
		public static int imb_onboarding_2 = 0x7f08027c;
		public static int imb_onboarding_3 = 0x7f08027d;
		public static int imb_onboarding_4 = 0x7f08027e;
		public static int imb_onboarding_5 = 0x7f08027f;
		public static int pager_indicator_nonselected = 0x7f0802bc;
		public static int pager_indicator_selected = 0x7f0802bd;
		public static int ic_earth_purple_color = 0x7f0804a2;

		private drawable() {
		}
	}

	public static final class id {
		public static int appBar = 0x7f0a0081;
		public static int btnContinue = 0x7f0a00b4;
		public static int btnUpdate = 0x7f0a00d7;
		public static int cbInterest = 0x7f0a00f7;
		public static int container = 0x7f0a0143;
		public static int cvPager = 0x7f0a0162;
		public static int ibClose = 0x7f0a022d;
		public static int ivLogo = 0x7f0a0289;
		public static int ivOnboarding = 0x7f0a028f;
		public static int ivSplash = 0x7f0a0299;
		public static int lblQuestion = 0x7f0a02e0;
		public static int lblQuestion2 = 0x7f0a02e1;
		public static int lblSubtitle = 0x7f0a02e4;
		public static int lblSubtitle2 = 0x7f0a02e5;
		public static int loader = 0x7f0a0310;
		public static int pager = 0x7f0a038f;
		public static int rvCategories = 0x7f0a03e4;
		public static int rvInterests = 0x7f0a03ea;
		public static int rvInterestsBottom = 0x7f0a03eb;
		public static int rvProfessionalSkills = 0x7f0a03f5;
		public static int tvTitle = 0x7f0a0572;
		public static int update_view = 0x7f0a05ae;
		public static int viewPage1 = 0x7f0a05c0;
		public static int viewPage2 = 0x7f0a05c1;
		public static int viewPage3 = 0x7f0a05c2;
		public static int viewPage4 = 0x7f0a05c3;
		public static int viewPage5 = 0x7f0a05c4;

		private id() {
		}
	}

	public static final class layout {
		public static int config_interests_activity = 0x7f0d0056;
		public static int config_interests_logged_activity = 0x7f0d0057;
		public static int fragment_onboarding = 0x7f0d009a;
		public static int item_interests = 0x7f0d00ce;
		public static int item_new_interests = 0x7f0d00da;
		public static int onboard_interests_activity = 0x7f0d0151;
		public static int onboarding_activity = 0x7f0d0152;
		public static int professional_skills_activity = 0x7f0d0154;
		public static int splash_activity = 0x7f0d016b;
		public static int update_view = 0x7f0d0184;

		private layout() {
		}
	}

	public static final class string {
		public static int onboard_interests_btn_next = 0x7f1301dc;
		public static int onboard_interests_lbl_important = 0x7f1301dd;
		public static int onboard_interests_lbl_others = 0x7f1301de;
		public static int onboard_interests_lbl_question = 0x7f1301df;
		public static int onboard_interests_lbl_subtitle = 0x7f1301e0;
		public static int onboard_interests_title = 0x7f1301e1;
		public static int onboarding_description_page_1 = 0x7f1301e2;
		public static int onboarding_description_page_2 = 0x7f1301e3;
		public static int onboarding_description_page_3 = 0x7f1301e4;
		public static int onboarding_description_page_4 = 0x7f1301e5;
		public static int onboarding_title_page_1 = 0x7f1301e6;
		public static int onboarding_title_page_2 = 0x7f1301e7;
		public static int onboarding_title_page_3 = 0x7f1301e8;
		public static int onboarding_title_page_4 = 0x7f1301e9;
		public static int onboarding_welcome = 0x7f1301ea;
		public static int splash_version = 0x7f130238;
		public static int update = 0x7f130257;
		public static int update_available = 0x7f130258;
		public static int update_message = 0x7f130259;

		private string() {
		}
	}

	public static final class xml {
		public static int remote_config_defaults = 0x7f160001;

		private xml() {
		}
	}
}
