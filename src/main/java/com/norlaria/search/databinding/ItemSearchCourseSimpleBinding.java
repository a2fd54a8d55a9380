/*
 * Binds the item_search_course_simple layout: the name of one course in the compact results.
 */
package com.norlaria.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.search.R;

/**
 * Binding for a layout with a single required view, the course name; it holds no state beyond the
 * two references.
 */
public final class ItemSearchCourseSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCourseName;

  private ItemSearchCourseSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller has to add the root and give it LayoutParams.
   */
  @NonNull
  public static ItemSearchCourseSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCourseSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; the root is added by hand when attachToParent is
    // true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_course_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCourseSimpleBinding bind(@NonNull View rootView) {
    // With only one lookup, id is always R.id.tvCourseName when the error path runs.
    int id;
    missingId: {
      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout.
      return new ItemSearchCourseSimpleBinding((ConstraintLayout) rootView, tvCourseName);
    }
    // Fails at bind time, with the resource name of tvCourseName in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
