/*
 * Wraps the item_course_module layout, a CardView with a module number, title, description, class
 * count and play image. It also holds a button for showing classes and a ConstraintLayout
 * container with a RecyclerView of classes. inflate builds the tree from that layout and hands it
 * to bind, which looks up all eight children in a fixed order and keeps them as final fields. A
 * binding exists only if every child was found, so callers can use any field without null checks.
 */
package com.norlaria.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.landing.R;

public final class ItemCourseModuleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton ibShowClasses;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ConstraintLayout llClasses;

  @NonNull
  public final RecyclerView rvClasses;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvModuleNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalClasses;

  private ItemCourseModuleBinding(@NonNull CardView rootView, @NonNull ImageButton ibShowClasses,
      @NonNull ImageView ivPlay, @NonNull ConstraintLayout llClasses,
      @NonNull RecyclerView rvClasses, @NonNull TextView tvDescription,
      @NonNull TextView tvModuleNumber, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalClasses) {
    this.rootView = rootView;
    this.ibShowClasses = ibShowClasses;
    this.ivPlay = ivPlay;
    this.llClasses = llClasses;
    this.rvClasses = rvClasses;
    this.tvDescription = tvDescription;
    this.tvModuleNumber = tvModuleNumber;
    this.tvTitle = tvTitle;
    this.tvTotalClasses = tvTotalClasses;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind runs on a freshly inflated tree, so a missing-view exception from this path means the
    // layout itself lacks that ID.
    View root = inflater.inflate(R.layout.item_course_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseModuleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run in field order, and the first one that comes back null breaks out with id set to
    // it. For example, if tvTitle and tvTotalClasses are both missing, the break at tvTitle leaves
    // id equal to R.id.tvTitle, so only that name appears in the exception.
    missingId: {
      id = R.id.ibShowClasses;
      ImageButton ibShowClasses = ViewBindings.findChildViewById(rootView, id);
      if (ibShowClasses == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.llClasses;
      // Assigning the generic result to ConstraintLayout inserts a cast. A view with this ID of
      // another type throws ClassCastException here instead of returning null.
      ConstraintLayout llClasses = ViewBindings.findChildViewById(rootView, id);
      if (llClasses == null) {
        break missingId;
      }

      id = R.id.rvClasses;
      RecyclerView rvClasses = ViewBindings.findChildViewById(rootView, id);
      if (rvClasses == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvModuleNumber;
      TextView tvModuleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalClasses;
      TextView tvTotalClasses = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalClasses == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed; the root is cast to CardView.
      return new ItemCourseModuleBinding((CardView) rootView, ibShowClasses, ivPlay, llClasses,
          rvClasses, tvDescription, tvModuleNumber, tvTitle, tvTotalClasses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
