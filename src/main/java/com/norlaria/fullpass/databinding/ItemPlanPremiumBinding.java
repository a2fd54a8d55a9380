/*
 * Binds the premium plan item layout to typed view references. inflate builds
 * R.layout.item_plan_premium and hands its root to bind, which looks up ten child views by id and
 * passes them with the root to the private constructor. Every public field is final and set once,
 * so a binding refers to one inflated tree for its whole life. A lookup that finds nothing stops
 * bind with a NullPointerException naming the missing id, so a caller never receives a binding
 * with a null field.
 */
package com.norlaria.fullpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlaria.fullpass.R;

public final class ItemPlanPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final RecyclerView planAwardsRecyclerView;

  @NonNull
  public final RecyclerView planBenefitsRecyclerView;

  @NonNull
  public final ConstraintLayout planConstraintLayout;

  @NonNull
  public final TextView planDiscountPriceTextView;

  @NonNull
  public final TextView planPriceTextView;

  @NonNull
  public final TextView tvRecomended;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemPlanPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull MaterialCardView container, @NonNull ImageView ivPromo,
      @NonNull RecyclerView planAwardsRecyclerView, @NonNull RecyclerView planBenefitsRecyclerView,
      @NonNull ConstraintLayout planConstraintLayout,
      @NonNull TextView planDiscountPriceTextView, @NonNull TextView planPriceTextView,
      @NonNull TextView tvRecomended, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.container = container;
    this.ivPromo = ivPromo;
    this.planAwardsRecyclerView = planAwardsRecyclerView;
    this.planBenefitsRecyclerView = planBenefitsRecyclerView;
    this.planConstraintLayout = planConstraintLayout;
    this.planDiscountPriceTextView = planDiscountPriceTextView;
    this.planPriceTextView = planPriceTextView;
    this.tvRecomended = tvRecomended;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no container to build LayoutParams from,
   * and the view is not attached anywhere.
   */
  @NonNull
  public static ItemPlanPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutParams are generated from it, but attach is always false here
    // and done by addView below, so bind gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_plan_premium, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanPremiumBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Each step sets id before searching, and the first null result breaks out of this block; e.g.
    // if checkBox is found but container is not, id still holds R.id.container at the break, so
    // the error names container and no later ids are searched.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_promo;
      ImageView ivPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivPromo == null) {
        break missingId;
      }

      id = R.id.plan_awards_recycler_view;
      RecyclerView planAwardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planAwardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.plan_benefits_recycler_view;
      RecyclerView planBenefitsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planBenefitsRecyclerView == null) {
        break missingId;
      }

      id = R.id.plan_constraint_layout;
      ConstraintLayout planConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (planConstraintLayout == null) {
        break missingId;
      }

      id = R.id.plan_discount_price_text_view;
      TextView planDiscountPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (planDiscountPriceTextView == null) {
        break missingId;
      }

      id = R.id.plan_price_text_view;
      TextView planPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (planPriceTextView == null) {
        break missingId;
      }

      id = R.id.tvRecomended;
      TextView tvRecomended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomended == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemPlanPremiumBinding((ConstraintLayout) rootView, checkBox, container, ivPromo,
          planAwardsRecyclerView, planBenefitsRecyclerView, planConstraintLayout,
          planDiscountPriceTextView, planPriceTextView, tvRecomended, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
