/*
 * Wraps the chip_category_close layout, whose root is itself the Chip, so the binding holds no
 * child references and getRoot returns that single view.
 */
package com.norlaria.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.norlaria.video.R;

public final class ChipCategoryCloseBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ChipCategoryCloseBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipCategoryCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipCategoryCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chip_category_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipCategoryCloseBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard, so a null root fails with the
    // message "rootView" before reaching the cast; a non-null root that is not a Chip throws
    // ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChipCategoryCloseBinding((Chip) rootView);
  }
}
