/*
 * Wraps the shimmer_ranking layout, whose root is a LinearLayout, and exposes only that root, with
 * no child references. inflate builds the tree and bind simply wraps the root, so callers use
 * getRoot to add or remove the whole block.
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

public final class ShimmerRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerRankingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the addView below performs the only attach, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.shimmer_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerRankingBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation, so a null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so the only failure left is a ClassCastException if the root is
    // not a LinearLayout.
    return new ShimmerRankingBinding((LinearLayout) rootView);
  }
}
