/*
 * Wraps the root view of the shimmer_default layout in a ViewBinding. The layout exposes no child
 * views, so the binding holds only the root, whether it comes from inflate or from bind.
 */
package com.norlaria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlaria.base.R;

public final class ShimmerDefaultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ShimmerDefaultBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for root.
    // Attaching stays false here and is done explicitly below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.shimmer_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerDefaultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerDefaultBinding(rootView);
  }
}
