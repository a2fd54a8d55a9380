/*
 * Wraps the shimmer placeholder layout and binds no child views, only its LinearLayout root.
 * inflate and bind behave as in the other bindings, minus the per-child checks.
 */
package com.norlaria.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlaria.menu.R;

public final class ShimmerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerMenuBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; the annotation alone does not
    // stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new ShimmerMenuBinding((LinearLayout) rootView);
  }
}
