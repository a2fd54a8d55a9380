/*
 * Binds the item_winner layout to typed references for four child views under a ConstraintLayout
 * root. The inflate overloads create the tree and pass its root to bind, which resolves
 * cardPosition, ivAward, ivCoin and tvName in that order and throws on the first one it cannot
 * find. ivCoin here is an AppCompatImageView, not the ShapeableImageView used in the ranking item
 * bindings, so code written for those fields cannot be reused unchanged.
 */
package com.norlaria.ranking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlaria.ranking.R;

public final class ItemWinnerBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardPosition;

  @NonNull
  public final AppCompatImageView ivAward;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final TextView tvName;

  private ItemWinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardPosition, @NonNull AppCompatImageView ivAward,
      @NonNull AppCompatImageView ivCoin, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardPosition = cardPosition;
    this.ivAward = ivAward;
    this.ivCoin = ivCoin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the parent, if any, is used only for layout params.
    View root = inflater.inflate(R.layout.item_winner, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinnerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cardPosition;
      // Checked first, so its absence is reported even when later views are missing too.
      MaterialCardView cardPosition = ViewBindings.findChildViewById(rootView, id);
      if (cardPosition == null) {
        break missingId;
      }

      id = R.id.ivAward;
      AppCompatImageView ivAward = ViewBindings.findChildViewById(rootView, id);
      if (ivAward == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      // The type comes from the assignment target; a view with this id but an incompatible class
      // fails with ClassCastException here, not with the missing-view message.
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Built only once all four lookups have returned non-null; the root must be a
      // ConstraintLayout.
      return new ItemWinnerBinding((ConstraintLayout) rootView, cardPosition, ivAward, ivCoin,
          tvName);
    }
    // For example, if only tvName is absent, id holds R.id.tvName and its resource name ends up in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
