package com.norlaria.menu;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_menu_full_pass = 2131231291;
    public static int ic_settings = 2131231332;
    public static int shape_circle = 2131231437;

    private drawable() {}
  }

  public static final class id {
    public static int MenuFragment = 2131361804;
    public static int action_MenuFragment_to_ProfileNavFragment = 2131361861;
    public static int conditionsGroup = 2131362110;
    public static int containerOption = 2131362116;
    public static int group = 2131362328;
    public static int ivOptionIcon = 2131362448;
    public static int ivUser = 2131362469;
    public static int lineBot = 2131362555;
    public static int lineTop = 2131362559;
    public static int nav_host_fragment = 2131362656;
    public static int navigation = 2131362660;
    public static int rvOptions = 2131362801;
    public static int shimmer_view_container = 2131362863;
    public static int tvAboutNorlaria = 2131363035;
    public static int tvConditionService = 2131363061;
    public static int tvFullName = 2131363089;
    public static int tvNickname = 2131363117;
    public static int tvOptionTitle = 2131363120;
    public static int tvPoliticAndPrivacy = 2131363124;
    public static int tvProfile = 2131363131;
    public static int viewDot = 2131363261;

    private id() {}
  }

  public static final class layout {
    public static int fragment_menu = 2131558549;
    public static int fragment_menu_nav = 2131558550;
    public static int item_menu_option = 2131558614;
    public static int shimmer_menu = 2131558750;

    private layout() {}
  }

  public static final class navigation {
    public static int nav_menu = 2131755014;

    private navigation() {}
  }

  public static final class string {
    public static int about_norlaria = 2131951646;
    public static int menu_fragment = 2131952028;
    public static int menu_see_profile = 2131952033;
    public static int option_logout_label = 2131952116;
    public static int option_settings_feedback = 2131952117;
    public static int option_settings_label = 2131952118;
    public static int politic_of_privacy = 2131952128;
    public static int service_condition = 2131952177;

    private string() {}
  }
}
