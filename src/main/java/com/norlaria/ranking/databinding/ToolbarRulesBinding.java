/*
 * Binds the toolbar_rules layout, whose root is an AppBarLayout, to typed references for that root
 * and for the MaterialToolbar inside it. The inflate overloads build the tree and pass it to bind,
 * which takes appBar straight from the root and searches below it only for topAppBar.
 */
package com.norlaria.ranking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.norlaria.ranking.R;

public final class ToolbarRulesBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Always the same object as rootView, held as a public field with its own name.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialToolbar topAppBar;

  private ToolbarRulesBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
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
  public static ToolbarRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRulesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Cast directly instead of looked up, because findChildViewById never matches the root; a
      // root that is not an AppBarLayout throws ClassCastException before any lookup.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.topAppBar;
      // The only child lookup, so it is the only way to reach the missing-view error below.
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new ToolbarRulesBinding((AppBarLayout) rootView, appBar, topAppBar);
    }
    // Reached only when topAppBar is absent, so id always holds R.id.topAppBar at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
