/*
 * Binds the specialization detail layout: a back icon, a course list and a name label. Both
 * inflate overloads inflate activity_specialization_detail and pass the root to bind. bind looks
 * up each view in turn and only builds the binding when all three exist. If one is missing, it
 * throws a NullPointerException carrying that view's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.courses.R;

public final class ActivitySpecializationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final TextView tvNameSpecialization;

  /**
   * Private, so every instance comes from bind, with its three references already checked for
   * non-null.
   */
  private ActivitySpecializationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvCourses,
      @NonNull TextView tvNameSpecialization) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvCourses = rvCourses;
    this.tvNameSpecialization = tvNameSpecialization;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecializationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecializationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is its own top view and not the parent.
    // attachToParent set to true then adds it manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_specialization_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecializationDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits this block with id still holding the missing view's id. Checks run
    // in the order ivBack, rvCourses, tvNameSpecialization, so only the first missing id is
    // reported.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvCourses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      id = R.id.tvNameSpecialization;
      TextView tvNameSpecialization = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSpecialization == null) {
        break missingId;
      }

      // Built only after all three lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException on this cast.
      return new ActivitySpecializationDetailBinding((ConstraintLayout) rootView, ivBack, rvCourses,
          tvNameSpecialization);
    }
    // Resolves the failing numeric id to its full resource name so the exception message points at
    // the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
