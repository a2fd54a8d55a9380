/*
 * Binds the item_plan_benefit layout, a LinearLayout top view with a TextView under
 * benefit_name_text_view and an ImageView under iv_info. inflate builds the views and passes the
 * top one to bind. bind resolves both ids in order and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.norlaria.fullpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.fullpass.R;

public final class ItemPlanBenefitBinding implements ViewBinding {
  /**
   * Held as LinearLayout and returned by getRoot with that type. The cast in bind fails with
   * ClassCastException if the view passed in is of another class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView benefitNameTextView;

  @NonNull
  public final ImageView ivInfo;

  private ItemPlanBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView benefitNameTextView, @NonNull ImageView ivInfo) {
    this.rootView = rootView;
    this.benefitNameTextView = benefitNameTextView;
    this.ivInfo = ivInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent leaves no container to build layout params for the top view.
   */
  @NonNull
  public static ItemPlanBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plan_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanBenefitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.benefit_name_text_view;
      TextView benefitNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (benefitNameTextView == null) {
        break missingId;
      }

      id = R.id.iv_info;
      // Typed as the platform ImageView, so any subclass under iv_info satisfies the lookup.
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      return new ItemPlanBenefitBinding((LinearLayout) rootView, benefitNameTextView, ivInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
