/*
 * Binds the item_lottery layout, whose root is a MaterialCardView, to typed references for its
 * award image and its title text. Both inflate paths hand the new tree to bind. bind requires both
 * children and otherwise throws a NullPointerException naming the missing id.
 */
package com.norlaria.awards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlaria.awards.R;

public final class ItemLotteryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivAward;

  @NonNull
  public final TextView tvLotteryTitle;

  private ItemLotteryBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView ivAward,
      @NonNull TextView tvLotteryTitle) {
    this.rootView = rootView;
    this.ivAward = ivAward;
    this.tvLotteryTitle = tvLotteryTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned root is the card itself. Attaching
    // happens only afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryBinding bind(@NonNull View rootView) {
    int id;
    // ivAward is checked before tvLotteryTitle, so when both are absent the message names
    // R.id.ivAward.
    missingId: {
      id = R.id.ivAward;
      AppCompatImageView ivAward = ViewBindings.findChildViewById(rootView, id);
      if (ivAward == null) {
        break missingId;
      }

      id = R.id.tvLotteryTitle;
      TextView tvLotteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryTitle == null) {
        break missingId;
      }

      // The cast expects the view passed to bind to be a MaterialCardView, and any other root type
      // fails with ClassCastException.
      return new ItemLotteryBinding((MaterialCardView) rootView, ivAward, tvLotteryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
