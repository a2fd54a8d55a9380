/*
 * Binds the item_user layout: a user found by the search, with photo, username, full name, followers,
 * publications and the follow button with its label.
 */
package com.norlaria.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.search.R;

/**
 * Callers reach the seven child views directly through the public final fields, which bind fills
 * once and never leaves null, since bind throws rather than returning a partial binding.
 */
public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView followedTextView;

  @NonNull
  public final TextView followers;

  /**
   * The field is typed as a LinearLayout, so without a cast only ViewGroup and View methods are
   * available on it.
   */
  @NonNull
  public final LinearLayout ibFollowUser;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView publications;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvUsername;

  private ItemUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView followedTextView,
      @NonNull TextView followers,
      @NonNull LinearLayout ibFollowUser,
      @NonNull ImageView ivUser,
      @NonNull TextView publications,
      @NonNull TextView tvFullName,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.followedTextView = followedTextView;
    this.followers = followers;
    this.ibFollowUser = ibFollowUser;
    this.ivUser = ivUser;
    this.publications = publications;
    this.tvFullName = tvFullName;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from this module's R. The parent only supplies layout params, unless
    // attachToParent adds the view afterwards.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order, and id always holds the one being searched. If
    // followers and ivUser were both absent, the exception would name followers, because its check
    // comes first.
    missingId: {
      // The snake_case resource id followed_text_view maps to the camelCase field
      // followedTextView.
      id = R.id.followed_text_view;
      TextView followedTextView = ViewBindings.findChildViewById(rootView, id);
      if (followedTextView == null) {
        break missingId;
      }

      id = R.id.followers;
      TextView followers = ViewBindings.findChildViewById(rootView, id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.ibFollowUser;
      LinearLayout ibFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (ibFollowUser == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.publications;
      TextView publications = ViewBindings.findChildViewById(rootView, id);
      if (publications == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root is cast to ConstraintLayout, so a
      // layout with another root type fails here with ClassCastException.
      return new ItemUserBinding((ConstraintLayout) rootView, followedTextView, followers, ibFollowUser, ivUser, publications, tvFullName, tvUsername);
    }
    // getResourceName turns the int id into its package:type/name form, so the message shows which
    // view of item_user is absent instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
