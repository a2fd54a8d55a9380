/*
 * Turns the register-or-login layout into an object that exposes its two buttons, card, two check
 * images and three text views, plus the root under a second name. inflate creates the views and
 * calls bind. bind checks each ID in order and either builds the instance or throws for the first
 * ID it cannot find. Nothing is mutable after construction.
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

public final class ContentRegisterOrLoginAwardsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it refers to the same object as clSignUpOrLogin.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnSignup;

  /**
   * Not looked up by ID: bind assigns the root view itself here.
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
   * Reached only from bind once every lookup has returned a view, so no field is ever null.
   */
  private ContentRegisterOrLoginAwardsBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates without a parent, so the root's layout_ attributes are not resolved until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ContentRegisterOrLoginAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null.
   */
  @NonNull
  public static ContentRegisterOrLoginAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so inflate returns the layout root itself; attaching, when asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.content_register_or_login_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Callers must pass the layout's root. It is cast to ConstraintLayout twice, once for
   * clSignUpOrLogin and once for the constructor, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  public static ContentRegisterOrLoginAwardsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported below.
    int id;
    missingId: {
      // Lookups run in field order. Only the first absent ID is ever reported; later ones are not
      // checked.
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

      // The root needs no null check. id is not reassigned here and still holds btnSignup's ID,
      // which does no harm because nothing can break out between here and the next reassignment.
      ConstraintLayout clSignUpOrLogin = (ConstraintLayout) rootView;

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

      return new ContentRegisterOrLoginAwardsBinding((ConstraintLayout) rootView, btnLogin,
          btnSignup, clSignUpOrLogin, cvAwardRegister, ivCheck1, ivCheck2, tvCheckOne, tvCheckTwo,
          tvTitle);
    }
    // Only a break reaches this line. The ID is resolved to its full resource name, ending for
    // example in :id/tvCheckTwo, and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
