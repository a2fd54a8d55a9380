/*
 * Holds typed references to the views of the courses detail bottom sheet. It has the same five
 * views as the courses sheet plus an arrow image, all under a ConstraintLayout root. inflate
 * creates the view tree and passes its root to bind. bind resolves each view by id in a fixed
 * order, returning a filled holder or throwing on the first absent id. Because each lookup is
 * scoped to the given root, ids shared with other bottom sheet layouts resolve only to views
 * inside this one.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.norlaria.awards.R;

public final class BottomSheetCoursesDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatImageView, unlike closeImageView, which is an AppCompatImageButton; each lookup
   * casts to its own declared type.
   */
  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final RecyclerView categoryCoursesRecyclerView;

  @NonNull
  public final AppCompatImageButton closeImageView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final TextView titleTextView;

  /**
   * Fields are final and set once here, so a holder keeps the same view references for its whole
   * life.
   */
  private BottomSheetCoursesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImageView,
      @NonNull RecyclerView categoryCoursesRecyclerView,
      @NonNull AppCompatImageButton closeImageView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull FrameLayout standardBottomSheet,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.categoryCoursesRecyclerView = categoryCoursesRecyclerView;
    this.closeImageView = closeImageView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.standardBottomSheet = standardBottomSheet;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCoursesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached; the caller must add getRoot to a
    // window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCoursesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag is fixed so that the value returned here is always the inflated layout root.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_courses_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCoursesDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // arrow_image_view is checked before the views this layout shares with the courses sheet. A
      // layout missing it fails here before any other lookup runs.
      id = R.id.arrow_image_view;
      AppCompatImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.category_courses_recycler_view;
      RecyclerView categoryCoursesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryCoursesRecyclerView == null) {
        break missingId;
      }

      id = R.id.close_image_view;
      AppCompatImageButton closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      // Matching the id alone is not enough: the view must also be a ShimmerFrameLayout, or the
      // assignment throws ClassCastException.
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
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

      // Arguments follow the constructor's parameter order exactly, which is also the lookup order
      // above.
      return new BottomSheetCoursesDetailBinding((ConstraintLayout) rootView, arrowImageView,
          categoryCoursesRecyclerView, closeImageView, shimmerViewContainer, standardBottomSheet,
          titleTextView);
    }
    // Example: with arrow_image_view and category_courses_recycler_view present but
    // close_image_view missing, id was last set to close_image_view, so that is the name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
