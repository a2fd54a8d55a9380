/*
 * Turns the language bottom-sheet layout into typed references to its close image, title and
 * description texts, radio group and frame container. inflate creates the view tree and hands it
 * to bind. bind resolves every child by ID and builds the binding only when all five are present;
 * otherwise it throws rather than returning a partial object.
 */
package com.norlaria.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.auth.R;
import com.norlaria.components.radiogroup.NorlariaRadioGroup;

public final class BottomSheetSelectLanguageBinding implements ViewBinding {
    public final AppCompatImageView closeImageView;
    public final TextView descriptionTextView;
    /**
     * Root of the inflated tree, returned by getRoot; it stays private while the child views are
     * public for direct use.
     */
    private final ConstraintLayout rootView;
    public final NorlariaRadioGroup radioGroup;
    public final FrameLayout standardBottomSheet;
    public final TextView titleTextView;

    private BottomSheetSelectLanguageBinding(ConstraintLayout rootView, AppCompatImageView closeImageView, TextView descriptionTextView, NorlariaRadioGroup radioGroup, FrameLayout standardBottomSheet, TextView titleTextView) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.descriptionTextView = descriptionTextView;
        this.radioGroup = radioGroup;
        this.standardBottomSheet = standardBottomSheet;
        this.titleTextView = titleTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Neither supplies a parent nor attaches, so the caller adds getRoot to a hierarchy itself.
     */
    public static BottomSheetSelectLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetSelectLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_select_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, and each overwrites id before searching, so on failure id
     * still holds the first missing view. For example, if the radio group is absent, the close
     * image and description were found and the error names radio_group.
     */
    public static BottomSheetSelectLanguageBinding bind(View rootView) {
        int id = R.id.close_image_view;
        AppCompatImageView closeImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (closeImageView != null) {
            id = R.id.description_text_view;
            TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView != null) {
                id = R.id.radio_group;
                NorlariaRadioGroup radioGroup = (NorlariaRadioGroup) ViewBindings.findChildViewById(rootView, id);
                if (radioGroup != null) {
                    id = R.id.standard_bottom_sheet;
                    FrameLayout standardBottomSheet = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (standardBottomSheet != null) {
                        id = R.id.title_text_view;
                        TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleTextView != null) {
                            // The cast assumes the root view is a ConstraintLayout; any other root
                            // type fails here with a ClassCastException rather than the
                            // missing-view error.
                            return new BottomSheetSelectLanguageBinding((ConstraintLayout) rootView, closeImageView, descriptionTextView, radioGroup, standardBottomSheet, titleTextView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
