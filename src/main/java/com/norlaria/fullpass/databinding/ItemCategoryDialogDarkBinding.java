/*
 * Binds the item_category_dialog_dark layout: two AppCompatImageView references and a TextView
 * found under a ConstraintLayout top view. The inflate overloads inflate with attachToRoot false,
 * so the returned view is the layout's own top view, and then call bind. bind resolves
 * arrow_image_view, category_image_view and category_text_view in that order and stops at the
 * first one that is missing.
 */
package com.norlaria.fullpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.fullpass.R;

public final class ItemCategoryDialogDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final AppCompatImageView categoryImageView;

  @NonNull
  public final TextView categoryTextView;

  /**
   * Private and reached only from bind, after all three lookups have returned non-null views.
   */
  private ItemCategoryDialogDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImageView, @NonNull AppCompatImageView categoryImageView,
      @NonNull TextView categoryTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.categoryImageView = categoryImageView;
    this.categoryTextView = categoryTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryDialogDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryDialogDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_dialog_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryDialogDarkBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the id that failed.
    int id;
    missingId: {
      id = R.id.arrow_image_view;
      AppCompatImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.category_image_view;
      AppCompatImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.category_text_view;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      return new ItemCategoryDialogDarkBinding((ConstraintLayout) rootView, arrowImageView,
          categoryImageView, categoryTextView);
    }
    // Example: if arrow_image_view is found but category_image_view is not, id still holds
    // R.id.category_image_view and the message ends with id/category_image_view;
    // category_text_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
