/*
 * Binds the fragment_recovery_password layout to typed references for the password recovery
 * screen: a toolbar, an email field, a description label and a send button. inflate creates the
 * view tree and defers to bind. bind finds each required child by id, stops at the first missing
 * one with a named error, and otherwise builds the immutable binding.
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
 * Only bind constructs this, so all four public views are guaranteed present.
 */
public final class FragmentRecoveryPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding appBar;

  @NonNull
  public final MaterialButton btnSendEmailRecoveryPassword;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextView tvDescriptionRecoveryPassword;

  /**
   * Every argument has already passed bind's null checks.
   */
  private FragmentRecoveryPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding appBar, @NonNull MaterialButton btnSendEmailRecoveryPassword,
      @NonNull TextInputLayout tilEmail, @NonNull TextView tvDescriptionRecoveryPassword) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSendEmailRecoveryPassword = btnSendEmailRecoveryPassword;
    this.tilEmail = tilEmail;
    this.tvDescriptionRecoveryPassword = tvDescriptionRecoveryPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only supplies layout params,
    // and attaching is left to addView.
    View root = inflater.inflate(R.layout.fragment_recovery_password, parent, false);
    // Requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoveryPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The appBar field keeps this nested binding, not the raw View.
      ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

      id = R.id.btnSendEmailRecoveryPassword;
      MaterialButton btnSendEmailRecoveryPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmailRecoveryPassword == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tvDescriptionRecoveryPassword;
      TextView tvDescriptionRecoveryPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionRecoveryPassword == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentRecoveryPasswordBinding((ConstraintLayout) rootView, binding_appBar,
          btnSendEmailRecoveryPassword, tilEmail, tvDescriptionRecoveryPassword);
    }
    // Only a break reaches here, so id is the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
