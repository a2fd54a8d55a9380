/*
 * Binds the edit-profile layout: a save button, picture-change controls, an avatar image, username
 * and description input layouts, and a toolbar. inflate produces the tree and calls bind, which
 * checks each child in declaration order and stops with a NullPointerException naming the first
 * absent one. The toolbar is the one exception to a plain lookup. bind finds its root view here,
 * then builds a nested ToolbarBinding from it, so callers reach the toolbar's widgets through that
 * second binding.
 */
package com.norlaria.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norlaria.base.databinding.ToolbarBinding;
import com.norlaria.profile.R;

public final class FragmentEditProfileBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton btnSave;
    public final LinearLayout changePicture;
    public final ImageView ivCamera;
    public final ImageView ivUser;
    /**
     * These hold TextInputLayout containers, not the edit fields themselves, so the inner edit
     * text must be reached through each layout.
     */
    public final TextInputLayout tilDescription;
    public final TextInputLayout tilUsername;
    /**
     * A nested binding rather than a View; its root is the toolbar view found in bind.
     */
    public final ToolbarBinding toolbar;
    public final TextView updatePicture;

    private FragmentEditProfileBinding(ConstraintLayout rootView, MaterialButton btnSave,
            LinearLayout changePicture, ImageView ivCamera, ImageView ivUser,
            TextInputLayout tilDescription, TextInputLayout tilUsername, ToolbarBinding toolbar,
            TextView updatePicture) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.changePicture = changePicture;
        this.ivCamera = ivCamera;
        this.ivUser = ivUser;
        this.tilDescription = tilDescription;
        this.tilUsername = tilUsername;
        this.toolbar = toolbar;
        this.updatePicture = updatePicture;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentEditProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach. When attachToParent is true the root is added to
     * parent afterwards, which requires parent to be non-null.
     */
    public static FragmentEditProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEditProfileBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.btnSave;
            MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.changePicture;
            LinearLayout changePicture = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (changePicture == null) {
                break missingId;
            }

            id = R.id.ivCamera;
            ImageView ivCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCamera == null) {
                break missingId;
            }

            id = R.id.ivUser;
            ImageView ivUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.tilDescription;
            TextInputLayout tilDescription = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tilDescription == null) {
                break missingId;
            }

            id = R.id.tilUsername;
            TextInputLayout tilUsername = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tilUsername == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View with no cast, since it is only passed to
            // ToolbarBinding.bind. A null result still reports R.id.toolbar through the shared
            // error path.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Called before updatePicture is checked, so the toolbar's own bind runs even when
            // updatePicture later turns out to be missing.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // id moves on to updatePicture here, so if that view is absent the message names
            // updatePicture, not toolbar.
            id = R.id.updatePicture;
            TextView updatePicture = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (updatePicture == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; the unchecked cast throws ClassCastException
            // otherwise.
            return new FragmentEditProfileBinding((ConstraintLayout) rootView, btnSave,
                    changePicture, ivCamera, ivUser, tilDescription, tilUsername, binding_toolbar,
                    updatePicture);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
