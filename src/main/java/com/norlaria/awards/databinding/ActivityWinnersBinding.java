/*
 * Holds typed references to the views of the winners layout: a back button, a RecyclerView and two
 * text views under a ConstraintLayout root. Both inflate overloads end in bind, and bind can also
 * be given a view inflated elsewhere. A holder is built only when every required view is found, so
 * its public fields are never null.
 */
package com.norlaria.awards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.awards.R;

/**
 * ViewBinding for ActivityWinnersBinding.
 */
public final class ActivityWinnersBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, so the root a holder reports is always the exact
     * view bind was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton btnBack;

    @NonNull
    public final RecyclerView rvLotteries;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    private ActivityWinnersBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton btnBack,
            @NonNull RecyclerView rvLotteries,
            @NonNull TextView tvSubtitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.rvLotteries = rvLotteries;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWinnersBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the layout is inflated standalone, so the root's layout_ attributes
        // are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWinnersBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than parent. parent only supplies layout params, and attaching is done by hand below.
        // Passing attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_winners, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWinnersBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.btnBack;
            AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.rvLotteries;
            RecyclerView rvLotteries = ViewBindings.findChildViewById(rootView, id);
            if (rvLotteries == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityWinnersBinding((ConstraintLayout) rootView, btnBack, rvLotteries, tvSubtitle, tvTitle);
        }
        // Reached only through a break, so id is the first failed lookup. If btnBack and
        // rvLotteries are found but tvSubtitle is not, the message names the tvSubtitle id in
        // getResourceName's package:type/entry form, and tvTitle is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
