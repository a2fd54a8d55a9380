/*
 * Wraps the item_last_winner layout so callers get typed references to its ten named child views
 * plus its ConstraintLayout root. Both inflate paths build the view tree and pass it to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when every one is found.
 * If any lookup fails, no binding is created and a NullPointerException names the resource id that
 * was missing. All fields are final and set once in the private constructor, so a binding always
 * refers to the views it was built with.
 */
package com.norlaria.awards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlaria.awards.R;

public final class ItemLastWinnerBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed through getRoot, which is the view the ViewBinding
   * contract hands back for placing on screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvAward;

  @NonNull
  public final MaterialCardView cvPremium;

  @NonNull
  public final MaterialCardView cvWinnerOfTheMonth;

  @NonNull
  public final AppCompatImageView ivAwardByWinner;

  @NonNull
  public final AppCompatImageView ivPerson;

  @NonNull
  public final TextView tagTitleTextView;

  @NonNull
  public final TextView tvAwardDescription;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvNameOfAward;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private, so the only way to get a binding is through bind, which has already checked that
   * every argument was found and is non-null.
   */
  private ItemLastWinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvAward, @NonNull MaterialCardView cvPremium,
      @NonNull MaterialCardView cvWinnerOfTheMonth, @NonNull AppCompatImageView ivAwardByWinner,
      @NonNull AppCompatImageView ivPerson, @NonNull TextView tagTitleTextView,
      @NonNull TextView tvAwardDescription, @NonNull TextView tvFullName,
      @NonNull TextView tvNameOfAward, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.cvAward = cvAward;
    this.cvPremium = cvPremium;
    this.cvWinnerOfTheMonth = cvWinnerOfTheMonth;
    this.ivAwardByWinner = ivAwardByWinner;
    this.ivPerson = ivPerson;
    this.tagTitleTextView = tagTitleTextView;
    this.tvAwardDescription = tvAwardDescription;
    this.tvFullName = tvFullName;
    this.tvNameOfAward = tvNameOfAward;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. A parent passed here still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_last_winner, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastWinnerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after any break it names exactly the view that
    // was not found.
    int id;
    // Each check leaves this block at the first missing view, and the later lookups are skipped.
    // For example, if cvAward and cvPremium are found but cvWinnerOfTheMonth is not, the break
    // leaves id at R.id.cvWinnerOfTheMonth and the error names that id.
    missingId: {
      id = R.id.cvAward;
      MaterialCardView cvAward = ViewBindings.findChildViewById(rootView, id);
      if (cvAward == null) {
        break missingId;
      }

      id = R.id.cvPremium;
      MaterialCardView cvPremium = ViewBindings.findChildViewById(rootView, id);
      if (cvPremium == null) {
        break missingId;
      }

      id = R.id.cvWinnerOfTheMonth;
      MaterialCardView cvWinnerOfTheMonth = ViewBindings.findChildViewById(rootView, id);
      if (cvWinnerOfTheMonth == null) {
        break missingId;
      }

      id = R.id.ivAwardByWinner;
      AppCompatImageView ivAwardByWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardByWinner == null) {
        break missingId;
      }

      id = R.id.ivPerson;
      AppCompatImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.tag_title_text_view;
      TextView tagTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTitleTextView == null) {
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

      // Reached only when all ten lookups succeed. The cast requires the view passed to bind to be
      // a ConstraintLayout, and any other type fails with ClassCastException.
      return new ItemLastWinnerBinding((ConstraintLayout) rootView, cvAward, cvPremium,
          cvWinnerOfTheMonth, ivAwardByWinner, ivPerson, tagTitleTextView, tvAwardDescription,
          tvFullName, tvNameOfAward, tvNickName);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
