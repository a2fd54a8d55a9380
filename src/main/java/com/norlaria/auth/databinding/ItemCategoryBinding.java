/*
 * Binds the category list item: inflates item_category and exposes its single CheckedTextView
 * alongside the FrameLayout root, both set once in the private constructor. Both inflate overloads
 * delegate to bind. bind fails with a NullPointerException naming cbCategory's resource if that
 * child is absent.
 */
package com.norlaria.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.auth.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckedTextView cbCategory;

  private ItemCategoryBinding(@NonNull FrameLayout rootView, @NonNull CheckedTextView cbCategory) {
    this.rootView = rootView;
    this.cbCategory = cbCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with the parent used only for layout parameters; the manual
    // addView below means a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cbCategory;
      CheckedTextView cbCategory = ViewBindings.findChildViewById(rootView, id);
      if (cbCategory == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; a different root type throws
      // ClassCastException.
      return new ItemCategoryBinding((FrameLayout) rootView, cbCategory);
    }
    // Only reached when the lookup above found nothing, so id is R.id.cbCategory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
