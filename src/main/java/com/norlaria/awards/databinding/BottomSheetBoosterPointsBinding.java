/*
 * Holds typed references to the seventeen views of the booster points bottom sheet. These are
 * close and OK buttons, a set of label text views, three dividers, a highlight view and an inner
 * FrameLayout, all under a ConstraintLayout root. Callers get a holder from inflate, which always
 * delegates to bind, or from bind on a view they inflated themselves. bind checks every view in a
 * fixed order and fails on the first one missing, so a holder never carries a partial set of
 * views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlaria.awards.R;

public final class BottomSheetBoosterPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any widget class for it and still bind.
   */
  @NonNull
  public final View backgroundHighlightPremium;

  @NonNull
  public final AppCompatImageButton closeImageView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * The three dividers are also plain Views; only their presence is checked, never their class.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView label4PremiumTextView;

  @NonNull
  public final TextView labelNotPremiumTextView;

  @NonNull
  public final TextView labelPremiumTextView;

  @NonNull
  public final TextView leftLabel1TextView;

  @NonNull
  public final TextView leftLabel2TextView;

  @NonNull
  public final TextView leftLabel3TextView;

  @NonNull
  public final TextView leftLabel4TextView;

  @NonNull
  public final MaterialButton okButton;

  /**
   * A FrameLayout found among the root's children, distinct from the ConstraintLayout that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked that
   * every argument exists.
   */
  private BottomSheetBoosterPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundHighlightPremium, @NonNull AppCompatImageButton closeImageView,
      @NonNull TextView descriptionTextView, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull TextView infoTextView,
      @NonNull TextView label4PremiumTextView, @NonNull TextView labelNotPremiumTextView,
      @NonNull TextView labelPremiumTextView, @NonNull TextView leftLabel1TextView,
      @NonNull TextView leftLabel2TextView, @NonNull TextView leftLabel3TextView,
      @NonNull TextView leftLabel4TextView, @NonNull MaterialButton okButton,
      @NonNull FrameLayout standardBottomSheet, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backgroundHighlightPremium = backgroundHighlightPremium;
    this.closeImageView = closeImageView;
    this.descriptionTextView = descriptionTextView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.infoTextView = infoTextView;
    this.label4PremiumTextView = label4PremiumTextView;
    this.labelNotPremiumTextView = labelNotPremiumTextView;
    this.labelPremiumTextView = labelPremiumTextView;
    this.leftLabel1TextView = leftLabel1TextView;
    this.leftLabel2TextView = leftLabel2TextView;
    this.leftLabel3TextView = leftLabel3TextView;
    this.leftLabel4TextView = leftLabel4TextView;
    this.okButton = okButton;
    this.standardBottomSheet = standardBottomSheet;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBoosterPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBoosterPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the returned view is its own root, which
    // bind casts. Attaching afterwards with addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_booster_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBoosterPointsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is declared before the labeled block so it stays readable after a break leaves the block.
    missingId: {
      id = R.id.background_highlight_premium;
      // findChildViewById is generic, so the returned view is cast to the declared type on
      // assignment. A view of the wrong class under this id would throw ClassCastException rather
      // than count as missing.
      View backgroundHighlightPremium = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHighlightPremium == null) {
        break missingId;
      }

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

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.info_text_view;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      // The lookups run in the same order as the constructor's parameters. Where several ids are
      // missing, only the earliest one in this order is reported.
      id = R.id.label4_premium_text_view;
      TextView label4PremiumTextView = ViewBindings.findChildViewById(rootView, id);
      if (label4PremiumTextView == null) {
        break missingId;
      }

      id = R.id.label_not_premium_text_view;
      TextView labelNotPremiumTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelNotPremiumTextView == null) {
        break missingId;
      }

      id = R.id.label_premium_text_view;
      TextView labelPremiumTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelPremiumTextView == null) {
        break missingId;
      }

      id = R.id.left_label1_text_view;
      TextView leftLabel1TextView = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel1TextView == null) {
        break missingId;
      }

      id = R.id.left_label2_text_view;
      TextView leftLabel2TextView = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel2TextView == null) {
        break missingId;
      }

      id = R.id.left_label3_text_view;
      TextView leftLabel3TextView = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel3TextView == null) {
        break missingId;
      }

      id = R.id.left_label4_text_view;
      TextView leftLabel4TextView = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel4TextView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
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

      // Eleven of these arguments are TextViews, so swapping two of them would still compile and
      // would silently bind the wrong view to a field; keep the order matched to the constructor.
      return new BottomSheetBoosterPointsBinding((ConstraintLayout) rootView,
          backgroundHighlightPremium, closeImageView, descriptionTextView, divider1, divider2,
          divider3, infoTextView, label4PremiumTextView, labelNotPremiumTextView,
          labelPremiumTextView, leftLabel1TextView, leftLabel2TextView, leftLabel3TextView,
          leftLabel4TextView, okButton, standardBottomSheet, titleTextView);
    }
    // Example: if every view up to info_text_view is found but label4_premium_text_view is not, id
    // still holds that id here. The thrown message then ends with its resource name, and the
    // remaining eight lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
