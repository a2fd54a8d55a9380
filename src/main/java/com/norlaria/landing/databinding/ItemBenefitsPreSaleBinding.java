/*
 * Wraps the item_benefits_pre_sale layout, a MaterialCardView holding an icon and a benefit name.
 * Both inflate methods inflate that layout and pass the result to bind. bind looks up each
 * required child by ID and either returns a binding holding all of them or throws, naming the
 * first ID it could not find.
 */
package com.norlaria.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlaria.landing.R;

public final class ItemBenefitsPreSaleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivBenefitIcon;

  @NonNull
  public final TextView lblBenefitName;

  private ItemBenefitsPreSaleBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivBenefitIcon, @NonNull TextView lblBenefitName) {
    this.rootView = rootView;
    this.ivBenefitIcon = ivBenefitIcon;
    this.lblBenefitName = lblBenefitName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitsPreSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitsPreSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_benefits_pre_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitsPreSaleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The label lets any failed lookup jump straight past the return. When control reaches the
    // message below, id still holds the ID of the lookup that failed.
    missingId: {
      id = R.id.ivBenefitIcon;
      ImageView ivBenefitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitIcon == null) {
        break missingId;
      }

      id = R.id.lblBenefitName;
      TextView lblBenefitName = ViewBindings.findChildViewById(rootView, id);
      if (lblBenefitName == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so a view with a different root type throws
      // ClassCastException even when both children are found.
      return new ItemBenefitsPreSaleBinding((MaterialCardView) rootView, ivBenefitIcon,
          lblBenefitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
