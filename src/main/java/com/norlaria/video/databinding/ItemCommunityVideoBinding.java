/*
 * Keeps a final reference to each view of the community video item layout, so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind, and a caller can also pass an
 * already inflated root to bind directly. bind looks up nineteen required children in a fixed
 * order and builds the instance only when every one is found; otherwise it throws a
 * NullPointerException naming the first id it could not find. The private constructor sets each
 * reference once, so an instance never changes which views it points to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.norlaria.video.R;

public final class ItemCommunityVideoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and reachable only through getRoot, which returns it
   * already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton advertisingButton;

  /**
   * Required by bind like any visible child, so taking this id out of the layout makes bind throw
   * even though it draws nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageButton ibComment;

  @NonNull
  public final ImageButton ibFavorite;

  /**
   * Typed as ImageView, not ImageButton like the other ib fields, so only ImageView methods are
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
   * This class only holds the player view and never attaches a player to it; that wiring is left
   * to whoever uses the binding.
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
   * Private, so instances come only from bind; the arguments are stored without checks because
   * bind passes only views it has already confirmed are non-null.
   */
  private ItemCommunityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton advertisingButton, @NonNull Barrier barrier,
      @NonNull ImageButton ibComment, @NonNull ImageButton ibFavorite,
      @NonNull ImageView ibFollowUser, @NonNull ImageButton ibLike, @NonNull ImageButton ibOptions,
      @NonNull ImageButton ibShare, @NonNull ImageView ivCloseScreen, @NonNull ImageView ivPlay,
      @NonNull ImageView ivUserVideo, @NonNull PlayerView playerView, @NonNull TextView tvComments,
      @NonNull TextView tvDescriptionAndTags, @NonNull TextView tvFavorite,
      @NonNull TextView tvLikes, @NonNull TextView tvSeeMore, @NonNull TextView tvShares,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.advertisingButton = advertisingButton;
    this.barrier = barrier;
    this.ibComment = ibComment;
    this.ibFavorite = ibFavorite;
    this.ibFollowUser = ibFollowUser;
    this.ibLike = ibLike;
    this.ibOptions = ibOptions;
    this.ibShare = ibShare;
    this.ivCloseScreen = ivCloseScreen;
    this.ivPlay = ivPlay;
    this.ivUserVideo = ivUserVideo;
    this.playerView = playerView;
    this.tvComments = tvComments;
    this.tvDescriptionAndTags = tvDescriptionAndTags;
    this.tvFavorite = tvFavorite;
    this.tvLikes = tvLikes;
    this.tvSeeMore = tvSeeMore;
    this.tvShares = tvShares;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params derived from a parent and is not
   * attached to anything.
   */
  @NonNull
  public static ItemCommunityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, and the root is added by hand only when
   * attachToParent is true; a given parent still supplies layout params. attachToParent true with
   * a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static ItemCommunityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null: it either returns a complete binding, throws a NullPointerException for a
   * missing child, or throws a ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ItemCommunityVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id still holds
    // the one that was not found. The lookups run in field order, so with both ibComment and
    // tvUsername missing, the message names ibComment, because it is checked third and tvUsername
    // last.
    missingId: {
      id = R.id.advertisingButton;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so a view matches only if it sits below the root.
      MaterialButton advertisingButton = ViewBindings.findChildViewById(rootView, id);
      if (advertisingButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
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

      // Reached only when all nineteen lookups succeed; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ItemCommunityVideoBinding((ConstraintLayout) rootView, advertisingButton, barrier,
          ibComment, ibFavorite, ibFollowUser, ibLike, ibOptions, ibShare, ivCloseScreen, ivPlay,
          ivUserVideo, playerView, tvComments, tvDescriptionAndTags, tvFavorite, tvLikes, tvSeeMore,
          tvShares, tvUsername);
    }
    // Runs only on the failure path; getResourceName turns the numeric id left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
