/*
 * Wraps the item_benefit_pre_sale layout, whose whole content is a single TextView, so the root
 * and the lblBenefit field refer to that same view.
 */
package com.norlaria.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlaria.landing.R;

public final class ItemBenefitPreSaleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView lblBenefit;

  private ItemBenefitPreSaleBinding(@NonNull TextView rootView, @NonNull TextView lblBenefit) {
    this.rootView = rootView;
    this.lblBenefit = lblBenefit;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitPreSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitPreSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_benefit_pre_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitPreSaleBinding bind(@NonNull View rootView) {
    // Without this check the casts below would accept null and yield a binding whose views are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The label is the root itself, cast rather than searched for; a root that is not a TextView
    // throws ClassCastException here.
    TextView lblBenefit = (TextView) rootView;

    return new ItemBenefitPreSaleBinding((TextView) rootView, lblBenefit);
  }
}
