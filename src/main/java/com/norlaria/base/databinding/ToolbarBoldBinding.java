/*
 * Binds the toolbar_bold layout: an AppBarLayout root with a MaterialToolbar inside. Whether it is
 * inflated here or passed in, the view tree goes through bind. bind reuses the root as appBar and
 * looks up topAppBar by id, returning a binding with both or throwing if the toolbar is absent.
 */
package com.norlaria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.norlaria.base.R;

public final class ToolbarBoldBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialToolbar topAppBar;

  private ToolbarBoldBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give root layout params for that parent
    // type. The explicit addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_bold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBoldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
    // The root doubles as appBar, so both fields point at one AppBarLayout.
    AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new ToolbarBoldBinding((AppBarLayout) rootView, appBar, topAppBar);
    }
    // Only topAppBar can be missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
