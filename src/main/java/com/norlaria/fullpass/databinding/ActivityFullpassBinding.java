/*
 * Wraps the activity_fullpass layout, a ConstraintLayout root holding one FrameLayout. Both
 * inflate overloads end in bind, which checks that the frame_layout child exists before building
 * the holder, so a holder never has a null field.
 */
package com.norlaria.fullpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.fullpass.R;

public final class ActivityFullpassBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout frameLayout;

    private ActivityFullpassBinding(ConstraintLayout rootView, FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityFullpassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against parent with attach set to false, so parent can size the
     * root's layout params without the root being added yet. The view is added only when
     * attachToParent is true, and parent must then be non-null.
     */
    public static ActivityFullpassBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_fullpass, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityFullpassBinding bind(View rootView) {
        int id = R.id.frame_layout;
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
        // If the child is absent, the numeric id is turned into its resource name so the exception
        // says which view is missing.
        if (frameLayout == null) {
            String idName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(idName));
        }
        return new ActivityFullpassBinding((ConstraintLayout) rootView, frameLayout);
    }
}
