/*
 * Binds the snackbar_error_take_exam layout, a ConstraintLayout root with a close ImageButton and
 * a TextView. It uses the same two IDs and field names as SnackbarCourseBinding but has no
 * MaterialButton. inflate creates the tree, and bind resolves the two views or throws with the
 * name of the one it could not find.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.courses.R;

public final class SnackbarErrorTakeExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibCloseSnackbarCourse;

  @NonNull
  public final TextView tvSnackbarCourse;

  private SnackbarErrorTakeExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibCloseSnackbarCourse, @NonNull TextView tvSnackbarCourse) {
    this.rootView = rootView;
    this.ibCloseSnackbarCourse = ibCloseSnackbarCourse;
    this.tvSnackbarCourse = tvSnackbarCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarErrorTakeExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarErrorTakeExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.snackbar_error_take_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarErrorTakeExamBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // The close button is checked first, so if both views are absent the message names
    // ib_close_snackbar_course.
    missingId: {
      id = R.id.ib_close_snackbar_course;
      ImageButton ibCloseSnackbarCourse = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseSnackbarCourse == null) {
        break missingId;
      }

      id = R.id.tv_snackbar_course;
      TextView tvSnackbarCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackbarCourse == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new SnackbarErrorTakeExamBinding((ConstraintLayout) rootView, ibCloseSnackbarCourse,
          tvSnackbarCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
