/*
 * Gathers the six required views of the item_testimonial layout into one immutable holder: a
 * ShapeableImageView, a RatingBar and four TextViews under a ConstraintLayout. Callers inflate
 * through one of the two inflate methods, or pass an existing tree to bind. Either way, bind
 * performs the lookups and is the only path to the private constructor.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.norlaria.courses.R;

public final class ItemTestimonialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewRating;

  @NonNull
  public final TextView textViewViewMore;

  /**
   * Parameters arrive in the same order bind resolves them, and each is known to be non-null
   * because bind breaks out before construction otherwise.
   */
  private ItemTestimonialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull RatingBar ratingBar,
      @NonNull TextView textViewDescription, @NonNull TextView textViewName,
      @NonNull TextView textViewRating, @NonNull TextView textViewViewMore) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ratingBar = ratingBar;
    this.textViewDescription = textViewDescription;
    this.textViewName = textViewName;
    this.textViewRating = textViewRating;
    this.textViewViewMore = textViewViewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestimonialBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestimonialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout parameters only. When attachToParent is true, the
    // root is added by addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_testimonial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestimonialBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // Views are resolved in the order imageView, ratingBar, textViewDescription, textViewName,
    // textViewRating, textViewViewMore. id is updated before each search, so after a break it
    // holds the first ID that was not found, for example R.id.ratingBar when imageView exists but
    // ratingBar does not.
    missingId: {
      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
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

      id = R.id.textViewViewMore;
      TextView textViewViewMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewViewMore == null) {
        break missingId;
      }

      return new ItemTestimonialBinding((ConstraintLayout) rootView, imageView, ratingBar,
          textViewDescription, textViewName, textViewRating, textViewViewMore);
    }
    // The error is a NullPointerException carrying the resolved resource name, so a layout missing
    // textViewViewMore reports that name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
