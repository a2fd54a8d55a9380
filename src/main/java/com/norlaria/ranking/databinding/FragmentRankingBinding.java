/*
 * Gives typed access to the views of the ranking screen layout, whose root is a ConstraintLayout:
 * a top banner, a card with the user's own position, two recycler lists, two shimmer loading
 * placeholders and a rules button. Callers get an instance from either inflate overload, which
 * inflates the layout unattached, optionally adds it to a parent, and passes the root to bind.
 * bind searches the tree for nineteen required children by id, one after another, and throws a
 * NullPointerException naming the first id it cannot find. The private constructor only stores the
 * found views, so every public field is set once and never null.
 */
package com.norlaria.ranking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norlaria.ranking.R;

public final class FragmentRankingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind only casts the given view to ConstraintLayout after all nineteen
   * lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSeeRules;

  @NonNull
  public final ConstraintLayout clTopBanner;

  @NonNull
  public final ConstraintLayout clTopBannerContent;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivCoin;

  @NonNull
  public final ShapeableImageView ivCountry;

  @NonNull
  public final AppCompatImageView ivMedal;

  @NonNull
  public final LinearLayout llTimeLeft;

  @NonNull
  public final MaterialCardView myPositionCardView;

  @NonNull
  public final RecyclerView rvRanking;

  @NonNull
  public final RecyclerView rvWinners;

  /**
   * Found under the id shimmer_ranking_layout; the field name is the camel-case form of that id,
   * while most other fields here match their ids exactly.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerRankingLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerRankingRewardsLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking it is
   * non-null.
   */
  private FragmentRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSeeRules, @NonNull ConstraintLayout clTopBanner,
      @NonNull ConstraintLayout clTopBannerContent, @NonNull ShapeableImageView ivAvatar,
      @NonNull ShapeableImageView ivCoin, @NonNull ShapeableImageView ivCountry,
      @NonNull AppCompatImageView ivMedal, @NonNull LinearLayout llTimeLeft,
      @NonNull MaterialCardView myPositionCardView, @NonNull RecyclerView rvRanking,
      @NonNull RecyclerView rvWinners, @NonNull ShimmerFrameLayout shimmerRankingLayout,
      @NonNull ShimmerFrameLayout shimmerRankingRewardsLayout, @NonNull TextView tvName,
      @NonNull TextView tvPoints, @NonNull TextView tvPosition, @NonNull TextView tvTimeLeft,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSeeRules = btnSeeRules;
    this.clTopBanner = clTopBanner;
    this.clTopBannerContent = clTopBannerContent;
    this.ivAvatar = ivAvatar;
    this.ivCoin = ivCoin;
    this.ivCountry = ivCountry;
    this.ivMedal = ivMedal;
    this.llTimeLeft = llTimeLeft;
    this.myPositionCardView = myPositionCardView;
    this.rvRanking = rvRanking;
    this.rvWinners = rvWinners;
    this.shimmerRankingLayout = shimmerRankingLayout;
    this.shimmerRankingRewardsLayout = shimmerRankingRewardsLayout;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.tvPosition = tvPosition;
    this.tvTimeLeft = tvTimeLeft;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used by the inflater for layout params only; attachment is always
    // false here and done afterwards with addView, so bind always receives the inflated root
    // rather than the parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labelled block gives all failed lookups one exit; id is reassigned before each search,
    // so after a break it still holds the id that was missing.
    missingId: {
      id = R.id.btnSeeRules;
      MaterialButton btnSeeRules = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeRules == null) {
        break missingId;
      }

      id = R.id.clTopBanner;
      // findChildViewById is generic, so the assignment adds a cast; a view under this id of
      // another type throws ClassCastException here rather than reaching the missing-view path.
      ConstraintLayout clTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (clTopBanner == null) {
        break missingId;
      }

      id = R.id.clTopBannerContent;
      ConstraintLayout clTopBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (clTopBannerContent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ShapeableImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ShapeableImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivMedal;
      AppCompatImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.llTimeLeft;
      LinearLayout llTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (llTimeLeft == null) {
        break missingId;
      }

      id = R.id.myPositionCardView;
      MaterialCardView myPositionCardView = ViewBindings.findChildViewById(rootView, id);
      if (myPositionCardView == null) {
        break missingId;
      }

      id = R.id.rvRanking;
      RecyclerView rvRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvRanking == null) {
        break missingId;
      }

      id = R.id.rvWinners;
      RecyclerView rvWinners = ViewBindings.findChildViewById(rootView, id);
      if (rvWinners == null) {
        break missingId;
      }

      // Ids that contain underscores, like this one, keep their resource names in R.id, while the
      // fields built from them are camel case.
      id = R.id.shimmer_ranking_layout;
      ShimmerFrameLayout shimmerRankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRankingLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_ranking_rewards_layout;
      ShimmerFrameLayout shimmerRankingRewardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRankingRewardsLayout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvTimeLeft;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All lookups passed; the root is cast here, so a root that is not a ConstraintLayout throws
      // ClassCastException only at this point.
      return new FragmentRankingBinding((ConstraintLayout) rootView, btnSeeRules, clTopBanner,
          clTopBannerContent, ivAvatar, ivCoin, ivCountry, ivMedal, llTimeLeft, myPositionCardView,
          rvRanking, rvWinners, shimmerRankingLayout, shimmerRankingRewardsLayout, tvName, tvPoints,
          tvPosition, tvTimeLeft, txtTitle);
    }
    // Reached only by a break; getResourceName turns the failed numeric id into its readable name
    // for the message, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
