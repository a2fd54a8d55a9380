/*
 * Wraps the comment-entry card layout in typed view references. Both inflate overloads expand the
 * layout, attach it to a parent only when asked, and then pass the root to bind. bind resolves the
 * text field, the two buttons and the image by id and builds an immutable holder. getRoot returns
 * the card so callers can place it on screen.
 */
package com.norlaria.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.norlaria.video.R;

public final class ViewCommentVideoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextInputEditText etComment;

  @NonNull
  public final ImageButton ibSendMessage;

  @NonNull
  public final ImageButton ibTagUser;

  @NonNull
  public final ImageView ivUserComment;

  private ViewCommentVideoBinding(@NonNull MaterialCardView rootView,
      @NonNull TextInputEditText etComment, @NonNull ImageButton ibSendMessage,
      @NonNull ImageButton ibTagUser, @NonNull ImageView ivUserComment) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.ibSendMessage = ibSendMessage;
    this.ibTagUser = ibTagUser;
    this.ivUserComment = ivUserComment;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the card comes back detached and its root layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the card itself; attaching
    // is then done by hand. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_comment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the failed view's id.
    // Reaching the return skips the throw entirely.
    missingId: {
      id = R.id.etComment;
      TextInputEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ibSendMessage;
      ImageButton ibSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ibSendMessage == null) {
        break missingId;
      }

      id = R.id.ibTagUser;
      ImageButton ibTagUser = ViewBindings.findChildViewById(rootView, id);
      if (ibTagUser == null) {
        break missingId;
      }

      id = R.id.ivUserComment;
      ImageView ivUserComment = ViewBindings.findChildViewById(rootView, id);
      if (ivUserComment == null) {
        break missingId;
      }

      // The cast expects the root to be a MaterialCardView; any other root type throws
      // ClassCastException here.
      return new ViewCommentVideoBinding((MaterialCardView) rootView, etComment, ibSendMessage,
          ibTagUser, ivUserComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
