/*
 * Starts the app's screens by fully qualified class name, so this module needs no compile-time
 * dependency on the feature modules that own those activities. Each helper builds an explicit
 * Intent with setClassName, attaches the extras the target reads, and either starts it on the
 * given Context or returns it for the caller to launch. The constants are the extra keys that
 * senders and receivers must agree on. A class name that does not resolve at runtime makes
 * startActivity throw ActivityNotFoundException. The object holds no state, so calls can come in
 * any order.
 */
package com.norlaria.base.ui.navigator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norlaria.base.ui.extensions.EMPTY

/**
 * Stateless singleton, so every helper can be called from any Context without setup.
 */
object NavigationActivity {
  /**
   * PUSH_TYPE and ARG_NOTIFICATION_TYPE_FCM hold the same key string, so an extra written under
   * one is read back under the other.
   */
  const val PUSH_TYPE = "notification_type"
  const val PUSH_REMAINING_DAYS = "remaining_days"
  const val PUSH_IS_SILENT = "is_silent"
  const val PUSH_SUBTYPE = "subtype"
  const val ACTION_HANDLE_VIDEO_NOTIFICATION = "com.norlaria.app.action.HANDLE_VIDEO_NOTIFICATION"
  const val ARG_START_NEW_TASK_LOGIN = "ARG_START_NEW_TASK_LOGIN"
  const val ARG_ID_VIDEO_FCM = "video_id"
  const val ARG_PATH_FCM = "path"
  const val ARG_NOTIFICATION_TYPE_FCM = "notification_type"
  const val ARG_ID_VIDEO_DEEP_LINK = "video_id_deep_link"
  const val ARG_RESULT_DATA_FOLLOW = "ARG_RESULT_DATA_FOLLOW"
  const val ARG_TITLE = "ARG_TITLE"
  const val ARG_BTN_TEXT = "ARG_BTN_TEXT"
  const val LOGIN_SUCCESS = "LOGIN_SUCCESS"
  const val ARG_JUST_BACK_SCREEN = "ARG_JUST_BACK_SCREEN"

  /**
   * Both parameters default to empty, so a plain call still restarts MainActivity as a fresh task
   * root.
   */
  fun goToMainActivityNewTask(
    context: Context,
    notificationType: String = String.EMPTY,
    notificationPath: String = String.EMPTY
  ) {
    val intent = Intent().apply {
      // CLEAR_TASK only works together with NEW_TASK: the existing task is dropped and
      // MainActivity becomes its sole activity, so Back from it leaves the app.
      flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
      setClassName(context, "com.norlaria.app.impl.ui.activities.MainActivity")
      // Both extras are always written, even when empty, so the receiver sees present-but-empty
      // strings rather than missing keys.
      putExtra(PUSH_TYPE, notificationType)
      putExtra(ARG_PATH_FCM, notificationPath)
    }

    context.startActivity(intent)
  }

  /**
   * Clears the task the same way as the MainActivity restart, leaving the trivia game as the only
   * screen in the new task.
   */
  fun goToTriviaGame(context: Context) {
    val intent = Intent().apply {
      flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
      setClassName(context, "com.norlaria.trivia.impl.ui.activities.TriviaGameActivity")
    }

    context.startActivity(intent)
  }

  /**
   * Overload told apart from the string version only by its Int parameter. It also clears the
   * task, but carries just the remaining-days extra.
   */
  fun goToMainActivityNewTask(context: Context, remainingDays: Int) {
    val intent = Intent().apply {
      flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
      setClassName(context, "com.norlaria.app.impl.ui.activities.MainActivity")
      putExtra(PUSH_REMAINING_DAYS, remainingDays)
    }

    context.startActivity(intent)
  }

  fun goToMainActivityNewTaskWithDetailVideoByPush(context: Context, idVideo: String) {
    val intent = Intent().apply {
      // SINGLE_TOP without NEW_TASK: if MainActivity already sits on top, the intent goes to its
      // onNewIntent instead of stacking a second instance.
      flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
      setClassName(context, "com.norlaria.app.impl.ui.activities.MainActivity")
      putExtra(ARG_ID_VIDEO_FCM, idVideo)
    }

    context.startActivity(intent)
  }

  fun goToMainActivityNewTaskWithDetailVideoByDeepLink(context: Context, idVideo: String) {
    val intent = Intent().apply {
      flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
      setClassName(context, "com.norlaria.app.impl.ui.activities.MainActivity")
      // Uses a key that differs from the push variant, so MainActivity can tell whether a video id
      // came from a notification or from a deep link.
      putExtra(ARG_ID_VIDEO_DEEP_LINK, idVideo)
    }

    context.startActivity(intent)
  }

