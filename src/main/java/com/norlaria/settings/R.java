package com.norlaria.settings;

public final class R {




    private R() {
    }

    public static final class drawable {
        public static int ic_account = 0x7f0801a7;
        public static int ic_heart = 0x7f080210;
        public static int ic_questions = 0x7f080259;
        public static int ic_security = 0x7f080262;

        private drawable() {
        }
    }

    public static final class id {
        public static int CommunityFragment = 0x7f0a0005;
        public static int InterestFragment = 0x7f0a0009;
        public static int SettingsFragment = 0x7f0a0018;
        public static int TriviaFragment = 0x7f0a001b;
        public static int action_SettingsFragment_to_InterestFragment = 0x7f0a0049;
        public static int action_global_CommunityFragment = 0x7f0a0057;
        public static int appBar = 0x7f0a0081;
        public static int autoCompleteTextViewCountry = 0x7f0a0089;
        public static int autoCompleteTextViewGenders = 0x7f0a008a;
        public static int btnConfirm = 0x7f0a00b3;
        public static int btnGoToComunity = 0x7f0a00ba;
        public static int btnGoToFeedback = 0x7f0a00bb;
        public static int btnSave = 0x7f0a00cd;
        public static int btnSendFeedback = 0x7f0a00d0;
        public static int cbInterest = 0x7f0a00f7;
        public static int cbTester = 0x7f0a00f8;
        public static int cvLogin = 0x7f0a0161;
        public static int editTextSearch = 0x7f0a019d;
        public static int etFeedback = 0x7f0a01a8;
        public static int frame_layout = 0x7f0a01fc;
        public static int ivAdminAccount = 0x7f0a0264;
        public static int ivClose = 0x7f0a0275;
        public static int ivFeedbackResult = 0x7f0a027f;
        public static int ivGo = 0x7f0a0281;
        public static int layout_feedback_result_ok = 0x7f0a02b7;
        public static int layout_success_feedback = 0x7f0a02b8;
        public static int nav_graph_settings = 0x7f0a035d;
        public static int nav_host_fragment_container = 0x7f0a0362;
        public static int progress_circular = 0x7f0a03bc;
        public static int rvCategories = 0x7f0a03e4;
        public static int rvSettings = 0x7f0a0400;
        public static int spCountry = 0x7f0a0443;
        public static int tilCellphone = 0x7f0a04b4;
        public static int tilCountry = 0x7f0a04b6;
        public static int tilGender = 0x7f0a04ba;
        public static int tilNewPassword = 0x7f0a04be;
        public static int tilNewPasswordConfirm = 0x7f0a04bf;
        public static int tilPassword = 0x7f0a04c0;
        public static int tvDescription = 0x7f0a04fe;
        public static int tvDescriptionFeedback = 0x7f0a0503;
        public static int tvMessage = 0x7f0a0520;
        public static int tvSettings = 0x7f0a055b;
        public static int tvTesterBody = 0x7f0a056d;
        public static int tvTitle = 0x7f0a0572;
        public static int tvTitleChangePassword = 0x7f0a0574;
        public static int tvTitleFeedback = 0x7f0a0576;

        private id() {
        }
    }

    public static final class layout {
        public static int admin_account_activity = 0x7f0d0030;
        public static int feedback_activity = 0x7f0d007c;
        public static int fragment_feedback = 0x7f0d008d;
        public static int fragment_interest = 0x7f0d0091;
        public static int fragment_settings = 0x7f0d00a5;
        public static int item_interest = 0x7f0d00cd;
        public static int item_setting_option = 0x7f0d00f5;
        public static int item_setting_title = 0x7f0d00f6;
        public static int layout_success_feedback = 0x7f0d0109;
        public static int settings_activity = 0x7f0d0159;

        private layout() {
        }
    }

    public static final class navigation {
        public static int nav_graph_settings = 0x7f100004;

        private navigation() {
        }
    }

    public static final class string {
        public static int admin_account_error_new_password_confirm_empty = 0x7f130024;
        public static int admin_account_error_new_password_confirm_no_match = 0x7f130025;
        public static int admin_account_error_new_password_empty = 0x7f130026;
        public static int admin_account_error_old_password_empty = 0x7f130027;
        public static int admin_account_new_password_confirm_hint = 0x7f130028;
        public static int admin_account_new_password_hint = 0x7f130029;
        public static int admin_account_password_hint = 0x7f13002a;
        public static int admin_account_password_updated_message = 0x7f13002b;
        public static int admin_account_subtitle_change_password = 0x7f13002c;
        public static int admin_account_title = 0x7f13002d;
        public static int feddback_hint_edit_text = 0x7f13010e;
        public static int feedback_btn_send = 0x7f130113;
        public static int feedback_description = 0x7f130114;
        public static int feedback_result_btn_go_feedback = 0x7f130115;
        public static int feedback_result_btn_go_to_comunity = 0x7f130116;
        public static int feedback_result_description_thanks = 0x7f130117;
        public static int feedback_result_title_thanks = 0x7f130118;
        public static int feedback_title = 0x7f130119;
        public static int feedback_user_tester_box_body = 0x7f13011a;
        public static int feedback_user_tester_box_title = 0x7f13011b;
        public static int fragment_interest_title = 0x7f130124;
        public static int fragment_settings_title = 0x7f13012d;
        public static int hint_country = 0x7f13013a;
        public static int hint_gender = 0x7f13013d;
        public static int hint_phone = 0x7f130141;
        public static int interest_save_btn = 0x7f13014d;
        public static int interest_title = 0x7f13014e;
        public static int route_comunity_fragment = 0x7f13021e;
        public static int route_feedback_fragment = 0x7f13021f;
        public static int settings_title = 0x7f130232;

        private string() {
        }
    }
}
