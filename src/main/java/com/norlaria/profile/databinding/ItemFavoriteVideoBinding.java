/*
 * Inflates or wraps the item_favorite_video layout and keeps typed references to its root
 * ConstraintLayout and its two ImageView children. Both inflate overloads end in bind, which does
 * every child lookup, so an instance only exists for a view tree in which each required id was
 * found.
 */
package com.norlaria.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.profile.R;

public final class ItemFavoriteVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserVideo;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * child lookup succeeded.
   */
  private ItemFavoriteVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserVideo, @NonNull ImageView ivVideo) {
    this.rootView = rootView;
    this.ivUserVideo = ivUserVideo;
    this.ivVideo = ivVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still inflating with false lets the parent shape the layout params
    // without attaching; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_favorite_video, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteVideoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view;
    // e.g. if ivUserVideo is found but ivVideo is not, id is R.id.ivVideo and the message names
    // ivVideo.
    missingId: {
      id = R.id.ivUserVideo;
      ImageView ivUserVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserVideo == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemFavoriteVideoBinding((ConstraintLayout) rootView, ivUserVideo, ivVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
