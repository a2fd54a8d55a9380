/*
 * Binds the course content layout: a label, a ProgressBar, a RecyclerView and a text view under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind resolves each child
 * by id in a fixed order and returns a binding holding all four, or throws NullPointerException
 * with the name of the first id not found. The binding keeps no state beyond these final
 * references, fixed at construction.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.courses.R;

public final class FragmentCourseContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblPanelOfContent;

  @NonNull
  public final ProgressBar pbLessons;

  @NonNull
  public final RecyclerView rvModules;

  @NonNull
  public final TextView tvLessons;

  private FragmentCourseContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lblPanelOfContent, @NonNull ProgressBar pbLessons,
      @NonNull RecyclerView rvModules, @NonNull TextView tvLessons) {
    this.rootView = rootView;
    this.lblPanelOfContent = lblPanelOfContent;
    this.pbLessons = pbLessons;
    this.rvModules = rvModules;
    this.tvLessons = tvLessons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, so bind gets the
    // layout's root. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_course_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Checked first, so this id is the one reported when every child is missing.
      id = R.id.lblPanelOfContent;
      TextView lblPanelOfContent = ViewBindings.findChildViewById(rootView, id);
      if (lblPanelOfContent == null) {
        break missingId;
      }

      id = R.id.pbLessons;
      // The search covers only views below the root. A view with this id but another class fails
      // with ClassCastException at this assignment, not with the missing-view error.
      ProgressBar pbLessons = ViewBindings.findChildViewById(rootView, id);
      if (pbLessons == null) {
        break missingId;
      }

      id = R.id.rvModules;
      RecyclerView rvModules = ViewBindings.findChildViewById(rootView, id);
      if (rvModules == null) {
        break missingId;
      }

      id = R.id.tvLessons;
      TextView tvLessons = ViewBindings.findChildViewById(rootView, id);
      if (tvLessons == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found; a root of another type throws
      // ClassCastException.
      return new FragmentCourseContentBinding((ConstraintLayout) rootView, lblPanelOfContent,
          pbLessons, rvModules, tvLessons);
    }
    // Reached only by a break. id still holds the failed lookup, turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
