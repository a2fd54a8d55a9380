/*
 * Binds item_premium_lottery, a ConstraintLayout root, to typed fields for a premium card, an
 * award image and three text views. The inflate overloads build the tree and pass it to bind. bind
 * resolves all five children in a fixed order and builds the binding only if none are missing.
 * Otherwise it throws a NullPointerException naming the missing id.
 */
package com.norlaria.awards.databinding;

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
import com.norlaria.awards.R;

public final class ItemPremiumLotteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cvPremium and tvPremium are separate lookups, so the layout must contain both ids for bind to
   * succeed.
   */
  @NonNull
  public final MaterialCardView cvPremium;

  @NonNull
  public final AppCompatImageView ivAward;

  @NonNull
  public final TextView tvLotteryDescription;

  @NonNull
  public final TextView tvLotteryTitle;

  @NonNull
  public final TextView tvPremium;

  private ItemPremiumLotteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvPremium, @NonNull AppCompatImageView ivAward,
      @NonNull TextView tvLotteryDescription, @NonNull TextView tvLotteryTitle,
      @NonNull TextView tvPremium) {
    this.rootView = rootView;
    this.cvPremium = cvPremium;
    this.ivAward = ivAward;
    this.tvLotteryDescription = tvLotteryDescription;
    this.tvLotteryTitle = tvLotteryTitle;
    this.tvPremium = tvPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own ConstraintLayout. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_premium_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumLotteryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits this block with id still set to that view's id. For example, if
    // cvPremium, ivAward and tvLotteryDescription are found but tvLotteryTitle is not, the error
    // names R.id.tvLotteryTitle and tvPremium is never checked.
    missingId: {
      id = R.id.cvPremium;
      MaterialCardView cvPremium = ViewBindings.findChildViewById(rootView, id);
      if (cvPremium == null) {
        break missingId;
      }

      id = R.id.ivAward;
      AppCompatImageView ivAward = ViewBindings.findChildViewById(rootView, id);
      if (ivAward == null) {
        break missingId;
      }

      id = R.id.tvLotteryDescription;
      TextView tvLotteryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryDescription == null) {
        break missingId;
      }

      id = R.id.tvLotteryTitle;
      TextView tvLotteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryTitle == null) {
        break missingId;
      }

      id = R.id.tvPremium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      // Only reached after all five views are found. The cast requires the view passed to bind to
      // be a ConstraintLayout.
      return new ItemPremiumLotteryBinding((ConstraintLayout) rootView, cvPremium, ivAward,
          tvLotteryDescription, tvLotteryTitle, tvPremium);
    }
    // Converts the id that failed into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
