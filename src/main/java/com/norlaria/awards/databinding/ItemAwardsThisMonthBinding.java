/*
 * Holds typed references to the views of one item_awards_this_month row. inflate builds the row
 * from its layout and passes the root to bind. bind looks up five required children by id and
 * hands them to the private constructor, so every instance has all of them set. Any missing id
 * makes bind throw a NullPointerException that names the first view not found.
 */
package com.norlaria.awards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlaria.awards.R;

public final class ItemAwardsThisMonthBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to ConstraintLayout, so the row layout's root
     * element must be of that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cvPremium;

    @NonNull
    public final AppCompatImageView ivAward;

    @NonNull
    public final TextView tvLotteryDescription;

    @NonNull
    public final TextView tvLotteryTitle;

    @NonNull
    public final TextView tvPremium;

    private ItemAwardsThisMonthBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cvPremium, @NonNull AppCompatImageView ivAward,
            @NonNull TextView tvLotteryDescription, @NonNull TextView tvLotteryTitle,
            @NonNull TextView tvPremium) {
        this.rootView = rootView;
        this.cvPremium = cvPremium;
        this.ivAward = ivAward;
        this.tvLotteryDescription = tvLotteryDescription;
        this.tvLotteryTitle = tvLotteryTitle;
        this.tvPremium = tvPremium;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAwardsThisMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAwardsThisMonthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the row its parent's layout parameters,
        // while inflate still returns the row itself for bind. When attachToParent is true, the
        // parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.item_awards_this_month, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAwardsThisMonthBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in field-name order, and id is updated before each one. For example, if
        // ivAward is missing, cvPremium passes first, and the break leaves id equal to
        // R.id.ivAward.
        missingId: {
            id = R.id.cvPremium;
            MaterialCardView cvPremium = ViewBindings.findChildViewById(rootView, id);
            if (cvPremium == null) {
                break missingId;
            }

            id = R.id.ivAward;
            AppCompatImageView ivAward = ViewBindings.findChildViewById(rootView, id);
            if (ivAward == null) {
                break missingId;
            }

            id = R.id.tvLotteryDescription;
            TextView tvLotteryDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvLotteryDescription == null) {
                break missingId;
            }

            id = R.id.tvLotteryTitle;
            TextView tvLotteryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLotteryTitle == null) {
                break missingId;
            }

            id = R.id.tvPremium;
            TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
            if (tvPremium == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded.
            return new ItemAwardsThisMonthBinding((ConstraintLayout) rootView, cvPremium, ivAward,
                    tvLotteryDescription, tvLotteryTitle, tvPremium);
        }
        // getResourceName converts the stored id into its package:type/entry name, which becomes
        // the tail of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
