/*
 * Binds the activity_search_nav layout, whose only required child is the FragmentContainerView
 * with id nav_host_fragment_container. inflate builds the view tree, and bind checks for that one
 * view before it builds the binding.
 */
package com.norlaria.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.search.R;

public final class ActivitySearchNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  private ActivitySearchNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentContainer) {
    this.rootView = rootView;
    this.navHostFragmentContainer = navHostFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attaching happens explicitly
    // below, and with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_search_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchNavBinding bind(@NonNull View rootView) {
    // With a single required view no labelled block is needed, so a missing container is reported
    // at once by its resource name.
    int id = R.id.nav_host_fragment_container;
    FragmentContainerView navHostFragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (navHostFragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout or this cast throws ClassCastException.
    return new ActivitySearchNavBinding((ConstraintLayout) rootView, navHostFragmentContainer);
  }
}
