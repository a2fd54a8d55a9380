/*
 * Turns the awards screen layout into an object that holds its root ConstraintLayout, a tab bar,
 * two text views and a pager. inflate creates the hierarchy and hands it to bind. bind finds each
 * of the four children by ID, in order, and returns a holder with final fields, or throws for the
 * first ID that is absent.
 */
package com.norlaria.awards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norlaria.awards.R;

public final class FragmentAwardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvHowItWorks;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpAwards;

  private FragmentAwardsBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull TextView tvHowItWorks, @NonNull TextView tvTitle, @NonNull ViewPager2 vpAwards) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvHowItWorks = tvHowItWorks;
    this.tvTitle = tvTitle;
    this.vpAwards = vpAwards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it. parent
   * otherwise only provides layout params for the inflated root.
   */
  @NonNull
  public static FragmentAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is always the layout's own root and not
    // parent.
    View root = inflater.inflate(R.layout.fragment_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing tabLayout, tvHowItWorks, tvTitle and vpAwards
   * among its descendants.
   */
  @NonNull
  public static FragmentAwardsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvHowItWorks;
      TextView tvHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWorks == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup. If it fails, id keeps this value and the exception below names vpAwards.
      id = R.id.vpAwards;
      ViewPager2 vpAwards = ViewBindings.findChildViewById(rootView, id);
      if (vpAwards == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are found, so a missing child is
      // reported before any ClassCastException.
      return new FragmentAwardsBinding((ConstraintLayout) rootView, tabLayout, tvHowItWorks, tvTitle,
          vpAwards);
    }
    // getResourceName gives the package-qualified name of the failed ID, so the message reads
    // something like "Missing required view with ID: ...:id/tabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
