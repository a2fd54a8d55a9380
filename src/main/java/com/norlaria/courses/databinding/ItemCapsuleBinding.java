/*
 * Gives typed access to the image and name text of the item_capsule layout. inflate creates and
 * optionally attaches the view, and bind checks that ivCapsule and tvNameCapsule both exist
 * beneath the root. The private constructor stores them with the ConstraintLayout root, so getRoot
 * can hand that root to whatever displays the item.
 */
package com.norlaria.courses.databinding;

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

import com.norlaria.courses.R;

public final class ItemCapsuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCapsule;

  @NonNull
  public final TextView tvNameCapsule;

  private ItemCapsuleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCapsule,
      @NonNull TextView tvNameCapsule) {
    this.rootView = rootView;
    this.ivCapsule = ivCapsule;
    this.tvNameCapsule = tvNameCapsule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCapsuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCapsuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; passing true to the inflater would make it
    // return the parent instead of the item root.
    View root = inflater.inflate(R.layout.item_capsule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCapsuleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivCapsule;
      ImageView ivCapsule = ViewBindings.findChildViewById(rootView, id);
      if (ivCapsule == null) {
        break missingId;
      }

      id = R.id.tvNameCapsule;
      TextView tvNameCapsule = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCapsule == null) {
        break missingId;
      }

      // Both lookups succeeded; the instance keeps these references for its whole life and never
      // looks them up again.
      return new ItemCapsuleBinding((ConstraintLayout) rootView, ivCapsule, tvNameCapsule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing ivCapsule is reported before tvNameCapsule is even searched, since each break
    // skips the remaining lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
