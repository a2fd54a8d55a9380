package com.norlaria.trivia;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static int bg_questions_trivia = 2131230966;

    public static int check_bullet = 2131231000;

    public static int ic_alert = 2131231147;

    public static int ic_bell = 2131231162;

    public static int ic_bell_dark = 2131231163;

    public static int ic_cash = 2131231179;

    public static int ic_check_trivia = 2131231189;

    public static int ic_close_trivia = 2131231199;

    public static int ic_face_congratulations = 2131231222;

    public static int ic_face_eliminated = 2131231223;

    public static int ic_face_glasses = 2131231224;

    public static int ic_face_sad = 2131231225;

    public static int ic_fire = 2131231232;

    public static int ic_medal = 2131231277;

    public static int ic_question_correct = 2131231319;

    public static int ic_question_wrong = 2131231320;

    public static int ic_share_small = 2131231336;

    public static int ic_students = 2131231346;

    public static int ic_community_small_close = 2131231744;

    public static int ic_remove = 2131231745;

    public static int ic_input_arrow = 2131231746;
  }

  public static final class raw {
    private raw() {
    }

    public static int bell = 2131886081;

    public static int confeti = 2131886082;

    public static int end_game = 2131886085;

    public static int error_option = 2131886086;

    public static int pre_question = 2131886088;

    public static int success_option = 2131886089;

    public static int tic_tac = 2131886090;

    public static int win_trivia = 2131886091;
  }

  public static final class string {
    private string() {
    }

    public static int congratulations = 2131951761;

    public static int exit = 2131951824;

    public static int next = 2131952084;

    public static int play_again = 2131952126;

    public static int question_count = 2131952137;

    public static int score = 2131952162;

    public static int submit = 2131952187;

    public static int true_or_false = 2131952213;

    public static int your_score_is = 2131952256;

    public static int trivia_title = 2131952640;

    public static int send_a_message_home_chat = 2131952641;
  }
}
