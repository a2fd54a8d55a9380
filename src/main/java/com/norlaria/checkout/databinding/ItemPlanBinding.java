/*
 * Binds the views of the item_plan layout to typed fields, including a MaterialCardView, a
 * CheckBox, a nested ConstraintLayout and a RecyclerView inside the item. The inflate methods
 * build the layout and pass its root to bind, while bind alone suits a root that already exists.
 * In both cases bind resolves twelve views in order and fails fast if any is missing. Each
 * instance is tied to the one tree it was bound from.
 */
package com.norlaria.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlaria.checkout.R;

/**
 * Construction happens only inside bind, after every lookup has succeeded, so none of the fields
 * can be null.
 */
public final class ItemPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final CheckBox checkBox;

  /**
   * container is a ConstraintLayout distinct from the root, found by its own id below the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  /**
   * rvBenefits is a RecyclerView nested inside this item; the binding only exposes it, and nothing
   * here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final TextView tvBeforePrice;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvRecomended;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewOverlay is typed as plain View, so the binding fixes no widget type for it.
   */
  @NonNull
  public final View viewOverlay;

  private ItemPlanBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout container, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull RecyclerView rvBenefits,
      @NonNull TextView tvBeforePrice, @NonNull TextView tvFinalPrice,
      @NonNull TextView tvRecomended, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.card = card;
    this.checkBox = checkBox;
    this.container = container;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.rvBenefits = rvBenefits;
    this.tvBeforePrice = tvBeforePrice;
    this.tvFinalPrice = tvFinalPrice;
    this.tvRecomended = tvRecomended;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root receives no layout params from a parent; the three-argument form
    // lets a caller pass a parent whose params the root should take.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always false here so inflate returns the item's own root; if the caller
    // asks to attach, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it on the view just found missing; with
    // card missing, the block exits at the first check and the message names card.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.rvBenefits;
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.tvBeforePrice;
      TextView tvBeforePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforePrice == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvRecomended;
      TextView tvRecomended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomended == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemPlanBinding((ConstraintLayout) rootView, card, checkBox, container, glEnd,
          glStart, rvBenefits, tvBeforePrice, tvFinalPrice, tvRecomended, tvSubtitle, tvTitle,
          viewOverlay);
    }
    // A missing view is signalled by a NullPointerException carrying the resource name, not by
    // returning null, so callers never receive a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
