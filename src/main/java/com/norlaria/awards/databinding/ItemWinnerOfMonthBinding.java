/*
 * Binds item_winner_of_month, a MaterialCardView root, to typed fields for an award card, two
 * images and four text views. inflate creates the tree and hands it to bind. bind looks up all
 * seven children in order and throws a NullPointerException naming the first id not found. Its
 * child ids match those of ItemLastWinnerBinding except for cvPremium, cvWinnerOfTheMonth and
 * tag_title_text_view, which this layout does not require.
 */
package com.norlaria.awards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlaria.awards.R;

/**
 * The root is a MaterialCardView here, while ItemLastWinnerBinding's root is a ConstraintLayout,
 * so code holding either binding's getRoot sees a different view type.
 */
public final class ItemWinnerOfMonthBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvAward;

  /**
   * This image is typed as ImageView, whereas the same id in ItemLastWinnerBinding is an
   * AppCompatImageView, so the two bindings' fields are not interchangeable at compile time.
   */
  @NonNull
  public final ImageView ivAwardByWinner;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final TextView tvAwardDescription;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvNameOfAward;

  @NonNull
  public final TextView tvNickName;

  private ItemWinnerOfMonthBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvAward, @NonNull ImageView ivAwardByWinner,
      @NonNull ImageView ivPerson, @NonNull TextView tvAwardDescription,
      @NonNull TextView tvFullName, @NonNull TextView tvNameOfAward,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.cvAward = cvAward;
    this.ivAwardByWinner = ivAwardByWinner;
    this.ivPerson = ivPerson;
    this.tvAwardDescription = tvAwardDescription;
    this.tvFullName = tvFullName;
    this.tvNameOfAward = tvNameOfAward;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinnerOfMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinnerOfMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the card root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_winner_of_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinnerOfMonthBinding bind(@NonNull View rootView) {
    int id;
    // The block exits at the first missing view with id still holding its id. For example, if
    // cvAward and ivAwardByWinner are found but ivPerson is not, the message names R.id.ivPerson
    // and the four text views are never looked up.
    missingId: {
      id = R.id.cvAward;
      MaterialCardView cvAward = ViewBindings.findChildViewById(rootView, id);
      if (cvAward == null) {
        break missingId;
      }

      id = R.id.ivAwardByWinner;
      ImageView ivAwardByWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardByWinner == null) {
        break missingId;
      }

      id = R.id.ivPerson;
      ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.tvAwardDescription;
      TextView tvAwardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardDescription == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvNameOfAward;
      TextView tvNameOfAward = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOfAward == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed. The cast requires the view passed to bind to
      // be a MaterialCardView.
      return new ItemWinnerOfMonthBinding((MaterialCardView) rootView, cvAward, ivAwardByWinner,
          ivPerson, tvAwardDescription, tvFullName, tvNameOfAward, tvNickName);
    }
    // The id left set by the failed lookup is turned into a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
