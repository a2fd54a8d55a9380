/*
 * Binds the bottom_sheet_info layout: a ConstraintLayout root with a close button, a title, a
 * description and one dismiss button. bind looks up each child by id and throws, naming the first
 * id it could not find.
 */
package com.norlaria.fullpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.norlaria.fullpass.R;

/**
 * Holds the four child views found once by bind, so callers read fields instead of searching the
 * view tree again. The constructor is private, so every instance comes out of bind with all of
 * them present.
 */
public final class BottomSheetInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final MaterialButton bottomSheetButton;

  /**
   * Only stores the views; bind has already checked each one for null.
   */
  private BottomSheetInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeImageView, @NonNull TextView titleTextView,
      @NonNull TextView descriptionTextView, @NonNull MaterialButton bottomSheetButton) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.titleTextView = titleTextView;
    this.descriptionTextView = descriptionTextView;
    this.bottomSheetButton = bottomSheetButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from, and the
    // root's layout_ attributes in the XML are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and then adds the view itself, because inflating with
    // attach true returns the parent instead of the layout root that bind needs. Passing
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.bottom_sheet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.close_image_view;
      AppCompatImageButton closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_button;
      MaterialButton bottomSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetButton == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; passing any other view to bind
      // throws ClassCastException here.
      return new BottomSheetInfoBinding((ConstraintLayout) rootView, closeImageView, titleTextView,
          descriptionTextView, bottomSheetButton);
    }
    // getResourceName gives the full package:type/name form, so the message ends in
    // id/title_text_view when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
