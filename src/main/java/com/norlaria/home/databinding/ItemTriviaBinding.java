/*
 * Holds typed references to the ten required views of the item_trivia layout: a Button, an
 * ImageView, a nested ConstraintLayout and seven TextViews. The inflate methods create the layout
 * and pass its root to bind. bind resolves each view by ID and stops at the first one that is
 * absent; otherwise it hands all of them, with the root, to the private constructor. IDs such as
 * text_earn_points and text_section_title also occur in other layouts, but each lookup searches
 * only under the root passed to bind, so the shared IDs do not clash.
 */
package com.norlaria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.home.R;

public final class ItemTriviaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonEnroll;

  @NonNull
  public final ConstraintLayout containerTrivia;

  @NonNull
  public final ImageView imageEnrolled;

  @NonNull
  public final TextView textCountdown;

  @NonNull
  public final TextView textEarnPoints;

  @NonNull
  public final TextView textEnrolled;

  @NonNull
  public final TextView textEnrolledNumber;

  @NonNull
  public final TextView textSectionTitle;

  @NonNull
  public final TextView textSeeMore;

  @NonNull
  public final TextView textTriviaDescription;

  /**
   * Reached only from bind, so every argument has already passed its null check; the fields are
   * set once and never reassigned.
   */
  private ItemTriviaBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonEnroll,
      @NonNull ConstraintLayout containerTrivia, @NonNull ImageView imageEnrolled,
      @NonNull TextView textCountdown, @NonNull TextView textEarnPoints,
      @NonNull TextView textEnrolled, @NonNull TextView textEnrolledNumber,
      @NonNull TextView textSectionTitle, @NonNull TextView textSeeMore,
      @NonNull TextView textTriviaDescription) {
    this.rootView = rootView;
    this.buttonEnroll = buttonEnroll;
    this.containerTrivia = containerTrivia;
    this.imageEnrolled = imageEnrolled;
    this.textCountdown = textCountdown;
    this.textEarnPoints = textEarnPoints;
    this.textEnrolled = textEnrolled;
    this.textEnrolledNumber = textEnrolledNumber;
    this.textSectionTitle = textSectionTitle;
    this.textSeeMore = textSeeMore;
    this.textTriviaDescription = textTriviaDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the caller receives a detached root and must place it in a
   * container.
   */
  @NonNull
  public static ItemTriviaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemTriviaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trivia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriviaBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Example: if button_enroll, container_trivia and image_enrolled are found and text_countdown
    // is not, the break leaves id at R.id.text_countdown, and the remaining six views are never
    // looked up.
    missingId: {
      id = R.id.button_enroll;
      // The lookup result is assigned to Button, so the view with this ID must be a Button or a
      // subclass; any other type fails with ClassCastException here rather than being reported as
      // missing.
      Button buttonEnroll = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnroll == null) {
        break missingId;
      }

      id = R.id.container_trivia;
      ConstraintLayout containerTrivia = ViewBindings.findChildViewById(rootView, id);
      if (containerTrivia == null) {
        break missingId;
      }

      id = R.id.image_enrolled;
      ImageView imageEnrolled = ViewBindings.findChildViewById(rootView, id);
      if (imageEnrolled == null) {
        break missingId;
      }

      id = R.id.text_countdown;
      TextView textCountdown = ViewBindings.findChildViewById(rootView, id);
      if (textCountdown == null) {
        break missingId;
      }

      id = R.id.text_earn_points;
      TextView textEarnPoints = ViewBindings.findChildViewById(rootView, id);
      if (textEarnPoints == null) {
        break missingId;
      }

      id = R.id.text_enrolled;
      TextView textEnrolled = ViewBindings.findChildViewById(rootView, id);
      if (textEnrolled == null) {
        break missingId;
      }

      id = R.id.text_enrolled_number;
      TextView textEnrolledNumber = ViewBindings.findChildViewById(rootView, id);
      if (textEnrolledNumber == null) {
        break missingId;
      }

      id = R.id.text_section_title;
      TextView textSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSectionTitle == null) {
        break missingId;
      }

      id = R.id.text_see_more;
      TextView textSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (textSeeMore == null) {
        break missingId;
      }

      id = R.id.text_trivia_description;
      TextView textTriviaDescription = ViewBindings.findChildViewById(rootView, id);
      if (textTriviaDescription == null) {
        break missingId;
      }

      // All ten views are non-null at this point, so the instance is fully populated.
      return new ItemTriviaBinding((ConstraintLayout) rootView, buttonEnroll, containerTrivia,
          imageEnrolled, textCountdown, textEarnPoints, textEnrolled, textEnrolledNumber,
          textSectionTitle, textSeeMore, textTriviaDescription);
    }
    // Reached only through a break, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
