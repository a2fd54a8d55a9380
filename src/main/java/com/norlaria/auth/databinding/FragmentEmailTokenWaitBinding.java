/*
 * Binds the email-token waiting screen: an included app bar, wrapped in its own ToolbarBinding,
 * and two text views. bind finds each required child in order and throws naming the first missing
 * ID, so a returned binding holds all three.
 */
package com.norlaria.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.auth.R;
import com.norlaria.base.databinding.ToolbarBinding;

public final class FragmentEmailTokenWaitBinding implements ViewBinding {
    /**
     * Holds the nested binding for the included bar rather than the raw View found by ID.
     */
    public final ToolbarBinding appBar;
    private final ConstraintLayout rootView;
    public final TextView tvTitle;
    public final TextView tvWaitingMessageLink;

    private FragmentEmailTokenWaitBinding(ConstraintLayout rootView, ToolbarBinding appBar, TextView tvTitle, TextView tvWaitingMessageLink) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.tvTitle = tvTitle;
        this.tvWaitingMessageLink = tvWaitingMessageLink;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentEmailTokenWaitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEmailTokenWaitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_email_token_wait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEmailTokenWaitBinding bind(View rootView) {
        int id = R.id.appBar;
        // Looked up as a plain View because the included layout is wrapped by ToolbarBinding.bind
        // below instead of being cast.
        View appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            // Runs before tvTitle is checked, so the nested binding is already built when a later
            // lookup fails and the method throws.
            ToolbarBinding appBarBinding = ToolbarBinding.bind(appBar);
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
                id = R.id.tvWaitingMessageLink;
                TextView tvWaitingMessageLink = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvWaitingMessageLink != null) {
                    return new FragmentEmailTokenWaitBinding((ConstraintLayout) rootView, appBarBinding, tvTitle, tvWaitingMessageLink);
                }
            }
        }
        // id names whichever of appBar, tvTitle or tvWaitingMessageLink was searched for last and
        // not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
