/*
 * Binds the option category row layout. bind finds the check image and the text among the root's
 * descendants and throws, naming the first one missing; the inflate overloads build the layout
 * unattached and then delegate to bind.
 */
package com.norlaria.video.databinding;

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

import com.norlaria.video.R;

public final class ItemOptionCategoryVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Same object as rootView and as the result of getRoot; it is taken from the root itself rather
   * than looked up by id.
   */
  @NonNull
  public final ConstraintLayout rbCheck;

  @NonNull
  public final TextView tvText;

  private ItemOptionCategoryVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ConstraintLayout rbCheck, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.rbCheck = rbCheck;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionCategoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added by hand after unattached inflation; a null parent combined with
   * attachToParent true throws at addView.
   */
  @NonNull
  public static ItemOptionCategoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_option_category_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionCategoryVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ivCheck is checked before tvText, so if both are missing the exception names ivCheck.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself becomes rbCheck, and the cast throws a
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rbCheck = (ConstraintLayout) rootView;

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemOptionCategoryVideoBinding((ConstraintLayout) rootView, ivCheck, rbCheck,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
