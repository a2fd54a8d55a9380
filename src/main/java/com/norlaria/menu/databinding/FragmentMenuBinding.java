/*
 * Holds typed references to the views of the menu screen layout, so callers need no repeated id
 * lookups. Either inflate overload loads the layout and passes the new root to bind. bind resolves
 * each required child by id and builds the holder only when all fourteen are present; otherwise it
 * throws, naming the first absent id. The fields are public and final, so callers read views
 * straight off the instance, and getRoot gives the ConstraintLayout to return as the fragment's
 * view.
 */
package com.norlaria.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.norlaria.menu.R;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group conditionsGroup;

  @NonNull
  public final Group group;

  @NonNull
  public final ShapeableImageView ivUser;

  @NonNull
  public final View lineBot;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvAboutNorlaria;

  @NonNull
  public final TextView tvConditionService;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPoliticAndPrivacy;

  @NonNull
  public final TextView tvProfile;

  /**
   * viewDot, lineTop and lineBot are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View viewDot;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentMenuBinding(@NonNull ConstraintLayout rootView, @NonNull Group conditionsGroup,
      @NonNull Group group, @NonNull ShapeableImageView ivUser, @NonNull View lineBot,
      @NonNull View lineTop, @NonNull RecyclerView rvOptions,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView tvAboutNorlaria,
      @NonNull TextView tvConditionService, @NonNull TextView tvFullName,
      @NonNull TextView tvNickname, @NonNull TextView tvPoliticAndPrivacy,
      @NonNull TextView tvProfile, @NonNull View viewDot) {
    this.rootView = rootView;
    this.conditionsGroup = conditionsGroup;
    this.group = group;
    this.ivUser = ivUser;
    this.lineBot = lineBot;
    this.lineTop = lineTop;
    this.rvOptions = rvOptions;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvAboutNorlaria = tvAboutNorlaria;
    this.tvConditionService = tvConditionService;
    this.tvFullName = tvFullName;
    this.tvNickname = tvNickname;
    this.tvPoliticAndPrivacy = tvPoliticAndPrivacy;
    this.tvProfile = tvProfile;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so the result is the
    // layout root rather than the parent. A non-null parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if only tvFullName is absent, the first nine checks pass, id is left at
    // R.id.tvFullName, and the break skips construction and lands at the resource-name lookup
    // below.
    missingId: {
      id = R.id.conditionsGroup;
      Group conditionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (conditionsGroup == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ShapeableImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.lineBot;
      View lineBot = ViewBindings.findChildViewById(rootView, id);
      if (lineBot == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tvAboutNorlaria;
      TextView tvAboutNorlaria = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutNorlaria == null) {
        break missingId;
      }

      id = R.id.tvConditionService;
      TextView tvConditionService = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionService == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPoliticAndPrivacy;
      TextView tvPoliticAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliticAndPrivacy == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new FragmentMenuBinding((ConstraintLayout) rootView, conditionsGroup, group, ivUser,
          lineBot, lineTop, rvOptions, shimmerViewContainer, tvAboutNorlaria, tvConditionService,
          tvFullName, tvNickname, tvPoliticAndPrivacy, tvProfile, viewDot);
    }
    // getResourceName turns the integer id into its full package:type/entry name so the message is
    // readable. This runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