  /**
   * No task flags are set, so the screen joins the caller's task. Android needs NEW_TASK when
   * starting from a non-Activity Context, so these flagless helpers should receive an Activity.
   */
  fun goToAuthActivity(context: Context) {
    val intent = Intent().apply {
      setClassName(context, "com.norlaria.auth.impl.ui.AuthActivity")
    }

    context.startActivity(intent)
  }

  fun goToTriviasActivity(context: Context) {
    val intent = Intent().apply {
      setClassName(context, "com.norlaria.trivia.impl.ui.activities.TriviaListActivity")
    }
    context.startActivity(intent)
  }

  /**
   * Builds the same intent as goToAuthActivity but does not start it, so the caller can launch it
   * for a result or wrap it in a PendingIntent.
   */
  fun getAuthActivityIntent(context: Context): Intent {
    val intent = Intent().apply {
      setClassName(context, "com.norlaria.auth.impl.ui.AuthActivity")
    }

    return intent
  }

  fun goToAuthActivityArgs(context: Context, justFinishActivity: Boolean) {
    val intent = Intent().apply {
      setClassName(context, "com.norlaria.auth.impl.ui.AuthActivity")
      // The justFinishActivity flag travels under the ARG_START_NEW_TASK_LOGIN key, and the
      // receiver reads it by that key name.
      putExtra(ARG_START_NEW_TASK_LOGIN, justFinishActivity)
    }

    context.startActivity(intent)
  }

  fun goToFullPassActivity(context: Context) {
    val intent = Intent().apply {
      setClassName(context, "com.norlaria.fullpass.impl.ui.activities.FullPassActivity")
    }

    context.startActivity(intent)
  }

  fun navigateToMainAndFocusTab(tabIndex: Int, context: Context) {
    val intent = Intent()
    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
    intent.setClassName(context, "com.norlaria.app.impl.ui.activities.MainActivity")
    // The tab key is a literal rather than a constant, so the receiver must match this exact
    // spelling.
    intent.putExtra("focused_tab", tabIndex)
    context.startActivity(intent)
  }

  fun getNotificationsActivityIntent(context: Context): Intent {
    val intent = Intent().apply {
      setClassName(context, "com.norlaria.notifications.impl.ui.activities.NotificationsActivity")
    }
    return intent
  }

  fun goToFeedbackActivity(context: Context) {
    val intent = Intent().apply {
      setClassName(context, "com.norlaria.settings.impl.ui.activities.FeedbackActivity")
    }
    context.startActivity(intent)
  }

  fun goToSettingsActivity(context: Context) {
    val intent = Intent().apply {
      setClassName(context, "com.norlaria.settings.impl.ui.activities.SettingsActivity")
    }
    context.startActivity(intent)
  }

  fun goToAdminAccountActivity(context: Context) {
    val intent = Intent().apply {
      setClassName(context, "com.norlaria.settings.impl.ui.activities.AdminAccountActivity")
    }
    context.startActivity(intent)
  }

  /**
   * Forwards a received intent: its data URI becomes this intent's data, and the whole original
   * intent is nested as a Parcelable extra.
   */
  fun goToUploadVideoActity(context: Context, data: Intent) {
    val intent = Intent().apply {
      setClassName(context, "com.norlaria.video.impl.ui.activities.UploadVideoActivity")
      setData(data.data)
      putExtra("IntentExtra", data)
    }
    context.startActivity(intent)
  }

  fun goToCourseDetailActiviy(context: Context, idCourse: Long) {
    val intent = Intent().apply {
      setClassName(context, "com.norlaria.courses.impl.ui.activities.CourseDetailActivity")
      // The course id is stored as a Long, so the receiver must read it with getLongExtra.
      putExtra("ID_COURSE_EXTRA", idCourse)
    }
    context.startActivity(intent)
  }

  fun goToSpecializationActivity(context: Context, slug: String) {
    val intent = Intent().apply {
      setClassName(context, "com.norlaria.courses.impl.ui.activities.SpecializationDetailActivity")
      putExtra("SLUG_SPECIALIZATION_EXTRA", slug)
    }
    context.startActivity(intent)
  }

  fun goToLandingCourse(context: Context, slug: String) {
    val intent = Intent().apply {
      setClassName(context, "com.norlaria.landing.ui.activities.CourseLandingActivity")
      putExtra("EXTRA_PRODUCT_SLUG", slug)
    }
    context.startActivity(intent)
  }

  /**
   * Opens the category listing in free-courses mode: a fixed title, no specialization, an empty
   * category slug, and the free flag set.
   */
  fun goFreeCourses(context: Context) {
    val intent = Intent().apply {
      setClassName(
        context,
        "com.norlaria.courses.impl.ui.activities.SearchCategoriesDetailActivity"
      )
      putExtra("SearchCategoriesDetailActivity_TITLE_ARG", "Cursos Gratis")
      putExtra("SearchCategoriesDetailActivity_IS_SPECIALIZATION", false)
      putExtra("SearchCategoriesDetailActivity_CATEGORY_SLUG", "")
      putExtra("IS_FREE_COURSES", true)
    }

    context.startActivity(intent)
  }

