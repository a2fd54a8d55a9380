/*
 * Binds item_lottery_dialog, a MaterialCardView layout holding a description text, an award image
 * and a title text, to typed fields. The inflate overloads create the tree and delegate to bind.
 * bind returns a binding only when all three children are found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.norlaria.awards.databinding;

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
import com.norlaria.awards.R;

/**
 * Each instance is tied to one inflated view tree, so every inflated root needs its own binding.
 */
public final class ItemLotteryDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final AppCompatImageView ivAward;

  @NonNull
  public final TextView tvLotteryTitle;

  private ItemLotteryDialogBinding(@NonNull MaterialCardView rootView,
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
  public static ItemLotteryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the card root. When attachToParent is true, parent
    // must be non-null for the later addView call.
    View root = inflater.inflate(R.layout.item_lottery_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order description, image, title. A missing description is reported even
    // if the other two are also absent, because the block exits at the first failure.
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

      // Only reached when all three views exist. The root must be a MaterialCardView for the cast
      // to succeed.
      return new ItemLotteryDialogBinding((MaterialCardView) rootView, descriptionTextView, ivAward,
          tvLotteryTitle);
    }
    // The numeric id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
