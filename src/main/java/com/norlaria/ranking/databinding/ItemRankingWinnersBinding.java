/*
 * Binds the item_ranking_winners layout to typed references for its six child views, under a
 * MaterialCardView root. Either inflate overload builds the tree and passes its root to bind,
 * which resolves each child in order and throws on the first one that is absent. The root card and
 * cvAwardPosition are separate objects: the child lookups never match the root, so cvAwardPosition
 * is always a card nested somewhere below it. The stored references are final and never looked up
 * again.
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

public final class ItemRankingWinnersBinding implements ViewBinding {
  /**
   * Distinct from cvAwardPosition even though both are MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvAwardPosition;

  @NonNull
  public final AppCompatImageView ivAwardByWinner;

  @NonNull
  public final ShapeableImageView ivMedalAward;

  @NonNull
  public final TextView tvAwardDescription;

  @NonNull
  public final TextView tvAwardPosition;

  @NonNull
  public final TextView tvNameOfAward;

  private ItemRankingWinnersBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvAwardPosition, @NonNull AppCompatImageView ivAwardByWinner,
      @NonNull ShapeableImageView ivMedalAward, @NonNull TextView tvAwardDescription,
      @NonNull TextView tvAwardPosition, @NonNull TextView tvNameOfAward) {
    this.rootView = rootView;
    this.cvAwardPosition = cvAwardPosition;
    this.ivAwardByWinner = ivAwardByWinner;
    this.ivMedalAward = ivMedalAward;
    this.tvAwardDescription = tvAwardDescription;
    this.tvAwardPosition = tvAwardPosition;
    this.tvNameOfAward = tvNameOfAward;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingWinnersBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the parent only shapes layout params, and any attach happens
    // once through the addView below.
    View root = inflater.inflate(R.layout.item_ranking_winners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing child throws even after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemRankingWinnersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cvAwardPosition;
      // findChildViewById walks only the root's descendants, so an id placed on the root card
      // itself would not satisfy this lookup.
      MaterialCardView cvAwardPosition = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardPosition == null) {
        break missingId;
      }

      id = R.id.ivAwardByWinner;
      AppCompatImageView ivAwardByWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardByWinner == null) {
        break missingId;
      }

      id = R.id.ivMedalAward;
      ShapeableImageView ivMedalAward = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalAward == null) {
        break missingId;
      }

      id = R.id.tvAwardDescription;
      TextView tvAwardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardDescription == null) {
        break missingId;
      }

      id = R.id.tvAwardPosition;
      TextView tvAwardPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardPosition == null) {
        break missingId;
      }

      id = R.id.tvNameOfAward;
      TextView tvNameOfAward = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOfAward == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root to be a
      // MaterialCardView.
      return new ItemRankingWinnersBinding((MaterialCardView) rootView, cvAwardPosition,
          ivAwardByWinner, ivMedalAward, tvAwardDescription, tvAwardPosition, tvNameOfAward);
    }
    // id keeps the first failing lookup, so with tvAwardPosition and tvNameOfAward both absent the
    // message names tvAwardPosition.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
