/*
 * Holds typed references to the views of the points information bottom sheet. These are a close
 * button, a title, two description text views, an understand button and an inner FrameLayout,
 * under a ConstraintLayout root. The inflate overloads build the view tree and defer to bind. bind
 * checks each required view by id and either returns the holder or throws naming the first missing
 * one.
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

public final class BottomSheetInfoPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeImageView;

  /**
   * Both description fields are TextViews, so only the ids tell them apart; description2TextView
   * is bound from description2_text_view.
   */
  @NonNull
  public final TextView description2TextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialButton understandButton;

  /**
   * Private; instances come only from bind, after every argument has been found non-null.
   */
  private BottomSheetInfoPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeImageView, @NonNull TextView description2TextView,
      @NonNull TextView descriptionTextView, @NonNull FrameLayout standardBottomSheet,
      @NonNull TextView titleTextView, @NonNull MaterialButton understandButton) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.description2TextView = description2TextView;
    this.descriptionTextView = descriptionTextView;
    this.standardBottomSheet = standardBottomSheet;
    this.titleTextView = titleTextView;
    this.understandButton = understandButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetInfoPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInfoPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the method gets the layout's root back, then optionally added
    // to parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_info_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInfoPointsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records the id before looking it up, so a break always leaves the id of the view
    // that failed.
    missingId: {
      id = R.id.close_image_view;
      AppCompatImageButton closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      // description2_text_view is looked up before description_text_view. If both are missing, the
      // message names description2_text_view.
      id = R.id.description2_text_view;
      TextView description2TextView = ViewBindings.findChildViewById(rootView, id);
      if (description2TextView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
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

      id = R.id.understand_button;
      // A MaterialButton; a view of another class under this id throws ClassCastException on
      // assignment instead of reaching the null check.
      MaterialButton understandButton = ViewBindings.findChildViewById(rootView, id);
      if (understandButton == null) {
        break missingId;
      }

      // The root cast is the last check, so a wrong root type is only noticed after all six child
      // views were found.
      return new BottomSheetInfoPointsBinding((ConstraintLayout) rootView, closeImageView,
          description2TextView, descriptionTextView, standardBottomSheet, titleTextView,
          understandButton);
    }
    // Example: if only understand_button is absent, all five earlier lookups succeed and the
    // message names understand_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
