/*
 * Binds the bottom_sheet_more_options_video layout: page 1 with the video options and page 2 with the
 * report reasons, plus the shared loader. bind throws for the first missing id.
 */
package com.norlaria.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Collects thirteen child views of the options sheet into public final fields. Both page
 * containers and their views are bound in one pass, so every view of either page is available from
 * the same instance.
 */
public final class BottomSheetMoreOptionsVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSendReport;

  @NonNull
  public final ConstraintLayout clPage1;

  @NonNull
  public final ConstraintLayout clPage2;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivClose and ivClosePage2 are separate ImageViews with their own ids, so a listener set on one
   * does not apply to the other.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClosePage2;

  /**
   * Bound from the snake_case id progress_loader; the field name is its camelCase form.
   */
  @NonNull
  public final CircularProgressIndicator progressLoader;

  /**
   * This binding sets no adapter or layout manager on it, and a RecyclerView shows no items until
   * the code using the binding provides both.
   */
  @NonNull
  public final RecyclerView rvOptionsToReport;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSaveInMyFavorites;

  @NonNull
  public final TextView tvSaveVideoOnDevice;

  @NonNull
  public final TextView tvVideoNoInteresting;

  @NonNull
  public final TextView tvVideoNotInterestingAuthor;

  /**
   * Every field is assigned in declaration order. The constructor is private, so instances come
   * only from bind.
   */
  private BottomSheetMoreOptionsVideoBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSendReport, @NonNull ConstraintLayout clPage1, @NonNull ConstraintLayout clPage2, @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivClosePage2, @NonNull CircularProgressIndicator progressLoader, @NonNull RecyclerView rvOptionsToReport, @NonNull TextView tvReport, @NonNull TextView tvSaveInMyFavorites, @NonNull TextView tvSaveVideoOnDevice, @NonNull TextView tvVideoNoInteresting, @NonNull TextView tvVideoNotInterestingAuthor) {
    this.rootView = rootView;
    this.btnSendReport = btnSendReport;
    this.clPage1 = clPage1;
    this.clPage2 = clPage2;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivClosePage2 = ivClosePage2;
    this.progressLoader = progressLoader;
    this.rvOptionsToReport = rvOptionsToReport;
    this.tvReport = tvReport;
    this.tvSaveInMyFavorites = tvSaveInMyFavorites;
    this.tvSaveVideoOnDevice = tvSaveVideoOnDevice;
    this.tvVideoNoInteresting = tvVideoNoInteresting;
    this.tvVideoNotInterestingAuthor = tvVideoNotInterestingAuthor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMoreOptionsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's XML layout params until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMoreOptionsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by a separate addView, so the inflater uses the parent only for
    // layout params. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_more_options_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMoreOptionsVideoBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in alphabetical field order, and id is reassigned before each. When
    // several views are absent, the exception names the first; for example, clPage2 wins over
    // ivBack when both are missing.
    missingId: {
      id = R.id.btnSendReport;
      MaterialButton btnSendReport = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReport == null) {
        break missingId;
      }

      id = R.id.clPage1;
      // The page containers are typed ConstraintLayout. A view with this id of another ViewGroup
      // class would still be found, but would fail with ClassCastException at this assignment.
      ConstraintLayout clPage1 = ViewBindings.findChildViewById(rootView, id);
      if (clPage1 == null) {
        break missingId;
      }

      id = R.id.clPage2;
      ConstraintLayout clPage2 = ViewBindings.findChildViewById(rootView, id);
      if (clPage2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.rvOptionsToReport;
      RecyclerView rvOptionsToReport = ViewBindings.findChildViewById(rootView, id);
      if (rvOptionsToReport == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvSaveInMyFavorites;
      TextView tvSaveInMyFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveInMyFavorites == null) {
        break missingId;
      }

      id = R.id.tvSaveVideoOnDevice;
      TextView tvSaveVideoOnDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveVideoOnDevice == null) {
        break missingId;
      }

      id = R.id.tvVideoNoInteresting;
      TextView tvVideoNoInteresting = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNoInteresting == null) {
        break missingId;
      }

      id = R.id.tvVideoNotInterestingAuthor;
      TextView tvVideoNotInterestingAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNotInterestingAuthor == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The root cast to ConstraintLayout is
      // the last point at which bind can still fail.
      return new BottomSheetMoreOptionsVideoBinding((ConstraintLayout) rootView, btnSendReport, clPage1, clPage2, ivBack, ivClose, ivClosePage2, progressLoader, rvOptionsToReport, tvReport, tvSaveInMyFavorites, tvSaveVideoOnDevice, tvVideoNoInteresting, tvVideoNotInterestingAuthor);
    }
    // Only a break reaches here, with id holding the first absent view. Its full resource name
    // becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
