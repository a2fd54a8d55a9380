/*
 * Binds the search result video layout, item_search_video (the home module's item_video is another
 * layout): thumbnail, description, author photo and name, and likes.
 */
package com.norlaria.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.search.R;

/**
 * Fields are filled once in bind and are never null afterwards, since bind throws instead of
 * returning a partial binding.
 */
public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserVideo;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvUsername;

  private ItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserVideo,
      @NonNull ImageView ivVideo,
      @NonNull TextView tvDescription,
      @NonNull TextView tvLikes,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivUserVideo = ivUserVideo;
    this.ivVideo = ivVideo;
    this.tvDescription = tvDescription;
    this.tvLikes = tvLikes;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout_width and layout_height are not turned into layout
    // params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is taken from the base module's R class, while every id looked up in
    // bind is referenced through this module's R.
    View root = inflater.inflate(com.norlaria.base.R.layout.item_search_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order ivUserVideo, ivVideo, tvDescription, tvLikes, tvUsername. The first
    // null breaks out with id still set to that view, and the views after it are not searched.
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

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root view itself is never looked up by id, only cast. Its id in the layout does not
      // matter, but its class must be ConstraintLayout.
      return new ItemVideoBinding((ConstraintLayout) rootView, ivUserVideo, ivVideo, tvDescription, tvLikes, tvUsername);
    }
    // Reached only through a break. The NullPointerException carries the full resource name of the
    // missing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
