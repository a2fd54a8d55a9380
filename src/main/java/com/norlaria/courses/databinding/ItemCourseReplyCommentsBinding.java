/*
 * Wraps the item_course_reply_comments layout so callers reach its nine child views through typed
 * final fields instead of repeated id lookups. Both inflate variants build the view tree from that
 * layout and pass its root to bind. bind resolves every required child by id in a fixed order and
 * then hands the root and children to the private constructor. bind also accepts a tree inflated
 * elsewhere, but it succeeds only when the root is a ConstraintLayout and all nine ids are found
 * under it; otherwise it throws before any binding object exists.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norlaria.courses.R;

public final class ItemCourseReplyCommentsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot and typed as the layout's root
   * element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardReplyComment;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvReplies;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final MaterialCardView viewSeparator;

  @NonNull
  public final View viewSeparatorComments;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemCourseReplyCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardReplyComment, @NonNull ShapeableImageView ivAvatar,
      @NonNull TextView tvComment, @NonNull TextView tvReplies, @NonNull TextView tvReply,
      @NonNull TextView tvTime, @NonNull TextView tvUsername, @NonNull MaterialCardView viewSeparator,
      @NonNull View viewSeparatorComments) {
    this.rootView = rootView;
    this.cardReplyComment = cardReplyComment;
    this.ivAvatar = ivAvatar;
    this.tvComment = tvComment;
    this.tvReplies = tvReplies;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
    this.viewSeparator = viewSeparator;
    this.viewSeparatorComments = viewSeparatorComments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseReplyCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from its XML layout attributes until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseReplyCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root's parent type
    // without attaching it; attaching happens only through the addView below. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_course_reply_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseReplyCommentsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.cardReplyComment;
      MaterialCardView cardReplyComment = ViewBindings.findChildViewById(rootView, id);
      if (cardReplyComment == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      MaterialCardView viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.viewSeparatorComments;
      View viewSeparatorComments = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorComments == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ItemCourseReplyCommentsBinding((ConstraintLayout) rootView, cardReplyComment,
          ivAvatar, tvComment, tvReplies, tvReply, tvTime, tvUsername, viewSeparator,
          viewSeparatorComments);
    }
    // Example: if every view up to tvReply exists but tvTime is absent, id holds R.id.tvTime, and
    // the message ends in a resource name of the form package:id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
