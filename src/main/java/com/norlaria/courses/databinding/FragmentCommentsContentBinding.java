/*
 * Binds the comments layout, whose ConstraintLayout root holds a card, a text entry, a send
 * button, an avatar, a RecyclerView and an included loader. inflate builds the tree and passes it
 * to bind. bind finds each child by id and either returns the full binding or throws
 * NullPointerException naming the first id not found. The loader is held as its own
 * LoaderLayoutBinding rather than as a view, so its inner views are reached through that nested
 * binding.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norlaria.base.databinding.LoaderLayoutBinding;
import com.norlaria.courses.R;

public final class FragmentCommentsContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView commentCardView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageButton ibSendMessage;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Holds a nested binding built from the included loader view, not the view itself.
   */
  @NonNull
  public final LoaderLayoutBinding loadingView;

  @NonNull
  public final RecyclerView rvComments;

  /**
   * Private, so instances come only from bind, after every child has been found and the loader has
   * been wrapped.
   */
  private FragmentCommentsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView commentCardView, @NonNull EditText etComment,
      @NonNull ImageButton ibSendMessage, @NonNull ShapeableImageView ivAvatar,
      @NonNull LoaderLayoutBinding loadingView, @NonNull RecyclerView rvComments) {
    this.rootView = rootView;
    this.commentCardView = commentCardView;
    this.etComment = etComment;
    this.ibSendMessage = ibSendMessage;
    this.ivAvatar = ivAvatar;
    this.loadingView = loadingView;
    this.rvComments = rvComments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; the parent only supplies layout params. Attaching
    // happens below so that bind receives the layout's root. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_comments_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.commentCardView;
      MaterialCardView commentCardView = ViewBindings.findChildViewById(rootView, id);
      if (commentCardView == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ibSendMessage;
      ImageButton ibSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ibSendMessage == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Looked up as a plain View because only its presence is checked here; its contents are left
      // to the nested bind.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested bind runs before rvComments is looked up, so any failure inside it surfaces
      // before a missing rvComments could be reported.
      LoaderLayoutBinding binding_loadingView = LoaderLayoutBinding.bind(loadingView);

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast happens only after all six children are
      // found and the loader is bound.
      return new FragmentCommentsContentBinding((ConstraintLayout) rootView, commentCardView,
          etComment, ibSendMessage, ivAvatar, binding_loadingView, rvComments);
    }
    // Reached only by a break. id holds the failing lookup, turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
