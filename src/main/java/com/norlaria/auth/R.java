package com.norlaria.auth;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int bg_blur = 2131230925;
        public static int ic_travel = 2131231904;
        public static int bg_map = 2131231905;

        private drawable() {
        }
    }

    public static final class id {
        public static int Auth = 2131361793;
        public static int FormRegister = 2131361800;
        public static int Login = 2131361802;
        public static int RecoveryPassword = 2131361807;
        public static int RecoveryTokenDeepLink = 2131361808;
        public static int Register = 2131361809;
        public static int UpdatePassword = 2131361820;
        public static int action_Auth_to_FormRegister = 2131361860;
        public static int action_RecoveryTokenDeepLink_to_UpdatePassword = 2131361863;
        public static int action_Register_to_Login = 2131361864;
        public static int action_UpdatePassword_to_Login = 2131361866;
        public static int appBar = 2131361921;
        public static int autoCompleteTextViewCountry = 2131361929;
        public static int autoCompleteTextViewGenders = 2131361930;
        public static int autoCompleteTextViewLanguage = 2131361931;
        public static int btnContinue = 2131361972;
        public static int btnFbLogin = 2131361975;
        public static int btnForgotPassword = 2131361976;
        public static int btnGoogleLogin = 2131361981;
        public static int btnLogin = 2131361985;
        public static int btnRegister = 2131361995;
        public static int btnRegisterStep2 = 2131361996;
        public static int btnSendEmailRecoveryPassword = 2131361999;
        public static int btnUpdatePassword = 2131362008;
        public static int cbCategory = 2131362038;
        public static int close_image_view = 2131362085;
        public static int cvAuth = 2131362135;
        public static int cvLogin = 2131362145;
        public static int description_text_view = 2131362164;
        public static int go_form_register = 2131362318;
        public static int go_login = 2131362319;
        public static int go_recovery_password = 2131362320;
        public static int go_register = 2131362321;
        public static int go_wait_deep_link = 2131362322;
        public static int ivClose = 2131362421;
        public static int ivLogoNorlaria = 2131362442;
        public static int languageInfoTextView = 2131362484;
        public static int lblImportant = 2131362516;
        public static int lblOthers = 2131362523;
        public static int lblQuestion = 2131362528;
        public static int lblSubtitle = 2131362532;
        public static int nav_graph_auth = 2131362650;
        public static int nav_host_auth_fragment = 2131362655;
        public static int pbRegister = 2131362714;
        public static int radio_group = 2131362756;
        public static int rvInterestsBottom = 2131362795;
        public static int rvInterestsTop = 2131362796;
        public static int spCountry = 2131362883;
        public static int standard_bottom_sheet = 2131362900;
        public static int tilBornDate = 2131362995;
        public static int tilCellphone = 2131362996;
        public static int tilConfirmPassword = 2131362997;
        public static int tilCountry = 2131362998;
        public static int tilCreatePassword = 2131362999;
        public static int tilEmail = 2131363001;
        public static int tilGender = 2131363002;
        public static int tilLanguage = 2131363003;
        public static int tilLastName = 2131363004;
        public static int tilNames = 2131363005;
        public static int tilNewPassword = 2131363006;
        public static int tilPassword = 2131363008;
        public static int tilUserName = 2131363009;
        public static int title_text_view = 2131363016;
        public static int topAppBar = 2131363021;
        public static int tvContinueWith = 2131363063;
        public static int tvDescriptionAuth = 2131363073;
        public static int tvDescriptionRecoveryPassword = 2131363079;
        public static int tvHasAccount = 2131363092;
        public static int tvMessage = 2131363104;
        public static int tvStep = 2131363169;
        public static int tvTitle = 2131363186;
        public static int tvTreatmentData = 2131363197;
        public static int tvWaitingMessageLink = 2131363204;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_auth = 2131558428;
        public static int bottom_sheet_select_language = 2131558467;
        public static int fragment_auth = 2131558528;
        public static int fragment_email_token_wait = 2131558540;
        public static int fragment_form_register = 2131558542;
        public static int fragment_login = 2131558548;
        public static int fragment_recovery_password = 2131558559;
        public static int fragment_register = 2131558560;
        public static int fragment_register_categories = 2131558561;
        public static int fragment_update_password = 2131558566;
        public static int item_category = 2131558583;
        public static int item_progress_register = 2131558628;
        public static int toolbar_register = 2131558785;

        private layout() {
        }
    }

    public static final class navigation {
        public static int nav_graph_auth = 2131755009;

        private navigation() {
        }
    }

    public static final class string {
        public static int auth_login_subtitle = 2131951666;
        public static int btn_confirm = 2131951682;
        public static int btn_continue = 2131951683;
        public static int button_login_fb = 2131951687;
        public static int button_login_google = 2131951688;
        public static int button_register_email = 2131951689;
        public static int error_birthday_no_selected = 2131951813;
        public static int error_cellphone_empty = 2131951814;
        public static int error_code_cellphone_no_selected = 2131951815;
        public static int error_country_no_selected = 2131951816;
        public static int error_gender_no_selected = 2131951817;
        public static int error_language_empty = 2131951819;
        public static int error_lastname_empty = 2131951820;
        public static int error_name_empty = 2131951821;
        public static int error_username_empty = 2131951822;
        public static int facebook_app_id = 2131951881;
        public static int facebook_client_token = 2131951882;
        public static int fb_login_protocol_scheme = 2131951884;
        public static int fragment_categories_register = 2131951905;
        public static int fragment_form_register = 2131951907;
        public static int fragment_pre_auth = 2131951910;
        public static int fragment_pre_login = 2131951911;
        public static int fragment_recovery_password = 2131951913;
        public static int fragment_recovery_password_deeplink = 2131951914;
        public static int fragment_register = 2131951915;
        public static int fragment_update_password = 2131951918;
        public static int hint_born_date = 2131951929;
        public static int hint_country = 2131951930;
        public static int hint_create_password = 2131951931;
        public static int hint_email = 2131951932;
        public static int hint_gender = 2131951933;
        public static int hint_language = 2131951934;
        public static int hint_lastnames = 2131951935;
        public static int hint_names = 2131951936;
        public static int hint_phone = 2131951937;
        public static int hint_search_categories = 2131951939;
        public static int hint_username = 2131951940;
        public static int label_categories_choose = 2131951952;
        public static int linked_button_login = 2131951969;
        public static int login_title = 2131951971;
        public static int prefix_text_username = 2131952130;
        public static int question_login = 2131952138;
        public static int recovery_password_description = 2131952144;
        public static int recovery_password_email_invalid_format = 2131952145;
        public static int recovery_password_send = 2131952146;
        public static int recovery_password_title = 2131952147;
        public static int recovery_wait_deeplink_message = 2131952148;
        public static int recovery_wait_deeplink_title = 2131952149;
        public static int register_email_exists_message = 2131952150;
        public static int register_label_create_account_terms_and_personal_data = 2131952151;
        public static int register_login_button_text = 2131952152;
        public static int register_title = 2131952153;
        public static int register_title_step = 2131952154;
        public static int text_continue_login = 2131952199;
        public static int text_forgot_button = 2131952201;
        public static int title_auth_signup = 2131952207;
        public static int title_categories_selection = 2131952208;
        public static int update_password_confirm_hint = 2131952218;
        public static int update_password_new_hint = 2131952219;
        public static int update_password_title = 2131952220;

        private string() {
        }
    }

    public static final class style {
        public static int ThemeOverlay_MyApp_Dialog = 2132017912;

        private style() {
        }
    }
}
