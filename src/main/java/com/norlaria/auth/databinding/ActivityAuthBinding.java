/*
 * Inflates or wraps the auth activity layout and exposes its root ConstraintLayout plus the
 * fragment container view, found by ID. Callers go through inflate, which always routes into bind,
 * so every instance has passed the same required-view check.
 */
package com.norlaria.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.auth.R;

public final class ActivityAuthBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FragmentContainerView navHostAuthFragment;

    private ActivityAuthBinding(ConstraintLayout rootView, FragmentContainerView navHostAuthFragment) {
        this.rootView = rootView;
        this.navHostAuthFragment = navHostAuthFragment;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAuthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated unattached, so the parent only supplies layout params. When
     * attachment is requested, addView does it afterwards, which needs a non-null parent.
     */
    public static ActivityAuthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAuthBinding bind(View rootView) {
        int id = R.id.nav_host_auth_fragment;
        FragmentContainerView navHostAuthFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
        if (navHostAuthFragment != null) {
            return new ActivityAuthBinding((ConstraintLayout) rootView, navHostAuthFragment);
        }
        // Reached only when the container lookup returned null; the message names the missing
        // view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
