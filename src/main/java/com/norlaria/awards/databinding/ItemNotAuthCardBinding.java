/*
 * Binds item_not_auth_card to typed fields for its two buttons, its card, its two check images and
 * its three text views. As in the other bindings, inflate produces the tree and bind resolves
 * children by id, throwing a NullPointerException that names the first id not found. Unlike the
 * others, clSignUpOrLogin is not looked up at all. It is the root view itself, so it and getRoot
 * return the same object.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.norlaria.awards.R;

public final class ItemNotAuthCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnSignup;

  /**
   * This field holds the same object as rootView, so changes made through it and through getRoot
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout clSignUpOrLogin;

  @NonNull
  public final MaterialCardView cvAwardRegister;

  @NonNull
  public final AppCompatImageView ivCheck1;

  @NonNull
  public final AppCompatImageView ivCheck2;

  @NonNull
  public final TextView tvCheckOne;

  @NonNull
  public final TextView tvCheckTwo;

  @NonNull
  public final TextView tvTitle;

  /**
   * rootView and clSignUpOrLogin arrive as the same reference from bind.
   */
  private ItemNotAuthCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnSignup,
      @NonNull ConstraintLayout clSignUpOrLogin, @NonNull MaterialCardView cvAwardRegister,
      @NonNull AppCompatImageView ivCheck1, @NonNull AppCompatImageView ivCheck2,
      @NonNull TextView tvCheckOne, @NonNull TextView tvCheckTwo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
    this.clSignUpOrLogin = clSignUpOrLogin;
    this.cvAwardRegister = cvAwardRegister;
    this.ivCheck1 = ivCheck1;
    this.ivCheck2 = ivCheck2;
    this.tvCheckOne = tvCheckOne;
    this.tvCheckTwo = tvCheckTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotAuthCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotAuthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the ConstraintLayout root. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_not_auth_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotAuthCardBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which id is reported. For example, if btnLogin exists but
    // btnSignup does not, the message names R.id.btnSignup and cvAwardRegister is never looked up.
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSignup;
      MaterialButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      // The root layout itself is the sign-up/login container
      ConstraintLayout clSignUpOrLogin = (ConstraintLayout) rootView;

      // The root cast just above runs only after both buttons are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException at that point rather than at the
      // constructor call.
      id = R.id.cvAwardRegister;
      MaterialCardView cvAwardRegister = ViewBindings.findChildViewById(rootView, id);
      if (cvAwardRegister == null) {
        break missingId;
      }

      id = R.id.ivCheck1;
      AppCompatImageView ivCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck1 == null) {
        break missingId;
      }

      id = R.id.ivCheck2;
      AppCompatImageView ivCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck2 == null) {
        break missingId;
      }

      id = R.id.tvCheckOne;
      TextView tvCheckOne = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOne == null) {
        break missingId;
      }

      id = R.id.tvCheckTwo;
      TextView tvCheckTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTwo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clSignUpOrLogin.
      return new ItemNotAuthCardBinding((ConstraintLayout) rootView, btnLogin, btnSignup,
          clSignUpOrLogin, cvAwardRegister, ivCheck1, ivCheck2, tvCheckOne, tvCheckTwo, tvTitle);
    }
    // getResourceName converts the id that failed into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
