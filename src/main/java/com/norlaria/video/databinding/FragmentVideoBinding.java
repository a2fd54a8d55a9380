/*
 * Binds the fragment_video layout, a ConstraintLayout screen that combines a PlayerView with user,
 * description and action views. These include image buttons for comment, favorite, like, options
 * and share, matching count text views, two constraint Groups, a Barrier and two advertising
 * buttons. The inflate overloads build the tree and route it through bind, which resolves all
 * twenty-three children by id in field order. bind either returns a binding with every reference
 * set or throws, naming the first absent id. Holders of the binding read the public final fields
 * directly, and getRoot gives the ConstraintLayout to place on screen.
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
import com.norlaria.video.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, bound like any other child, so a layout without it fails in bind
   * even though the helper draws nothing itself.
   */
  @NonNull
  public final Group actionsGroup;

  /**
   * advertisingButton and btnAdvertising below are separate MaterialButton fields backed by
   * different ids, and bind requires both to be present.
   */
  @NonNull
  public final MaterialButton advertisingButton;

  /**
   * A ConstraintLayout Barrier helper, required by bind just like the visible views.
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
   * Declared as ImageView, unlike the neighbouring ImageButton fields; code that treats it as an
   * ImageButton would need a cast that this binding does not guarantee.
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
   * The ExoPlayer UI view; bind only finds it, and attaching a player is left to the code that
   * holds the binding.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvDate;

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
   * Private, so instances come only from bind, which guarantees that every argument was found. The
   * parameter order must match the call in bind exactly: several neighbours share a type, so a
   * swap would still compile.
   */
  private FragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull Group actionsGroup,
      @NonNull MaterialButton advertisingButton, @NonNull Barrier barrier,
      @NonNull MaterialButton btnAdvertising, @NonNull Group descriptionGroup,
      @NonNull ImageButton ibComment, @NonNull ImageButton ibFavorite,
      @NonNull ImageView ibFollowUser, @NonNull ImageButton ibLike, @NonNull ImageButton ibOptions,
      @NonNull ImageButton ibShare, @NonNull ImageView ivCloseScreen, @NonNull ImageView ivPlay,
      @NonNull ImageView ivUserVideo, @NonNull PlayerView playerView, @NonNull TextView tvComments,
      @NonNull TextView tvDate, @NonNull TextView tvDescriptionAndTags,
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
    this.playerView = playerView;
    this.tvComments = tvComments;
    this.tvDate = tvDate;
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

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that the inflater uses parent only for layout parameters. The
    // separate addView keeps both outcomes on the same bind path, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent view in that order decides the reported
      // id. Reordering these blocks changes which name a broken layout reports, but not whether it
      // fails.
      id = R.id.actionsGroup;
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

      // findChildViewById returns the view cast to the declared type, so a view with this id but
      // another class fails with ClassCastException at this assignment rather than taking the null
      // branch.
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

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      // Every one of the twenty-three references is non-null at this point; the root itself must
      // be a ConstraintLayout for the cast to succeed.
      return new FragmentVideoBinding((ConstraintLayout) rootView, actionsGroup, advertisingButton,
          barrier, btnAdvertising, descriptionGroup, ibComment, ibFavorite, ibFollowUser, ibLike,
          ibOptions, ibShare, ivCloseScreen, ivPlay, ivUserVideo, playerView, tvComments, tvDate,
          tvDescriptionAndTags, tvFavorite, tvLikes, tvSeeMore, tvShares, tvUsername);
    }
    // Example: with tvDate and tvUsername both absent, id holds R.id.tvDate when the block exits,
    // so the exception names tvDate's resource and tvUsername is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
