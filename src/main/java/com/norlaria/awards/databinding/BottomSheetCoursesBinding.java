/*
 * Holds typed references to the views of the courses bottom sheet. These are a RecyclerView, a
 * close button, a shimmer container, an inner FrameLayout and a title, all under a
 * ConstraintLayout root. inflate produces the view tree and hands its root to bind, which resolves
 * each view by id. It returns a holder only when all five are present and otherwise throws a
 * NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.norlaria.awards.R;

public final class BottomSheetCoursesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryCoursesRecyclerView;

  @NonNull
  public final AppCompatImageButton closeImageView;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library. Its lookup fails the bind if the
   * layout uses a plain FrameLayout under this id, because the assignment cast throws.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetCoursesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryCoursesRecyclerView,
      @NonNull AppCompatImageButton closeImageView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull FrameLayout standardBottomSheet,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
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
  public static BottomSheetCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload equal to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its type create layout params for the root. The false flag keeps inflate
    // returning the new root instead of parent, which bind needs for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.bottom_sheet_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCoursesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every successful path ends in the return inside the block, so falling out of it only happens
    // after a break with id set to the failed lookup.
    missingId: {
      id = R.id.category_courses_recycler_view;
      // Checked first, so a layout lacking both this view and the title reports
      // category_courses_recycler_view.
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

      // The root itself is not looked up by id; it is the view passed in, cast to
      // ConstraintLayout.
      return new BottomSheetCoursesBinding((ConstraintLayout) rootView,
          categoryCoursesRecyclerView, closeImageView, shimmerViewContainer, standardBottomSheet,
          titleTextView);
    }
    // Building the message needs the root's Resources to resolve id. For a missing shimmer
    // container the message would end with its id name, for example
    // package:id/shimmer_view_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
