/*
 * Gives typed access to the views of the upload-video chooser bottom sheet. Both inflate methods
 * end in bind, which looks up each required child by id and only then builds an instance. After
 * that the object just holds the root and its children, and nothing is looked up again.
 */
package com.norlaria.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.community.R;

public final class BottomSheetChooserUploadVideoBinding implements ViewBinding {
    /**
     * Private, so callers reach the root through getRoot; bind casts the given root to
     * ConstraintLayout, so a root of any other class fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline glCenter;

    @NonNull
    public final ImageView ivCamera;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivGallery;

    @NonNull
    public final FrameLayout standardBottomSheet;

    @NonNull
    public final TextView tvCamera;

    @NonNull
    public final TextView tvGallery;

    @NonNull
    public final TextView tvNumComments;

    private BottomSheetChooserUploadVideoBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Guideline glCenter,
        @NonNull ImageView ivCamera,
        @NonNull ImageView ivClose,
        @NonNull ImageView ivGallery,
        @NonNull FrameLayout standardBottomSheet,
        @NonNull TextView tvCamera,
        @NonNull TextView tvGallery,
        @NonNull TextView tvNumComments
    ) {
        this.rootView = rootView;
        this.glCenter = glCenter;
        this.ivCamera = ivCamera;
        this.ivClose = ivClose;
        this.ivGallery = ivGallery;
        this.standardBottomSheet = standardBottomSheet;
        this.tvCamera = tvCamera;
        this.tvGallery = tvGallery;
        this.tvNumComments = tvNumComments;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetChooserUploadVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToParent false and added by hand afterwards; parent
     * is still passed so the inflater can build layout params for it. If attachToParent is true,
     * parent must not be null, since addView is called on it.
     */
    @NonNull
    public static BottomSheetChooserUploadVideoBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.bottom_sheet_chooser_upload_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetChooserUploadVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id it is about to look up before its null check, so a break leaves
        // id naming the first missing view in this order. For example, with glCenter and ivCamera
        // present but ivClose absent, id ends as R.id.ivClose and no later view is checked.
        missingId: {
            id = R.id.glCenter;
            Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
            if (glCenter == null) {
                break missingId;
            }

            id = R.id.ivCamera;
            ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivCamera == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivGallery;
            ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
            if (ivGallery == null) {
                break missingId;
            }

            id = R.id.standard_bottom_sheet;
            FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (standardBottomSheet == null) {
                break missingId;
            }

            id = R.id.tvCamera;
            TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera == null) {
                break missingId;
            }

            id = R.id.tvGallery;
            TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
            if (tvGallery == null) {
                break missingId;
            }

            id = R.id.tvNumComments;
            TextView tvNumComments = ViewBindings.findChildViewById(rootView, id);
            if (tvNumComments == null) {
                break missingId;
            }

            return new BottomSheetChooserUploadVideoBinding((ConstraintLayout) rootView, glCenter,
                ivCamera, ivClose, ivGallery, standardBottomSheet, tvCamera, tvGallery,
                tvNumComments);
        }
        // getResourceName turns the stored id into its full resource name for the message, so a
        // missing view always throws and bind never returns a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
