/*
 * Binds the bottom_sheet_nanos layout: a ConstraintLayout root with a close button and an OK
 * button. bind looks up each child by id and throws, naming the first id it could not find.
 */
package com.norlaria.fullpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.norlaria.fullpass.R;

/**
 * Binds only two child views. The private constructor means every instance was built by bind after
 * both views were found.
 */
public final class BottomSheetNanosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeImageView;

  @NonNull
  public final MaterialButton okButton;

  private BottomSheetNanosBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeImageView, @NonNull MaterialButton okButton) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNanosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNanosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false. When attachToParent is true, the root is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_nanos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNanosBinding bind(@NonNull View rootView) {
    int id;
    // Checks the close button first, then the OK button. A missing one breaks out of the block
    // with id still set to it.
    missingId: {
      id = R.id.close_image_view;
      AppCompatImageButton closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so bind expects the root of this layout and not one of
      // its children or another view.
      return new BottomSheetNanosBinding((ConstraintLayout) rootView, closeImageView, okButton);
    }
    // Turns the missing id into its resource name for the exception message, for example one
    // ending in id/ok_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
