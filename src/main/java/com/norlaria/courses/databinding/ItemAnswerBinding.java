/*
 * Binds the item_answer layout, whose only required child is the RadioButton rbAnswer, to a typed
 * immutable holder. inflate creates the tree, optionally adds it to a parent and passes it to
 * bind. bind looks up rb_answer once and either builds the binding or throws, naming the absent
 * id.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.courses.R;

public final class ItemAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbAnswer;

  private ItemAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rbAnswer) {
    this.rootView = rootView;
    this.rbAnswer = rbAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only informs layout params,
    // and attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout.item_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rb_answer;
      RadioButton rbAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rbAnswer == null) {
        break missingId;
      }

      // With a single lookup, reaching here means rb_answer was found; the root must still be a
      // ConstraintLayout for the cast.
      return new ItemAnswerBinding((ConstraintLayout) rootView, rbAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
