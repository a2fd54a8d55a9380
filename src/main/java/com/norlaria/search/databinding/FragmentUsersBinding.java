/*
 * Binds the fragment_users layout to its llEmptySearch layout and its rvUsers list. inflate builds
 * the view tree, bind checks that both ids exist, and the private constructor keeps the references
 * in final fields.
 */
package com.norlaria.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.search.R;

public final class FragmentUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The llEmptySearch id is also used by the courses and videos bindings; each binding searches
   * only under its own root, so this field is the view inside this layout.
   */
  @NonNull
  public final LinearLayout llEmptySearch;

  @NonNull
  public final RecyclerView rvUsers;

  private FragmentUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llEmptySearch, @NonNull RecyclerView rvUsers) {
    this.rootView = rootView;
    this.llEmptySearch = llEmptySearch;
    this.rvUsers = rvUsers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only sets layout params. Attaching is done explicitly
    // below, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported below.
    int id;
    missingId: {
      // llEmptySearch is checked before rvUsers, so a layout missing both reports llEmptySearch.
      id = R.id.llEmptySearch;
      LinearLayout llEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (llEmptySearch == null) {
        break missingId;
      }

      id = R.id.rvUsers;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root throws ClassCastException.
      return new FragmentUsersBinding((ConstraintLayout) rootView, llEmptySearch, rvUsers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
