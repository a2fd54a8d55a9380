/*
 * Wraps the root of item_empty_layout, which has no child views to bind, so the binding only
 * exposes that root through getRoot; both inflate methods create the layout and pass it to bind.
 */
package com.norlaria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norlaria.home.R;

public final class ItemEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemEmptyLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not enforced at runtime, so this explicit check makes
    // a null argument fail with a message naming rootView instead of reaching the cast and
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEmptyLayoutBinding((ConstraintLayout) rootView);
  }
}
