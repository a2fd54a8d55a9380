/*
 * Holds typed references to every view of the booster-points bottom sheet: a ConstraintLayout root
 * with a FrameLayout sheet, title, description and info text, four left labels, premium and
 * not-premium labels, three dividers, a highlight background, a close button and an OK button.
 * Both inflate overloads pass the new tree to bind. bind looks up each view by id in a fixed order
 * and throws on the first one that is absent. All fields are final and set once in the private
 * constructor, so callers only read them and use getRoot as the sheet's content.
 */
package com.norlaria.fullpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlaria.fullpass.R;

public final class BottomSheetBoosterPointsDarkBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
     * than plain View.
     */
    private final ConstraintLayout rootView;

    public final View backgroundHighlightPremium;

    public final AppCompatImageButton closeImageView;

    public final TextView descriptionTextView;

    public final View divider1;

    public final View divider2;

    public final View divider3;

    public final TextView infoTextView;

    public final TextView label4PremiumTextView;

    public final TextView labelNotPremiumTextView;

    public final TextView labelPremiumTextView;

    public final TextView leftLabel1TextView;

    public final TextView leftLabel2TextView;

    public final TextView leftLabel3TextView;

    public final TextView leftLabel4TextView;

    public final MaterialButton okButton;

    public final FrameLayout standardBottomSheet;

    public final TextView titleTextView;

    /**
     * Reached only from bind, after every lookup has returned non-null. Arguments follow the same
     * order as the lookups in bind, so adding a view means changing the field, this signature and
     * the call in bind together.
     */
    private BottomSheetBoosterPointsDarkBinding(ConstraintLayout rootView,
            View backgroundHighlightPremium, AppCompatImageButton closeImageView,
            TextView descriptionTextView, View divider1, View divider2, View divider3,
            TextView infoTextView, TextView label4PremiumTextView, TextView labelNotPremiumTextView,
            TextView labelPremiumTextView, TextView leftLabel1TextView, TextView leftLabel2TextView,
            TextView leftLabel3TextView, TextView leftLabel4TextView, MaterialButton okButton,
            FrameLayout standardBottomSheet, TextView titleTextView) {
        this.rootView = rootView;
        this.backgroundHighlightPremium = backgroundHighlightPremium;
        this.closeImageView = closeImageView;
        this.descriptionTextView = descriptionTextView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.infoTextView = infoTextView;
        this.label4PremiumTextView = label4PremiumTextView;
        this.labelNotPremiumTextView = labelNotPremiumTextView;
        this.labelPremiumTextView = labelPremiumTextView;
        this.leftLabel1TextView = leftLabel1TextView;
        this.leftLabel2TextView = leftLabel2TextView;
        this.leftLabel3TextView = leftLabel3TextView;
        this.leftLabel4TextView = leftLabel4TextView;
        this.okButton = okButton;
        this.standardBottomSheet = standardBottomSheet;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container, and nothing is attached.
     */
    public static BottomSheetBoosterPointsDarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attach set to false lets the inflater build suitable layout params while
     * the view stays detached. It is added by hand only when attachToParent is true, and a null
     * parent with true fails at addView.
     */
    public static BottomSheetBoosterPointsDarkBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.bottom_sheet_booster_points_dark, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Every lookup sets id before calling ViewBindings.findChildViewById. After any break out of
     * the labelled block, id therefore names the first view that was not found. For example, if
     * divider2 is absent, the three views before it are found, the break happens with id holding
     * R.id.divider2, and no later views are looked up.
     */
    public static BottomSheetBoosterPointsDarkBinding bind(View rootView) {
        int id;
        // The labelled block gives one shared failure path. The only way to reach the code after
        // it is a break, because the normal path returns from inside the block.
        missingId: {
        // Lookup order only decides which missing id is reported when several are absent. Every
        // view is still required.
        id = R.id.background_highlight_premium;
        View backgroundHighlightPremium = ViewBindings.findChildViewById(rootView, id);
        if (backgroundHighlightPremium == null) {
            break missingId;
        }
        id = R.id.close_image_view;
        AppCompatImageButton closeImageView = ViewBindings.findChildViewById(rootView, id);
        if (closeImageView == null) {
            break missingId;
        }
        id = R.id.description_text_view;
        TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
        if (descriptionTextView == null) {
            break missingId;
        }
        id = R.id.divider1;
        View divider1 = ViewBindings.findChildViewById(rootView, id);
        if (divider1 == null) {
            break missingId;
        }
        id = R.id.divider2;
        View divider2 = ViewBindings.findChildViewById(rootView, id);
        if (divider2 == null) {
            break missingId;
        }
        id = R.id.divider3;
        View divider3 = ViewBindings.findChildViewById(rootView, id);
        if (divider3 == null) {
            break missingId;
        }
        id = R.id.info_text_view;
        TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
        if (infoTextView == null) {
            break missingId;
        }
        id = R.id.label4_premium_text_view;
        TextView label4PremiumTextView = ViewBindings.findChildViewById(rootView, id);
        if (label4PremiumTextView == null) {
            break missingId;
        }
        id = R.id.label_not_premium_text_view;
        TextView labelNotPremiumTextView = ViewBindings.findChildViewById(rootView, id);
        if (labelNotPremiumTextView == null) {
            break missingId;
        }
        id = R.id.label_premium_text_view;
        TextView labelPremiumTextView = ViewBindings.findChildViewById(rootView, id);
        if (labelPremiumTextView == null) {
            break missingId;
        }
        id = R.id.left_label1_text_view;
        TextView leftLabel1TextView = ViewBindings.findChildViewById(rootView, id);
        if (leftLabel1TextView == null) {
            break missingId;
        }
        id = R.id.left_label2_text_view;
        TextView leftLabel2TextView = ViewBindings.findChildViewById(rootView, id);
        if (leftLabel2TextView == null) {
            break missingId;
        }
        id = R.id.left_label3_text_view;
        TextView leftLabel3TextView = ViewBindings.findChildViewById(rootView, id);
        if (leftLabel3TextView == null) {
            break missingId;
        }
        id = R.id.left_label4_text_view;
        TextView leftLabel4TextView = ViewBindings.findChildViewById(rootView, id);
        if (leftLabel4TextView == null) {
            break missingId;
        }
        id = R.id.ok_button;
        MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
        if (okButton == null) {
            break missingId;
        }
        // The sheet container is checked like any other child, so a layout whose root is itself
        // the sheet would not satisfy this lookup.
        id = R.id.standard_bottom_sheet;
        FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
        if (standardBottomSheet == null) {
            break missingId;
        }
        id = R.id.title_text_view;
        TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
        if (titleTextView == null) {
            break missingId;
        }

        // The cast assumes the inflated root is a ConstraintLayout. Any other root type raises
        // ClassCastException here, even though every child was found.
        return new BottomSheetBoosterPointsDarkBinding((ConstraintLayout) rootView, backgroundHighlightPremium, closeImageView, descriptionTextView, divider1, divider2, divider3, infoTextView, label4PremiumTextView, labelNotPremiumTextView, labelPremiumTextView, leftLabel1TextView, leftLabel2TextView, leftLabel3TextView, leftLabel4TextView, okButton, standardBottomSheet, titleTextView);
        }
        // getResourceName turns the saved numeric id into a readable name for the error message.
        // The resulting NullPointerException marks a layout that does not match this holder.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
