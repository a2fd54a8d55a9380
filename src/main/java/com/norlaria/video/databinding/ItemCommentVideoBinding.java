/*
 * Binds the item_comment_video layout, whose ConstraintLayout root holds an inner
 * comment_container layout, a user image, an EmojiTextView for the comment, a like button with its
 * counter, reply text views and a nested RecyclerView. Each inflate overload builds the tree and
 * delegates to bind, which resolves ten children by id. bind returns a binding only when all ten
 * are found. The fields are final, so a holder keeps the same view instances for as long as it
 * reuses the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.video.R;

public final class ItemCommentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root and distinct from it; getRoot returns the outer one,
   * not this container.
   */
  @NonNull
  public final ConstraintLayout commentContainer;

  @NonNull
  public final AppCompatImageButton ibLike;

  @NonNull
  public final AppCompatImageView ivUserComment;

  /**
   * A RecyclerView nested in this item; bind only locates it, so its adapter and layout manager
   * are set by whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvReplies;

  /**
   * The only EmojiTextView here, while the other text fields are plain TextView. If the layout's
   * view with this id is of another class, bind's assignment fails with ClassCastException.
   */
  @NonNull
  public final EmojiTextView tvComment;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvReplies;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTimeAgo;

  @NonNull
  public final TextView tvUserName;

  private ItemCommentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commentContainer, @NonNull AppCompatImageButton ibLike,
      @NonNull AppCompatImageView ivUserComment, @NonNull RecyclerView rvReplies,
      @NonNull EmojiTextView tvComment, @NonNull TextView tvLikes, @NonNull TextView tvReplies,
      @NonNull TextView tvReply, @NonNull TextView tvTimeAgo, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.ibLike = ibLike;
    this.ivUserComment = ivUserComment;
    this.rvReplies = rvReplies;
    this.tvComment = tvComment;
    this.tvLikes = tvLikes;
    this.tvReplies = tvReplies;
    this.tvReply = tvReply;
    this.tvTimeAgo = tvTimeAgo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_comment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentVideoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      // comment_container is looked up first, so when it is among several missing views, its id is
      // the one reported.
      id = R.id.comment_container;
      ConstraintLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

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

      id = R.id.rvReplies;
      RecyclerView rvReplies = ViewBindings.findChildViewById(rootView, id);
      if (rvReplies == null) {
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

      id = R.id.tvReplies;
      TextView tvReplies = ViewBindings.findChildViewById(rootView, id);
      if (tvReplies == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvTimeAgo;
      TextView tvTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAgo == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Argument order must match the constructor. The five TextView arguments share one type, so
      // swapping two would compile and bind the wrong views; the root must also be a
      // ConstraintLayout for the cast.
      return new ItemCommentVideoBinding((ConstraintLayout) rootView, commentContainer, ibLike,
          ivUserComment, rvReplies, tvComment, tvLikes, tvReplies, tvReply, tvTimeAgo, tvUserName);
    }
    // getResourceName turns the int id into its package:type/entry name; for example, if tvReply
    // is the first missing view, the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