  fun goToLandingSpecialization(context: Context, slug: String) {
    val intent = Intent().apply {
      setClassName(context, "com.norlaria.landing.ui.activities.SpecializationLandingComposeActivity")
      putExtra("EXTRA_PRODUCT_SLUG", slug)
    }
    context.startActivity(intent)
  }

  fun goToSearch(context: Context) {
    val intent = Intent().apply {
      setClassName(
        context,
        "com.norlaria.search.impl.ui.activities.SearchActivity",
      )
    }
    context.startActivity(intent)
  }

  /**
   * Starts the onboarding interests screen. justBack defaults to true.
   */
  fun configInterests(
    context: Context,
    title: String,
    textButton: String,
    justBack: Boolean = true
  ) {
    val intent = Intent()
      .apply {
        setClassName(
          context,
          "com.norlaria.onboarding.ui.OnboardInterestsActivity",
        )
        putExtra(ARG_TITLE, title)
        putExtra(ARG_BTN_TEXT, textButton)
        putExtra(ARG_JUST_BACK_SCREEN, justBack)
      }
    context.startActivity(intent)
  }

  /**
   * Same extras and target as configInterests, but returns the intent instead of starting it.
   */
  fun getIntentConfigInterests(
    context: Context,
    title: String,
    textButton: String,
    justBack: Boolean = true
  ): Intent {
    val intent = Intent()
      .apply {
        setClassName(
          context,
          "com.norlaria.onboarding.ui.OnboardInterestsActivity",
        )
        putExtra(ARG_TITLE, title)
        putExtra(ARG_BTN_TEXT, textButton)
        putExtra(ARG_JUST_BACK_SCREEN, justBack)
      }
    return intent
  }

  fun getConfigInterestsActivity(context: Context): Intent {
    val intent = Intent()
      .apply {
        setClassName(
          context,
          "com.norlaria.onboarding.ui.ConfigInterestsActivity",
        )
      }
    return intent
  }

  fun getConfigInterestsLoggedActivity(context: Context): Intent {
    val intent = Intent()
      .apply {
        setClassName(
          context,
          "com.norlaria.onboarding.ui.ConfigInterestsLoggedActivity",
        )
      }
    return intent
  }

  fun getProfileActivityIntent(context: Context, bundle: Bundle): Intent {
    val intent = Intent()
      .apply {
        setClassName(
          context,
          "com.norlaria.profile.impl.ui.activities.MainProfileActivity"
        )
        putExtras(bundle)
      }
    return intent
  }

  /**
   * putExtras copies all bundle keys, so the caller's bundle must already use the keys the list
   * detail screen expects.
   */
  fun goToNanoVideoListDetail(context: Context, bundle: Bundle) {
    val intent = Intent()
      .apply {
        setClassName(
          context,
          "com.norlaria.video.impl.ui.activities.NanoVideoListDetailActivity"
        )
        putExtras(bundle)
      }

    context.startActivity(intent)
  }

  /**
   * Same pattern as the list detail: the screen's arguments come entirely from the bundle the
   * caller supplies.
   */
  fun goToNanoVideoDetail(context: Context, bundle: Bundle) {
    val intent = Intent()
      .apply {
        setClassName(
          context,
          "com.norlaria.video.impl.ui.activities.NanoVideoDetailActivity"
        )
        putExtras(bundle)
      }

    context.startActivity(intent)
  }

  fun goToRules(context: Context) {
    val intent = Intent()
      .apply {
        setClassName(
          context,
          "com.norlaria.ranking.impl.ui.activities.RulesActivity"
        )
      }

    context.startActivity(intent)
  }

  fun goToSearchCloudCourse(context: Context) {
    val intent = Intent()
      .apply {
        setClassName(
          context,
          "com.norlaria.search.impl.ui.activities.SearchCloudCourseActivity"
        )
      }

    context.startActivity(intent)
  }

  fun gotoUpdateUserData(context: Context) {
    val intent = Intent()
      .apply {
        setClassName(
          context,
          "com.norlaria.app.impl.ui.activities.UpdateUserDataActivity"
        )
      }

    context.startActivity(intent)
  }

  /**
   * Passes the trivia id as a Long, the date as a string and the next-trivia flag as a Boolean,
   * each under a literal key the detail screen must read exactly.
   */
  fun goToTriviaDetail(context: Context, triviaId: Long, isNextTrivia: Boolean, date: String) {
    val intent = Intent()
      .apply {
        setClassName(
          context,
          "com.norlaria.trivia.impl.ui.activities.TriviaDetailActivity"
        )
        putExtra("triviaId", triviaId)
        putExtra("date", date)
        putExtra("isNextTrivia", isNextTrivia)
      }

    context.startActivity(intent)
  }
}
