/*
 * Holds the views of the courses bottom sheet: a ConstraintLayout root with a FrameLayout sheet, a
 * title, a close button, a RecyclerView for category courses and a ShimmerFrameLayout container.
 * Both inflate overloads pass the new tree to bind. bind checks the five children in order and
 * stops at the first absent one. The shimmer container and the recycler are both held as plain
 * references, so showing and hiding them is up to the caller.
 */
package com.norlaria.fullpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.norlaria.fullpass.R;

public final class BottomSheetCoursesDarkBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView categoryCoursesRecyclerView;

    public final AppCompatImageButton closeImageView;

    public final ShimmerFrameLayout shimmerViewContainer;

    public final FrameLayout standardBottomSheet;

    public final TextView titleTextView;

    /**
     * Only bind calls this, after all five lookups have returned non-null, so none of the public
     * fields is ever null.
     */
    private BottomSheetCoursesDarkBinding(ConstraintLayout rootView,
            RecyclerView categoryCoursesRecyclerView, AppCompatImageButton closeImageView,
            ShimmerFrameLayout shimmerViewContainer, FrameLayout standardBottomSheet,
            TextView titleTextView) {
        this.rootView = rootView;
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

    public static BottomSheetCoursesDarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout params during inflation. It receives the view solely when
     * attachToParent is true, which needs a non-null parent.
     */
    public static BottomSheetCoursesDarkBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.bottom_sheet_courses_dark, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * id is updated before each lookup so that, after a break, it holds the missing view's id. If
     * the shimmer container is absent, the recycler and close button have already been found, the
     * break carries R.id.shimmer_view_container, and the sheet and title are never looked up.
     */
    public static BottomSheetCoursesDarkBinding bind(View rootView) {
        int id;
        missingId: {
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

        // Casting to ConstraintLayout fails with ClassCastException if the layout's root is a
        // different type.
        return new BottomSheetCoursesDarkBinding((ConstraintLayout) rootView, categoryCoursesRecyclerView, closeImageView, shimmerViewContainer, standardBottomSheet, titleTextView);
        }
        // Reached only by a break, since the success path returns inside the block. The saved id
        // becomes a resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
