/*
 * Binds the sp_image_country layout: a ConstraintLayout root holding a divider view, two
 * ImageViews, two Guidelines and a TextView. inflate creates the tree, optionally adds it to a
 * parent, then passes it to bind, which resolves each child by id in a fixed order. Either all six
 * are found and stored in final fields, or bind throws naming the first missing id, so a binding
 * never holds a null view.
 */
package com.norlaria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.base.R;

public final class SpImageCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivDownSpinner;

  /**
   * Typed as ConstraintLayout's Guideline, so the view found under this id must be that class or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final TextView tvSpinnerCountry;

  private SpImageCountryBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivCountry, @NonNull ImageView ivDownSpinner, @NonNull Guideline lineLeft,
      @NonNull Guideline lineRight, @NonNull TextView tvSpinnerCountry) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivCountry = ivCountry;
    this.ivDownSpinner = ivDownSpinner;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.tvSpinnerCountry = tvSpinnerCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpImageCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpImageCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root is returned detached, and bind treats it the same way;
    // the caller then adds getRoot() itself.
    View root = inflater.inflate(R.layout.sp_image_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpImageCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run divider, ivCountry, ivDownSpinner, lineLeft, lineRight, then tvSpinnerCountry.
    // If lineLeft is absent, for example, id still holds R.id.lineLeft when the break lands after
    // the block, and the later lookups are skipped.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivDownSpinner;
      ImageView ivDownSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ivDownSpinner == null) {
        break missingId;
      }

      id = R.id.lineLeft;
      Guideline lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.lineRight;
      Guideline lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.tvSpinnerCountry;
      TextView tvSpinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerCountry == null) {
        break missingId;
      }

      return new SpImageCountryBinding((ConstraintLayout) rootView, divider, ivCountry,
          ivDownSpinner, lineLeft, lineRight, tvSpinnerCountry);
    }
    // Reached only through a break; the exception is a NullPointerException carrying the resolved
    // id name, not a null value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
