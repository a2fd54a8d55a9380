/*
 * Turns the welcome-bonus bottom-sheet layout into an object that holds direct references to its
 * eleven child views, so callers read fields instead of searching the view tree. Both inflate
 * overloads end in bind. bind looks up every child by ID in a fixed order and then either builds
 * the holder or throws, naming the first ID it could not find. The root and all child fields are
 * final, and only bind calls the private constructor, so a caller gets either every view or an
 * exception.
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

public final class BottomSheetWelcomeBonusBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the View return type of
   * ViewBinding.getRoot to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView leftLabel1TextView;

  @NonNull
  public final TextView leftLabel2TextView;

  @NonNull
  public final TextView leftLabel3TextView;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView value1TextView;

  @NonNull
  public final TextView value2TextView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is already
   * non-null when it is stored.
   */
  private BottomSheetWelcomeBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeImageView, @NonNull TextView descriptionTextView,
      @NonNull TextView infoTextView, @NonNull TextView leftLabel1TextView,
      @NonNull TextView leftLabel2TextView, @NonNull TextView leftLabel3TextView,
      @NonNull MaterialButton okButton, @NonNull FrameLayout standardBottomSheet,
      @NonNull TextView titleTextView, @NonNull TextView value1TextView,
      @NonNull TextView value2TextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.descriptionTextView = descriptionTextView;
    this.infoTextView = infoTextView;
    this.leftLabel1TextView = leftLabel1TextView;
    this.leftLabel2TextView = leftLabel2TextView;
    this.leftLabel3TextView = leftLabel3TextView;
    this.okButton = okButton;
    this.standardBottomSheet = standardBottomSheet;
    this.titleTextView = titleTextView;
    this.value1TextView = value1TextView;
    this.value2TextView = value2TextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated detached, with no parent to resolve
   * its layout_ attributes against; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static BottomSheetWelcomeBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static BottomSheetWelcomeBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching. parent only supplies layout params for the root, and
    // the explicit addView below does the attaching. With true, inflate would return parent rather
    // than the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.bottom_sheet_welcome_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all eleven IDs. If a child is
   * absent, the labelled block is left early and the method throws; if the root is not a
   * ConstraintLayout, the final cast throws ClassCastException.
   */
  @NonNull
  public static BottomSheetWelcomeBonusBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported below.
    int id;
    missingId: {
      // The order of lookups matters only for the error message: id still holds the first lookup
      // that failed. For example, with both close_image_view and ok_button absent, the message
      // names close_image_view.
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

      id = R.id.info_text_view;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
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

      id = R.id.value1_text_view;
      TextView value1TextView = ViewBindings.findChildViewById(rootView, id);
      if (value1TextView == null) {
        break missingId;
      }

      id = R.id.value2_text_view;
      TextView value2TextView = ViewBindings.findChildViewById(rootView, id);
      if (value2TextView == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root of the wrong type that
      // is also missing a child reports the missing ID, not a cast failure.
      return new BottomSheetWelcomeBonusBinding((ConstraintLayout) rootView, closeImageView,
          descriptionTextView, infoTextView, leftLabel1TextView, leftLabel2TextView,
          leftLabel3TextView, okButton, standardBottomSheet, titleTextView, value1TextView,
          value2TextView);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName
    // renders it in package:type/entry form, so the message ends in something like
    // :id/title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
