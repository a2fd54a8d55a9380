/*
 * Wraps the inflated bottom_sheet_upload_video_categories layout and holds typed references to its
 * save button, close icon, progress indicator, category list, inner frame and two text views.
 * Callers either use one of the two inflate methods, which build the view tree and then delegate
 * to bind, or pass an existing tree straight to bind. bind resolves every view by id once, so
 * later code reads the public fields instead of searching the tree again. If any one view is
 * absent it throws rather than returning a partly filled binding.
 */
package com.norlaria.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.norlaria.video.R;

public final class BottomSheetUploadVideoCategoriesBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind requires it to be a ConstraintLayout because of
   * the cast when the instance is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ImageView ivClosePage2;

  @NonNull
  public final CircularProgressIndicator progressLoader;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final TextView tvCategoriesSubtitle;

  @NonNull
  public final TextView tvTitleReport;

  private BottomSheetUploadVideoCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull ImageView ivClosePage2,
      @NonNull CircularProgressIndicator progressLoader, @NonNull RecyclerView rvCategories,
      @NonNull FrameLayout standardBottomSheet, @NonNull TextView tvCategoriesSubtitle,
      @NonNull TextView tvTitleReport) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivClosePage2 = ivClosePage2;
    this.progressLoader = progressLoader;
    this.rvCategories = rvCategories;
    this.standardBottomSheet = standardBottomSheet;
    this.tvCategoriesSubtitle = tvCategoriesSubtitle;
    this.tvTitleReport = tvTitleReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUploadVideoCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUploadVideoCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only to build layout parameters for
    // the root; attaching happens separately below, so both paths end in the same bind call.
    View root = inflater.inflate(R.layout.bottom_sheet_upload_video_categories, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUploadVideoCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivClosePage2;
      ImageView ivClosePage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePage2 == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      CircularProgressIndicator progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.tvCategoriesSubtitle;
      TextView tvCategoriesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoriesSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitleReport;
      TextView tvTitleReport = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReport == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, so a tree with another root type fails
      // here with a ClassCastException even when all seven children were found.
      return new BottomSheetUploadVideoCategoriesBinding((ConstraintLayout) rootView, btnSave,
          ivClosePage2, progressLoader, rvCategories, standardBottomSheet, tvCategoriesSubtitle,
          tvTitleReport);
    }
    // Example: if both ivClosePage2 and tvTitleReport are absent, the block exits at the second
    // check with id still set to R.id.ivClosePage2, so only that view is reported, under the
    // resource name that Resources.getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
