/*
 * Gives typed access to the nine views of the item_course_specialization layout: a MaterialButton,
 * two ImageViews, a ProgressBar and five TextViews. A caller either inflates the layout through
 * one of the inflate overloads or passes an existing tree to bind. Both paths end in bind, which
 * looks each view up by id in declaration order and constructs the binding only after all nine are
 * found. The object keeps no state beyond these final references, so one binding stays tied to a
 * single inflated tree for its whole life.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlaria.courses.R;

public final class ItemCourseSpecializationBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPlayCourse;

  @NonNull
  public final ImageView ivCertificate;

  @NonNull
  public final ImageView ivTeacherPhoto;

  @NonNull
  public final ProgressBar pbCourse;

  @NonNull
  public final TextView tvDateTimeExpired;

  @NonNull
  public final TextView tvFullNameTeacher;

  @NonNull
  public final TextView tvNameCourse;

  @NonNull
  public final TextView tvProgressCompleted;

  @NonNull
  public final TextView tvProgressCourse;

  /**
   * Reached only from bind, so no field can hold null once construction finishes.
   */
  private ItemCourseSpecializationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPlayCourse, @NonNull ImageView ivCertificate,
      @NonNull ImageView ivTeacherPhoto, @NonNull ProgressBar pbCourse,
      @NonNull TextView tvDateTimeExpired, @NonNull TextView tvFullNameTeacher,
      @NonNull TextView tvNameCourse, @NonNull TextView tvProgressCompleted,
      @NonNull TextView tvProgressCourse) {
    this.rootView = rootView;
    this.btnPlayCourse = btnPlayCourse;
    this.ivCertificate = ivCertificate;
    this.ivTeacherPhoto = ivTeacherPhoto;
    this.pbCourse = pbCourse;
    this.tvDateTimeExpired = tvDateTimeExpired;
    this.tvFullNameTeacher = tvFullNameTeacher;
    this.tvNameCourse = tvNameCourse;
    this.tvProgressCompleted = tvProgressCompleted;
    this.tvProgressCourse = tvProgressCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSpecializationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSpecializationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root's layout params; attachToParent false stops the
    // inflater from attaching it, and the explicit addView below does that instead. If
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.item_course_specialization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSpecializationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The lookup order sets which id is reported when several views are missing: if
      // btnPlayCourse and pbCourse are both absent, only btnPlayCourse is named.
      id = R.id.btnPlayCourse;
      MaterialButton btnPlayCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayCourse == null) {
        break missingId;
      }

      id = R.id.ivCertificate;
      ImageView ivCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.ivTeacherPhoto;
      ImageView ivTeacherPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherPhoto == null) {
        break missingId;
      }

      id = R.id.pbCourse;
      // The lookup is typed as ProgressBar, so the view with this id must be a ProgressBar or one
      // of its subclasses.
      ProgressBar pbCourse = ViewBindings.findChildViewById(rootView, id);
      if (pbCourse == null) {
        break missingId;
      }

      id = R.id.tvDateTimeExpired;
      TextView tvDateTimeExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeExpired == null) {
        break missingId;
      }

      id = R.id.tvFullNameTeacher;
      TextView tvFullNameTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvFullNameTeacher == null) {
        break missingId;
      }

      id = R.id.tvNameCourse;
      TextView tvNameCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCourse == null) {
        break missingId;
      }

      id = R.id.tvProgressCompleted;
      TextView tvProgressCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressCompleted == null) {
        break missingId;
      }

      id = R.id.tvProgressCourse;
      TextView tvProgressCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressCourse == null) {
        break missingId;
      }

      // Runs only when all nine lookups returned non-null; the cast fails with a
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemCourseSpecializationBinding((ConstraintLayout) rootView, btnPlayCourse,
          ivCertificate, ivTeacherPhoto, pbCourse, tvDateTimeExpired, tvFullNameTeacher, tvNameCourse,
          tvProgressCompleted, tvProgressCourse);
    }
    // id still holds the value from the step that broke out, so the message ends in something like
    // package:id/tvNameCourse when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
