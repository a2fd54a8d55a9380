/*
 * Binds the bottom_sheet_comments layout: the comment count, close icon, comment list, loader and the
 * included comment input (view_comment_video). bind throws for the first missing id.
 */
package com.norlaria.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.norlaria.video.R;
import com.norlaria.video.databinding.ViewCommentVideoBinding;

/**
 * Exposes the sheet's views as final fields plus a nested binding for the comment input, so
 * callers reach the input's views through viewComment's own fields.
 */
public final class BottomSheetCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircularProgressIndicator progressLoader;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextView tvNumComments;

  /**
   * Unlike the other fields, this is a binding, not a View. The input's root view is reached
   * through viewComment.getRoot().
   */
  @NonNull
  public final ViewCommentVideoBinding viewComment;

  private BottomSheetCommentsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull CircularProgressIndicator progressLoader, @NonNull RecyclerView rvComments, @NonNull TextView tvNumComments, @NonNull ViewCommentVideoBinding viewComment) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.progressLoader = progressLoader;
    this.rvComments = rvComments;
    this.tvNumComments = tvNumComments;
    this.viewComment = viewComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens by addView after inflation, so
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ivClose, progress_loader, rvComments, tvNumComments, then view_comment. id always
    // holds the current one, so the exception names the first view that is absent.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      CircularProgressIndicator progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.tvNumComments;
      TextView tvNumComments = ViewBindings.findChildViewById(rootView, id);
      if (tvNumComments == null) {
        break missingId;
      }

      // The include is found by its own id as a plain View, because the nested binding, not this
      // one, holds the types of its children.
      id = R.id.view_comment;
      View viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }
      // The nested binding is built only after the include root was found and before this binding
      // exists, so a failure there leaves no partial BottomSheetCommentsBinding behind.
      ViewCommentVideoBinding viewCommentBinding = ViewCommentVideoBinding.bind(viewComment);

      // The root is cast to ConstraintLayout, and the stored viewComment is the nested binding
      // created above, not the raw include view.
      return new BottomSheetCommentsBinding((ConstraintLayout) rootView, ivClose, progressLoader, rvComments, tvNumComments, viewCommentBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
