/*
 * Binds the item_ranking_fixed layout to typed references for the same seven child views that
 * ItemRankingBinding exposes, but its root is a MaterialCardView instead of a ConstraintLayout.
 * Code that fills one of these bindings can fill the other through matching field names, although
 * the two classes share no common type. The inflate overloads feed their root into bind, which
 * looks up each child once and stops at the first absent one. Once built, the references are final
 * and never refreshed.
 */
package com.norlaria.ranking.databinding;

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
import com.google.android.material.imageview.ShapeableImageView;
import com.norlaria.ranking.R;

public final class ItemRankingFixedBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot hands callers the card without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivCoin;

  @NonNull
  public final ShapeableImageView ivCountry;

  @NonNull
  public final AppCompatImageView ivMedal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPosition;

  private ItemRankingFixedBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivCoin,
      @NonNull ShapeableImageView ivCountry, @NonNull AppCompatImageView ivMedal,
      @NonNull TextView tvName, @NonNull TextView tvPoints, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCoin = ivCoin;
    this.ivCountry = ivCountry;
    this.ivMedal = ivMedal;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root's layout_ attributes from the XML are not applied
   * until the view is added with params of its own.
   */
  @NonNull
  public static ItemRankingFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps LayoutInflater from attaching; the parent, when given, only supplies
    // layout params, and the addView below does the one real attach.
    View root = inflater.inflate(R.layout.item_ranking_fixed, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingFixedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // Lookups go in a fixed order, ivAvatar first, and each one searches only below rootView.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ShapeableImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ShapeableImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivMedal;
      AppCompatImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The cast requires a MaterialCardView at the root; a layout with any other root type ends
      // in ClassCastException instead of the missing-view error.
      return new ItemRankingFixedBinding((MaterialCardView) rootView, ivAvatar, ivCoin, ivCountry,
          ivMedal, tvName, tvPoints, tvPosition);
    }
    // id is whatever the failed lookup last set, so if only tvPosition is absent the message names
    // tvPosition, the seventh and final check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
