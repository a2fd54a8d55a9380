/*
 * Wraps the course detail screen's layout and hands out typed references to its views, so callers
 * never look them up by id. Both inflate overloads end in bind, which is the only place an
 * instance is built. bind checks each required view in a fixed order and stops at the first one
 * that is absent. On success every public field is filled; on failure nothing is returned and a
 * NullPointerException names the missing id. The root view is stored twice, as the private
 * rootView and as the public clCourseDetail.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.norlaria.courses.R;
import com.norlaria.courses.impl.ui.activities.VimeoPlayerView;
import com.norlaria.courses.impl.ui.fragments.BunnyVideoPlayerView;
import com.norlaria.courses.impl.ui.fragments.PdfViewerView;

public final class ActivityCourseDetailBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the same object as clCourseDetail.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Barrier barrierBottomPLayer;

  @NonNull
  public final BunnyVideoPlayerView bunnyPlayerView;

  /**
   * Filled without any child lookup: bind casts the root view itself into this field, so it always
   * equals rootView.
   */
  @NonNull
  public final CoordinatorLayout clCourseDetail;

  @NonNull
  public final MaterialCardView cvCourse;

  @NonNull
  public final ImageButton ibBackLesson;

  @NonNull
  public final ImageButton ibNextLesson;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivStart1 to ivStart5 are five separate required views; bind fails if any single one is
   * missing, even when the other four are present.
   */
  @NonNull
  public final ImageView ivStart1;

  @NonNull
  public final ImageView ivStart2;

  @NonNull
  public final ImageView ivStart3;

  @NonNull
  public final ImageView ivStart4;

  @NonNull
  public final ImageView ivStart5;

  @NonNull
  public final TextView lblValoracion;

  @NonNull
  public final PdfViewerView pdfViewer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvModuleAndLessonIndex;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final VimeoPlayerView vimeoPlayer;

  @NonNull
  public final ViewPager2 vpSubModulesOfCourse;

  /**
   * Private, so an instance can only come from bind, after every argument has been checked for
   * null.
   */
  private ActivityCourseDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrierBottomPLayer, @NonNull BunnyVideoPlayerView bunnyPlayerView,
      @NonNull CoordinatorLayout clCourseDetail, @NonNull MaterialCardView cvCourse,
      @NonNull ImageButton ibBackLesson, @NonNull ImageButton ibNextLesson,
      @NonNull ImageView ivBack, @NonNull ImageView ivStart1, @NonNull ImageView ivStart2,
      @NonNull ImageView ivStart3, @NonNull ImageView ivStart4, @NonNull ImageView ivStart5,
      @NonNull TextView lblValoracion, @NonNull PdfViewerView pdfViewer,
      @NonNull PlayerView playerView, @NonNull TabLayout tabLayout, @NonNull TextView tvCourseName,
      @NonNull TextView tvModuleAndLessonIndex, @NonNull TextView tvRating,
      @NonNull VimeoPlayerView vimeoPlayer, @NonNull ViewPager2 vpSubModulesOfCourse) {
    this.rootView = rootView;
    this.barrierBottomPLayer = barrierBottomPLayer;
    this.bunnyPlayerView = bunnyPlayerView;
    this.clCourseDetail = clCourseDetail;
    this.cvCourse = cvCourse;
    this.ibBackLesson = ibBackLesson;
    this.ibNextLesson = ibNextLesson;
    this.ivBack = ivBack;
    this.ivStart1 = ivStart1;
    this.ivStart2 = ivStart2;
    this.ivStart3 = ivStart3;
    this.ivStart4 = ivStart4;
    this.ivStart5 = ivStart5;
    this.lblValoracion = lblValoracion;
    this.pdfViewer = pdfViewer;
    this.playerView = playerView;
    this.tabLayout = tabLayout;
    this.tvCourseName = tvCourseName;
    this.tvModuleAndLessonIndex = tvModuleAndLessonIndex;
    this.tvRating = tvRating;
    this.vimeoPlayer = vimeoPlayer;
    this.vpSubModulesOfCourse = vpSubModulesOfCourse;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller has to attach getRoot() itself.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching. With true, LayoutInflater returns the parent
   * instead of the layout root, and bind would then treat the parent as the root.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    // A parent is required whenever attachToParent is true; with a null parent this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of activity_course_detail. Each view is found with
   * ViewBindings.findChildViewById, which returns null when no descendant has that id.
   */
  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out of it to the throw below. Only full success
    // reaches the return inside it.
    missingId: {
      // id is set before every lookup, so after a break it still holds the id that could not be
      // found. For example, if tvRating is absent, id equals R.id.tvRating when the block is left.
      id = R.id.barrierBottomPLayer;
      Barrier barrierBottomPLayer = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomPLayer == null) {
        break missingId;
      }

      id = R.id.bunnyPlayerView;
      BunnyVideoPlayerView bunnyPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (bunnyPlayerView == null) {
        break missingId;
      }

      // The root is the coordinator itself, not one of its children, so a cast replaces the
      // lookup. A root of any other type throws ClassCastException here.
      CoordinatorLayout clCourseDetail = (CoordinatorLayout) rootView;

      id = R.id.cvCourse;
      MaterialCardView cvCourse = ViewBindings.findChildViewById(rootView, id);
      if (cvCourse == null) {
        break missingId;
      }

      id = R.id.ibBackLesson;
      ImageButton ibBackLesson = ViewBindings.findChildViewById(rootView, id);
      if (ibBackLesson == null) {
        break missingId;
      }

      id = R.id.ibNextLesson;
      ImageButton ibNextLesson = ViewBindings.findChildViewById(rootView, id);
      if (ibNextLesson == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivStart1;
      ImageView ivStart1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart1 == null) {
        break missingId;
      }

      id = R.id.ivStart2;
      ImageView ivStart2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart2 == null) {
        break missingId;
      }

      id = R.id.ivStart3;
      ImageView ivStart3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart3 == null) {
        break missingId;
      }

      id = R.id.ivStart4;
      ImageView ivStart4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart4 == null) {
        break missingId;
      }

      id = R.id.ivStart5;
      ImageView ivStart5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart5 == null) {
        break missingId;
      }

      id = R.id.lblValoracion;
      TextView lblValoracion = ViewBindings.findChildViewById(rootView, id);
      if (lblValoracion == null) {
        break missingId;
      }

      id = R.id.pdfViewer;
      PdfViewerView pdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewer == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvModuleAndLessonIndex;
      TextView tvModuleAndLessonIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleAndLessonIndex == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.vimeoPlayer;
      VimeoPlayerView vimeoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vimeoPlayer == null) {
        break missingId;
      }

      id = R.id.vpSubModulesOfCourse;
      ViewPager2 vpSubModulesOfCourse = ViewBindings.findChildViewById(rootView, id);
      if (vpSubModulesOfCourse == null) {
        break missingId;
      }

      // Reached only after all twenty child lookups returned non-null, so the constructor never
      // receives null.
      return new ActivityCourseDetailBinding((CoordinatorLayout) rootView, barrierBottomPLayer,
          bunnyPlayerView, clCourseDetail, cvCourse, ibBackLesson, ibNextLesson, ivBack, ivStart1,
          ivStart2, ivStart3, ivStart4, ivStart5, lblValoracion, pdfViewer, playerView, tabLayout,
          tvCourseName, tvModuleAndLessonIndex, tvRating, vimeoPlayer, vpSubModulesOfCourse);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    // An id that is unknown to the resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, because every public field is declared
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
