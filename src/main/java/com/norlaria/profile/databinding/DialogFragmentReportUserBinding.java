/*
 * Gives typed access to the views of the report-user dialog layout: two buttons, a text field, a
 * title and two containers. Instances come only from bind, reached directly or through inflate.
 * bind fails fast with a NullPointerException naming the first absent view, so every field a
 * caller reads is non-null.
 */
package com.norlaria.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlaria.profile.R;

public final class DialogFragmentReportUserBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton btnCancel;
    public final MaterialButton btnOk;
    /**
     * Holds the same object that getRoot returns, not a separate child view.
     */
    public final ConstraintLayout clContainerError;
    public final ConstraintLayout content;
    public final EditText etReason;
    public final TextView tvTitle;

    private DialogFragmentReportUserBinding(ConstraintLayout rootView, MaterialButton btnCancel,
            MaterialButton btnOk, ConstraintLayout clContainerError, ConstraintLayout content,
            EditText etReason, TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.clContainerError = clContainerError;
        this.content = content;
        this.etReason = etReason;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogFragmentReportUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached and then adds the root itself if asked, so parent may be null only
     * while attachToParent is false.
     */
    public static DialogFragmentReportUserBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fragment_report_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFragmentReportUserBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // For example, if btnCancel and btnOk are found but content is absent, id still holds
        // R.id.content when the break jumps past the return, and the exception names content.
        missingId: {
            id = R.id.btnCancel;
            MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOk;
            MaterialButton btnOk = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            // No lookup is made here: the root itself is cast and reused, so this entry can never
            // cause the missing-view error, and the root must be a ConstraintLayout.
            ConstraintLayout clContainerError = (ConstraintLayout) rootView;

            id = R.id.content;
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.etReason;
            EditText etReason = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etReason == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogFragmentReportUserBinding((ConstraintLayout) rootView, btnCancel, btnOk,
                    clContainerError, content, etReason, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
