/*
 * Binds the nano_video_activity layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up every required child by ID in one fixed order and passes them all
 * to the private constructor. The resulting object holds final references to the root
 * ConstraintLayout, a PlayerView, image buttons with their count labels, two Groups, a Barrier and
 * a nested LoaderLayoutBinding for the included loader. Nothing is reassigned after construction.
 * If any child is absent, bind throws instead of returning a partial binding.
 */
package com.norlaria.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.norlaria.base.databinding.LoaderLayoutBinding;
import com.norlaria.video.R;

/**
 * Every public field is final and is set once in the constructor, and bind only constructs an
 * instance after all lookups succeed, so a returned binding never holds a null view field.
 */
public final class NanoVideoActivityBinding implements ViewBinding {
  /**
   * Held privately and reached only through getRoot, which is how callers get the whole inflated
   * tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout, so the referenced views change together rather than one by one.
   */
  @NonNull
  public final Group actionsGroup;

  /**
   * advertisingButton and btnAdvertising are two separate MaterialButton fields bound from two
   * different IDs, so changing one leaves the other untouched.
   */
  @NonNull
  public final MaterialButton advertisingButton;

  /**
   * A Barrier is a positioning helper with no content of its own; it is still a required lookup,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnAdvertising;

  @NonNull
  public final Group descriptionGroup;

  @NonNull
  public final ImageButton ibComment;

  @NonNull
  public final ImageButton ibFavorite;

  /**
   * Declared as ImageView, not ImageButton like the other ib fields, so only ImageView methods are
   * available on it without a cast.
   */
  @NonNull
  public final ImageView ibFollowUser;

  @NonNull
  public final ImageButton ibLike;

  @NonNull
  public final ImageButton ibOptions;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageView ivCloseScreen;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivUserVideo;

  /**
   * Not a view but the binding of the included loader layout, built by LoaderLayoutBinding.bind on
   * the view found under R.id.loadingView; its own children are reached through it.
   */
  @NonNull
  public final LoaderLayoutBinding loadingView;

  /**
   * Only the reference is held here; nothing in this class calls setPlayer, so the view plays
   * nothing until a player is set on it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvDescriptionAndTags;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvShares;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so instances come only from bind. Arguments are matched by position, and many
   * parameters share a type (seven TextViews, five ImageButtons), so a swapped pair here or at the
   * call would still compile.
   */
  private NanoVideoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group actionsGroup, @NonNull MaterialButton advertisingButton,
      @NonNull Barrier barrier, @NonNull MaterialButton btnAdvertising,
      @NonNull Group descriptionGroup, @NonNull ImageButton ibComment,
      @NonNull ImageButton ibFavorite, @NonNull ImageView ibFollowUser,
      @NonNull ImageButton ibLike, @NonNull ImageButton ibOptions, @NonNull ImageButton ibShare,
      @NonNull ImageView ivCloseScreen, @NonNull ImageView ivPlay, @NonNull ImageView ivUserVideo,
      @NonNull LoaderLayoutBinding loadingView, @NonNull PlayerView playerView,
      @NonNull TextView tvComments, @NonNull TextView tvDescriptionAndTags,
      @NonNull TextView tvFavorite, @NonNull TextView tvLikes, @NonNull TextView tvSeeMore,
      @NonNull TextView tvShares, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.actionsGroup = actionsGroup;
    this.advertisingButton = advertisingButton;
    this.barrier = barrier;
    this.btnAdvertising = btnAdvertising;
    this.descriptionGroup = descriptionGroup;
    this.ibComment = ibComment;
    this.ibFavorite = ibFavorite;
    this.ibFollowUser = ibFollowUser;
    this.ibLike = ibLike;
    this.ibOptions = ibOptions;
    this.ibShare = ibShare;
    this.ivCloseScreen = ivCloseScreen;
    this.ivPlay = ivPlay;
    this.ivUserVideo = ivUserVideo;
    this.loadingView = loadingView;
    this.playerView = playerView;
    this.tvComments = tvComments;
    this.tvDescriptionAndTags = tvDescriptionAndTags;
    this.tvFavorite = tvFavorite;
    this.tvLikes = tvLikes;
    this.tvSeeMore = tvSeeMore;
    this.tvShares = tvShares;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the same root instance on every call, typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static NanoVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NanoVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; supplying parent still lets the inflater
    // build layout params for the root from that parent's type.
    View root = inflater.inflate(R.layout.nano_video_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static NanoVideoActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID set for the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup. For example, if ibLike is absent while the eight
      // views before it exist, id still holds R.id.ibLike when the break fires, and the views
      // after it are never searched.
      id = R.id.actionsGroup;
      // findChildViewById returns null rather than throwing when no matching view exists, and each
      // null check relies on that.
      Group actionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionsGroup == null) {
        break missingId;
      }

      id = R.id.advertisingButton;
      MaterialButton advertisingButton = ViewBindings.findChildViewById(rootView, id);
      if (advertisingButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnAdvertising;
      MaterialButton btnAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvertising == null) {
        break missingId;
      }

      id = R.id.descriptionGroup;
      Group descriptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (descriptionGroup == null) {
        break missingId;
      }

      id = R.id.ibComment;
      ImageButton ibComment = ViewBindings.findChildViewById(rootView, id);
      if (ibComment == null) {
        break missingId;
      }

      id = R.id.ibFavorite;
      ImageButton ibFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ibFavorite == null) {
        break missingId;
      }

      id = R.id.ibFollowUser;
      ImageView ibFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (ibFollowUser == null) {
        break missingId;
      }

      id = R.id.ibLike;
      ImageButton ibLike = ViewBindings.findChildViewById(rootView, id);
      if (ibLike == null) {
        break missingId;
      }

      id = R.id.ibOptions;
      ImageButton ibOptions = ViewBindings.findChildViewById(rootView, id);
      if (ibOptions == null) {
        break missingId;
      }

      id = R.id.ibShare;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.ivCloseScreen;
      ImageView ivCloseScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseScreen == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivUserVideo;
      ImageView ivUserVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserVideo == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Looked up as a plain View because it is the root of an included layout whose children are
      // bound by their own binding.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested binding is built right away, before playerView and the later views are checked,
      // so it runs even when a later lookup then fails.
      LoaderLayoutBinding binding_loadingView = LoaderLayoutBinding.bind(loadingView);

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvComments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvDescriptionAndTags;
      TextView tvDescriptionAndTags = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionAndTags == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvShares;
      TextView tvShares = ViewBindings.findChildViewById(rootView, id);
      if (tvShares == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown instead of the missing-view
      // error.
      return new NanoVideoActivityBinding((ConstraintLayout) rootView, actionsGroup,
          advertisingButton, barrier, btnAdvertising, descriptionGroup, ibComment, ibFavorite,
          ibFollowUser, ibLike, ibOptions, ibShare, ivCloseScreen, ivPlay, ivUserVideo,
          binding_loadingView, playerView, tvComments, tvDescriptionAndTags, tvFavorite, tvLikes,
          tvSeeMore, tvShares, tvUsername);
    }
    // Turns the failing ID into its full resource name in package:type/entry form, for example a
    // name ending in id/ibLike when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view; any later gaps show up once that one is
    // present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
