/*
 * Gives typed access to the item_related_course layout: a price MaterialButton, a main image,
 * three icon ImageViews and four TextViews, all under a ConstraintLayout root. Both inflate
 * overloads create the tree from that layout and pass the root to bind. bind looks up the nine
 * views in declaration order and builds the binding only when every one is found. The resulting
 * object only holds final references, so it describes exactly one inflated tree.
 */
package com.norlaria.courses.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.norlaria.courses.R;

public final class ItemRelatedCourseBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot and typed as the layout's root element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonPrice;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewRating;

  @NonNull
  public final ImageView imageViewStudents;

  @NonNull
  public final ImageView imageViewTime;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewRating;

  @NonNull
  public final TextView textViewStudents;

  @NonNull
  public final TextView textViewTime;

  /**
   * Private and used only by bind, which guarantees that all nine arguments are non-null.
   */
  private ItemRelatedCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonPrice, @NonNull ImageView imageView,
      @NonNull ImageView imageViewRating, @NonNull ImageView imageViewStudents,
      @NonNull ImageView imageViewTime, @NonNull TextView textViewName,
      @NonNull TextView textViewRating, @NonNull TextView textViewStudents,
      @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.buttonPrice = buttonPrice;
    this.imageView = imageView;
    this.imageViewRating = imageViewRating;
    this.imageViewStudents = imageViewStudents;
    this.imageViewTime = imageViewTime;
    this.textViewName = textViewName;
    this.textViewRating = textViewRating;
    this.textViewStudents = textViewStudents;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the returned root has no layout params from the layout's
    // layout attributes until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create the right layout params for the root
    // without adding it; addView below does the attaching and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_related_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so the first failed lookup leaves id naming the
      // missing view.
      id = R.id.buttonPrice;
      MaterialButton buttonPrice = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrice == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewRating;
      ImageView imageViewRating = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRating == null) {
        break missingId;
      }

      id = R.id.imageViewStudents;
      ImageView imageViewStudents = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStudents == null) {
        break missingId;
      }

      id = R.id.imageViewTime;
      ImageView imageViewTime = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTime == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewRating;
      TextView textViewRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewRating == null) {
        break missingId;
      }

      id = R.id.textViewStudents;
      TextView textViewStudents = ViewBindings.findChildViewById(rootView, id);
      if (textViewStudents == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // Runs only after all nine views are found; if the root is not a ConstraintLayout, the cast
      // throws a ClassCastException instead.
      return new ItemRelatedCourseBinding((ConstraintLayout) rootView, buttonPrice, imageView,
          imageViewRating, imageViewStudents, imageViewTime, textViewName, textViewRating,
          textViewStudents, textViewTime);
    }
    // Example: if imageViewTime and textViewTime are both absent, the loop of checks stops at
    // imageViewTime first, so the message ends in package:id/imageViewTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
