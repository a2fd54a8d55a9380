/*
 * Holds typed references to three children of the item_answer_checked layout: an ImageView and two
 * TextViews. inflate produces the tree and defers to bind. bind resolves iv_answer_checked,
 * tv_answer and tv_question in that order and builds the object only when all three exist;
 * otherwise it throws with the name of the first id not found. Layout ids here are snake_case
 * while fields are camelCase, so renaming one side means updating the matching lookup in bind.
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

import com.norlaria.courses.R;

public final class ItemAnswerCheckedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnswerChecked;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  private ItemAnswerCheckedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAnswerChecked, @NonNull TextView tvAnswer,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.ivAnswerChecked = ivAnswerChecked;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, which keeps the null away from addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_answer_checked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerCheckedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Order decides which id is reported: with tv_answer and tv_question both absent, the block
    // breaks at tv_answer and the error names it.
    missingId: {
      id = R.id.iv_answer_checked;
      ImageView ivAnswerChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerChecked == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new ItemAnswerCheckedBinding((ConstraintLayout) rootView, ivAnswerChecked, tvAnswer,
          tvQuestion);
    }
    // Runs only after a break, so id holds the resource id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
