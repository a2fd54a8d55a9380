/*
 * Binds the sp_dropdown_image_country layout, whose ConstraintLayout root holds an ImageView and a
 * TextView. inflate builds the view tree and always hands it to bind. bind looks up both children
 * by id and either returns a binding holding all three views or throws, naming the first id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.base.R;

public final class SpDropdownImageCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TextView tvSpinnerCountry;

  private SpDropdownImageCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCountry, @NonNull TextView tvSpinnerCountry) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.tvSpinnerCountry = tvSpinnerCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpDropdownImageCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpDropdownImageCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sp_dropdown_image_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpDropdownImageCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // missing. Ids are tried in field order, ivCountry then tvSpinnerCountry.
    missingId: {
      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvSpinnerCountry;
      TextView tvSpinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerCountry == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException instead of the error below.
      return new SpDropdownImageCountryBinding((ConstraintLayout) rootView, ivCountry,
          tvSpinnerCountry);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // tvSpinnerCountry is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
