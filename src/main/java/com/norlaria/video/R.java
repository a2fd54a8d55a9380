package com.norlaria.video;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static int background_outlined = 2131230917;

    public static int background_search_advertising = 2131230919;

    public static int chip_bg_selector = 2131231001;

    public static int chip_selected_background = 2131231002;

    public static int chip_textcolor_selector = 2131231003;

    public static int degrade_custom_snackbar = 2131231050;

    public static int et_comment_bg = 2131231057;

    public static int ic_advertising = 2131231146;

    public static int ic_at = 2131231156;
  }

  public static final class id {
    private id() {
    }

    public static int VideoFragment = 2131361821;

    public static int actionsGroup = 2131361897;

    public static int advertisingButton = 2131361902;

    public static int advertisingChipGroup = 2131361903;

    public static int advertisingContainer = 2131361904;

    public static int advertisingProgressLoader = 2131361905;

    public static int advertisingSelectedCardView = 2131361906;

    public static int advertisingSelectedTextView = 2131361907;

    public static int advertising_progress_loader = 2131361908;

    public static int barrier = 2131361939;

    public static int btnAdvertising = 2131361966;

    public static int btnCategories = 2131361969;

    public static int btnDelete = 2131361973;

    public static int btnEdit = 2131361974;

    public static int btnHashtag = 2131361982;

    public static int btnPublish = 2131361992;

    public static int btnPublishContainer = 2131361993;

    public static int btnSave = 2131361997;

    public static int btnSendReport = 2131362001;

    public static int btnTagUsername = 2131362006;

    public static int checkPrivacy = 2131362048;

    public static int chgpCategories = 2131362051;

    public static int chipFriends = 2131362056;

    public static int chipGroup = 2131362057;

    public static int chipOnlyMe = 2131362058;

    public static int chipPublic = 2131362059;

    public static int clPage1 = 2131362071;

    public static int clPage2 = 2131362072;

    public static int close_image_view = 2131362085;

    public static int comment_container = 2131362104;

    public static int container = 2131362115;

    public static int descriptionGroup = 2131362161;

    public static int descriptionTextView = 2131362162;

    public static int etComment = 2131362214;

    public static int etDescription = 2131362215;

    public static int ibComment = 2131362350;

    public static int ibFavorite = 2131362352;

    public static int ibFollowUser = 2131362353;

    public static int ibLike = 2131362355;

    public static int ibOptions = 2131362357;

    public static int ibSendMessage = 2131362359;

    public static int ibShare = 2131362360;

    public static int ibTagUser = 2131362362;

    public static int ivBack = 2131362409;

    public static int ivCheck = 2131362417;

    public static int ivClose = 2131362421;

    public static int ivClosePage2 = 2131362422;

    public static int ivCloseScreen = 2131362423;

    public static int ivPlay = 2131362453;

    public static int ivThumbnailVideo = 2131362468;

    public static int ivUserComment = 2131362470;

    public static int ivUserVideo = 2131362471;

    public static int lblCategories = 2131362504;

    public static int line = 2131362552;

    public static int linePage2 = 2131362557;

    public static int loadingView = 2131362578;

    public static int nano_video_detail_recycler_view = 2131362647;

    public static int nav_graph_video = 2131362654;

    public static int nestedScrollView = 2131362668;

    public static int nested_scroll_view = 2131362669;

    public static int playerView = 2131362729;

    public static int progressBar = 2131362746;

    public static int progress_loader = 2131362751;

    public static int radio_button = 2131362755;

    public static int radio_group = 2131362756;

    public static int rbCheck = 2131362761;

    public static int rvCategories = 2131362788;

    public static int rvComments = 2131362790;

    public static int rvOptionsToReport = 2131362802;

    public static int rvReplies = 2131362808;

    public static int search_text_input_layout = 2131362848;

    public static int snackbar_icon = 2131362877;

    public static int snackbar_text = 2131362878;

    public static int standard_bottom_sheet = 2131362900;

    public static int title_text_view = 2131363016;

    public static int toolbar = 2131363018;

    public static int tvAdvertising = 2131363041;

    public static int tvCategories = 2131363050;

    public static int tvCategoriesSubtitle = 2131363051;

    public static int tvComment = 2131363059;

    public static int tvComments = 2131363060;

    public static int tvDate = 2131363068;

    public static int tvDescriptionAndTags = 2131363071;

    public static int tvDownloadAllow = 2131363081;

    public static int tvFavorite = 2131363084;

    public static int tvLikes = 2131363099;

    public static int tvNumComments = 2131363119;

    public static int tvPrivacy = 2131363130;

    public static int tvReplies = 2131363143;

    public static int tvReply = 2131363144;

    public static int tvReport = 2131363145;

    public static int tvReportSubtitle = 2131363146;

    public static int tvSaveInMyFavorites = 2131363151;

    public static int tvSaveVideoOnDevice = 2131363152;

    public static int tvSeeMore = 2131363158;

    public static int tvShares = 2131363164;

    public static int tvText = 2131363182;

    public static int tvTimeAgo = 2131363184;

    public static int tvTitleReport = 2131363193;

    public static int tvUserName = 2131363199;

    public static int tvUserNameReplied = 2131363200;

    public static int tvUsername = 2131363201;

    public static int tvVideoNoInteresting = 2131363202;

    public static int tvVideoNotInterestingAuthor = 2131363203;

    public static int viewSeparator = 2131363270;

    public static int viewSeparatorToolbar = 2131363272;

    public static int view_comment = 2131363275;

    public static int webView = 2131363290;
  }

  public static final class layout {
    private layout() {
    }

    public static int activity_web_view = 2131558445;

    public static int bottom_sheet_comments = 2131558452;

    public static int bottom_sheet_more_options_video = 2131558463;

    public static int bottom_sheet_select_advertising_course = 2131558465;

    public static int bottom_sheet_select_advertising_specialization = 2131558466;

    public static int bottom_sheet_upload_video_categories = 2131558469;

    public static int chip_category_close = 2131558478;

    public static int dialog_comments_options = 2131558506;

    public static int fragment_video = 2131558568;

    public static int item_comment_video = 2131558591;

    public static int item_community_video = 2131558592;

    public static int item_option_category_video = 2131558620;

    public static int item_option_report = 2131558621;

    public static int item_replied_comment = 2131558635;

    public static int item_select_advertise = 2131558643;

    public static int item_select_advertising = 2131558644;

    public static int layout_snackbar_custom = 2131558664;

    public static int nano_video_activity = 2131558719;

    public static int nano_video_list_activity = 2131558720;

    public static int upload_video_activity = 2131558789;

    public static int view_comment_video = 2131558791;
  }

  public static final class navigation {
    private navigation() {
    }

    public static int nav_graph_video = 2131755013;
  }

  public static final class plurals {
    private plurals() {
    }

    public static int comments = 2131820545;

    public static int community_comment_hide_replies = 2131820546;

    public static int community_comment_see_replies = 2131820547;
  }

  public static final class string {
    private string() {
    }

    public static int bottom_sheet_dialog_choose_a_course = 2131951677;

    public static int bottom_sheet_dialog_choose_a_specialization = 2131951678;

    public static int comment_hint_reply_username = 2131951733;

    public static int comment_reply_text = 2131951734;

    public static int community_comment_hide_replies = 2131951753;

    public static int community_comment_hint = 2131951754;

    public static int community_comment_see_more_all_replies = 2131951755;

    public static int community_comment_see_more_replies = 2131951756;

    public static int community_comment_see_replies = 2131951757;

    public static int option_bottom_sheet_delete_favorites = 2131952107;

    public static int option_bottom_sheet_not_interesting_autor = 2131952108;

    public static int option_bottom_sheet_not_interesting_report = 2131952109;

    public static int option_bottom_sheet_not_interesting_video = 2131952110;

    public static int option_bottom_sheet_page_report_send = 2131952111;

    public static int option_bottom_sheet_page_report_subtitle = 2131952112;

    public static int option_bottom_sheet_page_report_title = 2131952113;

    public static int option_bottom_sheet_save_favorites = 2131952114;

    public static int option_bottom_sheet_save_video = 2131952115;

    public static int video_advertising_a_course = 2131952221;

    public static int video_advertising_a_specialization = 2131952222;

    public static int video_advertising_all_my_courses = 2131952223;

    public static int video_community_name_fragment = 2131952224;

    public static int video_upload_body_success = 2131952225;

    public static int video_upload_btn_hashtag = 2131952228;

    public static int video_upload_btn_publish = 2131952229;

    public static int video_upload_btn_select_categories = 2131952230;

    public static int video_upload_btn_success = 2131952231;

    public static int video_upload_btn_tagUsername = 2131952232;

    public static int video_upload_categories_error_empty = 2131952233;

    public static int video_upload_chip_bring_students_to_my_course = 2131952234;

    public static int video_upload_chip_bring_students_to_my_profile = 2131952235;

    public static int video_upload_chip_bring_students_to_my_specialization = 2131952236;

    public static int video_upload_chip_friends = 2131952237;

    public static int video_upload_chip_of_a_course = 2131952238;

    public static int video_upload_chip_of_a_specialization = 2131952239;

    public static int video_upload_chip_of_all_my_courses = 2131952240;

    public static int video_upload_chip_only_me = 2131952241;

    public static int video_upload_chip_public = 2131952242;

    public static int video_upload_description_categories_bottom_sheet = 2131952243;

    public static int video_upload_description_error_empty = 2131952244;

    public static int video_upload_description_hint = 2131952245;

    public static int video_upload_label_advertising = 2131952246;

    public static int video_upload_label_allow_download = 2131952247;

    public static int video_upload_label_categories = 2131952248;

    public static int video_upload_label_categories_description = 2131952249;

    public static int video_upload_label_privacy = 2131952250;

    public static int video_upload_title = 2131952251;

    public static int video_upload_title_categories = 2131952253;

    public static int video_upload_title_success = 2131952254;
  }

  public static final class style {
    private style() {
    }

    public static int BottomDialog = 2132017426;

    public static int roundedImageView = 2132018312;
  }
}
