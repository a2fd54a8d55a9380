/*
 * Binds the views of the activity_purchase_success layout, whose root is a ScrollView, to typed
 * fields. inflate builds the view tree from the layout and hands its root to bind, and bind can
 * also be given a root inflated elsewhere. bind checks fifteen required views in declaration
 * order. It either returns an instance holding all of them or throws, naming the first view it
 * could not find, so no partially filled binding is ever returned.
 */
package com.norlaria.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.checkout.R;

/**
 * Every field is final and assigned once in the private constructor, so a binding never changes
 * which views it points to.
 */
public final class ActivityPurchaseSuccessBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnGoToMyContent;

  /**
   * The three dividers are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView lblPrice;

  @NonNull
  public final TextView tvBeforePrice;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDate;

  /**
   * tvFinalPrice and tvFinalPrice2 are separate views looked up by separate ids, and both must
   * exist for bind to succeed.
   */
  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvFinalPrice2;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  private ActivityPurchaseSuccessBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnGoToMyContent, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull ImageView ivClose, @NonNull ImageView ivSuccess,
      @NonNull TextView lblPrice, @NonNull TextView tvBeforePrice, @NonNull TextView tvBody,
      @NonNull TextView tvDate, @NonNull TextView tvFinalPrice, @NonNull TextView tvFinalPrice2,
      @NonNull TextView tvPurchase, @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGoToMyContent = btnGoToMyContent;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.ivClose = ivClose;
    this.ivSuccess = ivSuccess;
    this.lblPrice = lblPrice;
    this.tvBeforePrice = tvBeforePrice;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvFinalPrice = tvFinalPrice;
    this.tvFinalPrice2 = tvFinalPrice2;
    this.tvPurchase = tvPurchase;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told never to attach, so it returns the layout's own root rather than parent,
    // which is what bind needs; attaching, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_purchase_success, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order, and only the first missing view is reported even if
    // several are absent; with both ivClose and tvDate missing, the message names ivClose because
    // its check comes earlier.
    missingId: {
      id = R.id.btnGoToMyContent;
      TextView btnGoToMyContent = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToMyContent == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.lblPrice;
      TextView lblPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.tvBeforePrice;
      TextView tvBeforePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforePrice == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice2;
      TextView tvFinalPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice2 == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null views; the root must be a
      // ScrollView for the cast to succeed.
      return new ActivityPurchaseSuccessBinding((ScrollView) rootView, btnGoToMyContent, divider1,
          divider2, divider3, ivClose, ivSuccess, lblPrice, tvBeforePrice, tvBody, tvDate,
          tvFinalPrice, tvFinalPrice2, tvPurchase, tvSummary, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
