/*
 * Keeps typed references to the views of the replied comment layout, so a caller can fill them
 * without lookups. inflate builds the layout unattached and hands it to bind. bind takes the root
 * itself as container, then finds six required children in a fixed order, and throws a
 * NullPointerException naming the first missing id. ibLike and ivUserComment are AppCompat widgets
 * and tvComment is an EmojiTextView, so callers get those subclasses' methods directly.
 */
package com.norlaria.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.video.R;

public final class ItemRepliedCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; getRoot and this field return one view, so changes made through
   * either show in both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageButton ibLike;

  @NonNull
  public final AppCompatImageView ivUserComment;

  /**
   * findChildViewById returns whatever type is requested, so if the layout puts a view of another
   * class under this id, bind fails with a ClassCastException rather than the missing-id message.
   */
  @NonNull
  public final EmojiTextView tvComment;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvTimeAgo;

  @NonNull
  public final TextView tvUserNameReplied;

  private ItemRepliedCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageButton ibLike,
      @NonNull AppCompatImageView ivUserComment, @NonNull EmojiTextView tvComment,
      @NonNull TextView tvLikes, @NonNull TextView tvTimeAgo,
      @NonNull TextView tvUserNameReplied) {
    this.rootView = rootView;
    this.container = container;
    this.ibLike = ibLike;
    this.ivUserComment = ivUserComment;
    this.tvComment = tvComment;
    this.tvLikes = tvLikes;
    this.tvTimeAgo = tvTimeAgo;
    this.tvUserNameReplied = tvUserNameReplied;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepliedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added by hand only if asked; attachToParent true needs a
   * non-null parent, or addView throws.
   */
  @NonNull
  public static ItemRepliedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_replied_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepliedCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // container is taken before any lookup and has no null check; if the root is not a
    // ConstraintLayout, the cast throws a ClassCastException before any missing-id message could
    // be built.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      // From here on, each id is stored before its lookup so the failure path can report it; the
      // order is ibLike, ivUserComment, tvComment, tvLikes, tvTimeAgo, tvUserNameReplied.
      id = R.id.ibLike;
      AppCompatImageButton ibLike = ViewBindings.findChildViewById(rootView, id);
      if (ibLike == null) {
        break missingId;
      }

      id = R.id.ivUserComment;
      AppCompatImageView ivUserComment = ViewBindings.findChildViewById(rootView, id);
      if (ivUserComment == null) {
        break missingId;
      }

      id = R.id.tvComment;
      EmojiTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvTimeAgo;
      TextView tvTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAgo == null) {
        break missingId;
      }

      id = R.id.tvUserNameReplied;
      TextView tvUserNameReplied = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameReplied == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor; the root field and container end up as
      // the same reference.
      return new ItemRepliedCommentBinding((ConstraintLayout) rootView, container, ibLike,
          ivUserComment, tvComment, tvLikes, tvTimeAgo, tvUserNameReplied);
    }
    // Reached only by a break; id then holds the first of the six that was not found, and its
    // resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
