/*
 * Provides typed references to the views of the publication list layout: a recycler for posts, an
 * empty-state image and text, a frame used as a loader and a circular progress indicator.
 * Construction goes only through bind, which inflate calls after building the tree. bind looks up
 * each child once, in field order, and throws as soon as one is missing, so a returned binding
 * never holds nulls.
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

public final class FragmentListPublicationBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivEmpty;
    public final CircularProgressIndicator progressLoader;
    public final RecyclerView rvPublication;
    public final TextView tvEmpty;
    /**
     * A second loader, a FrameLayout kept apart from progressLoader; both are looked up and both
     * are required.
     */
    public final FrameLayout videosLoader;

    private FragmentListPublicationBinding(ConstraintLayout rootView, ImageView ivEmpty,
            CircularProgressIndicator progressLoader, RecyclerView rvPublication, TextView tvEmpty,
            FrameLayout videosLoader) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.progressLoader = progressLoader;
        this.rvPublication = rvPublication;
        this.tvEmpty = tvEmpty;
        this.videosLoader = videosLoader;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentListPublicationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * false is always passed to inflater.inflate, so attaching is done by parent.addView below; a
     * null parent with attachToParent true fails there.
     */
    public static FragmentListPublicationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_list_publication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentListPublicationBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // For example, with ivEmpty found but progress_loader absent, id is R.id.progress_loader
        // at the break and the thrown message names that resource. The remaining views are never
        // searched.
        missingId: {
            id = R.id.ivEmpty;
            ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.progress_loader;
            CircularProgressIndicator progressLoader = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (progressLoader == null) {
                break missingId;
            }

            id = R.id.rvPublication;
            RecyclerView rvPublication = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPublication == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.videosLoader;
            // Checked last, so a layout missing only this frame still runs every earlier lookup
            // before failing.
            FrameLayout videosLoader = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (videosLoader == null) {
                break missingId;
            }

            return new FragmentListPublicationBinding((ConstraintLayout) rootView, ivEmpty,
                    progressLoader, rvPublication, tvEmpty, videosLoader);
        }
        // getResourceName turns the failing int ID into its readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
