/*
 * Holds typed references to the three views of an item_category_dialog row: two images and a
 * label. inflate builds the row from its layout and passes the root to bind. bind looks up each
 * child by id in a fixed order and only then calls the private constructor. A missing child makes
 * bind throw, naming the first id in that order that was not found.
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

import com.norlaria.awards.R;

public final class ItemCategoryDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView arrowImageView;

    @NonNull
    public final AppCompatImageView categoryImageView;

    @NonNull
    public final TextView categoryTextView;

    private ItemCategoryDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView arrowImageView,
            @NonNull AppCompatImageView categoryImageView, @NonNull TextView categoryTextView) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.categoryImageView = categoryImageView;
        this.categoryTextView = categoryTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false applies its layout parameters while still
        // returning the row itself for bind. When attachToParent is true, the parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.item_category_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Checks run arrow, category image, then category text. For example, if both images
            // are missing, only arrow_image_view is reported, because the break happens before the
            // second lookup.
            id = R.id.arrow_image_view;
            AppCompatImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.category_image_view;
            AppCompatImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
            if (categoryImageView == null) {
                break missingId;
            }

            id = R.id.category_text_view;
            TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
            if (categoryTextView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The cast requires the row's root
            // element to be a ConstraintLayout.
            return new ItemCategoryDialogBinding((ConstraintLayout) rootView, arrowImageView,
                    categoryImageView, categoryTextView);
        }
        // Converts the stored id into its full resource name, so the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
