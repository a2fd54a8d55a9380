/*
 * Builds a binding for the item_new_course layout, whose root is a MaterialCardView holding a
 * header ConstraintLayout, an arrow ImageView, a TextView and a RecyclerView. Inflating goes
 * through bind, which looks up the four children in a fixed order and fails on the first that is
 * absent. Callers then reach the child views through the public final fields, which never change
 * after construction.
 */
package com.norlaria.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlaria.profile.R;

public final class ItemNewCourseBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clHeaderSeccion;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final TextView tvSeccion;

  private ItemNewCourseBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clHeaderSeccion, @NonNull ImageView ivArrow,
      @NonNull RecyclerView rvCourses, @NonNull TextView tvSeccion) {
    this.rootView = rootView;
    this.clHeaderSeccion = clHeaderSeccion;
    this.ivArrow = ivArrow;
    this.rvCourses = rvCourses;
    this.tvSeccion = tvSeccion;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the new view gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; a requested attachment happens in the next step
    // through addView.
    View root = inflater.inflate(R.layout.item_new_course, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCourseBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // Lookups run clHeaderSeccion, ivArrow, rvCourses, tvSeccion; if the first two are found and
    // rvCourses is not, the block exits with id set to R.id.rvCourses and tvSeccion is never
    // searched.
    missingId: {
      id = R.id.clHeaderSeccion;
      ConstraintLayout clHeaderSeccion = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderSeccion == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rvCourses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      id = R.id.tvSeccion;
      TextView tvSeccion = ViewBindings.findChildViewById(rootView, id);
      if (tvSeccion == null) {
        break missingId;
      }

      // Binding a root that is not a MaterialCardView fails with ClassCastException here, after
      // all children were found.
      return new ItemNewCourseBinding((MaterialCardView) rootView, clHeaderSeccion, ivArrow,
          rvCourses, tvSeccion);
    }
    // getResourceName turns the numeric id into its resource name so the exception says which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
