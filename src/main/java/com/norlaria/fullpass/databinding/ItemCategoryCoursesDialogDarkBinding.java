/*
 * Binds the item_category_courses_dialog_dark layout, whose ConstraintLayout top view must contain
 * a TextView under course_text_view. inflate builds the views and passes the top one to bind,
 * which looks up that single id and creates the instance only if it is found.
 */
package com.norlaria.fullpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.fullpass.R;

public final class ItemCategoryCoursesDialogDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseTextView;

  private ItemCategoryCoursesDialogDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseTextView) {
    this.rootView = rootView;
    this.courseTextView = courseTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryCoursesDialogDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params, and the view is added by hand when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemCategoryCoursesDialogDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_courses_dialog_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryCoursesDialogDarkBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, a break can only happen at this lookup, so the error message
    // always names course_text_view.
    missingId: {
      id = R.id.course_text_view;
      TextView courseTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemCategoryCoursesDialogDarkBinding((ConstraintLayout) rootView, courseTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
