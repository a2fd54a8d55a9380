/*
 * Wraps the shimmer_ranking_rewards layout and exposes only its LinearLayout root, with no child
 * references. inflate creates the tree, bind checks for null and wraps it, and callers work with
 * the whole block through getRoot.
 */
package com.norlaria.ranking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlaria.ranking.R;

public final class ShimmerRankingRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerRankingRewardsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerRankingRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent drops the root's layout_ attributes during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerRankingRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by LayoutInflater; the addView below does it once, and only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.shimmer_ranking_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerRankingRewardsBinding bind(@NonNull View rootView) {
    // The annotation does not stop null at runtime, so this check throws NullPointerException with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Succeeds for any LinearLayout root, since no child views are required.
    return new ShimmerRankingRewardsBinding((LinearLayout) rootView);
  }
}
