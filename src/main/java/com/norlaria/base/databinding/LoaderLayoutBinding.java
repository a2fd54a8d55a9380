/*
 * Binds the loader_layout layout: a FrameLayout root with id loading (the overlay BaseActivity
 * shows and hides) holding the ProgressBar progressLoader. The loading field is the root itself.
 */
package com.norlaria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.base.R;

public final class LoaderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final ProgressBar progressLoader;

  private LoaderLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loading,
      @NonNull ProgressBar progressLoader) {
    this.rootView = rootView;
    this.loading = loading;
    this.progressLoader = progressLoader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.loader_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // loading is not looked up by id; it is the root cast to FrameLayout, so it can never be
      // reported as missing. A root of any other type throws ClassCastException here, before
      // progressLoader is checked.
      FrameLayout loading = (FrameLayout) rootView;

      // progressLoader is the only child looked up, so a missing-view exception from this method
      // can only name R.id.progressLoader.
      id = R.id.progressLoader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      // The same root is passed twice, so getRoot() and the loading field return the same
      // FrameLayout.
      return new LoaderLayoutBinding((FrameLayout) rootView, loading, progressLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
