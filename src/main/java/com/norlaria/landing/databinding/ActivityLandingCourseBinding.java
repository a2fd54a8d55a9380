/*
 * Gives typed access to every child view of the course landing screen layout, so callers use
 * fields instead of repeated id lookups. A caller either inflates the layout through one of the
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which looks
 * up each required id under the root in a fixed order and wraps the three divider includes, the
 * loader include and the benefits include in their own binding objects. If every lookup succeeds,
 * the private constructor stores the results in final fields. If any lookup fails, bind throws and
 * no binding object is produced.
 */
package com.norlaria.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.flexbox.FlexboxLayout;
import com.norlaria.base.databinding.DividerGrayBinding;
import com.norlaria.base.databinding.LoaderLayoutBinding;
import com.norlaria.components.bussinescomponents.BunnyVideoPlayerView;
import com.norlaria.landing.R;

/**
 * Holds final references to the views of one inflated layout instance, so each field stays tied to
 * the root it came from. A new inflate or bind call is needed for every new view hierarchy,
 * because nothing here can be reassigned.
 */
public final class ActivityLandingCourseBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. It is private because callers reach it
   * through the ViewBinding interface; bind casts the passed root to ConstraintLayout before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier has no drawing of its own; it only gives other constraints an edge
   * that follows the views it references.
   */
  @NonNull
  public final Barrier bTeacher;

  /**
   * Two video views are held side by side, this custom player and the ExoPlayer PlayerView further
   * down, and bind requires both ids to be present.
   */
  @NonNull
  public final BunnyVideoPlayerView bunnyPlayerView;

  @NonNull
  public final ConstraintLayout clCountdown;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ConstraintLayout clReviews;

  /**
   * The three divider fields hold DividerGrayBinding objects rather than views, because their ids
   * belong to included layouts; reach the divider's own root through the nested binding's getRoot.
   */
  @NonNull
  public final DividerGrayBinding dividerInfo;

  @NonNull
  public final DividerGrayBinding dividerModules;

  @NonNull
  public final DividerGrayBinding dividerTeacher;

  @NonNull
  public final FlexboxLayout flexCategoryContainer;

  /**
   * ConstraintLayout Group fields let a caller show or hide several referenced views in one call,
   * since a Group's visibility is applied to every view it references.
   */
  @NonNull
  public final Group gContent;

  @NonNull
  public final Group gEvalSystem;

  @NonNull
  public final Group gExpandableInfo;

  @NonNull
  public final Group gPurchase;

  @NonNull
  public final Group gRent;

  /**
   * Guidelines are invisible positioning aids; they are held here so a caller can read or move the
   * start and end margins that other constraints use.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivCertificate;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final ImageView ivTeacherBig;

  @NonNull
  public final TextView lblAbout;

  @NonNull
  public final TextView lblAboutTeacher;

  @NonNull
  public final TextView lblCertificate;

  @NonNull
  public final TextView lblContentSummary;

  @NonNull
  public final TextView lblCourseContent;

  @NonNull
  public final TextView lblEvalSystem;

  @NonNull
  public final TextView lblExpiration;

  @NonNull
  public final TextView lblRequisites;

  @NonNull
  public final TextView lblReviews;

  @NonNull
  public final TextView lblTargetAudience;

  /**
   * A nested LoaderLayoutBinding for an included loader layout, bound in bind from the view found
   * under the loadingView id.
   */
  @NonNull
  public final LoaderLayoutBinding loadingView;

  @NonNull
  public final LinearLayout lyHoloView;

  @NonNull
  public final PlayerView playerView;

  /**
   * Both RecyclerViews are bound as plain views; their adapters and layout managers are not set
   * here, so they stay empty until a caller attaches them.
   */
  @NonNull
  public final RecyclerView rvModules;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBeforePrice;

  /**
   * The field name must keep matching the resource id R.id.tvCerticate that bind looks up, because
   * bind reads that exact id; renaming one without the other breaks the lookup.
   */
  @NonNull
  public final TextView tvCerticate;

  @NonNull
  public final TextView tvContentSummary;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDisclaimerRent;

  @NonNull
  public final TextView tvEvalSystem;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvHoloView;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvPurchaseRent;

  @NonNull
  public final TextView tvPurchaseWithPrice;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRequisites;

  @NonNull
  public final TextView tvSeeMoreInfo;

  @NonNull
  public final TextView tvSeeMoreModules;

  @NonNull
  public final TextView tvSeeMoreTeacherBio;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStudentsCount;

  @NonNull
  public final TextView tvTargetAudience;

  @NonNull
  public final TextView tvTeacherBio;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherNameBig;

  @NonNull
  public final TextView tvTeacherPosition;

  @NonNull
  public final TextView tvTeacherPositionBig;

  @NonNull
  public final TextView tvTitle;

  /**
   * A nested binding for the included benefits layout. LayoutCourseBenefitsBinding sits in this
   * same package, so it needs no import.
   */
  @NonNull
  public final LayoutCourseBenefitsBinding viewBenefits;

  /**
   * Private, so instances only come from bind, which guarantees every argument was found and is
   * non-null before the object exists.
   */
  private ActivityLandingCourseBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bTeacher,
      @NonNull BunnyVideoPlayerView bunnyPlayerView, @NonNull ConstraintLayout clCountdown,
      @NonNull ConstraintLayout clPrice, @NonNull ConstraintLayout clReviews,
      @NonNull DividerGrayBinding dividerInfo, @NonNull DividerGrayBinding dividerModules,
      @NonNull DividerGrayBinding dividerTeacher, @NonNull FlexboxLayout flexCategoryContainer,
      @NonNull Group gContent, @NonNull Group gEvalSystem, @NonNull Group gExpandableInfo,
      @NonNull Group gPurchase, @NonNull Group gRent, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull ImageView ivBanner, @NonNull ImageView ivCertificate,
      @NonNull ImageView ivTeacher, @NonNull ImageView ivTeacherBig, @NonNull TextView lblAbout,
      @NonNull TextView lblAboutTeacher, @NonNull TextView lblCertificate,
      @NonNull TextView lblContentSummary, @NonNull TextView lblCourseContent,
      @NonNull TextView lblEvalSystem, @NonNull TextView lblExpiration,
      @NonNull TextView lblRequisites, @NonNull TextView lblReviews,
      @NonNull TextView lblTargetAudience, @NonNull LoaderLayoutBinding loadingView,
      @NonNull LinearLayout lyHoloView, @NonNull PlayerView playerView,
      @NonNull RecyclerView rvModules, @NonNull RecyclerView rvReviews,
      @NonNull NestedScrollView svContent, @NonNull Toolbar toolbar,
      @NonNull TextView tvBeforePrice, @NonNull TextView tvCerticate,
      @NonNull TextView tvContentSummary, @NonNull TextView tvCountdown,
      @NonNull TextView tvDescription, @NonNull TextView tvDisclaimerRent,
      @NonNull TextView tvEvalSystem, @NonNull TextView tvFinalPrice, @NonNull TextView tvHoloView,
      @NonNull TextView tvPurchase, @NonNull TextView tvPurchaseRent,
      @NonNull TextView tvPurchaseWithPrice, @NonNull TextView tvRating,
      @NonNull TextView tvRequisites, @NonNull TextView tvSeeMoreInfo,
      @NonNull TextView tvSeeMoreModules, @NonNull TextView tvSeeMoreTeacherBio,
      @NonNull TextView tvStart, @NonNull TextView tvStudentsCount,
      @NonNull TextView tvTargetAudience, @NonNull TextView tvTeacherBio,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTeacherNameBig,
      @NonNull TextView tvTeacherPosition, @NonNull TextView tvTeacherPositionBig,
      @NonNull TextView tvTitle, @NonNull LayoutCourseBenefitsBinding viewBenefits) {
    // Plain field assignments with no checks; the non-null promise on each field rests entirely on
    // the lookups done in bind.
    this.rootView = rootView;
    this.bTeacher = bTeacher;
    this.bunnyPlayerView = bunnyPlayerView;
    this.clCountdown = clCountdown;
    this.clPrice = clPrice;
    this.clReviews = clReviews;
    this.dividerInfo = dividerInfo;
    this.dividerModules = dividerModules;
    this.dividerTeacher = dividerTeacher;
    this.flexCategoryContainer = flexCategoryContainer;
    this.gContent = gContent;
    this.gEvalSystem = gEvalSystem;
    this.gExpandableInfo = gExpandableInfo;
    this.gPurchase = gPurchase;
    this.gRent = gRent;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivBanner = ivBanner;
    this.ivCertificate = ivCertificate;
    this.ivTeacher = ivTeacher;
    this.ivTeacherBig = ivTeacherBig;
    this.lblAbout = lblAbout;
    this.lblAboutTeacher = lblAboutTeacher;
    this.lblCertificate = lblCertificate;
    this.lblContentSummary = lblContentSummary;
    this.lblCourseContent = lblCourseContent;
    this.lblEvalSystem = lblEvalSystem;
    this.lblExpiration = lblExpiration;
    this.lblRequisites = lblRequisites;
    this.lblReviews = lblReviews;
    this.lblTargetAudience = lblTargetAudience;
    this.loadingView = loadingView;
    this.lyHoloView = lyHoloView;
    this.playerView = playerView;
    this.rvModules = rvModules;
    this.rvReviews = rvReviews;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.tvBeforePrice = tvBeforePrice;
    this.tvCerticate = tvCerticate;
    this.tvContentSummary = tvContentSummary;
    this.tvCountdown = tvCountdown;
    this.tvDescription = tvDescription;
    this.tvDisclaimerRent = tvDisclaimerRent;
    this.tvEvalSystem = tvEvalSystem;
    this.tvFinalPrice = tvFinalPrice;
    this.tvHoloView = tvHoloView;
    this.tvPurchase = tvPurchase;
    this.tvPurchaseRent = tvPurchaseRent;
    this.tvPurchaseWithPrice = tvPurchaseWithPrice;
    this.tvRating = tvRating;
    this.tvRequisites = tvRequisites;
    this.tvSeeMoreInfo = tvSeeMoreInfo;
    this.tvSeeMoreModules = tvSeeMoreModules;
    this.tvSeeMoreTeacherBio = tvSeeMoreTeacherBio;
    this.tvStart = tvStart;
    this.tvStudentsCount = tvStudentsCount;
    this.tvTargetAudience = tvTargetAudience;
    this.tvTeacherBio = tvTeacherBio;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherNameBig = tvTeacherNameBig;
    this.tvTeacherPosition = tvTeacherPosition;
    this.tvTeacherPositionBig = tvTeacherPositionBig;
    this.tvTitle = tvTitle;
    this.viewBenefits = viewBenefits;
  }

  /**
   * Meets the ViewBinding contract with the narrower ConstraintLayout return type, so callers such
   * as an activity setting its content view get the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's own layout_ attributes are not turned into layout
   * params, and the result is attached to nothing; the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityLandingCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the inflated root even if attachToParent is
   * false. If attachToParent is true, parent must not be null, otherwise the addView call below
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityLandingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // instead of the parent. bind needs that root: had the inflater attached it, the returned view
    // would be the parent and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_landing_course, parent, false);
    // Attaching here, after inflation, gives the same end result as letting the inflater attach,
    // while still keeping a reference to the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    // From here the inflate and bind paths are the same, so a missing id fails the same way
    // whichever entry point was used.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids and whose own type is
   * ConstraintLayout, for example a root that was inflated elsewhere or set as an activity's
   * content.
   */
  @NonNull
  public static ActivityLandingCourseBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up right now; after a failed lookup it still holds that id, so
    // the error message below can name the exact view that was not found.
    int id;
    // A labelled block used as a single exit for failure: each missing view breaks out of it,
    // skipping the constructor call and falling through to the throw after the block.
    missingId: {
      id = R.id.bTeacher;
      // findChildViewById searches the descendants of rootView for the id and returns null when it
      // is absent. Its generic return type is cast on assignment, so a view with the right id but
      // the wrong class throws ClassCastException here rather than giving null.
      Barrier bTeacher = ViewBindings.findChildViewById(rootView, id);
      if (bTeacher == null) {
        break missingId;
      }

      id = R.id.bunnyPlayerView;
      BunnyVideoPlayerView bunnyPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (bunnyPlayerView == null) {
        break missingId;
      }

      id = R.id.clCountdown;
      ConstraintLayout clCountdown = ViewBindings.findChildViewById(rootView, id);
      if (clCountdown == null) {
        break missingId;
      }

      id = R.id.clPrice;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.clReviews;
      ConstraintLayout clReviews = ViewBindings.findChildViewById(rootView, id);
      if (clReviews == null) {
        break missingId;
      }

      // Included layouts are first found as plain View, since only their root is known at this
      // point; the matching nested binding is built right after the null check.
      id = R.id.divider_info;
      View dividerInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerInfo == null) {
        break missingId;
      }
      // Binds the included divider's root into its own binding; this runs only after the null
      // check, so the nested bind never receives null.
      DividerGrayBinding binding_dividerInfo = DividerGrayBinding.bind(dividerInfo);

      id = R.id.divider_modules;
      View dividerModules = ViewBindings.findChildViewById(rootView, id);
      if (dividerModules == null) {
        break missingId;
      }
      DividerGrayBinding binding_dividerModules = DividerGrayBinding.bind(dividerModules);

      id = R.id.divider_teacher;
      View dividerTeacher = ViewBindings.findChildViewById(rootView, id);
      if (dividerTeacher == null) {
        break missingId;
      }
      DividerGrayBinding binding_dividerTeacher = DividerGrayBinding.bind(dividerTeacher);

      id = R.id.flexCategoryContainer;
      FlexboxLayout flexCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexCategoryContainer == null) {
        break missingId;
      }

      // A Group is looked up like any other child view; its referenced ids are resolved by
      // ConstraintLayout itself, not by this lookup.
      id = R.id.gContent;
      Group gContent = ViewBindings.findChildViewById(rootView, id);
      if (gContent == null) {
        break missingId;
      }

      id = R.id.gEvalSystem;
      Group gEvalSystem = ViewBindings.findChildViewById(rootView, id);
      if (gEvalSystem == null) {
        break missingId;
      }

      id = R.id.gExpandableInfo;
      Group gExpandableInfo = ViewBindings.findChildViewById(rootView, id);
      if (gExpandableInfo == null) {
        break missingId;
      }

      id = R.id.gPurchase;
      Group gPurchase = ViewBindings.findChildViewById(rootView, id);
      if (gPurchase == null) {
        break missingId;
      }

      id = R.id.gRent;
      Group gRent = ViewBindings.findChildViewById(rootView, id);
      if (gRent == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivCertificate;
      ImageView ivCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.ivTeacher;
      ImageView ivTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.ivTeacherBig;
      ImageView ivTeacherBig = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherBig == null) {
        break missingId;
      }

      id = R.id.lblAbout;
      TextView lblAbout = ViewBindings.findChildViewById(rootView, id);
      if (lblAbout == null) {
        break missingId;
      }

      id = R.id.lblAboutTeacher;
      TextView lblAboutTeacher = ViewBindings.findChildViewById(rootView, id);
      if (lblAboutTeacher == null) {
        break missingId;
      }

      id = R.id.lblCertificate;
      TextView lblCertificate = ViewBindings.findChildViewById(rootView, id);
      if (lblCertificate == null) {
        break missingId;
      }

      id = R.id.lblContentSummary;
      TextView lblContentSummary = ViewBindings.findChildViewById(rootView, id);
      if (lblContentSummary == null) {
        break missingId;
      }

      id = R.id.lblCourseContent;
      TextView lblCourseContent = ViewBindings.findChildViewById(rootView, id);
      if (lblCourseContent == null) {
        break missingId;
      }

      id = R.id.lblEvalSystem;
      TextView lblEvalSystem = ViewBindings.findChildViewById(rootView, id);
      if (lblEvalSystem == null) {
        break missingId;
      }

      id = R.id.lblExpiration;
      TextView lblExpiration = ViewBindings.findChildViewById(rootView, id);
      if (lblExpiration == null) {
        break missingId;
      }

      id = R.id.lblRequisites;
      TextView lblRequisites = ViewBindings.findChildViewById(rootView, id);
      if (lblRequisites == null) {
        break missingId;
      }

      id = R.id.lblReviews;
      TextView lblReviews = ViewBindings.findChildViewById(rootView, id);
      if (lblReviews == null) {
        break missingId;
      }

      id = R.id.lblTargetAudience;
      TextView lblTargetAudience = ViewBindings.findChildViewById(rootView, id);
      if (lblTargetAudience == null) {
        break missingId;
      }

      // Same include pattern as the dividers: find the included root, stop if it is absent, then
      // wrap it in its own binding.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_loadingView = LoaderLayoutBinding.bind(loadingView);

      id = R.id.lyHoloView;
      LinearLayout lyHoloView = ViewBindings.findChildViewById(rootView, id);
      if (lyHoloView == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The ExoPlayer view is looked up by id like the other views; no player is attached to it
      // here.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rvModules;
      RecyclerView rvModules = ViewBindings.findChildViewById(rootView, id);
      if (rvModules == null) {
        break missingId;
      }

      id = R.id.rvReviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBeforePrice;
      TextView tvBeforePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforePrice == null) {
        break missingId;
      }

      id = R.id.tvCerticate;
      TextView tvCerticate = ViewBindings.findChildViewById(rootView, id);
      if (tvCerticate == null) {
        break missingId;
      }

      id = R.id.tvContentSummary;
      TextView tvContentSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSummary == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerRent;
      TextView tvDisclaimerRent = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerRent == null) {
        break missingId;
      }

      id = R.id.tvEvalSystem;
      TextView tvEvalSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvEvalSystem == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvHoloView;
      TextView tvHoloView = ViewBindings.findChildViewById(rootView, id);
      if (tvHoloView == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvPurchaseRent;
      TextView tvPurchaseRent = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseRent == null) {
        break missingId;
      }

      id = R.id.tvPurchaseWithPrice;
      TextView tvPurchaseWithPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseWithPrice == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and the first miss ends the method. For example, if the
      // layout lacks tvRating, every lookup up to tvPurchaseWithPrice succeeds, id is then set to
      // R.id.tvRating, the null check breaks out, and the views after it are never searched.
      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvRequisites;
      TextView tvRequisites = ViewBindings.findChildViewById(rootView, id);
      if (tvRequisites == null) {
        break missingId;
      }

      id = R.id.tvSeeMoreInfo;
      TextView tvSeeMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreInfo == null) {
        break missingId;
      }

      id = R.id.tvSeeMoreModules;
      TextView tvSeeMoreModules = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreModules == null) {
        break missingId;
      }

      id = R.id.tvSeeMoreTeacherBio;
      TextView tvSeeMoreTeacherBio = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreTeacherBio == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvStudentsCount;
      TextView tvStudentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentsCount == null) {
        break missingId;
      }

      id = R.id.tvTargetAudience;
      TextView tvTargetAudience = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetAudience == null) {
        break missingId;
      }

      id = R.id.tvTeacherBio;
      TextView tvTeacherBio = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherBio == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tvTeacherNameBig;
      TextView tvTeacherNameBig = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherNameBig == null) {
        break missingId;
      }

      id = R.id.tvTeacherPosition;
      TextView tvTeacherPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherPosition == null) {
        break missingId;
      }

      id = R.id.tvTeacherPositionBig;
      TextView tvTeacherPositionBig = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherPositionBig == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last lookup; its included root is wrapped in LayoutCourseBenefitsBinding before the
      // constructor runs.
      id = R.id.view_benefits;
      View viewBenefits = ViewBindings.findChildViewById(rootView, id);
      if (viewBenefits == null) {
        break missingId;
      }
      // The nested bind runs on the included root only, so its own required ids are searched
      // within that subtree.
      LayoutCourseBenefitsBinding binding_viewBenefits = LayoutCourseBenefitsBinding.bind(viewBenefits);

      // Reached only when every lookup succeeded. The cast needs the layout's top-level view to be
      // a ConstraintLayout; any other type throws ClassCastException here, after all the child
      // lookups have already passed.
      return new ActivityLandingCourseBinding((ConstraintLayout) rootView, bTeacher,
          bunnyPlayerView, clCountdown, clPrice, clReviews, binding_dividerInfo,
          binding_dividerModules, binding_dividerTeacher, flexCategoryContainer, gContent,
          gEvalSystem, gExpandableInfo, gPurchase, gRent, glEnd, glStart, ivBanner, ivCertificate,
          ivTeacher, ivTeacherBig, lblAbout, lblAboutTeacher, lblCertificate, lblContentSummary,
          lblCourseContent, lblEvalSystem, lblExpiration, lblRequisites, lblReviews,
          lblTargetAudience, binding_loadingView, lyHoloView, playerView, rvModules, rvReviews,
          svContent, toolbar, tvBeforePrice, tvCerticate, tvContentSummary, tvCountdown,
          tvDescription, tvDisclaimerRent, tvEvalSystem, tvFinalPrice, tvHoloView, tvPurchase,
          tvPurchaseRent, tvPurchaseWithPrice, tvRating, tvRequisites, tvSeeMoreInfo,
          tvSeeMoreModules, tvSeeMoreTeacherBio, tvStart, tvStudentsCount, tvTargetAudience,
          tvTeacherBio, tvTeacherName, tvTeacherNameBig, tvTeacherPosition, tvTeacherPositionBig,
          tvTitle, binding_viewBenefits);
    }
    // Runs only after a break, when id holds the id whose lookup failed. getResourceName turns the
    // numeric id into its qualified package:type/name form, which is far easier to trace than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, so callers never receive a binding with a missing
    // view; the message names only the first missing id, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
