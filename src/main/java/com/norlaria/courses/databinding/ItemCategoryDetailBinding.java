/*
 * Binds the item_category_detail layout: a MaterialCardView, a thumbnail ImageView and three
 * TextViews under a ConstraintLayout root. inflate builds the tree without attaching it through
 * the inflater, adds it to a parent only on request, and hands it to bind. bind runs the five
 * lookups in a fixed order and either constructs the binding or throws with the name of the first
 * id that returned null. Because the fields are public and final, users read the views directly
 * instead of calling findViewById again.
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

import com.google.android.material.card.MaterialCardView;
import com.norlaria.courses.R;

public final class ItemCategoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvCategory;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreSale;

  private ItemCategoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvCategory, @NonNull ImageView ivThumbnail,
      @NonNull TextView tvCategoryName, @NonNull TextView tvName, @NonNull TextView tvPreSale) {
    this.rootView = rootView;
    this.cvCategory = cvCategory;
    this.ivThumbnail = ivThumbnail;
    this.tvCategoryName = tvCategoryName;
    this.tvName = tvName;
    this.tvPreSale = tvPreSale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only layout the class inflates, but bind also accepts any tree holding the five
    // ids under a ConstraintLayout root.
    View root = inflater.inflate(R.layout.item_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cvCategory;
      // The generic lookup result is cast to the declared variable type, so a view with this id of
      // another class fails with ClassCastException instead of being reported as missing.
      MaterialCardView cvCategory = ViewBindings.findChildViewById(rootView, id);
      if (cvCategory == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPreSale;
      TextView tvPreSale = ViewBindings.findChildViewById(rootView, id);
      if (tvPreSale == null) {
        break missingId;
      }

      return new ItemCategoryDetailBinding((ConstraintLayout) rootView, cvCategory, ivThumbnail,
          tvCategoryName, tvName, tvPreSale);
    }
    // Turning the id into a readable name happens only on failure, so the success path stays plain
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
