/*
 * Binds the fragment_my_favorites layout: the favourite videos list and the loader shown over it
 * while the first page loads.
 */
package com.norlaria.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.profile.R;

/**
 * Each instance wraps one inflated fragment_my_favorites tree: the root plus the two required
 * children, resolved once in bind and never reassigned.
 */
public final class FragmentMyFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFavorites;

  @NonNull
  public final FrameLayout videosLoader;

  /**
   * Private, so an instance exists only after bind has found both children.
   */
  private FragmentMyFavoritesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvFavorites, @NonNull FrameLayout videosLoader) {
    this.rootView = rootView;
    this.rvFavorites = rvFavorites;
    this.videosLoader = videosLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params; attaching is left to addView below, which
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first absent view;
    // rvFavorites is checked first, and if it is absent videosLoader is never searched.
    missingId: {
      id = R.id.rvFavorites;
      RecyclerView rvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorites == null) {
        break missingId;
      }

      id = R.id.videosLoader;
      FrameLayout videosLoader = ViewBindings.findChildViewById(rootView, id);
      if (videosLoader == null) {
        break missingId;
      }

      return new FragmentMyFavoritesBinding((ConstraintLayout) rootView, rvFavorites, videosLoader);
    }
    // Only a break gets here; getResourceName turns the int id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
