/*
 * Holds a typed reference to the single text view of an item_category_courses_dialog row. inflate
 * builds the row from its layout and passes its root to bind. bind requires course_text_view to
 * exist before constructing the instance.
 */
package com.norlaria.awards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.awards.R;

public final class ItemCategoryCoursesDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView courseTextView;

    /**
     * Private, so an instance exists only after bind has found a non-null courseTextView.
     */
    private ItemCategoryCoursesDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView courseTextView) {
        this.rootView = rootView;
        this.courseTextView = courseTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryCoursesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryCoursesDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the row itself, not the parent, is returned to bind. When
        // attachToParent is true, the parent must be non-null.
        View root = inflater.inflate(R.layout.item_category_courses_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryCoursesDialogBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the failure path below can name it. With only one
        // lookup, a break always means course_text_view was not found.
        int id;
        missingId: {
            id = R.id.course_text_view;
            TextView courseTextView = ViewBindings.findChildViewById(rootView, id);
            if (courseTextView == null) {
                break missingId;
            }

            return new ItemCategoryCoursesDialogBinding((ConstraintLayout) rootView, courseTextView
            );
        }
        // getResourceName yields the package:type/entry name of the missing id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
