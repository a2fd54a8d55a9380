/*
 * Wraps the shimmer_premium layout, whose LinearLayout root is the only view it exposes; inflate
 * builds the tree and bind casts the root without looking up any children.
 */
package com.norlaria.fullpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlaria.fullpass.R;

public final class ShimmerPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerPremiumBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.shimmer_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPremiumBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the argument, before the cast; a root that is
    // not a LinearLayout throws ClassCastException on the next line instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerPremiumBinding((LinearLayout) rootView);
  }
}
