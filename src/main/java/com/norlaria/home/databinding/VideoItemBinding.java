/*
 * Builds a view binding for the video_item layout, holding its play icon, thumbnail, "new" label
 * and description views under a ConstraintLayout root. Both inflate overloads inflate without
 * attaching, optionally add the view to the parent, then pass it to bind. bind looks up each
 * required child by ID and either returns a complete binding or throws, so every public field is
 * always non-null.
 */
package com.norlaria.home.databinding;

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

import com.norlaria.home.R;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final ImageView imageVideoThumbnail;

  @NonNull
  public final TextView textNewLabel;

  @NonNull
  public final TextView textVideoDescription;

  private VideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconPlay,
      @NonNull ImageView imageVideoThumbnail, @NonNull TextView textNewLabel,
      @NonNull TextView textVideoDescription) {
    this.rootView = rootView;
    this.iconPlay = iconPlay;
    this.imageVideoThumbnail = imageVideoThumbnail;
    this.textNewLabel = textNewLabel;
    this.textVideoDescription = textVideoDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned rather than the parent, which is why attachment is done by
    // hand below. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Each lookup sets id first, so a failed check leaves id naming exactly the view that was
    // missing. Lookups run in declaration order, so only the first missing view is reported.
    missingId: {
      id = R.id.icon_play;
      ImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.image_video_thumbnail;
      ImageView imageVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.text_new_label;
      TextView textNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textNewLabel == null) {
        break missingId;
      }

      id = R.id.text_video_description;
      TextView textVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (textVideoDescription == null) {
        break missingId;
      }

      // The return is reached only after all four lookups succeed. The root is cast, not looked
      // up, so a root of another type throws ClassCastException.
      return new VideoItemBinding((ConstraintLayout) rootView, iconPlay, imageVideoThumbnail,
          textNewLabel, textVideoDescription);
    }
    // This is reached only through break, and id then turns into its resource name for the error
    // message, for example the name of image_video_thumbnail if the thumbnail is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
