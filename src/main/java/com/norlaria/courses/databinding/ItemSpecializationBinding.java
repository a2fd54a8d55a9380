/*
 * Holds direct references to the six required views of the item_specialization layout under a
 * ConstraintLayout root, so callers can reach them without repeated lookups. Both inflate
 * overloads funnel into bind, which looks up each view by ID beneath the root and either builds
 * the holder or throws naming the first ID it could not find. All references are fixed at
 * construction, so one instance always describes one view tree.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlaria.courses.R;

public final class ItemSpecializationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPlayCourse;

  @NonNull
  public final ImageView ivCertificate;

  @NonNull
  public final ProgressBar pbCourse;

  @NonNull
  public final TextView tvDateTimeExpired;

  @NonNull
  public final TextView tvNameSpecialization;

  @NonNull
  public final TextView tvProgressCourse;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * views is null.
   */
  private ItemSpecializationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPlayCourse, @NonNull ImageView ivCertificate,
      @NonNull ProgressBar pbCourse, @NonNull TextView tvDateTimeExpired,
      @NonNull TextView tvNameSpecialization, @NonNull TextView tvProgressCourse) {
    this.rootView = rootView;
    this.btnPlayCourse = btnPlayCourse;
    this.ivCertificate = ivCertificate;
    this.pbCourse = pbCourse;
    this.tvDateTimeExpired = tvDateTimeExpired;
    this.tvNameSpecialization = tvNameSpecialization;
    this.tvProgressCourse = tvProgressCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecializationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecializationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to supply layout parameters, and attaching is
    // always left to the addView below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_specialization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecializationBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the failed
    // view. For example, if btnPlayCourse and ivCertificate are found but pbCourse is not, id
    // holds R.id.pbCourse and the later lookups never run.
    missingId: {
      id = R.id.btnPlayCourse;
      MaterialButton btnPlayCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayCourse == null) {
        break missingId;
      }

      id = R.id.ivCertificate;
      ImageView ivCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.pbCourse;
      ProgressBar pbCourse = ViewBindings.findChildViewById(rootView, id);
      if (pbCourse == null) {
        break missingId;
      }

      id = R.id.tvDateTimeExpired;
      TextView tvDateTimeExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeExpired == null) {
        break missingId;
      }

      id = R.id.tvNameSpecialization;
      TextView tvNameSpecialization = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSpecialization == null) {
        break missingId;
      }

      id = R.id.tvProgressCourse;
      TextView tvProgressCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressCourse == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException even when all children were found.
      return new ItemSpecializationBinding((ConstraintLayout) rootView, btnPlayCourse,
          ivCertificate, pbCourse, tvDateTimeExpired, tvNameSpecialization, tvProgressCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
