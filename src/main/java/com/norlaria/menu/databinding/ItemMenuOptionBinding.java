/*
 * Binds one menu option row: a MaterialCardView root holding an icon and a title. bind needs both
 * children to exist and checks the icon before the title, throwing with the first missing id. The
 * root card is exposed both as containerOption and through getRoot.
 */
package com.norlaria.menu.databinding;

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
import com.norlaria.menu.R;

public final class ItemMenuOptionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, so changes made through either one affect the same
   * card.
   */
  @NonNull
  public final MaterialCardView containerOption;

  @NonNull
  public final AppCompatImageView ivOptionIcon;

  @NonNull
  public final TextView tvOptionTitle;

  private ItemMenuOptionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView containerOption, @NonNull AppCompatImageView ivOptionIcon,
      @NonNull TextView tvOptionTitle) {
    this.rootView = rootView;
    this.containerOption = containerOption;
    this.ivOptionIcon = ivOptionIcon;
    this.tvOptionTitle = tvOptionTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the card take layout params from that parent.
    // Attaching happens afterwards only on request.
    View root = inflater.inflate(R.layout.item_menu_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuOptionBinding bind(@NonNull View rootView) {
    // The root card itself is the option container.
    MaterialCardView containerOption = (MaterialCardView) rootView;

    // The card cast above runs before any lookup, so a root that is not a MaterialCardView fails
    // with ClassCastException before the missing-view checks run.
    int id;
    missingId: {
      id = R.id.ivOptionIcon;
      AppCompatImageView ivOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionIcon == null) {
        break missingId;
      }

      id = R.id.tvOptionTitle;
      TextView tvOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      return new ItemMenuOptionBinding((MaterialCardView) rootView, containerOption, ivOptionIcon,
          tvOptionTitle);
    }
    // If ivOptionIcon is present but tvOptionTitle is not, id was last set to R.id.tvOptionTitle,
    // so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
