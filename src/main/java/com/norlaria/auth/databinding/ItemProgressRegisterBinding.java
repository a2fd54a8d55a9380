/*
 * Binds the item_progress_register layout, which exposes no child views, so the binding carries
 * only its ConstraintLayout root. The inflate overloads follow the same inflate-then-bind path as
 * the other bindings.
 */
package com.norlaria.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norlaria.auth.R;

public final class ItemProgressRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemProgressRegisterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_progress_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressRegisterBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only guard. A null root is reported here
    // with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProgressRegisterBinding((ConstraintLayout) rootView);
  }
}
