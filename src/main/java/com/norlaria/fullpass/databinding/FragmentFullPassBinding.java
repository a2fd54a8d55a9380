/*
 * Holds typed references to every view of the R.layout.fragment_full_pass hierarchy that has one
 * of the ids looked up below, so callers reach them through fields instead of repeated lookups.
 * Both inflate overloads build the hierarchy and pass its top view to bind. bind resolves each id
 * in turn and creates the instance only when all of them are found. bind can also be called
 * directly on a view inflated by other means.
 */
package com.norlaria.fullpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.norlaria.fullpass.R;

/**
 * Every public field is final and set once by the private constructor, which only bind calls, so a
 * constructed instance never holds a null view reference.
 */
public final class FragmentFullPassBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and handed out by getRoot with its concrete
   * ConstraintLayout type. bind casts the given view to this type, so a view of another class
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView becomePremiumTextView;

  @NonNull
  public final RecyclerView benefitsFreeRecyclerView;

  @NonNull
  public final MaterialCardView clCountdown;

  @NonNull
  public final TextView currentPlanTextView;

  /**
   * Typed as plain View, so any view class the layout uses under this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialCardView freeCardView;

  @NonNull
  public final TextView freeTitleTextView;

  @NonNull
  public final MaterialCardView howItWorksCardView;

  @NonNull
  public final MaterialCardView infoCardView;

  @NonNull
  public final AppCompatImageView infoImageView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView infoTextView2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView planPriceTextView;

  @NonNull
  public final RecyclerView plansRecyclerView;

  @NonNull
  public final RecyclerView premiumBenefitsRecyclerView;

  @NonNull
  public final MaterialCardView premiumCardView;

  @NonNull
  public final ConstraintLayout premiumContainer;

  @NonNull
  public final ConstraintLayout premiumLayout;

  @NonNull
  public final TextView premiumRenewalTextView;

  @NonNull
  public final TextView premiumTagTextView;

  @NonNull
  public final TextView premiumTagTitleTextView;

  @NonNull
  public final TextView premiumTitleTextView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final MaterialButton subscribeMeButton;

  @NonNull
  public final ConstraintLayout subscribeMeContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvCountdown;

  private FragmentFullPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView becomePremiumTextView, @NonNull RecyclerView benefitsFreeRecyclerView,
      @NonNull MaterialCardView clCountdown, @NonNull TextView currentPlanTextView,
      @NonNull View divider, @NonNull MaterialCardView freeCardView,
      @NonNull TextView freeTitleTextView, @NonNull MaterialCardView howItWorksCardView,
      @NonNull MaterialCardView infoCardView, @NonNull AppCompatImageView infoImageView,
      @NonNull TextView infoTextView, @NonNull TextView infoTextView2,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView planPriceTextView,
      @NonNull RecyclerView plansRecyclerView, @NonNull RecyclerView premiumBenefitsRecyclerView,
      @NonNull MaterialCardView premiumCardView, @NonNull ConstraintLayout premiumContainer,
      @NonNull ConstraintLayout premiumLayout, @NonNull TextView premiumRenewalTextView,
      @NonNull TextView premiumTagTextView, @NonNull TextView premiumTagTitleTextView,
      @NonNull TextView premiumTitleTextView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull MaterialButton subscribeMeButton,
      @NonNull ConstraintLayout subscribeMeContainer, @NonNull TextView titleTextView,
      @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.becomePremiumTextView = becomePremiumTextView;
    this.benefitsFreeRecyclerView = benefitsFreeRecyclerView;
    this.clCountdown = clCountdown;
    this.currentPlanTextView = currentPlanTextView;
    this.divider = divider;
    this.freeCardView = freeCardView;
    this.freeTitleTextView = freeTitleTextView;
    this.howItWorksCardView = howItWorksCardView;
    this.infoCardView = infoCardView;
    this.infoImageView = infoImageView;
    this.infoTextView = infoTextView;
    this.infoTextView2 = infoTextView2;
    this.nestedScrollView = nestedScrollView;
    this.planPriceTextView = planPriceTextView;
    this.plansRecyclerView = plansRecyclerView;
    this.premiumBenefitsRecyclerView = premiumBenefitsRecyclerView;
    this.premiumCardView = premiumCardView;
    this.premiumContainer = premiumContainer;
    this.premiumLayout = premiumLayout;
    this.premiumRenewalTextView = premiumRenewalTextView;
    this.premiumTagTextView = premiumTagTextView;
    this.premiumTagTitleTextView = premiumTagTitleTextView;
    this.premiumTitleTextView = premiumTitleTextView;
    this.shimmerLayout = shimmerLayout;
    this.subscribeMeButton = subscribeMeButton;
    this.subscribeMeContainer = subscribeMeContainer;
    this.titleTextView = titleTextView;
    this.tvCountdown = tvCountdown;
  }

  /**
   * Satisfies ViewBinding.getRoot with a narrower return type, so callers get the ConstraintLayout
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build layout params from, so the top
   * view's layout_ attributes are not applied until a container gives it params when it is added.
   */
  @NonNull
  public static FragmentFullPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so LayoutInflater can build matching layout params for the top view;
   * attaching is done by hand afterwards. attachToParent true requires a non-null parent, because
   * addView is called on it.
   */
  @NonNull
  public static FragmentFullPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the new
    // view, when it attaches, and bind needs the layout's own top view to cast and search.
    View root = inflater.inflate(R.layout.fragment_full_pass, parent, false);
    if (attachToParent) {
      // Adding after inflation attaches the view just as the inflater would, while root keeps
      // pointing at the inflated view.
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id, so a layout edit that removes one
    // fails on the first inflation.
    return bind(root);
  }

  @NonNull
  public static FragmentFullPassBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each step stores its id before searching and breaks out on the first null, skipping the
    // constructor. Because the lookups run in a fixed order, only the first missing id is reported
    // even when several are absent.
    missingId: {
      id = R.id.become_premium_text_view;
      // findChildViewById searches the views under rootView and returns null instead of throwing
      // when nothing has the id. The result type comes from the local variable, so a view of an
      // incompatible class under this id fails here with ClassCastException.
      TextView becomePremiumTextView = ViewBindings.findChildViewById(rootView, id);
      if (becomePremiumTextView == null) {
        break missingId;
      }

      id = R.id.benefits_free_recycler_view;
      RecyclerView benefitsFreeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (benefitsFreeRecyclerView == null) {
        break missingId;
      }

      id = R.id.clCountdown;
      MaterialCardView clCountdown = ViewBindings.findChildViewById(rootView, id);
      if (clCountdown == null) {
        break missingId;
      }

      id = R.id.current_plan_text_view;
      TextView currentPlanTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.free_card_view;
      MaterialCardView freeCardView = ViewBindings.findChildViewById(rootView, id);
      if (freeCardView == null) {
        break missingId;
      }

      id = R.id.free_title_text_view;
      TextView freeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeTitleTextView == null) {
        break missingId;
      }

      id = R.id.how_it_works_card_view;
      MaterialCardView howItWorksCardView = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksCardView == null) {
        break missingId;
      }

      id = R.id.info_card_view;
      MaterialCardView infoCardView = ViewBindings.findChildViewById(rootView, id);
      if (infoCardView == null) {
        break missingId;
      }

      id = R.id.info_image_view;
      AppCompatImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.info_text_view;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.info_text_view2;
      TextView infoTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView2 == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.plan_price_text_view;
      TextView planPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (planPriceTextView == null) {
        break missingId;
      }

      id = R.id.plans_recycler_view;
      RecyclerView plansRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (plansRecyclerView == null) {
        break missingId;
      }

      id = R.id.premium_benefits_recycler_view;
      RecyclerView premiumBenefitsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (premiumBenefitsRecyclerView == null) {
        break missingId;
      }

      id = R.id.premium_card_view;
      MaterialCardView premiumCardView = ViewBindings.findChildViewById(rootView, id);
      if (premiumCardView == null) {
        break missingId;
      }

      id = R.id.premium_container;
      ConstraintLayout premiumContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumContainer == null) {
        break missingId;
      }

      id = R.id.premium_layout;
      ConstraintLayout premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.premium_renewal_text_view;
      TextView premiumRenewalTextView = ViewBindings.findChildViewById(rootView, id);
      if (premiumRenewalTextView == null) {
        break missingId;
      }

      id = R.id.premium_tag_text_view;
      TextView premiumTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (premiumTagTextView == null) {
        break missingId;
      }

      id = R.id.premium_tag_title_text_view;
      TextView premiumTagTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (premiumTagTitleTextView == null) {
        break missingId;
      }

      id = R.id.premium_title_text_view;
      TextView premiumTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitleTextView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_me_button;
      MaterialButton subscribeMeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeMeButton == null) {
        break missingId;
      }

      id = R.id.subscribe_me_container;
      ConstraintLayout subscribeMeContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribeMeContainer == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every local is non-null and the constructor can
      // run.
      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, for instance when bind is
      // given the top view of another layout.
      return new FragmentFullPassBinding((ConstraintLayout) rootView, becomePremiumTextView,
          benefitsFreeRecyclerView, clCountdown, currentPlanTextView, divider, freeCardView,
          freeTitleTextView, howItWorksCardView, infoCardView, infoImageView, infoTextView,
          infoTextView2, nestedScrollView, planPriceTextView, plansRecyclerView,
          premiumBenefitsRecyclerView, premiumCardView, premiumContainer, premiumLayout,
          premiumRenewalTextView, premiumTagTextView, premiumTagTitleTextView, premiumTitleTextView,
          shimmerLayout, subscribeMeButton, subscribeMeContainer, titleTextView, tvCountdown);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name. Example: if the first four views are found but divider is not, id still holds
    // R.id.divider and the message ends with id/divider. This local may share the label's name
    // because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a half-bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
