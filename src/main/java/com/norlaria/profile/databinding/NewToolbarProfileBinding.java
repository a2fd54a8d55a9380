/*
 * Binds the new_toolbar_profile layout: a ConstraintLayout root with a MaterialCardView and
 * TextView for cash plus back and options ImageViews. Both inflate overloads inflate the layout
 * and pass the root to bind. bind looks up all four children in a fixed order, so a missing id is
 * reported as soon as it is hit and the rest are not searched. The public fields then give callers
 * direct, unchanging access to those views.
 */
package com.norlaria.profile.databinding;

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

import com.google.android.material.card.MaterialCardView;
import com.norlaria.profile.R;

public final class NewToolbarProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvCash;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final TextView tvCash;

  /**
   * Kept private so no instance can hold views that bind did not find.
   */
  private NewToolbarProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvCash, @NonNull ImageView ivBack, @NonNull ImageView ivOptions,
      @NonNull TextView tvCash) {
    this.rootView = rootView;
    this.cvCash = cvCash;
    this.ivBack = ivBack;
    this.ivOptions = ivOptions;
    this.tvCash = tvCash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewToolbarProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewToolbarProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.new_toolbar_profile, parent, false);
    // Needs a non-null parent when true, since parent.addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewToolbarProfileBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // Order is cvCash, ivBack, ivOptions, tvCash; if cvCash and ivBack are found but ivOptions is
    // not, id stays at R.id.ivOptions and the message names it.
    missingId: {
      id = R.id.cvCash;
      // Cast to MaterialCardView on assignment; a view with this id of another type throws
      // ClassCastException.
      MaterialCardView cvCash = ViewBindings.findChildViewById(rootView, id);
      if (cvCash == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new NewToolbarProfileBinding((ConstraintLayout) rootView, cvCash, ivBack, ivOptions,
          tvCash);
    }
    // Only reached when a lookup returned null; id then holds that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
