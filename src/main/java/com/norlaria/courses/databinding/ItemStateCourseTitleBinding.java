/*
 * Wraps the item_state_course_title layout, whose ConstraintLayout root must contain one TextView
 * with ID tvStateCourse. inflate creates the tree, and bind checks for that view and keeps a
 * reference to it.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.courses.R;

public final class ItemStateCourseTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStateCourse;

  private ItemStateCourseTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvStateCourse) {
    this.rootView = rootView;
    this.tvStateCourse = tvStateCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStateCourseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStateCourseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater; a true
    // value with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_state_course_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStateCourseTitleBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvStateCourse;
      TextView tvStateCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvStateCourse == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, or it throws
      // ClassCastException.
      return new ItemStateCourseTitleBinding((ConstraintLayout) rootView, tvStateCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
