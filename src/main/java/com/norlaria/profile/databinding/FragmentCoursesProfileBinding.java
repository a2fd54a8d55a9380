/*
 * Exposes the course-sections profile layout as typed fields: a section list, an empty-state image
 * and text, and a loader frame with its circular progress indicator. The static inflate methods
 * create the tree and defer to bind. bind is the sole caller of the private constructor and checks
 * all five children before building the object.
 */
package com.norlaria.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.norlaria.profile.R;

public final class FragmentCoursesProfileBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivEmpty;
    /**
     * A frame distinct from progressLoader; both are required, so the binding cannot be built if
     * the layout drops either one.
     */
    public final FrameLayout loader;
    public final CircularProgressIndicator progressLoader;
    public final RecyclerView rvSections;
    public final TextView tvEmpty;

    private FragmentCoursesProfileBinding(ConstraintLayout rootView, ImageView ivEmpty,
            FrameLayout loader, CircularProgressIndicator progressLoader, RecyclerView rvSections,
            TextView tvEmpty) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.loader = loader;
        this.progressLoader = progressLoader;
        this.rvSections = rvSections;
        this.tvEmpty = tvEmpty;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflate: no parent supplies layout params and nothing is attached.
     */
    public static FragmentCoursesProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCoursesProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_courses_profile, parent, false);
        // Attachment happens here rather than in inflater.inflate, so a true flag with a null
        // parent throws a NullPointerException on this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCoursesProfileBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.ivEmpty;
            ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.loader;
            FrameLayout loader = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            // The ID used is progress_loader while the field is progressLoader, so an error
            // message shows the resource name with the underscore.
            id = R.id.progress_loader;
            // Each result is cast straight to the declared type; a child of a different class
            // under this ID throws ClassCastException instead of the missing-view message.
            CircularProgressIndicator progressLoader = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (progressLoader == null) {
                break missingId;
            }

            id = R.id.rvSections;
            RecyclerView rvSections = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSections == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // Reached only after every lookup above returned a non-null view, so all fields of the
            // new binding are non-null.
            return new FragmentCoursesProfileBinding((ConstraintLayout) rootView, ivEmpty, loader,
                    progressLoader, rvSections, tvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
