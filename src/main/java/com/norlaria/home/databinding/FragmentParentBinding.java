/*
 * Binds the parent fragment layout, whose only bound child is a FragmentContainerView under a
 * ConstraintLayout root. inflate builds R.layout.fragment_parent and passes the root to bind,
 * which fails with a NullPointerException naming nav_host_fragment_child if that view is absent.
 */
package com.norlaria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.home.R;

public final class FragmentParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentChild;

  private FragmentParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentChild) {
    this.rootView = rootView;
    this.navHostFragmentChild = navHostFragmentChild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned root as the inflated
    // layout; with attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.nav_host_fragment_child;
      FragmentContainerView navHostFragmentChild = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentChild == null) {
        break missingId;
      }

      return new FragmentParentBinding((ConstraintLayout) rootView, navHostFragmentChild);
    }
    // Reached only through the single break above, so id here is always
    // R.id.nav_host_fragment_child; getResourceName renders it in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
