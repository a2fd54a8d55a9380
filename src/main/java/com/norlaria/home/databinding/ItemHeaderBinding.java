/*
 * Gives typed access to the eight required child views of the item_header layout: one LinearLayout
 * and seven TextViews under a ConstraintLayout root. Callers either inflate the layout or pass an
 * existing root to bind. bind looks each view up by ID in a fixed order and builds the instance
 * only when all of them are present. Otherwise it throws a NullPointerException that names the
 * first missing resource.
 */
package com.norlaria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.home.R;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLoggedInInfo;

  @NonNull
  public final TextView textGreeting;

  @NonNull
  public final TextView textInvitation;

  @NonNull
  public final TextView textMonthScore;

  @NonNull
  public final TextView textPoints;

  @NonNull
  public final TextView textRankingPlace;

  @NonNull
  public final TextView textRankingPosition;

  @NonNull
  public final TextView textWhatArePointsFor;

  /**
   * Only bind calls this, after every argument has been checked for null, so the public fields are
   * never null.
   */
  private ItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLoggedInInfo, @NonNull TextView textGreeting,
      @NonNull TextView textInvitation, @NonNull TextView textMonthScore,
      @NonNull TextView textPoints, @NonNull TextView textRankingPlace,
      @NonNull TextView textRankingPosition, @NonNull TextView textWhatArePointsFor) {
    this.rootView = rootView;
    this.linearLoggedInInfo = linearLoggedInInfo;
    this.textGreeting = textGreeting;
    this.textInvitation = textInvitation;
    this.textMonthScore = textMonthScore;
    this.textPoints = textPoints;
    this.textRankingPlace = textRankingPlace;
    this.textRankingPosition = textRankingPosition;
    this.textWhatArePointsFor = textWhatArePointsFor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the returned root has no parent, and the caller must
   * add it to a container.
   */
  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout params that match that parent
   * without adding it; with true, parent must be non-null.
   */
  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which ID is reported: the views are checked as listed, and
   * the first null ends the search.
   */
  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Example: if linear_logged_in_info, text_greeting, text_invitation and text_month_score are
    // found but text_points is not, id holds R.id.text_points when the break jumps past the
    // return, and the message ends with that ID's resource name.
    missingId: {
      id = R.id.linear_logged_in_info;
      LinearLayout linearLoggedInInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLoggedInInfo == null) {
        break missingId;
      }

      id = R.id.text_greeting;
      TextView textGreeting = ViewBindings.findChildViewById(rootView, id);
      if (textGreeting == null) {
        break missingId;
      }

      id = R.id.text_invitation;
      TextView textInvitation = ViewBindings.findChildViewById(rootView, id);
      if (textInvitation == null) {
        break missingId;
      }

      id = R.id.text_month_score;
      TextView textMonthScore = ViewBindings.findChildViewById(rootView, id);
      if (textMonthScore == null) {
        break missingId;
      }

      id = R.id.text_points;
      TextView textPoints = ViewBindings.findChildViewById(rootView, id);
      if (textPoints == null) {
        break missingId;
      }

      id = R.id.text_ranking_place;
      TextView textRankingPlace = ViewBindings.findChildViewById(rootView, id);
      if (textRankingPlace == null) {
        break missingId;
      }

      id = R.id.text_ranking_position;
      TextView textRankingPosition = ViewBindings.findChildViewById(rootView, id);
      if (textRankingPosition == null) {
        break missingId;
      }

      id = R.id.text_what_are_points_for;
      TextView textWhatArePointsFor = ViewBindings.findChildViewById(rootView, id);
      if (textWhatArePointsFor == null) {
        break missingId;
      }

      return new ItemHeaderBinding((ConstraintLayout) rootView, linearLoggedInInfo, textGreeting,
          textInvitation, textMonthScore, textPoints, textRankingPlace, textRankingPosition,
          textWhatArePointsFor);
    }
    // Runs only after a break; the success path returns inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
