/*
 * Binds the fragment_my_profile layout: the included profile toolbar, the avatar and follow button,
 * the follows, followers and likes counters, the names and about text, the score card with points
 * and ranking position, and the tab row with its pager.
 */
package com.norlaria.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.norlaria.profile.R;

/**
 * Wraps one inflated fragment_my_profile tree: its root, thirteen direct child views and the
 * binding of the included profile toolbar, all found once in bind and final afterwards.
 */
public final class FragmentMyProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibFollowUser;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final MaterialCardView cvScore;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The included toolbar is exposed as its own NewToolbarProfileBinding, so its inner views are
   * reached through this field rather than through the root.
   */
  @NonNull
  public final NewToolbarProfileBinding toolbarProfile;

  @NonNull
  public final TextView tvAboutMe;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvFollows;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPositionNumber;

  /**
   * vpProfile is found beside tabLayout, but this binding only exposes both and does not link the
   * pager to the tabs.
   */
  @NonNull
  public final ViewPager2 vpProfile;

  /**
   * Private: the only caller is bind, which passes every argument only after all fourteen lookups
   * have succeeded, so no field is ever left null.
   */
  private FragmentMyProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibFollowUser, @NonNull ImageView ivUser, @NonNull MaterialCardView cvScore, @NonNull TabLayout tabLayout, @NonNull NewToolbarProfileBinding toolbarProfile, @NonNull TextView tvAboutMe, @NonNull TextView tvFollowers, @NonNull TextView tvFollows, @NonNull TextView tvFullName, @NonNull TextView tvLikes, @NonNull TextView tvNickname, @NonNull TextView tvPoints, @NonNull TextView tvPositionNumber, @NonNull ViewPager2 vpProfile) {
    this.rootView = rootView;
    this.ibFollowUser = ibFollowUser;
    this.ivUser = ivUser;
    this.cvScore = cvScore;
    this.tabLayout = tabLayout;
    this.toolbarProfile = toolbarProfile;
    this.tvAboutMe = tvAboutMe;
    this.tvFollowers = tvFollowers;
    this.tvFollows = tvFollows;
    this.tvFullName = tvFullName;
    this.tvLikes = tvLikes;
    this.tvNickname = tvNickname;
    this.tvPoints = tvPoints;
    this.tvPositionNumber = tvPositionNumber;
    this.vpProfile = vpProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; with attachToParent
    // true the addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order with id updated before each; the first null breaks out, so if for
    // example tvLikes and vpProfile were both absent, the exception would name tvLikes and
    // vpProfile would never be searched.
    missingId: {
      id = R.id.ibFollowUser;
      ImageButton ibFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (ibFollowUser == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.cvScore;
      MaterialCardView cvScore = ViewBindings.findChildViewById(rootView, id);
      if (cvScore == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The include is found under the id toolbar_profile, whose name differs from the field
      // toolbarProfile; a layout change to that id breaks this lookup.
      id = R.id.toolbar_profile;
      View toolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfile == null) {
        break missingId;
      }
      // The include is bound here, before tvAboutMe and the later views are searched, so it runs
      // even when one of those later views turns out to be absent.
      NewToolbarProfileBinding binding_toolbarProfile = NewToolbarProfileBinding.bind(toolbarProfile);

      id = R.id.tvAboutMe;
      TextView tvAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMe == null) {
        break missingId;
      }

      id = R.id.tvFollowers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tvFollows;
      TextView tvFollows = ViewBindings.findChildViewById(rootView, id);
      if (tvFollows == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvPositionNumber;
      TextView tvPositionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionNumber == null) {
        break missingId;
      }

      id = R.id.vpProfile;
      ViewPager2 vpProfile = ViewBindings.findChildViewById(rootView, id);
      if (vpProfile == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the cast requires the layout's
      // root to be a ConstraintLayout.
      return new FragmentMyProfileBinding((ConstraintLayout) rootView, ibFollowUser, ivUser, cvScore, tabLayout, binding_toolbarProfile, tvAboutMe, tvFollowers, tvFollows, tvFullName, tvLikes, tvNickname, tvPoints, tvPositionNumber, vpProfile);
    }
    // Only a break leads here; the resource name of the id left from the failed lookup is put in
    // the message in place of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
