/*
 * Wraps the item_new_course_detail layout: a ConstraintLayout root with a separator view and two
 * TextViews. The inflate overloads hand the inflated tree to bind, and bind is also the entry
 * point for a view tree built elsewhere. It checks each required child in turn and either returns
 * a binding holding all of them or throws naming the first missing id.
 */
package com.norlaria.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.profile.R;

public final class ItemNewCourseDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget with this id passes the lookup.
   */
  @NonNull
  public final View separatorTop;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCourse;

  private ItemNewCourseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separatorTop, @NonNull TextView tvCategory, @NonNull TextView tvCourse) {
    this.rootView = rootView;
    this.separatorTop = separatorTop;
    this.tvCategory = tvCategory;
    this.tvCourse = tvCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; with attachToParent true the root is added to parent just
    // below, which then must not be null.
    View root = inflater.inflate(R.layout.item_new_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCourseDetailBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // id always holds the id last searched, so after a break it is the missing one; e.g.
    // separatorTop and tvCategory found, tvCourse absent, gives a message naming tvCourse.
    missingId: {
      id = R.id.separatorTop;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      // The found view is cast to TextView on assignment, so a view with this id of another type
      // throws ClassCastException.
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCourse;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws ClassCastException.
      return new ItemNewCourseDetailBinding((ConstraintLayout) rootView, separatorTop, tvCategory,
          tvCourse);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
