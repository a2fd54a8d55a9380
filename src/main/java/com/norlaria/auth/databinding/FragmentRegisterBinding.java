/*
 * Binds the fragment_register layout to typed references for the first registration screen: the
 * toolbar, email and create-password fields, register and login buttons, a login card and two text
 * labels. inflate builds the view tree and hands it to bind. bind resolves each required view by
 * id, throws on the first one missing, and otherwise passes all of them to the private
 * constructor. Fields are final and set once, so the binding stays tied to one tree.
 */
package com.norlaria.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norlaria.auth.R;

/**
 * bind is the only source of instances, so every public field is non-null.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested ToolbarRegisterBinding built from the view found under the appBar id.
   */
  @NonNull
  public final ToolbarRegisterBinding appBar;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnRegister;

  /**
   * Looked up as a CardView, so the view under cvLogin must be a CardView or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CardView cvLogin;

  @NonNull
  public final TextInputLayout tilCreatePassword;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTreatmentData;

  /**
   * Reached only after all lookups in bind succeed.
   */
  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarRegisterBinding appBar, @NonNull MaterialButton btnLogin,
      @NonNull MaterialButton btnRegister, @NonNull CardView cvLogin,
      @NonNull TextInputLayout tilCreatePassword, @NonNull TextInputLayout tilEmail,
      @NonNull TextView tvMessage, @NonNull TextView tvTreatmentData) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.cvLogin = cvLogin;
    this.tilCreatePassword = tilCreatePassword;
    this.tilEmail = tilEmail;
    this.tvMessage = tvMessage;
    this.tvTreatmentData = tvTreatmentData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // parent must be non-null when this is true, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appBar;
      // findChildViewById returns null for an id it cannot find under rootView, which triggers the
      // break.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Only reached with a non-null appBar.
      ToolbarRegisterBinding binding_appBar = ToolbarRegisterBinding.bind(appBar);

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cvLogin;
      CardView cvLogin = ViewBindings.findChildViewById(rootView, id);
      if (cvLogin == null) {
        break missingId;
      }

      id = R.id.tilCreatePassword;
      TextInputLayout tilCreatePassword = ViewBindings.findChildViewById(rootView, id);
      if (tilCreatePassword == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTreatmentData;
      TextView tvTreatmentData = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatmentData == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, binding_appBar, btnLogin,
          btnRegister, cvLogin, tilCreatePassword, tilEmail, tvMessage, tvTreatmentData);
    }
    // id keeps the failing id, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
