/*
 * Turns the winner-detail bottom-sheet layout into a holder for its root ConstraintLayout and
 * eleven descendant views, among them a card, an image and several text fields. inflate produces
 * the view hierarchy and passes it to bind. bind resolves each child by ID, stores all of them in
 * final public fields through the private constructor, and fails fast on the first absent ID.
 * Callers use getRoot() as the sheet's content and the fields to fill it in.
 */
package com.norlaria.awards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norlaria.awards.R;

public final class BottomSheetWinnerDetailBinding implements ViewBinding {
  /**
   * The same object bind receives, typed as ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeImageView;

  @NonNull
  public final MaterialCardView cvPremium;

  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView winnerCountryTextView;

  @NonNull
  public final TextView winnerDateDeliveryTextView;

  @NonNull
  public final ShapeableImageView winnerImageView;

  @NonNull
  public final TextView winnerMonthTextView;

  @NonNull
  public final TextView winnerNameTextView;

  @NonNull
  public final TextView winnerTitleNameTextView;

  @NonNull
  public final TextView winnerUserTextView;

  /**
   * Private, so instances exist only through bind, and only when every reference is non-null.
   */
  private BottomSheetWinnerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeImageView, @NonNull MaterialCardView cvPremium,
      @NonNull FrameLayout standardBottomSheet, @NonNull TextView titleTextView,
      @NonNull TextView winnerCountryTextView, @NonNull TextView winnerDateDeliveryTextView,
      @NonNull ShapeableImageView winnerImageView, @NonNull TextView winnerMonthTextView,
      @NonNull TextView winnerNameTextView, @NonNull TextView winnerTitleNameTextView,
      @NonNull TextView winnerUserTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.cvPremium = cvPremium;
    this.standardBottomSheet = standardBottomSheet;
    this.titleTextView = titleTextView;
    this.winnerCountryTextView = winnerCountryTextView;
    this.winnerDateDeliveryTextView = winnerDateDeliveryTextView;
    this.winnerImageView = winnerImageView;
    this.winnerMonthTextView = winnerMonthTextView;
    this.winnerNameTextView = winnerNameTextView;
    this.winnerTitleNameTextView = winnerTitleNameTextView;
    this.winnerUserTextView = winnerUserTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no container. The root keeps no parent-derived layout params
   * until something adds it to a view group.
   */
  @NonNull
  public static BottomSheetWinnerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Throws NullPointerException if attachToParent is true and parent is null. With a non-null
   * parent and false, parent only shapes the root's layout params.
   */
  @NonNull
  public static BottomSheetWinnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. This keeps the returned view the layout root, which is what
    // bind needs; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.bottom_sheet_winner_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only on views that inflate produced,
   * as long as the root is a ConstraintLayout and every ID below exists among its descendants.
   */
  @NonNull
  public static BottomSheetWinnerDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.close_image_view;
      AppCompatImageButton closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      // The result is assigned to the declared type, so a view with this ID but of another class,
      // for example not a MaterialCardView, fails with ClassCastException at the assignment rather
      // than breaking out.
      id = R.id.cvPremium;
      MaterialCardView cvPremium = ViewBindings.findChildViewById(rootView, id);
      if (cvPremium == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.winner_country_text_view;
      TextView winnerCountryTextView = ViewBindings.findChildViewById(rootView, id);
      if (winnerCountryTextView == null) {
        break missingId;
      }

      id = R.id.winner_date_delivery_text_view;
      TextView winnerDateDeliveryTextView = ViewBindings.findChildViewById(rootView, id);
      if (winnerDateDeliveryTextView == null) {
        break missingId;
      }

      id = R.id.winner_image_view;
      ShapeableImageView winnerImageView = ViewBindings.findChildViewById(rootView, id);
      if (winnerImageView == null) {
        break missingId;
      }

      id = R.id.winner_month_text_view;
      TextView winnerMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (winnerMonthTextView == null) {
        break missingId;
      }

      id = R.id.winner_name_text_view;
      TextView winnerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (winnerNameTextView == null) {
        break missingId;
      }

      id = R.id.winner_title_name_text_view;
      TextView winnerTitleNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (winnerTitleNameTextView == null) {
        break missingId;
      }

      id = R.id.winner_user_text_view;
      TextView winnerUserTextView = ViewBindings.findChildViewById(rootView, id);
      if (winnerUserTextView == null) {
        break missingId;
      }

      // The cast on rootView comes last, so every missing child is reported before the root's type
      // is checked.
      return new BottomSheetWinnerDetailBinding((ConstraintLayout) rootView, closeImageView,
          cvPremium, standardBottomSheet, titleTextView, winnerCountryTextView,
          winnerDateDeliveryTextView, winnerImageView, winnerMonthTextView, winnerNameTextView,
          winnerTitleNameTextView, winnerUserTextView);
    }
    // id still holds the lookup that failed. getResourceName turns it into a readable
    // package:id/name string for the message, for instance one ending in :id/winner_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
