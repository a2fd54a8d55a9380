/*
 * Binds the item_starts_of_course layout, a ConstraintLayout holding five required ImageViews
 * ivStart1 through ivStart5, into one holder object. The inflate overloads produce the view tree
 * and pass it to bind, which resolves the five views in numeric order and throws if any is absent.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.courses.R;

public final class ItemStartsOfCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStart1;

  @NonNull
  public final ImageView ivStart2;

  @NonNull
  public final ImageView ivStart3;

  @NonNull
  public final ImageView ivStart4;

  @NonNull
  public final ImageView ivStart5;

  /**
   * Only reached from bind after all five lookups succeeded, so each field is non-null for the
   * life of the object.
   */
  private ItemStartsOfCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStart1, @NonNull ImageView ivStart2, @NonNull ImageView ivStart3,
      @NonNull ImageView ivStart4, @NonNull ImageView ivStart5) {
    this.rootView = rootView;
    this.ivStart1 = ivStart1;
    this.ivStart2 = ivStart2;
    this.ivStart3 = ivStart3;
    this.ivStart4 = ivStart4;
    this.ivStart5 = ivStart5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStartsOfCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller receives a detached root and must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartsOfCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; if attachToParent is true the view is added explicitly
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_starts_of_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartsOfCourseBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // Lookups run from ivStart1 to ivStart5 and stop at the first gap, so if both ivStart2 and
    // ivStart4 are missing the message names only ivStart2.
    missingId: {
      id = R.id.ivStart1;
      ImageView ivStart1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart1 == null) {
        break missingId;
      }

      id = R.id.ivStart2;
      ImageView ivStart2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart2 == null) {
        break missingId;
      }

      id = R.id.ivStart3;
      ImageView ivStart3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart3 == null) {
        break missingId;
      }

      id = R.id.ivStart4;
      ImageView ivStart4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart4 == null) {
        break missingId;
      }

      id = R.id.ivStart5;
      ImageView ivStart5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart5 == null) {
        break missingId;
      }

      return new ItemStartsOfCourseBinding((ConstraintLayout) rootView, ivStart1, ivStart2,
          ivStart3, ivStart4, ivStart5);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, for example
    // package:id/ivStart3, so the exception text identifies the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
