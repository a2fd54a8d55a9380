/*
 * Maps the auth entry screen layout to typed fields: four buttons, a card, two images and three
 * text views. inflate builds the view tree from the fixed layout resource and always passes it to
 * bind. bind checks each required child in a set order and returns a binding only when all ten
 * exist, so every public field of a constructed instance is non-null. The fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.norlaria.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.norlaria.auth.R;

public final class FragmentAuthBinding implements ViewBinding {
    public final MaterialButton btnFbLogin;
    public final MaterialButton btnGoogleLogin;
    public final MaterialButton btnLogin;
    public final MaterialButton btnRegister;
    public final MaterialCardView cvAuth;
    public final ImageView ivClose;
    public final ImageView ivLogoNorlaria;
    /**
     * Private, so callers reach the root through getRoot, whose ConstraintLayout return type
     * narrows the View type the ViewBinding interface declares.
     */
    private final ConstraintLayout rootView;
    public final TextView tvDescriptionAuth;
    public final TextView tvHasAccount;
    public final TextView tvTitle;

    private FragmentAuthBinding(ConstraintLayout rootView, MaterialButton btnFbLogin, MaterialButton btnGoogleLogin, MaterialButton btnLogin, MaterialButton btnRegister, MaterialCardView cvAuth, ImageView ivClose, ImageView ivLogoNorlaria, TextView tvDescriptionAuth, TextView tvHasAccount, TextView tvTitle) {
        this.rootView = rootView;
        this.btnFbLogin = btnFbLogin;
        this.btnGoogleLogin = btnGoogleLogin;
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.cvAuth = cvAuth;
        this.ivClose = ivClose;
        this.ivLogoNorlaria = ivLogoNorlaria;
        this.tvDescriptionAuth = tvDescriptionAuth;
        this.tvHasAccount = tvHasAccount;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentAuthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater even when not attaching, so the root gets layout params
     * suited to that parent. With attachToParent true, parent must not be null or addView throws a
     * NullPointerException.
     */
    public static FragmentAuthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is nested inside the success of the previous one, so the first null stops the
     * search. The remaining IDs are never looked up, and control falls through every closing brace
     * to the throw below.
     */
    public static FragmentAuthBinding bind(View rootView) {
        // id is reused as a cursor: it is reassigned just before each lookup so it always names
        // the view currently being searched for.
        int id = R.id.btnFbLogin;
        MaterialButton btnFbLogin = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnFbLogin != null) {
            id = R.id.btnGoogleLogin;
            MaterialButton btnGoogleLogin = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnGoogleLogin != null) {
                id = R.id.btnLogin;
                MaterialButton btnLogin = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (btnLogin != null) {
                    id = R.id.btnRegister;
                    MaterialButton btnRegister = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (btnRegister != null) {
                        id = R.id.cvAuth;
                        MaterialCardView cvAuth = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                        if (cvAuth != null) {
                            id = R.id.ivClose;
                            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivClose != null) {
                                id = R.id.ivLogoNorlaria;
                                ImageView ivLogoNorlaria = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivLogoNorlaria != null) {
                                    id = R.id.tvDescriptionAuth;
                                    TextView tvDescriptionAuth = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvDescriptionAuth != null) {
                                        id = R.id.tvHasAccount;
                                        TextView tvHasAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvHasAccount != null) {
                                            id = R.id.tvTitle;
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvTitle != null) {
                                                // Only reached after all ten lookups succeeded. The
                                                // argument order must match the constructor's
                                                // parameter list, since several share the
                                                // MaterialButton or TextView type and a swap would
                                                // still compile.
                                                return new FragmentAuthBinding((ConstraintLayout) rootView, btnFbLogin, btnGoogleLogin, btnLogin, btnRegister, cvAuth, ivClose, ivLogoNorlaria, tvDescriptionAuth, tvHasAccount, tvTitle);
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
        // For example, if btnLogin is missing, id was last set to R.id.btnLogin, so the message
        // reports that resource name even though btnFbLogin and btnGoogleLogin were already found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
