/*
 * Binds the registration toolbar. It inflates toolbar_register, whose root AppBarLayout holds a
 * progress bar, a MaterialToolbar and a step label. bind checks those three children in that order
 * and throws, naming the first id it could not find. The root is exposed twice: as rootView
 * through getRoot and as the public appBar field.
 */
package com.norlaria.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.norlaria.auth.R;

public final class ToolbarRegisterBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressBar pbRegister;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvStep;

  private ToolbarRegisterBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ProgressBar pbRegister, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.pbRegister = pbRegister;
    this.topAppBar = topAppBar;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with the parent used only for layout parameters; attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.toolbar_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is made for appBar, so a root that is not an AppBarLayout throws
      // ClassCastException here before any child is checked.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.pbRegister;
      ProgressBar pbRegister = ViewBindings.findChildViewById(rootView, id);
      if (pbRegister == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      return new ToolbarRegisterBinding((AppBarLayout) rootView, appBar, pbRegister, topAppBar,
          tvStep);
    }
    // id holds the last lookup assigned before the break. For example, if pbRegister and topAppBar
    // are found but tvStep is not, the message names R.id.tvStep's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
