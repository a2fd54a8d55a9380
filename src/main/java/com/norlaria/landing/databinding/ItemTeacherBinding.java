/*
 * Wraps the item_teacher layout, a CardView with a picture, a name, a description and an included
 * divider layout. bind finds each child by ID in order. For the divider it also wraps the found
 * view in a DividerGrayBinding, so the field exposes that nested binding rather than a raw view.
 * Any missing ID ends the lookup and throws with that ID's resource name.
 */
package com.norlaria.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.base.databinding.DividerGrayBinding;
import com.norlaria.landing.R;

public final class ItemTeacherBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Built by passing the view found under R.id.divider to DividerGrayBinding.bind.
   */
  @NonNull
  public final DividerGrayBinding divider;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  private ItemTeacherBinding(@NonNull CardView rootView, @NonNull DividerGrayBinding divider,
      @NonNull ImageView ivPicture, @NonNull TextView tvDescription, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivPicture = ivPicture;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teacher, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; the one-argument inflate never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The nested bind runs right after the divider is found and before the remaining lookups.
      // Any failure it raises therefore comes before a missing picture, description or name would
      // be reported.
      DividerGrayBinding binding_divider = DividerGrayBinding.bind(divider);

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The constructor stores the nested binding, not the raw divider view.
      return new ItemTeacherBinding((CardView) rootView, binding_divider, ivPicture, tvDescription,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
