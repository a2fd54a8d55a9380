/*
 * Holds typed references to the views of the item_course layout so callers can reach them without
 * repeated lookups. Both inflate methods create the layout and hand its root to bind. bind finds
 * each of the fifteen required child views by ID and passes them, with the root, to the private
 * constructor. An instance exists only once every view has been found; a missing view makes bind
 * throw a NullPointerException naming that view's resource.
 */
package com.norlaria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.home.R;

public final class ItemCourseBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; bind casts the passed view to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view fields are public and final, and bind has already rejected null for each before the
   * constructor sets them, so readers can use them without null checks.
   */
  @NonNull
  public final ConstraintLayout containerCourse;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final ImageView iconStar;

  @NonNull
  public final ImageView iconStudents;

  @NonNull
  public final ImageView imageCourse;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final TextView textCourseName;

  @NonNull
  public final TextView textCourseProgress;

  @NonNull
  public final TextView textCourseRating;

  @NonNull
  public final TextView textEarnPoints;

  @NonNull
  public final TextView textNumberStudents;

  @NonNull
  public final TextView textOtherCourses;

  @NonNull
  public final TextView textSectionTitle;

  /**
   * Private so that bind is the only way to build an instance; it stores the arguments as given
   * and does no checks of its own.
   */
  private ItemCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCourse, @NonNull ImageView iconPlay,
      @NonNull ImageView iconStar, @NonNull ImageView iconStudents, @NonNull ImageView imageCourse,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressContainer,
      @NonNull LinearLayout ratingContainer, @NonNull TextView textCourseName,
      @NonNull TextView textCourseProgress, @NonNull TextView textCourseRating,
      @NonNull TextView textEarnPoints, @NonNull TextView textNumberStudents,
      @NonNull TextView textOtherCourses, @NonNull TextView textSectionTitle) {
    this.rootView = rootView;
    this.containerCourse = containerCourse;
    this.iconPlay = iconPlay;
    this.iconStar = iconStar;
    this.iconStudents = iconStudents;
    this.imageCourse = imageCourse;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.ratingContainer = ratingContainer;
    this.textCourseName = textCourseName;
    this.textCourseProgress = textCourseProgress;
    this.textCourseRating = textCourseRating;
    this.textEarnPoints = textEarnPoints;
    this.textNumberStudents = textNumberStudents;
    this.textOtherCourses = textOtherCourses;
    this.textSectionTitle = textSectionTitle;
  }

  /**
   * Returns the same root object on every call, typed as ConstraintLayout rather than the View the
   * interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are dropped and nothing is attached.
   */
  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that fit it, but attach is always false
    // here, so the inflater returns the layout root rather than the parent; attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that holds the required IDs, not only one inflated above; rootView must be a
   * ConstraintLayout or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is assigned before each lookup, so when a break leaves this block it still holds the ID
    // that was not found. For example, if container_course and icon_play are found but icon_star
    // is not, the block exits with id equal to R.id.icon_star, and the later views are never
    // looked up.
    missingId: {
      id = R.id.container_course;
      ConstraintLayout containerCourse = ViewBindings.findChildViewById(rootView, id);
      if (containerCourse == null) {
        break missingId;
      }

      id = R.id.icon_play;
      ImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.icon_star;
      ImageView iconStar = ViewBindings.findChildViewById(rootView, id);
      if (iconStar == null) {
        break missingId;
      }

      id = R.id.icon_students;
      ImageView iconStudents = ViewBindings.findChildViewById(rootView, id);
      if (iconStudents == null) {
        break missingId;
      }

      id = R.id.image_course;
      ImageView imageCourse = ViewBindings.findChildViewById(rootView, id);
      if (imageCourse == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.text_course_name;
      TextView textCourseName = ViewBindings.findChildViewById(rootView, id);
      if (textCourseName == null) {
        break missingId;
      }

      id = R.id.text_course_progress;
      TextView textCourseProgress = ViewBindings.findChildViewById(rootView, id);
      if (textCourseProgress == null) {
        break missingId;
      }

      id = R.id.text_course_rating;
      TextView textCourseRating = ViewBindings.findChildViewById(rootView, id);
      if (textCourseRating == null) {
        break missingId;
      }

      id = R.id.text_earn_points;
      TextView textEarnPoints = ViewBindings.findChildViewById(rootView, id);
      if (textEarnPoints == null) {
        break missingId;
      }

      id = R.id.text_number_students;
      TextView textNumberStudents = ViewBindings.findChildViewById(rootView, id);
      if (textNumberStudents == null) {
        break missingId;
      }

      id = R.id.text_other_courses;
      TextView textOtherCourses = ViewBindings.findChildViewById(rootView, id);
      if (textOtherCourses == null) {
        break missingId;
      }

      id = R.id.text_section_title;
      TextView textSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSectionTitle == null) {
        break missingId;
      }

      return new ItemCourseBinding((ConstraintLayout) rootView, containerCourse, iconPlay,
          iconStar, iconStudents, imageCourse, progressBar, progressContainer, ratingContainer,
          textCourseName, textCourseProgress, textCourseRating, textEarnPoints, textNumberStudents,
          textOtherCourses, textSectionTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
