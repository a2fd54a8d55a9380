/*
 * Binds the bottom_sheet_select_advertising_course layout: title, close icon, search field, the
 * radio list of the teacher's courses and its loader. bind throws for the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.norlaria.components.radiogroup.NorlariaRadioGroup;
import com.norlaria.video.R;

/**
 * One binding per inflated bottom_sheet_select_advertising_course layout. The constructor is
 * private and is called only from bind, after each of the five child views has been found, so
 * every public field is non-null once an instance exists.
 */
public final class BottomSheetSelectAdvertisingCourseBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts whatever root it receives to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator advertisingProgressLoader;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final NorlariaRadioGroup radioGroup;

  @NonNull
  public final TextInputLayout searchTextInputLayout;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetSelectAdvertisingCourseBinding(@NonNull ConstraintLayout rootView, @NonNull CircularProgressIndicator advertisingProgressLoader, @NonNull ImageView closeImageView, @NonNull NorlariaRadioGroup radioGroup, @NonNull TextInputLayout searchTextInputLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.advertisingProgressLoader = advertisingProgressLoader;
    this.closeImageView = closeImageView;
    this.radioGroup = radioGroup;
    this.searchTextInputLayout = searchTextInputLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes have no ViewGroup to turn them into
   * LayoutParams, so the caller's container decides the size.
   */
  @NonNull
  public static BottomSheetSelectAdvertisingCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectAdvertisingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, so bind always
    // receives the ConstraintLayout. The parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.bottom_sheet_select_advertising_course, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the loader, close icon, radio group, search field and title, in that order. The cast
   * of rootView throws ClassCastException when the root is not a ConstraintLayout.
   */
  @NonNull
  public static BottomSheetSelectAdvertisingCourseBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any break leaves this labeled block before the return, so the only way out is the exception
    // below.
    missingId: {
      id = R.id.advertising_progress_loader;
      CircularProgressIndicator advertisingProgressLoader = ViewBindings.findChildViewById(rootView, id);
      if (advertisingProgressLoader == null) {
        break missingId;
      }

      id = R.id.close_image_view;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      NorlariaRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.search_text_input_layout;
      TextInputLayout searchTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTextInputLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new BottomSheetSelectAdvertisingCourseBinding((ConstraintLayout) rootView, advertisingProgressLoader, closeImageView, radioGroup, searchTextInputLayout, titleTextView);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.norlaria.video:id/radio_group, which ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
