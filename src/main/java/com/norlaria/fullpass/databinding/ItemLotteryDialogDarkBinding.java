/*
 * Binds the item_lottery_dialog_dark layout, whose top view is a MaterialCardView, exposing
 * descriptionTextView, ivAward and tvLotteryTitle. inflate creates the hierarchy without letting
 * the inflater attach it and hands the top view to bind. bind looks up the three ids in order and
 * throws a NullPointerException naming the first missing one.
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

public final class ItemLotteryDialogDarkBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot returns the card directly. bind casts to this type and
   * throws ClassCastException if the given view is of another class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final AppCompatImageView ivAward;

  @NonNull
  public final TextView tvLotteryTitle;

  private ItemLotteryDialogDarkBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView descriptionTextView, @NonNull AppCompatImageView ivAward,
      @NonNull TextView tvLotteryTitle) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.ivAward = ivAward;
    this.tvLotteryTitle = tvLotteryTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryDialogDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ItemLotteryDialogDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lottery_dialog_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryDialogDarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.ivAward;
      AppCompatImageView ivAward = ViewBindings.findChildViewById(rootView, id);
      if (ivAward == null) {
        break missingId;
      }

      id = R.id.tvLotteryTitle;
      TextView tvLotteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, which is why the fields can be @NonNull.
      return new ItemLotteryDialogDarkBinding((MaterialCardView) rootView, descriptionTextView,
          ivAward, tvLotteryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
