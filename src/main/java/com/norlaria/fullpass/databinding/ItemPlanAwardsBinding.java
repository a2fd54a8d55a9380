/*
 * Binds the item_plan_awards layout: a MaterialCardView top view holding an AppCompatImageView
 * under awardImageView and a TextView under awardNameTextView. bind looks up both ids in that
 * order and creates the instance only when both are found. The inflate overloads build the
 * hierarchy first and then delegate to bind.
 */
package com.norlaria.fullpass.databinding;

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
import com.norlaria.fullpass.R;

public final class ItemPlanAwardsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView awardImageView;

  @NonNull
  public final TextView awardNameTextView;

  private ItemPlanAwardsBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView awardImageView, @NonNull TextView awardNameTextView) {
    this.rootView = rootView;
    this.awardImageView = awardImageView;
    this.awardNameTextView = awardNameTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only for layout params, and attaching happens through
   * addView afterwards, so root is always the inflated card rather than the parent.
   */
  @NonNull
  public static ItemPlanAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plan_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanAwardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.awardImageView;
      AppCompatImageView awardImageView = ViewBindings.findChildViewById(rootView, id);
      if (awardImageView == null) {
        break missingId;
      }

      id = R.id.awardNameTextView;
      TextView awardNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (awardNameTextView == null) {
        break missingId;
      }

      return new ItemPlanAwardsBinding((MaterialCardView) rootView, awardImageView,
          awardNameTextView);
    }
    // Example: if awardImageView is present but awardNameTextView is missing, id holds
    // R.id.awardNameTextView and the message ends with id/awardNameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
