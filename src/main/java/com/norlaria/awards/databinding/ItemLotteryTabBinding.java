/*
 * Binds item_lottery_tab, a ConstraintLayout root with two text views, to typed fields. inflate
 * builds the tree unattached, optionally adds it to the parent, then calls bind. bind checks both
 * ids in order and throws a NullPointerException naming the first one not found.
 */
package com.norlaria.awards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.awards.R;

public final class ItemLotteryTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLotteryName;

  @NonNull
  public final TextView tvSeeLottery;

  private ItemLotteryTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLotteryName, @NonNull TextView tvSeeLottery) {
    this.rootView = rootView;
    this.tvLotteryName = tvLotteryName;
    this.tvSeeLottery = tvSeeLottery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attachment is done separately by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_lottery_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryTabBinding bind(@NonNull View rootView) {
    int id;
    // tvLotteryName is looked up first, so when both views are missing only R.id.tvLotteryName
    // appears in the error.
    missingId: {
      id = R.id.tvLotteryName;
      TextView tvLotteryName = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryName == null) {
        break missingId;
      }

      id = R.id.tvSeeLottery;
      TextView tvSeeLottery = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeLottery == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout.
      return new ItemLotteryTabBinding((ConstraintLayout) rootView, tvLotteryName, tvSeeLottery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
