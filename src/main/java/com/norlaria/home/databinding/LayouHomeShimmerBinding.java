/*
 * Gives typed access to the six required views of the layou_home_shimmer layout, whose IDs are a
 * subset of those in item_course: image_course, progress_container, text_course_name,
 * text_course_progress, text_other_courses and text_section_title. inflate creates the layout, and
 * bind looks the views up in that order under the root. bind builds the instance only when all six
 * exist; otherwise it throws a NullPointerException with the missing resource name.
 */
package com.norlaria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.home.R;

public final class LayouHomeShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCourse;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView textCourseName;

  @NonNull
  public final TextView textCourseProgress;

  @NonNull
  public final TextView textOtherCourses;

  @NonNull
  public final TextView textSectionTitle;

  /**
   * Only bind reaches this, after null-checking each view, so the final fields it sets are never
   * null.
   */
  private LayouHomeShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCourse, @NonNull LinearLayout progressContainer,
      @NonNull TextView textCourseName, @NonNull TextView textCourseProgress,
      @NonNull TextView textOtherCourses, @NonNull TextView textSectionTitle) {
    this.rootView = rootView;
    this.imageCourse = imageCourse;
    this.progressContainer = progressContainer;
    this.textCourseName = textCourseName;
    this.textCourseProgress = textCourseProgress;
    this.textOtherCourses = textOtherCourses;
    this.textSectionTitle = textSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params, and the view
   * is returned detached.
   */
  @NonNull
  public static LayouHomeShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the addView call below fails otherwise.
   */
  @NonNull
  public static LayouHomeShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layou_home_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayouHomeShimmerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Example: if image_course and progress_container are found but text_course_name is missing,
    // the break leaves id at R.id.text_course_name, the views after it are not looked up, and the
    // message names that resource.
    missingId: {
      id = R.id.image_course;
      ImageView imageCourse = ViewBindings.findChildViewById(rootView, id);
      if (imageCourse == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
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

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // even though every child lookup succeeded.
      return new LayouHomeShimmerBinding((ConstraintLayout) rootView, imageCourse,
          progressContainer, textCourseName, textCourseProgress, textOtherCourses, textSectionTitle);
    }
    // Reached only after a break; getResourceName turns the ID that was not found into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
