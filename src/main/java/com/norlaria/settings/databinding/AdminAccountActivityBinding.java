/*
 * Gives typed, final access to the fifteen widgets of the admin_account_activity layout so callers
 * avoid repeated ID lookups. A caller either uses one of the inflate overloads, which inflate the
 * layout and then delegate to bind, or passes an already inflated root to bind directly. bind
 * looks up every child by ID in a fixed order and builds the object only when all are present;
 * otherwise it throws, naming the first absent ID. Each instance is tied to the single root view
 * it was built from.
 */
package com.norlaria.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.norlaria.settings.R;

public final class AdminAccountActivityBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot; bind casts the view it receives to ConstraintLayout, so the
     * layout's top element must be one or bind fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every child field below is non-null because bind never reaches the constructor while any
     * lookup has returned null.
     */
    @NonNull
    public final MaterialAutoCompleteTextView autoCompleteTextViewCountry;

    @NonNull
    public final MaterialAutoCompleteTextView autoCompleteTextViewGenders;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final CardView cvLogin;

    @NonNull
    public final ImageView ivClose;


    @NonNull
    public final Spinner spCountry;

    @NonNull
    public final TextInputLayout tilCellphone;

    @NonNull
    public final TextInputLayout tilCountry;

    @NonNull
    public final TextInputLayout tilGender;

    @NonNull
    public final TextInputLayout tilNewPassword;

    @NonNull
    public final TextInputLayout tilNewPasswordConfirm;

    @NonNull
    public final TextInputLayout tilPassword;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitleChangePassword;

    /**
     * Private so that bind is the only way to create an instance, which keeps the guarantee that
     * all views were found.
     */
    private AdminAccountActivityBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull MaterialAutoCompleteTextView autoCompleteTextViewCountry,
                                        @NonNull MaterialAutoCompleteTextView autoCompleteTextViewGenders,
                                        @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnSave,
                                        @NonNull CardView cvLogin, @NonNull ImageView ivClose,
                                        @NonNull Spinner spCountry,

                                        @NonNull TextInputLayout tilCellphone, @NonNull TextInputLayout tilCountry,
                                        @NonNull TextInputLayout tilGender, @NonNull TextInputLayout tilNewPassword,
                                        @NonNull TextInputLayout tilNewPasswordConfirm,
                                        @NonNull TextInputLayout tilPassword, @NonNull TextView tvMessage,
                                        @NonNull TextView tvTitleChangePassword) {
        this.rootView = rootView;
        this.autoCompleteTextViewCountry = autoCompleteTextViewCountry;
        this.autoCompleteTextViewGenders = autoCompleteTextViewGenders;
        this.btnConfirm = btnConfirm;
        this.btnSave = btnSave;
        this.cvLogin = cvLogin;
        this.ivClose = ivClose;
        this.spCountry = spCountry;
        this.tilCellphone = tilCellphone;
        this.tilCountry = tilCountry;
        this.tilGender = tilGender;
        this.tilNewPassword = tilNewPassword;
        this.tilNewPasswordConfirm = tilNewPasswordConfirm;
        this.tilPassword = tilPassword;
        this.tvMessage = tvMessage;
        this.tvTitleChangePassword = tvTitleChangePassword;
    }

    /**
     * No lookup happens here; it hands back the same root that bind was given.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the inflated root gets no layout params from a container and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static AdminAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly.
     */
    @NonNull
    public static AdminAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so LayoutInflater can build layout params
        // that suit the parent's type without adding the view; attaching is done separately below.
        View root = inflater.inflate(R.layout.admin_account_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception is thrown even though
        // the root is already in the parent.
        return bind(root);
    }

    @NonNull
    public static AdminAccountActivityBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up at each step; when a lookup fails it still holds that ID,
        // which the code after the block uses for the error message.
        int id;
        // Each lookup is nested inside the success of the previous one, so the first null skips
        // all remaining checks and falls out of the block to the throw. For example, if btnSave is
        // absent, id is left equal to R.id.btnSave and the three views already found are
        // discarded.
        missingId:
        {
            id = R.id.autoCompleteTextViewCountry;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has the ID; the typed result relies on the layout giving this ID to a view of this
            // class.
            MaterialAutoCompleteTextView autoCompleteTextViewCountry = ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteTextViewCountry != null) {
                id = R.id.autoCompleteTextViewGenders;
                MaterialAutoCompleteTextView autoCompleteTextViewGenders = ViewBindings.findChildViewById(rootView, id);
                if (autoCompleteTextViewGenders != null) {
                    id = R.id.btnConfirm;
                    MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
                    if (btnConfirm != null) {
                        id = R.id.btnSave;
                        MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
                        if (btnSave != null) {
                            id = R.id.cvLogin;
                            CardView cvLogin = ViewBindings.findChildViewById(rootView, id);
                            if (cvLogin != null) {
                                id = R.id.ivClose;
                                ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                                if (ivClose != null) {

                                    id = R.id.spCountry;
                                    Spinner spCountry = ViewBindings.findChildViewById(rootView, id);
                                    if (spCountry != null) {
                                        id = R.id.tilCellphone;
                                        TextInputLayout tilCellphone = ViewBindings.findChildViewById(rootView, id);
                                        if (tilCellphone != null) {
                                            id = R.id.tilCountry;
                                            TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, id);
                                            if (tilCountry != null) {
                                                id = R.id.tilGender;
                                                TextInputLayout tilGender = ViewBindings.findChildViewById(rootView, id);
                                                if (tilGender != null) {
                                                    id = R.id.tilNewPassword;
                                                    TextInputLayout tilNewPassword = ViewBindings.findChildViewById(rootView, id);
                                                    if (tilNewPassword != null) {
                                                        id = R.id.tilNewPasswordConfirm;
                                                        TextInputLayout tilNewPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
                                                        if (tilNewPasswordConfirm != null) {
                                                            id = R.id.tilPassword;
                                                            TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
                                                            if (tilPassword != null) {
                                                                id = R.id.tvMessage;
                                                                TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvMessage != null) {
                                                                    id = R.id.tvTitleChangePassword;
                                                                    TextView tvTitleChangePassword = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvTitleChangePassword != null) {
                                                                        // Reached only when all fifteen lookups succeeded,
                                                                        // so every argument is non-null.
                                                                        return new AdminAccountActivityBinding((ConstraintLayout) rootView,
                                                                                autoCompleteTextViewCountry, autoCompleteTextViewGenders, btnConfirm,
                                                                                btnSave, cvLogin, ivClose, spCountry, tilCellphone,
                                                                                tilCountry, tilGender, tilNewPassword, tilNewPasswordConfirm,
                                                                                tilPassword, tvMessage, tvTitleChangePassword);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the missing view, ending for example in id/tvMessage, instead of showing a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a partially bound
        // object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
