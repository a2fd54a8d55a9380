/*
 * Wraps item_course_comments in one immutable object holding ten views: two MaterialCardViews, a
 * ShapeableImageView, a nested RecyclerView, five TextViews and a plain View. inflate creates the
 * row and passes it to bind. bind finds all ten views in declaration order, breaks to a single
 * error path on the first null, and otherwise hands them to the private constructor. Each field
 * then keeps pointing at the same view for the life of the binding.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norlaria.courses.R;

public final class ItemCourseCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardComment;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Only located and stored here; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvReplies;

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

  /**
   * Despite the separator-like name this field is a MaterialCardView, and bind requires the view
   * with this id to be one.
   */
  @NonNull
  public final MaterialCardView viewSeparator;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View viewSeparatorComments;

  private ItemCourseCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardComment, @NonNull ShapeableImageView ivAvatar,
      @NonNull RecyclerView rvReplies, @NonNull TextView tvComment, @NonNull TextView tvReplies,
      @NonNull TextView tvReply, @NonNull TextView tvTime, @NonNull TextView tvUsername,
      @NonNull MaterialCardView viewSeparator, @NonNull View viewSeparatorComments) {
    this.rootView = rootView;
    this.cardComment = cardComment;
    this.ivAvatar = ivAvatar;
    this.rvReplies = rvReplies;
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
  public static ItemCourseCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater compute the row's layout params from the container type
    // while still returning the row itself.
    View root = inflater.inflate(R.layout.item_course_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCommentsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Ten lookups run in field order. Example: a layout missing only viewSeparatorComments passes
    // nine checks, breaks at the last one, and the message names viewSeparatorComments.
    missingId: {
      id = R.id.cardComment;
      MaterialCardView cardComment = ViewBindings.findChildViewById(rootView, id);
      if (cardComment == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The variable's ShapeableImageView type means a plain ImageView under this id fails the
      // cast rather than binding.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rvReplies;
      RecyclerView rvReplies = ViewBindings.findChildViewById(rootView, id);
      if (rvReplies == null) {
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

      // All ten references are non-null at this point, matching the @NonNull on every field.
      return new ItemCourseCommentsBinding((ConstraintLayout) rootView, cardComment, ivAvatar,
          rvReplies, tvComment, tvReplies, tvReply, tvTime, tvUsername, viewSeparator,
          viewSeparatorComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so the failing id can be matched to its entry in
    // the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
