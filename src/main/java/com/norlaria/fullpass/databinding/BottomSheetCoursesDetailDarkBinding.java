/*
 * Holds the views of the course-detail bottom sheet. Its views match the courses sheet's plus an
 * AppCompatImageView for the arrow: a ConstraintLayout root, FrameLayout sheet, title, close
 * button, category courses RecyclerView and ShimmerFrameLayout container. Both inflate overloads
 * hand the new tree to bind. bind requires all six children and reports the first one missing, in
 * lookup order. The private constructor stores the references once, so the holder is read-only
 * after creation.
 */
package com.norlaria.fullpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.norlaria.fullpass.R;

public final class BottomSheetCoursesDetailDarkBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView arrowImageView;

    public final RecyclerView categoryCoursesRecyclerView;

    public final AppCompatImageButton closeImageView;

    public final ShimmerFrameLayout shimmerViewContainer;

    public final FrameLayout standardBottomSheet;

    public final TextView titleTextView;

    /**
     * Parameter order mirrors the lookup order in bind. Adding a view means updating the field,
     * this signature and the call in bind together.
     */
    private BottomSheetCoursesDetailDarkBinding(ConstraintLayout rootView,
            AppCompatImageView arrowImageView, RecyclerView categoryCoursesRecyclerView,
            AppCompatImageButton closeImageView, ShimmerFrameLayout shimmerViewContainer,
            FrameLayout standardBottomSheet, TextView titleTextView) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.categoryCoursesRecyclerView = categoryCoursesRecyclerView;
        this.closeImageView = closeImageView;
        this.shimmerViewContainer = shimmerViewContainer;
        this.standardBottomSheet = standardBottomSheet;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and stays detached.
     */
    public static BottomSheetCoursesDetailDarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation with attach set to false keeps the root out of parent while still letting parent
     * supply layout params. addView is called only for attachToParent true, and then parent must
     * not be null.
     */
    public static BottomSheetCoursesDetailDarkBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.bottom_sheet_courses_detail_dark, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each step records the id before looking it up. A break then leaves id pointing at the
     * missing view. For example, an absent arrow_image_view stops the scan at the first step, and
     * the message names that view even if later ones are missing too.
     */
    public static BottomSheetCoursesDetailDarkBinding bind(View rootView) {
        int id;
        missingId: {
        // The arrow is the first lookup, so it is the one reported when the layout lacks several
        // views.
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

        // The cast assumes a ConstraintLayout root. Any other root type throws ClassCastException
        // after all lookups succeed.
        return new BottomSheetCoursesDetailDarkBinding((ConstraintLayout) rootView, arrowImageView, categoryCoursesRecyclerView, closeImageView, shimmerViewContainer, standardBottomSheet, titleTextView);
        }
        // Only a break reaches here. getResourceName converts the recorded id for the message, and
        // the NullPointerException stops use of a layout that does not match this holder.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
