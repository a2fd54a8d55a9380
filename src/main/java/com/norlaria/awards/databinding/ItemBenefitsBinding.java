/*
 * Holds typed references to the two views of an item_benefits row. inflate builds the row from its
 * layout and passes the root to bind. bind requires both child ids to be present before calling
 * the private constructor, so an instance never holds a null field. If either id is absent, bind
 * throws, naming the first one not found.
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

public final class ItemBenefitsBinding implements ViewBinding {
    /**
     * The row root. bind casts its argument to ConstraintLayout, so the layout's root element must
     * be of that class.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView benefitCheckImageView;

    public final TextView benefitTextView;

    private ItemBenefitsBinding(ConstraintLayout rootView,
            AppCompatImageView benefitCheckImageView, TextView benefitTextView) {
        this.rootView = rootView;
        this.benefitCheckImageView = benefitCheckImageView;
        this.benefitTextView = benefitTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBenefitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_benefits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBenefitsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The layout ids use snake_case, while the fields use camelCase names derived from
            // them. Renaming an id in the layout changes both this constant and the field name.
            id = R.id.benefit_check_image_view;
            AppCompatImageView benefitCheckImageView = ViewBindings.findChildViewById(rootView, id);
            if (benefitCheckImageView == null) {
                break missingId;
            }

            id = R.id.benefit_text_view;
            TextView benefitTextView = ViewBindings.findChildViewById(rootView, id);
            if (benefitTextView == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. If the check image is missing, the break
            // happens first and the text view is never looked up.
            return new ItemBenefitsBinding((ConstraintLayout) rootView, benefitCheckImageView,
                    benefitTextView);
        }
        // Turns the stored id into its full resource name, so the message identifies the missing
        // view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
