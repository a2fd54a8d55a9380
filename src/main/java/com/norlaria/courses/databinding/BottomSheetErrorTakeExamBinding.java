/*
 * Binds the bottom_sheet_error_take_exam layout: a title and a message, a close button and the
 * main button of the sheet that says the exam cannot be taken yet.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlaria.courses.R;

public final class BottomSheetErrorTakeExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Called only from bind, after all four children were found, so every field is non-null.
   */
  private BottomSheetErrorTakeExamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton imageButton, @NonNull MaterialButton materialButton, @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.materialButton = materialButton;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetErrorTakeExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetErrorTakeExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. If attachToParent is true and parent is null, the
    // addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_error_take_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetErrorTakeExamBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup. Lookups run in the order imageButton,
    // materialButton, textView, textView2, so the first one missing is the one reported. For
    // example, if imageButton and materialButton exist but textView does not, the exception names
    // R.id.textView and textView2 is never checked.
    int id;
    missingId: {
      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.materialButton;
      // findChildViewById is generic, so a view that has this id but is not a MaterialButton fails
      // with ClassCastException on assignment, not with the missing-view exception.
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four children were found, so a root of
      // another type throws ClassCastException here.
      return new BottomSheetErrorTakeExamBinding((ConstraintLayout) rootView, imageButton, materialButton, textView, textView2);
    }
    // getResourceName turns the integer id into its full resource name, so the exception text
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
