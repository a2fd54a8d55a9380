/*
 * Binds the item_question layout, a ConstraintLayout holding a NorlariaRadioGroup and two TextViews.
 * inflate creates the tree and passes its root to bind. bind finds the three views by their
 * snake_case ids and throws if any one of them is missing.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.components.radiogroup.NorlariaRadioGroup;
import com.norlaria.courses.R;

public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the snake_case id radio_group; its type comes from the
   * com.norlaria.components.radiogroup package.
   */
  @NonNull
  public final NorlariaRadioGroup radioGroup;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionLabel;

  private ItemQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull NorlariaRadioGroup radioGroup, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionLabel) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.tvQuestion = tvQuestion;
    this.tvQuestionLabel = tvQuestionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root gets parent-specific layout params,
    // then attaches through addView only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The failure message uses the resource names radio_group, tv_question or tv_question_label
      // rather than the camel-case field names.
      id = R.id.radio_group;
      NorlariaRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_label;
      TextView tvQuestionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionLabel == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the root element to be a
      // ConstraintLayout.
      return new ItemQuestionBinding((ConstraintLayout) rootView, radioGroup, tvQuestion,
          tvQuestionLabel);
    }
    // Example: a tree that has radio_group but not tv_question leaves id at R.id.tv_question, and
    // the message ends in package:id/tv_question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
