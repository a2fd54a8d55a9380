/*
 * Binds the item_loader_category layout, which holds only a MaterialCardView and a
 * CircularProgressIndicator, both under a ConstraintLayout root. inflate produces the tree and
 * bind checks both ids in turn before building the object.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.norlaria.courses.R;

public final class ItemLoaderCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvLoader;

  /**
   * The field name is the camel-case form of the snake_case resource id progress_loader used in
   * bind.
   */
  @NonNull
  public final CircularProgressIndicator progressLoader;

  private ItemLoaderCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvLoader, @NonNull CircularProgressIndicator progressLoader) {
    this.rootView = rootView;
    this.cvLoader = cvLoader;
    this.progressLoader = progressLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoaderCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoaderCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; it is attached only through the addView
    // below, which needs parent non-null.
    View root = inflater.inflate(R.layout.item_loader_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoaderCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cvLoader;
      MaterialCardView cvLoader = ViewBindings.findChildViewById(rootView, id);
      if (cvLoader == null) {
        break missingId;
      }

      // The resource id uses snake_case, so a failure message names progress_loader, not the field
      // name progressLoader.
      id = R.id.progress_loader;
      CircularProgressIndicator progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast requires the root element to be a
      // ConstraintLayout.
      return new ItemLoaderCategoryBinding((ConstraintLayout) rootView, cvLoader, progressLoader);
    }
    // Example: without cvLoader, id is still R.id.cvLoader and the message ends in
    // package:id/cvLoader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
