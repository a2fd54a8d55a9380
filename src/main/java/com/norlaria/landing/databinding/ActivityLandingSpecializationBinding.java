/*
 * Binds the specialization landing screen's layout to typed fields so callers can reach each child
 * view without calling findViewById themselves. A caller either inflates the layout through one of
 * the inflate overloads or passes an already inflated root to bind. bind looks up every required
 * child by id, one after another, wraps the two divider includes and the loader include in their
 * own binding classes, and hands everything to the private constructor. If any id is absent, the
 * lookup stops at that id and bind throws, naming the missing resource. The resulting object only
 * holds references, so it is as long-lived as the view tree it was built from.
 */
package com.norlaria.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.base.databinding.DividerGrayBinding;
import com.norlaria.base.databinding.LoaderLayoutBinding;
import com.norlaria.landing.R;

/**
 * Every public field is final and set once in the constructor, so the binding is a fixed snapshot
 * of the views that existed when bind ran; views added or replaced later are not reflected here.
 */
public final class ActivityLandingSpecializationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the ViewBinding contract can return it as the root
   * of the whole tree; it is the same object that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCountdown;

  @NonNull
  public final ConstraintLayout clCoursesSummary;

  @NonNull
  public final ConstraintLayout clDuration;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ConstraintLayout clReviews;

  @NonNull
  public final ConstraintLayout clStats;

  /**
   * Not a plain view but the binding of an included layout, so its own children are reached
   * through this object rather than through fields on this class.
   */
  @NonNull
  public final DividerGrayBinding dividerCourses;

  /**
   * A second instance of the same included divider layout, bound separately from dividerCourses
   * because each include is its own subtree with its own children.
   */
  @NonNull
  public final DividerGrayBinding dividerInfo;

  /**
   * A ConstraintLayout Group changes visibility for all the views it references at once, so
   * showing or hiding this single field affects several siblings without touching each one.
   */
  @NonNull
  public final Group gContent;

  /**
   * Another Group; toggling its visibility shows or hides every view it lists in the layout
   * together.
   */
  @NonNull
  public final Group gExpandableInfo;

  @NonNull
  public final Group gPurchase;

  /**
   * Guidelines are invisible anchors used only by constraints; they carry no content but are still
   * required by bind like any other id.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView ivCertificate;

  @NonNull
  public final ImageView ivCertifiedBy;

  @NonNull
  public final ImageView ivCourses;

  @NonNull
  public final ImageView ivDuration;

  @NonNull
  public final ImageView ivNorlaria;

  @NonNull
  public final ImageView ivPartner;

  @NonNull
  public final TextView lblAbout;

  @NonNull
  public final TextView lblAboutPartners;

  @NonNull
  public final TextView lblBenefits;

  @NonNull
  public final TextView lblBestSelling;

  @NonNull
  public final TextView lblCertifiedBy;

  @NonNull
  public final TextView lblDuration;

  @NonNull
  public final TextView lblEvalSystem;

  @NonNull
  public final TextView lblExpiration;

  @NonNull
  public final TextView lblIncludedCourses;

  @NonNull
  public final TextView lblIncludedCoursesShort;

  @NonNull
  public final TextView lblPlanSummary;

  @NonNull
  public final TextView lblRequisites;

  @NonNull
  public final TextView lblReviews;

  @NonNull
  public final TextView lblTeachers;

  /**
   * Binding of an included loader layout, obtained the same way as the dividers, so the loader's
   * own views are reached through this nested object.
   */
  @NonNull
  public final LoaderLayoutBinding loadingView;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final RecyclerView rvPlanSummary;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final RecyclerView rvTeachers;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAboutNorlaria;

  @NonNull
  public final TextView tvAboutPartner;

  @NonNull
  public final TextView tvBeforePrice;

  @NonNull
  public final TextView tvCerticate;

  @NonNull
  public final TextView tvClassesDuration;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEvalSystem;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRequisites;

  @NonNull
  public final TextView tvSeeMoreCourses;

  @NonNull
  public final TextView tvSeeMoreInfo;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStudentsCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCourses;

  /**
   * Private so the only way to obtain an instance is through bind, which guarantees every argument
   * was found in the tree and none of the NonNull fields ends up null.
   */
  private ActivityLandingSpecializationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCountdown, @NonNull ConstraintLayout clCoursesSummary,
      @NonNull ConstraintLayout clDuration, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clPrice, @NonNull ConstraintLayout clReviews,
      @NonNull ConstraintLayout clStats, @NonNull DividerGrayBinding dividerCourses,
      @NonNull DividerGrayBinding dividerInfo, @NonNull Group gContent,
      @NonNull Group gExpandableInfo, @NonNull Group gPurchase, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull ImageView ivCertificate,
      @NonNull ImageView ivCertifiedBy, @NonNull ImageView ivCourses, @NonNull ImageView ivDuration,
      @NonNull ImageView ivNorlaria, @NonNull ImageView ivPartner, @NonNull TextView lblAbout,
      @NonNull TextView lblAboutPartners, @NonNull TextView lblBenefits,
      @NonNull TextView lblBestSelling, @NonNull TextView lblCertifiedBy,
      @NonNull TextView lblDuration, @NonNull TextView lblEvalSystem,
      @NonNull TextView lblExpiration, @NonNull TextView lblIncludedCourses,
      @NonNull TextView lblIncludedCoursesShort, @NonNull TextView lblPlanSummary,
      @NonNull TextView lblRequisites, @NonNull TextView lblReviews, @NonNull TextView lblTeachers,
      @NonNull LoaderLayoutBinding loadingView, @NonNull RecyclerView rvBenefits,
      @NonNull RecyclerView rvCourses, @NonNull RecyclerView rvPlanSummary,
      @NonNull RecyclerView rvReviews, @NonNull RecyclerView rvTeachers,
      @NonNull NestedScrollView svContent, @NonNull Toolbar toolbar,
      @NonNull TextView tvAboutNorlaria, @NonNull TextView tvAboutPartner,
      @NonNull TextView tvBeforePrice, @NonNull TextView tvCerticate,
      @NonNull TextView tvClassesDuration, @NonNull TextView tvCountdown,
      @NonNull TextView tvDescription, @NonNull TextView tvEvalSystem,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvPurchase, @NonNull TextView tvRating,
      @NonNull TextView tvRequisites, @NonNull TextView tvSeeMoreCourses,
      @NonNull TextView tvSeeMoreInfo, @NonNull TextView tvStart, @NonNull TextView tvStudentsCount,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalCourses) {
    // Plain field-by-field storage with no checks; all validation already happened in bind before
    // this constructor could be reached.
    this.rootView = rootView;
    this.clCountdown = clCountdown;
    this.clCoursesSummary = clCoursesSummary;
    this.clDuration = clDuration;
    this.clHeader = clHeader;
    this.clPrice = clPrice;
    this.clReviews = clReviews;
    this.clStats = clStats;
    this.dividerCourses = dividerCourses;
    this.dividerInfo = dividerInfo;
    this.gContent = gContent;
    this.gExpandableInfo = gExpandableInfo;
    this.gPurchase = gPurchase;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivCertificate = ivCertificate;
    this.ivCertifiedBy = ivCertifiedBy;
    this.ivCourses = ivCourses;
    this.ivDuration = ivDuration;
    this.ivNorlaria = ivNorlaria;
    this.ivPartner = ivPartner;
    this.lblAbout = lblAbout;
    this.lblAboutPartners = lblAboutPartners;
    this.lblBenefits = lblBenefits;
    this.lblBestSelling = lblBestSelling;
    this.lblCertifiedBy = lblCertifiedBy;
    this.lblDuration = lblDuration;
    this.lblEvalSystem = lblEvalSystem;
    this.lblExpiration = lblExpiration;
    this.lblIncludedCourses = lblIncludedCourses;
    this.lblIncludedCoursesShort = lblIncludedCoursesShort;
    this.lblPlanSummary = lblPlanSummary;
    this.lblRequisites = lblRequisites;
    this.lblReviews = lblReviews;
    this.lblTeachers = lblTeachers;
    this.loadingView = loadingView;
    this.rvBenefits = rvBenefits;
    this.rvCourses = rvCourses;
    this.rvPlanSummary = rvPlanSummary;
    this.rvReviews = rvReviews;
    this.rvTeachers = rvTeachers;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.tvAboutNorlaria = tvAboutNorlaria;
    this.tvAboutPartner = tvAboutPartner;
    this.tvBeforePrice = tvBeforePrice;
    this.tvCerticate = tvCerticate;
    this.tvClassesDuration = tvClassesDuration;
    this.tvCountdown = tvCountdown;
    this.tvDescription = tvDescription;
    this.tvEvalSystem = tvEvalSystem;
    this.tvFinalPrice = tvFinalPrice;
    this.tvPurchase = tvPurchase;
    this.tvRating = tvRating;
    this.tvRequisites = tvRequisites;
    this.tvSeeMoreCourses = tvSeeMoreCourses;
    this.tvSeeMoreInfo = tvSeeMoreInfo;
    this.tvStart = tvStart;
    this.tvStudentsCount = tvStudentsCount;
    this.tvTitle = tvTitle;
    this.tvTotalCourses = tvTotalCourses;
  }

  /**
   * Returns the ConstraintLayout passed to bind, which for the inflate paths is the top view of
   * activity_landing_specialization.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience for activities and other callers that will set the root themselves; it inflates
   * with no parent and no attaching, so layout params from a parent are not applied.
   */
  @NonNull
  public static ActivityLandingSpecializationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the caller must pass a non-null parent, since the code adds the
   * new root to it directly; passing null with true fails on addView.
   */
  @NonNull
  public static ActivityLandingSpecializationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout's own root rather
    // than the parent, which is what bind needs to cast to ConstraintLayout; parent is still used
    // for layout params.
    View root = inflater.inflate(R.layout.activity_landing_specialization, parent, false);
    // Attaching is done by hand after inflation, which gives the same end result as letting the
    // inflater attach but keeps root pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind so inflated and pre-existing views go through the same lookup and failure
    // path.
    return bind(root);
  }

  /**
   * Accepts any view but succeeds only if it is a ConstraintLayout containing every id below;
   * otherwise it ends in a NullPointerException for a missing id or a ClassCastException for a
   * wrong root or child type.
   */
  @NonNull
  public static ActivityLandingSpecializationBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when a lookup fails and the block is left early, it
    // still holds the id that was not found and the error message can name it.
    int id;
    // Labeled block used as a single exit: any failed lookup breaks out of it, skipping the
    // constructor call and falling through to the throw at the end. Reaching the end of the block
    // normally is impossible because it finishes with a return.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if clCountdown
      // exists but clCoursesSummary does not, id is R.id.clCoursesSummary when the break happens
      // and every later id is never checked.
      id = R.id.clCountdown;
      // findChildViewById is generic, so the assignment to ConstraintLayout inserts a cast; a view
      // with this id but a different class throws ClassCastException here instead of reaching the
      // null check.
      ConstraintLayout clCountdown = ViewBindings.findChildViewById(rootView, id);
      if (clCountdown == null) {
        break missingId;
      }

      id = R.id.clCoursesSummary;
      ConstraintLayout clCoursesSummary = ViewBindings.findChildViewById(rootView, id);
      if (clCoursesSummary == null) {
        break missingId;
      }

      id = R.id.clDuration;
      ConstraintLayout clDuration = ViewBindings.findChildViewById(rootView, id);
      if (clDuration == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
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

      id = R.id.clStats;
      ConstraintLayout clStats = ViewBindings.findChildViewById(rootView, id);
      if (clStats == null) {
        break missingId;
      }

      // Included layouts are looked up as plain View, since only their root is needed here, and
      // then bound by their own binding class.
      id = R.id.divider_courses;
      View dividerCourses = ViewBindings.findChildViewById(rootView, id);
      if (dividerCourses == null) {
        break missingId;
      }
      // Binding the include can fail inside DividerGrayBinding.bind with that class's own error if
      // the included layout lacks its required children, before any later ids in this method are
      // examined.
      DividerGrayBinding binding_dividerCourses = DividerGrayBinding.bind(dividerCourses);

      id = R.id.divider_info;
      View dividerInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerInfo == null) {
        break missingId;
      }
      // Same pattern as the first divider; a missing divider_info id breaks out before this nested
      // bind is attempted.
      DividerGrayBinding binding_dividerInfo = DividerGrayBinding.bind(dividerInfo);

      // Groups and Guidelines are ConstraintLayout helpers rather than visible content, yet they
      // are treated as required just like ordinary views.
      id = R.id.gContent;
      Group gContent = ViewBindings.findChildViewById(rootView, id);
      if (gContent == null) {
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

      // A Guideline is required here too, so removing it from the layout makes bind fail even
      // though it draws nothing.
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

      id = R.id.ivCertificate;
      ImageView ivCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.ivCertifiedBy;
      ImageView ivCertifiedBy = ViewBindings.findChildViewById(rootView, id);
      if (ivCertifiedBy == null) {
        break missingId;
      }

      id = R.id.ivCourses;
      ImageView ivCourses = ViewBindings.findChildViewById(rootView, id);
      if (ivCourses == null) {
        break missingId;
      }

      id = R.id.ivDuration;
      ImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivDuration == null) {
        break missingId;
      }

      id = R.id.ivNorlaria;
      ImageView ivNorlaria = ViewBindings.findChildViewById(rootView, id);
      if (ivNorlaria == null) {
        break missingId;
      }

      id = R.id.ivPartner;
      ImageView ivPartner = ViewBindings.findChildViewById(rootView, id);
      if (ivPartner == null) {
        break missingId;
      }

      id = R.id.lblAbout;
      TextView lblAbout = ViewBindings.findChildViewById(rootView, id);
      if (lblAbout == null) {
        break missingId;
      }

      id = R.id.lblAboutPartners;
      TextView lblAboutPartners = ViewBindings.findChildViewById(rootView, id);
      if (lblAboutPartners == null) {
        break missingId;
      }

      id = R.id.lblBenefits;
      TextView lblBenefits = ViewBindings.findChildViewById(rootView, id);
      if (lblBenefits == null) {
        break missingId;
      }

      id = R.id.lblBestSelling;
      TextView lblBestSelling = ViewBindings.findChildViewById(rootView, id);
      if (lblBestSelling == null) {
        break missingId;
      }

      id = R.id.lblCertifiedBy;
      TextView lblCertifiedBy = ViewBindings.findChildViewById(rootView, id);
      if (lblCertifiedBy == null) {
        break missingId;
      }

      id = R.id.lblDuration;
      TextView lblDuration = ViewBindings.findChildViewById(rootView, id);
      if (lblDuration == null) {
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

      id = R.id.lblIncludedCourses;
      TextView lblIncludedCourses = ViewBindings.findChildViewById(rootView, id);
      if (lblIncludedCourses == null) {
        break missingId;
      }

      id = R.id.lblIncludedCoursesShort;
      TextView lblIncludedCoursesShort = ViewBindings.findChildViewById(rootView, id);
      if (lblIncludedCoursesShort == null) {
        break missingId;
      }

      id = R.id.lblPlanSummary;
      TextView lblPlanSummary = ViewBindings.findChildViewById(rootView, id);
      if (lblPlanSummary == null) {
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

      id = R.id.lblTeachers;
      TextView lblTeachers = ViewBindings.findChildViewById(rootView, id);
      if (lblTeachers == null) {
        break missingId;
      }

      // The loader include follows the divider pattern: find its root as a View, break on absence,
      // then bind its contents.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Any failure inside LoaderLayoutBinding.bind comes from that class, not from the missingId
      // path of this method.
      LoaderLayoutBinding binding_loadingView = LoaderLayoutBinding.bind(loadingView);

      id = R.id.rvBenefits;
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.rvCourses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      id = R.id.rvPlanSummary;
      RecyclerView rvPlanSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanSummary == null) {
        break missingId;
      }

      id = R.id.rvReviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.rvTeachers;
      RecyclerView rvTeachers = ViewBindings.findChildViewById(rootView, id);
      if (rvTeachers == null) {
        break missingId;
      }

      // svContent is just one more required child in the flat lookup; the search does not depend
      // on which views sit inside which.
      id = R.id.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      // The field type is the AppCompat Toolbar, so a platform android.widget.Toolbar with this id
      // in the layout would fail the cast rather than bind.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAboutNorlaria;
      TextView tvAboutNorlaria = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutNorlaria == null) {
        break missingId;
      }

      id = R.id.tvAboutPartner;
      TextView tvAboutPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutPartner == null) {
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

      id = R.id.tvClassesDuration;
      TextView tvClassesDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvClassesDuration == null) {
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

      id = R.id.tvPurchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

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

      id = R.id.tvSeeMoreCourses;
      TextView tvSeeMoreCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreCourses == null) {
        break missingId;
      }

      id = R.id.tvSeeMoreInfo;
      TextView tvSeeMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreInfo == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last of the required lookups; passing this check means every field has a non-null value of
      // the expected type.
      id = R.id.tvTotalCourses;
      TextView tvTotalCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCourses == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found, so a non-ConstraintLayout root
      // still goes through every lookup before failing with ClassCastException.
      return new ActivityLandingSpecializationBinding((ConstraintLayout) rootView, clCountdown,
          clCoursesSummary, clDuration, clHeader, clPrice, clReviews, clStats,
          binding_dividerCourses, binding_dividerInfo, gContent, gExpandableInfo, gPurchase,
          glEnd, glStart, ivCertificate, ivCertifiedBy, ivCourses, ivDuration, ivNorlaria, ivPartner,
          lblAbout, lblAboutPartners, lblBenefits, lblBestSelling, lblCertifiedBy, lblDuration,
          lblEvalSystem, lblExpiration, lblIncludedCourses, lblIncludedCoursesShort, lblPlanSummary,
          lblRequisites, lblReviews, lblTeachers, binding_loadingView, rvBenefits, rvCourses,
          rvPlanSummary, rvReviews, rvTeachers, svContent, toolbar, tvAboutNorlaria, tvAboutPartner,
          tvBeforePrice, tvCerticate, tvClassesDuration, tvCountdown, tvDescription, tvEvalSystem,
          tvFinalPrice, tvPurchase, tvRating, tvRequisites, tvSeeMoreCourses, tvSeeMoreInfo,
          tvStart, tvStudentsCount, tvTitle, tvTotalCourses);
    }
    // Reached only through a break, with id holding the first missing resource. getResourceName
    // gives the full package:type/entry form, so a missing tvTitle produces a message ending in
    // the package name, id/ and tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so callers are not forced to handle
    // it and a layout that does not match this class crashes at bind time instead of leaving null
    // fields behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
