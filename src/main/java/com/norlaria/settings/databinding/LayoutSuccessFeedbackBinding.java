/*
 * Provides typed fields for the layout_success_feedback layout: two MaterialButtons, an ImageView
 * and two TextViews under a ConstraintLayout root. inflate builds the tree and passes it to bind,
 * which resolves each child by id in field order. The first missing child stops the process with a
 * NullPointerException that carries its resource name. layoutFeedbackResultOk is never looked up,
 * because it is the root itself.
 */
package com.norlaria.settings.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.norlaria.settings.R;

public final class LayoutSuccessFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGoToComunity;

  @NonNull
  public final MaterialButton btnGoToFeedback;

  @NonNull
  public final ImageView ivFeedbackResult;

  /**
   * This is the same object as rootView, exposed under its own name, so anything done through
   * either field acts on the one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutFeedbackResultOk;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private LayoutSuccessFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGoToComunity, @NonNull MaterialButton btnGoToFeedback,
      @NonNull ImageView ivFeedbackResult, @NonNull ConstraintLayout layoutFeedbackResultOk,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGoToComunity = btnGoToComunity;
    this.btnGoToFeedback = btnGoToFeedback;
    this.ivFeedbackResult = ivFeedbackResult;
    this.layoutFeedbackResultOk = layoutFeedbackResultOk;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuccessFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuccessFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so the returned view is the layout root, and a
    // non-null parent still supplies layout params. The addView call then needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_success_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuccessFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnGoToComunity;
      MaterialButton btnGoToComunity = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToComunity == null) {
        break missingId;
      }

      id = R.id.btnGoToFeedback;
      MaterialButton btnGoToFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToFeedback == null) {
        break missingId;
      }

      id = R.id.ivFeedbackResult;
      ImageView ivFeedbackResult = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackResult == null) {
        break missingId;
      }

      // No lookup happens here, because the root is taken as this container. As a result id still
      // holds R.id.ivFeedbackResult until the next lookup overwrites it. This step can only fail,
      // with a ClassCastException, when the root is not a ConstraintLayout.
      ConstraintLayout layoutFeedbackResultOk = (ConstraintLayout) rootView;

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutSuccessFeedbackBinding((ConstraintLayout) rootView, btnGoToComunity,
          btnGoToFeedback, ivFeedbackResult, layoutFeedbackResultOk, tvDescription, tvTitle);
    }
    // getResourceName turns the saved int id into a name of the form package:type/entry. For
    // example, when only tvTitle is missing, the message ends in the entry name tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
