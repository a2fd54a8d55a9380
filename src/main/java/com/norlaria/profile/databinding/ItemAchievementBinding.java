/*
 * Binds the item_achievement layout: one achievement row with its medal image, its medal name and
 * its description.
 */
package com.norlaria.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.profile.R;

/**
 * Wraps one item_achievement row: its root, an image and two text views, resolved together in
 * bind.
 */
public final class ItemAchievementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAchievementMedal;

  /**
   * tvAchievementDate and tvAchievementPosition are bound by their own ids; what text each shows
   * is set by the caller, not here.
   */
  @NonNull
  public final TextView tvAchievementDate;

  @NonNull
  public final TextView tvAchievementPosition;

  private ItemAchievementBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAchievementMedal, @NonNull TextView tvAchievementDate, @NonNull TextView tvAchievementPosition) {
    this.rootView = rootView;
    this.ivAchievementMedal = ivAchievementMedal;
    this.tvAchievementDate = tvAchievementDate;
    this.tvAchievementPosition = tvAchievementPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only gives layout params; when attachToParent is
    // true, addView below attaches the row and parent must not be null.
    View root = inflater.inflate(R.layout.item_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, in the order ivAchievementMedal, tvAchievementDate,
    // tvAchievementPosition; for example a row lacking only the date view fails naming
    // tvAchievementDate, and the position view is never searched.
    missingId: {
      id = R.id.ivAchievementMedal;
      ImageView ivAchievementMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivAchievementMedal == null) {
        break missingId;
      }

      id = R.id.tvAchievementDate;
      TextView tvAchievementDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementDate == null) {
        break missingId;
      }

      id = R.id.tvAchievementPosition;
      TextView tvAchievementPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementPosition == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast needs the row's root to be a
      // ConstraintLayout.
      return new ItemAchievementBinding((ConstraintLayout) rootView, ivAchievementMedal, tvAchievementDate, tvAchievementPosition);
    }
    // Only a break reaches this; the int id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
