/*
 * Wraps the item_review layout, a CardView showing a picture, a rating bar, a rating label, the
 * review text, the student name and the course name. Views come either from inflate, which always
 * ends in bind, or from bind on an existing view. bind collects the six children in order and
 * either returns a fully populated binding or throws for the first missing ID.
 */
package com.norlaria.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.landing.R;

public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvStudentName;

  private ItemReviewBinding(@NonNull CardView rootView, @NonNull ImageView ivPicture,
      @NonNull RatingBar ratingBar, @NonNull TextView tvCourseName, @NonNull TextView tvRating,
      @NonNull TextView tvReview, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ratingBar = ratingBar;
    this.tvCourseName = tvCourseName;
    this.tvRating = tvRating;
    this.tvReview = tvReview;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review, parent, false);
    // Done after inflation rather than through the inflater, so the returned root is the item view
    // itself; the parent must not be null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Any null lookup ends the block early. The statement after the block reads id, which names
    // whichever child failed first.
    missingId: {
      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The declared RatingBar type becomes a cast on the found view, so a view of another type
      // with this ID throws ClassCastException.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      return new ItemReviewBinding((CardView) rootView, ivPicture, ratingBar, tvCourseName,
          tvRating, tvReview, tvStudentName);
    }
    // Reached only through a break; a normal pass returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
