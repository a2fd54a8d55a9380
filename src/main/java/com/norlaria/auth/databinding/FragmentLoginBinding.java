/*
 * Binds the fragment_login layout to typed references for the login screen: the toolbar, the email
 * and password fields, and the login, forgot-password and social sign-in buttons. inflate builds
 * the view tree and passes it to bind. bind resolves each required id under the root, fails fast
 * on the first missing one, and builds the binding through the private constructor. The references
 * are final, so the binding only ever points at the tree it was bound to.
 */
package com.norlaria.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norlaria.auth.R;
import com.norlaria.base.databinding.ToolbarBinding;

/**
 * Every public field is non-null once an instance exists, because bind is the only path to the
 * constructor and it throws on any absent view.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the shared ToolbarBinding, unlike the register screens, which wrap appBar in
   * ToolbarRegisterBinding.
   */
  @NonNull
  public final ToolbarBinding appBar;

  @NonNull
  public final MaterialButton btnFbLogin;

  @NonNull
  public final MaterialButton btnForgotPassword;

  @NonNull
  public final MaterialButton btnGoogleLogin;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvContinueWith;

  /**
   * Only bind calls this, with every view already found.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding appBar,
      @NonNull MaterialButton btnFbLogin, @NonNull MaterialButton btnForgotPassword,
      @NonNull MaterialButton btnGoogleLogin, @NonNull MaterialButton btnLogin,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilPassword,
      @NonNull TextView tvContinueWith) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnFbLogin = btnFbLogin;
    this.btnForgotPassword = btnForgotPassword;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnLogin = btnLogin;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.tvContinueWith = tvContinueWith;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take parent-derived layout params while
    // leaving attaching to the branch below.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested binding always wraps a real view.
      ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

      id = R.id.btnFbLogin;
      MaterialButton btnFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFbLogin == null) {
        break missingId;
      }

      id = R.id.btnForgotPassword;
      MaterialButton btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnGoogleLogin;
      MaterialButton btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvContinueWith;
      TextView tvContinueWith = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueWith == null) {
        break missingId;
      }

      // Requires fragment_login to have a ConstraintLayout root; otherwise ClassCastException
      // follows the successful lookups.
      return new FragmentLoginBinding((ConstraintLayout) rootView, binding_appBar, btnFbLogin,
          btnForgotPassword, btnGoogleLogin, btnLogin, tilEmail, tilPassword, tvContinueWith);
    }
    // id still holds the failing id at this point, and getResourceName maps it to its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
