/*
 * Wraps the profile screen's root layout and its single fragment container, so callers reach the
 * container through a typed field instead of a lookup. inflate builds the layout and delegates to
 * bind, which is the only path to the private constructor, so every instance holds a non-null
 * container.
 */
package com.norlaria.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.profile.R;

public final class ActivityMainProfileBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FragmentContainerView navHostFragmentProfile;

    private ActivityMainProfileBinding(ConstraintLayout rootView,
            FragmentContainerView navHostFragmentProfile) {
        this.rootView = rootView;
        this.navHostFragmentProfile = navHostFragmentProfile;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static ActivityMainProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach; when attachToParent is true the root is added by
     * hand, so parent must be non-null in that case.
     */
    public static ActivityMainProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainProfileBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.nav_host_fragment_profile;
            FragmentContainerView navHostFragmentProfile = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (navHostFragmentProfile == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this unchecked cast fails with
            // ClassCastException instead of the missing-view message.
            return new ActivityMainProfileBinding((ConstraintLayout) rootView, navHostFragmentProfile);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
