/*
 * Binds the item_video_profile layout, a ConstraintLayout root holding a like button, a video
 * image and a likes count TextView. Inflating routes into bind, so both paths share one set of
 * lookups. bind searches the children in field order and either builds the binding with all three
 * or throws a NullPointerException naming the first absent id.
 */
package com.norlaria.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.profile.R;

public final class ItemVideoProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ibLike;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final TextView tvLikes;

  /**
   * Only bind calls this, passing views already found under rootView.
   */
  private ItemVideoProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ibLike, @NonNull AppCompatImageView ivVideo,
      @NonNull TextView tvLikes) {
    this.rootView = rootView;
    this.ibLike = ibLike;
    this.ivVideo = ivVideo;
    this.tvLikes = tvLikes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs inflation; attachment is a separate addView call
    // controlled by attachToParent.
    View root = inflater.inflate(R.layout.item_video_profile, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoProfileBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // Setting id before each search means a break leaves the missing view's id behind; e.g. ibLike
    // found, ivVideo absent, makes the message name ivVideo and tvLikes is skipped.
    missingId: {
      id = R.id.ibLike;
      // The result is cast to AppCompatImageButton, so a view with this id of another type throws
      // ClassCastException instead of taking the missing-view path.
      AppCompatImageButton ibLike = ViewBindings.findChildViewById(rootView, id);
      if (ibLike == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout throws ClassCastException here.
      return new ItemVideoProfileBinding((ConstraintLayout) rootView, ibLike, ivVideo, tvLikes);
    }
    // Resolves the int id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
