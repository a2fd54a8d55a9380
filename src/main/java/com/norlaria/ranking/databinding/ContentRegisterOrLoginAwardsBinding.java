/*
 * Wraps the views of the register-or-login card layout, whose root is a ConstraintLayout, in a
 * typed binding. The inflate overloads inflate the layout unattached, optionally add it to a
 * parent, and pass the root to bind. bind searches for each required child by id in a fixed order
 * and throws on the first missing one, so the private constructor only ever receives a complete
 * set of views. The layout's root doubles as the clSignUpOrLogin view, so that field and getRoot
 * return the same object.
 */
package com.norlaria.ranking.databinding;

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
import com.norlaria.ranking.R;

public final class ContentRegisterOrLoginAwardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnSignup;

  /**
   * Same object as rootView: bind takes it from the cast root instead of searching for it.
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

  @NonNull
  public static ContentRegisterOrLoginAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRegisterOrLoginAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the root afterwards, so bind always gets the card
    // layout itself; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_register_or_login_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRegisterOrLoginAwardsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup sets id first, so a break leaves the id of the missing view for the error path
    // below.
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

      // The root itself carries the clSignUpOrLogin id, so no lookup is done; ActivityRulesBinding
      // passes in the view it found under that same id. This cast runs before the later children
      // are checked, so a root that is not a ConstraintLayout throws ClassCastException here.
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
    // Only reached by a break; the resource name of the missing id is put in the
    // NullPointerException message, so no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
