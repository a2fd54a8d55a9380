/*
 * Holds the button, close ImageButton and TextView of the snackbar_course layout under a
 * ConstraintLayout root. Both inflate overloads create the tree and pass it to bind. bind looks
 * the three views up by their snake_case IDs and either constructs the holder or throws naming the
 * first missing ID.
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

import com.google.android.material.button.MaterialButton;
import com.norlaria.courses.R;

public final class SnackbarCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSnackbarCourse;

  @NonNull
  public final ImageButton ibCloseSnackbarCourse;

  @NonNull
  public final TextView tvSnackbarCourse;

  private SnackbarCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSnackbarCourse, @NonNull ImageButton ibCloseSnackbarCourse,
      @NonNull TextView tvSnackbarCourse) {
    this.rootView = rootView;
    this.btnSnackbarCourse = btnSnackbarCourse;
    this.ibCloseSnackbarCourse = ibCloseSnackbarCourse;
    this.tvSnackbarCourse = tvSnackbarCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller decides where it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation. When attachToParent is true, the
    // root is added here by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.snackbar_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarCourseBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // The IDs are snake_case while the fields are camelCase; for example, R.id.btn_snackbar_course
    // fills btnSnackbarCourse. Lookups run button, close button, then text, and a missing close
    // button leaves id at R.id.ib_close_snackbar_course.
    missingId: {
      id = R.id.btn_snackbar_course;
      MaterialButton btnSnackbarCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnSnackbarCourse == null) {
        break missingId;
      }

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

      // Requires a ConstraintLayout root; another root type fails with ClassCastException.
      return new SnackbarCourseBinding((ConstraintLayout) rootView, btnSnackbarCourse,
          ibCloseSnackbarCourse, tvSnackbarCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
