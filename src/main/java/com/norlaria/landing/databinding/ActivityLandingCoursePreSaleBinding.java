/*
 * Holds typed references to every view of the R.layout.activity_landing_course_pre_sale hierarchy,
 * so screen code reads fields instead of repeating id lookups. Control runs from either inflate
 * overload into bind. bind searches the root for each required id, wraps the two included layouts
 * (the gray dividers and the loader) in their own binding objects, and only then calls the private
 * constructor. The result is all or nothing: either every field is set, or bind throws a
 * NullPointerException naming the first id it could not find. The root passed to bind must be a
 * ConstraintLayout, because bind casts it before building the instance.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.norlaria.base.databinding.DividerGrayBinding;
import com.norlaria.base.databinding.LoaderLayoutBinding;
import com.norlaria.landing.R;

/**
 * An instance only holds references. The views belong to the hierarchy under rootView, so a
 * binding kept alive after that hierarchy is dropped also keeps all of its views in memory.
 */
public final class ActivityLandingCoursePreSaleBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout. It is private and reachable only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null once construction succeeds, because bind checks each
   * lookup before calling the constructor. Callers never need null checks on these fields.
   */
  @NonNull
  public final Barrier bTeacher;

  /**
   * The field name is camelCase, while the XML id is bottom_banner_pre_sale. When renaming, change
   * both the id used in bind and this field.
   */
  @NonNull
  public final LinearLayout bottomBannerPreSale;

  @NonNull
  public final MaterialButton btnBuyPreSale;

  @NonNull
  public final ConstraintLayout clCountdown;

  @NonNull
  public final ConstraintLayout clPrice;

  /**
   * This holds the binding object that DividerGrayBinding.bind returned for the view with id
   * divider_about, not that view itself. The same applies to the other divider fields.
   */
  @NonNull
  public final DividerGrayBinding dividerAbout;

  @NonNull
  public final DividerGrayBinding dividerBenefits;

  @NonNull
  public final DividerGrayBinding dividerCertificate;

  @NonNull
  public final DividerGrayBinding dividerInfo;

  @NonNull
  public final DividerGrayBinding dividerTeacher;

  /**
   * A ConstraintLayout Group, whose visibility and elevation settings apply to all the views it
   * references. Changing this one view changes a whole set of views in the layout.
   */
  @NonNull
  public final Group gContent;

  @NonNull
  public final Group gPurchase;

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
  public final TextView lblBenefitsPreSale;

  @NonNull
  public final TextView lblCertificate;

  @NonNull
  public final TextView lblCourseContent;

  @NonNull
  public final TextView lblDescriptionCertificate;

  @NonNull
  public final TextView lblExpiration;

  @NonNull
  public final TextView lblPremiereDate;

  /**
   * Resource ids for these four labels are lowercase (R.id.lbldays, lblhours, lblmin, lblsec). The
   * field names copy them as written.
   */
  @NonNull
  public final TextView lbldays;

  @NonNull
  public final TextView lblhours;

  @NonNull
  public final TextView lblmin;

  @NonNull
  public final TextView lblsec;

  @NonNull
  public final LinearLayout llCategory;

  /**
   * This is a LoaderLayoutBinding built from the view with id loadingView. The view returned by
   * findChildViewById is not exposed here; the nested binding is.
   */
  @NonNull
  public final LoaderLayoutBinding loadingView;

  /**
   * ExoPlayer UI view. The binding only holds the reference and attaches no player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView priceDiscountPreSale;

  @NonNull
  public final TextView priceRealPreSale;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final RecyclerView rvBenefitsPreSale;

  @NonNull
  public final RecyclerView rvModules;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBeforePrice;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvPreSale;

  @NonNull
  public final TextView tvPremiereDate;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvSeeMoreModules;

  @NonNull
  public final TextView tvStart;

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
   * Private so that only bind can create instances, after every lookup has succeeded. Parameters
   * follow field order, and the call at the end of bind must list its arguments in exactly this
   * order. A new view needs a field, a parameter, an assignment and a lookup.
   */
  private ActivityLandingCoursePreSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bTeacher, @NonNull LinearLayout bottomBannerPreSale,
      @NonNull MaterialButton btnBuyPreSale, @NonNull ConstraintLayout clCountdown,
      @NonNull ConstraintLayout clPrice, @NonNull DividerGrayBinding dividerAbout,
      @NonNull DividerGrayBinding dividerBenefits, @NonNull DividerGrayBinding dividerCertificate,
      @NonNull DividerGrayBinding dividerInfo, @NonNull DividerGrayBinding dividerTeacher,
      @NonNull Group gContent, @NonNull Group gPurchase, @NonNull ImageView ivBanner,
      @NonNull ImageView ivCertificate, @NonNull ImageView ivTeacher,
      @NonNull ImageView ivTeacherBig, @NonNull TextView lblAbout, @NonNull TextView lblAboutTeacher,
      @NonNull TextView lblBenefitsPreSale, @NonNull TextView lblCertificate,
      @NonNull TextView lblCourseContent, @NonNull TextView lblDescriptionCertificate,
      @NonNull TextView lblExpiration, @NonNull TextView lblPremiereDate, @NonNull TextView lbldays,
      @NonNull TextView lblhours, @NonNull TextView lblmin, @NonNull TextView lblsec,
      @NonNull LinearLayout llCategory, @NonNull LoaderLayoutBinding loadingView,
      @NonNull PlayerView playerView, @NonNull TextView priceDiscountPreSale,
      @NonNull TextView priceRealPreSale, @NonNull RecyclerView rvBenefits,
      @NonNull RecyclerView rvBenefitsPreSale, @NonNull RecyclerView rvModules,
      @NonNull NestedScrollView svContent, @NonNull Toolbar toolbar,
      @NonNull TextView tvBeforePrice, @NonNull TextView tvCategory, @NonNull TextView tvCountdown,
      @NonNull TextView tvDescription, @NonNull TextView tvFinalPrice,
      @NonNull TextView tvPreSale, @NonNull TextView tvPremiereDate,
      @NonNull TextView tvPurchase, @NonNull TextView tvSeeMoreModules, @NonNull TextView tvStart,
      @NonNull TextView tvTeacherBio, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTeacherNameBig, @NonNull TextView tvTeacherPosition,
      @NonNull TextView tvTeacherPositionBig, @NonNull TextView tvTitle) {
    // Assignments only, with no checks. The non-null guarantee comes entirely from bind's lookups.
    this.rootView = rootView;
    this.bTeacher = bTeacher;
    this.bottomBannerPreSale = bottomBannerPreSale;
    this.btnBuyPreSale = btnBuyPreSale;
    this.clCountdown = clCountdown;
    this.clPrice = clPrice;
    this.dividerAbout = dividerAbout;
    this.dividerBenefits = dividerBenefits;
    this.dividerCertificate = dividerCertificate;
    this.dividerInfo = dividerInfo;
    this.dividerTeacher = dividerTeacher;
    this.gContent = gContent;
    this.gPurchase = gPurchase;
    this.ivBanner = ivBanner;
    this.ivCertificate = ivCertificate;
    this.ivTeacher = ivTeacher;
    this.ivTeacherBig = ivTeacherBig;
    this.lblAbout = lblAbout;
    this.lblAboutTeacher = lblAboutTeacher;
    this.lblBenefitsPreSale = lblBenefitsPreSale;
    this.lblCertificate = lblCertificate;
    this.lblCourseContent = lblCourseContent;
    this.lblDescriptionCertificate = lblDescriptionCertificate;
    this.lblExpiration = lblExpiration;
    this.lblPremiereDate = lblPremiereDate;
    this.lbldays = lbldays;
    this.lblhours = lblhours;
    this.lblmin = lblmin;
    this.lblsec = lblsec;
    this.llCategory = llCategory;
    this.loadingView = loadingView;
    this.playerView = playerView;
    this.priceDiscountPreSale = priceDiscountPreSale;
    this.priceRealPreSale = priceRealPreSale;
    this.rvBenefits = rvBenefits;
    this.rvBenefitsPreSale = rvBenefitsPreSale;
    this.rvModules = rvModules;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.tvBeforePrice = tvBeforePrice;
    this.tvCategory = tvCategory;
    this.tvCountdown = tvCountdown;
    this.tvDescription = tvDescription;
    this.tvFinalPrice = tvFinalPrice;
    this.tvPreSale = tvPreSale;
    this.tvPremiereDate = tvPremiereDate;
    this.tvPurchase = tvPurchase;
    this.tvSeeMoreModules = tvSeeMoreModules;
    this.tvStart = tvStart;
    this.tvTeacherBio = tvTeacherBio;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherNameBig = tvTeacherNameBig;
    this.tvTeacherPosition = tvTeacherPosition;
    this.tvTeacherPositionBig = tvTeacherPositionBig;
    this.tvTitle = tvTitle;
  }

  /**
   * Part of the ViewBinding contract. It returns the same root object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received. When this binding was made with inflate,
    // that is the freshly inflated layout and not any parent.
    return rootView;
  }

  /**
   * Passing a null parent means the layout_ attributes on the XML root are not turned into
   * LayoutParams. The root only gets real layout params once something later adds it to a
   * container.
   */
  @NonNull
  public static ActivityLandingCoursePreSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Callers may pass a parent only to get correct LayoutParams, leaving attachToParent false and
   * adding the view later themselves.
   */
  @NonNull
  public static ActivityLandingCoursePreSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when the caller asked to attach. With attach true,
    // LayoutInflater would return the parent instead of the inflated root, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.activity_landing_course_pre_sale, parent, false);
    // A parent is still used above to build LayoutParams. Attaching happens only here, as a
    // separate step.
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException before
      // any lookup runs.
      parent.addView(root);
    }
    // Binding happens after attaching, so when a required view is missing, the inflated root is
    // already inside the parent at the moment bind throws.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, not only on views this class inflated.
   * The root must still be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityLandingCoursePreSaleBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // Labeled block: each failed lookup jumps past the return to the error code after the block.
    // The return inside is the only way out without an exception.
    missingId: {
      // Lookups run in the same order as the fields. For example, if both bTeacher and tvTitle
      // were absent, id would still hold R.id.bTeacher at the break, so only bTeacher is reported.
      id = R.id.bTeacher;
      // findChildViewById searches rootView's descendants for the id and returns null when none is
      // found. Its generic result is assigned without a cast.
      Barrier bTeacher = ViewBindings.findChildViewById(rootView, id);
      if (bTeacher == null) {
        break missingId;
      }

      // From here on, several XML ids use underscores (bottom_banner_pre_sale, btn_buy_pre_sale).
      // The mapping to field names is not one-to-one by spelling.
      id = R.id.bottom_banner_pre_sale;
      LinearLayout bottomBannerPreSale = ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerPreSale == null) {
        break missingId;
      }

      id = R.id.btn_buy_pre_sale;
      MaterialButton btnBuyPreSale = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPreSale == null) {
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

      id = R.id.divider_about;
      // Included layouts are first fetched as plain Views. Their concrete type is left to the
      // nested binding class.
      View dividerAbout = ViewBindings.findChildViewById(rootView, id);
      if (dividerAbout == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null. It is called in
      // the same pass, so its own checks happen before this binding exists.
      DividerGrayBinding binding_dividerAbout = DividerGrayBinding.bind(dividerAbout);

      id = R.id.divider_benefits;
      View dividerBenefits = ViewBindings.findChildViewById(rootView, id);
      if (dividerBenefits == null) {
        break missingId;
      }
      DividerGrayBinding binding_dividerBenefits = DividerGrayBinding.bind(dividerBenefits);

      id = R.id.divider_certificate;
      View dividerCertificate = ViewBindings.findChildViewById(rootView, id);
      if (dividerCertificate == null) {
        break missingId;
      }
      DividerGrayBinding binding_dividerCertificate = DividerGrayBinding.bind(dividerCertificate);

      id = R.id.divider_info;
      View dividerInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerInfo == null) {
        break missingId;
      }
      DividerGrayBinding binding_dividerInfo = DividerGrayBinding.bind(dividerInfo);

      id = R.id.divider_teacher;
      View dividerTeacher = ViewBindings.findChildViewById(rootView, id);
      if (dividerTeacher == null) {
        break missingId;
      }
      DividerGrayBinding binding_dividerTeacher = DividerGrayBinding.bind(dividerTeacher);

      // Groups are looked up like any other child. A Group found here has the same id lookup rules
      // as other views, even though it draws nothing.
      id = R.id.gContent;
      Group gContent = ViewBindings.findChildViewById(rootView, id);
      if (gContent == null) {
        break missingId;
      }

      id = R.id.gPurchase;
      Group gPurchase = ViewBindings.findChildViewById(rootView, id);
      if (gPurchase == null) {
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

      id = R.id.lblBenefitsPreSale;
      TextView lblBenefitsPreSale = ViewBindings.findChildViewById(rootView, id);
      if (lblBenefitsPreSale == null) {
        break missingId;
      }

      id = R.id.lblCertificate;
      TextView lblCertificate = ViewBindings.findChildViewById(rootView, id);
      if (lblCertificate == null) {
        break missingId;
      }

      id = R.id.lblCourseContent;
      TextView lblCourseContent = ViewBindings.findChildViewById(rootView, id);
      if (lblCourseContent == null) {
        break missingId;
      }

      id = R.id.lblDescriptionCertificate;
      TextView lblDescriptionCertificate = ViewBindings.findChildViewById(rootView, id);
      if (lblDescriptionCertificate == null) {
        break missingId;
      }

      id = R.id.lblExpiration;
      TextView lblExpiration = ViewBindings.findChildViewById(rootView, id);
      if (lblExpiration == null) {
        break missingId;
      }

      id = R.id.lblPremiereDate;
      TextView lblPremiereDate = ViewBindings.findChildViewById(rootView, id);
      if (lblPremiereDate == null) {
        break missingId;
      }

      // Lowercase ids again: a lookup fails if the XML and R.id spellings ever diverge. For
      // example, renaming the XML id to lblDays would make this break with R.id.lbldays.
      id = R.id.lbldays;
      TextView lbldays = ViewBindings.findChildViewById(rootView, id);
      if (lbldays == null) {
        break missingId;
      }

      id = R.id.lblhours;
      TextView lblhours = ViewBindings.findChildViewById(rootView, id);
      if (lblhours == null) {
        break missingId;
      }

      id = R.id.lblmin;
      TextView lblmin = ViewBindings.findChildViewById(rootView, id);
      if (lblmin == null) {
        break missingId;
      }

      id = R.id.lblsec;
      TextView lblsec = ViewBindings.findChildViewById(rootView, id);
      if (lblsec == null) {
        break missingId;
      }

      id = R.id.llCategory;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Same two-step pattern as the dividers: null check on the raw view, then
      // LoaderLayoutBinding.bind on it.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_loadingView = LoaderLayoutBinding.bind(loadingView);

      id = R.id.playerView;
      // The layout must declare this as the ExoPlayer PlayerView type. Its class is fixed by the
      // field type, with no cast here.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.price_discount_pre_sale;
      TextView priceDiscountPreSale = ViewBindings.findChildViewById(rootView, id);
      if (priceDiscountPreSale == null) {
        break missingId;
      }

      id = R.id.price_real_pre_sale;
      TextView priceRealPreSale = ViewBindings.findChildViewById(rootView, id);
      if (priceRealPreSale == null) {
        break missingId;
      }

      id = R.id.rvBenefits;
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.rvBenefitsPreSale;
      RecyclerView rvBenefitsPreSale = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefitsPreSale == null) {
        break missingId;
      }

      id = R.id.rvModules;
      RecyclerView rvModules = ViewBindings.findChildViewById(rootView, id);
      if (rvModules == null) {
        break missingId;
      }

      // The scroll container is looked up by id like the others. Its position in the hierarchy
      // does not matter to findChildViewById.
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

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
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

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvPreSale;
      TextView tvPreSale = ViewBindings.findChildViewById(rootView, id);
      if (tvPreSale == null) {
        break missingId;
      }

      id = R.id.tvPremiereDate;
      TextView tvPremiereDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiereDate == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvSeeMoreModules;
      TextView tvSeeMoreModules = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreModules == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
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

      // Reached only when all lookups succeeded. The cast of rootView is the one unchecked step,
      // and the arguments must line up with the constructor's parameter order, where several
      // adjacent TextView parameters would silently swap if reordered.
      return new ActivityLandingCoursePreSaleBinding((ConstraintLayout) rootView, bTeacher,
          bottomBannerPreSale, btnBuyPreSale, clCountdown, clPrice, binding_dividerAbout,
          binding_dividerBenefits, binding_dividerCertificate, binding_dividerInfo,
          binding_dividerTeacher, gContent, gPurchase, ivBanner, ivCertificate, ivTeacher,
          ivTeacherBig, lblAbout, lblAboutTeacher, lblBenefitsPreSale, lblCertificate,
          lblCourseContent, lblDescriptionCertificate, lblExpiration, lblPremiereDate, lbldays,
          lblhours, lblmin, lblsec, llCategory, binding_loadingView, playerView, priceDiscountPreSale,
          priceRealPreSale, rvBenefits, rvBenefitsPreSale, rvModules, svContent, toolbar,
          tvBeforePrice, tvCategory, tvCountdown, tvDescription, tvFinalPrice, tvPreSale,
          tvPremiereDate, tvPurchase, tvSeeMoreModules, tvStart, tvTeacherBio, tvTeacherName,
          tvTeacherNameBig, tvTeacherPosition, tvTeacherPositionBig, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. The error then
    // points at the exact XML id, not at a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a mismatched layout fails at bind time instead of
    // later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
