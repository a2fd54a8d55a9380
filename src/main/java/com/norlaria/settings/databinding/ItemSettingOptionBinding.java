/*
 * Gives typed access to the item_setting_option layout, a ConstraintLayout root with two
 * ImageViews and a TextView. inflate builds the view tree and hands it to bind, which resolves
 * each child in declaration order and stops at the first one it cannot find. Callers then read the
 * public fields, or the whole row through getRoot.
 */
package com.norlaria.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.settings.R;

public final class ItemSettingOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdminAccount;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final TextView tvSettings;

  private ItemSettingOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdminAccount, @NonNull ImageView ivGo, @NonNull TextView tvSettings) {
    this.rootView = rootView;
    this.ivAdminAccount = ivAdminAccount;
    this.ivGo = ivGo;
    this.tvSettings = tvSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so the result is the layout's root and not the
    // parent, while a non-null parent still provides layout params. The addView call that follows
    // means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The three lookups run in a fixed order, and id is overwritten before each one. For example,
    // if ivGo and tvSettings were both absent, the block is left while id holds R.id.ivGo, so the
    // exception names ivGo only.
    missingId: {
      id = R.id.ivAdminAccount;
      ImageView ivAdminAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAdminAccount == null) {
        break missingId;
      }

      id = R.id.ivGo;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      // The cast assumes the bound view is the ConstraintLayout itself. A different root type ends
      // in a ClassCastException rather than the missing-view exception below.
      return new ItemSettingOptionBinding((ConstraintLayout) rootView, ivAdminAccount, ivGo,
          tvSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
