/*
 * Binds the spinner_list_base layout, whose root is itself a TextView. bind checks for null and
 * casts the root, so getRoot() and tvSpinnerCountry return the same TextView instance.
 */
package com.norlaria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlaria.base.R;

public final class SpinnerListBaseBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSpinnerCountry;

  private SpinnerListBaseBinding(@NonNull TextView rootView, @NonNull TextView tvSpinnerCountry) {
    this.rootView = rootView;
    this.tvSpinnerCountry = tvSpinnerCountry;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerListBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerListBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.spinner_list_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerListBaseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens because the root is the named view; a root of any other type fails
    // here with ClassCastException.
    TextView tvSpinnerCountry = (TextView) rootView;

    return new SpinnerListBaseBinding((TextView) rootView, tvSpinnerCountry);
  }
}
