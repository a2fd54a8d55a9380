/*
 * Holds typed references to the views of the lottery bottom sheet. These are a close button, a
 * title, a description, a RecyclerView and an inner FrameLayout, under a ConstraintLayout root.
 * inflate creates the view tree and bind resolves the five views by id within it. The holder is
 * returned only when all five are found, and otherwise a NullPointerException names the first
 * missing id.
 */
package com.norlaria.awards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.awards.R;

public final class BottomSheetLotteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeImageView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * The only list in this sheet; the holder just exposes it and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView lotteryRecyclerView;

  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetLotteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeImageView, @NonNull TextView descriptionTextView,
      @NonNull RecyclerView lotteryRecyclerView, @NonNull FrameLayout standardBottomSheet,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.descriptionTextView = descriptionTextView;
    this.lotteryRecyclerView = lotteryRecyclerView;
    this.standardBottomSheet = standardBottomSheet;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and not attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout's own root, which bind needs for its
    // cast. parent is used only for layout params until the manual addView.
    View root = inflater.inflate(R.layout.bottom_sheet_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLotteryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the constructor's parameter order, so the first gap in that order decides the
    // error.
    missingId: {
      id = R.id.close_image_view;
      AppCompatImageButton closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.lottery_recycler_view;
      // Typed as RecyclerView, so a view of another class under this id throws on assignment
      // rather than being reported as missing.
      RecyclerView lotteryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryRecyclerView == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Cast of the root to ConstraintLayout; a layout with a different root type throws
      // ClassCastException even though all five views were found.
      return new BottomSheetLotteryBinding((ConstraintLayout) rootView, closeImageView,
          descriptionTextView, lotteryRecyclerView, standardBottomSheet, titleTextView);
    }
    // Example: if close_image_view and description_text_view are present but lottery_recycler_view
    // is not, id holds lottery_recycler_view and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
