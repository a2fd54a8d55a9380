/*
 * Exposes the two children of item_category_search, a TextView and an ImageView, through a binding
 * whose root is a LinearLayout rather than a ConstraintLayout. inflate hands the new tree to bind,
 * which requires ivGoCategory and tvCategoryName and throws on the first one it cannot find.
 * getRoot then returns that LinearLayout.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.courses.R;

public final class ItemCategorySearchBinding implements ViewBinding {
  /**
   * Stored as LinearLayout because bind casts the root to that type; getRoot returns it with the
   * same static type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoCategory;

  @NonNull
  public final TextView tvCategoryName;

  private ItemCategorySearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoCategory, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.ivGoCategory = ivGoCategory;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated detached and attached below only when asked, so the return value is
    // always the item itself, never the parent.
    View root = inflater.inflate(R.layout.item_category_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivGoCategory;
      ImageView ivGoCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivGoCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // If the item layout's top element became another container type, this cast would throw
      // ClassCastException even though both children were found.
      return new ItemCategorySearchBinding((LinearLayout) rootView, ivGoCategory, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
