/*
 * Binds the views of the bottom sheet that shows video upload instructions, with a close control,
 * two buttons and title and subtitle texts. Callers inflate the layout through inflate or pass an
 * already inflated root to bind; both paths finish in bind, the only place instances are created.
 * bind finds all ten required children before building anything, so a returned binding always has
 * every field set. The fields are final and fixed to the tree they were bound from.
 */
package com.norlaria.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlaria.community.R;

public final class BottomSheetUploadVideoInstructionsBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts the given root to ConstraintLayout, so the layout's
     * top-level element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton closeImageView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final MaterialButton seeExampleButton;

    @NonNull
    public final FrameLayout standardBottomSheet;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView subtitleTextView2;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final MaterialButton uploadNoticeButton;

    private BottomSheetUploadVideoInstructionsBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageButton closeImageView,
        @NonNull Guideline guideline,
        @NonNull LinearLayout linearLayout,
        @NonNull LinearLayout linearLayout2,
        @NonNull MaterialButton seeExampleButton,
        @NonNull FrameLayout standardBottomSheet,
        @NonNull TextView subtitleTextView,
        @NonNull TextView subtitleTextView2,
        @NonNull TextView titleTextView,
        @NonNull MaterialButton uploadNoticeButton
    ) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.guideline = guideline;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.seeExampleButton = seeExampleButton;
        this.standardBottomSheet = standardBottomSheet;
        this.subtitleTextView = subtitleTextView;
        this.subtitleTextView2 = subtitleTextView2;
        this.titleTextView = titleTextView;
        this.uploadNoticeButton = uploadNoticeButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetUploadVideoInstructionsBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // own layout attributes are not applied until some caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetUploadVideoInstructionsBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflation never attaches directly; the root is added to parent afterwards only when
        // attachToParent is true, and then parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.bottom_sheet_upload_video_instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetUploadVideoInstructionsBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so breaking out of this block leaves
        // the first missing view's id in it. If close_image_view and guideline are found but
        // linear_layout is not, id is R.id.linear_layout and the eight views after it are never
        // looked up.
        missingId: {
            id = R.id.close_image_view;
            AppCompatImageButton closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linear_layout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.see_example_button;
            MaterialButton seeExampleButton = ViewBindings.findChildViewById(rootView, id);
            if (seeExampleButton == null) {
                break missingId;
            }

            // The chooser sheet uses this same id, but each lookup only searches under the
            // rootView passed in here, so the two layouts do not clash.
            id = R.id.standard_bottom_sheet;
            FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (standardBottomSheet == null) {
                break missingId;
            }

            id = R.id.subtitle_text_view;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.subtitle_text_view2;
            TextView subtitleTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView2 == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.upload_notice_button;
            MaterialButton uploadNoticeButton = ViewBindings.findChildViewById(rootView, id);
            if (uploadNoticeButton == null) {
                break missingId;
            }

            return new BottomSheetUploadVideoInstructionsBinding((ConstraintLayout) rootView,
                closeImageView, guideline, linearLayout, linearLayout2, seeExampleButton,
                standardBottomSheet, subtitleTextView, subtitleTextView2, titleTextView,
                uploadNoticeButton);
        }
        // Reached only by a break; the id is turned into its resource name for the message, and
        // the NullPointerException means a missing view always ends binding instead of leaving a
        // field null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
