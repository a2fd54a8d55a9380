/*
 * Binds the item_course_profile layout: a card with a section header (name and arrow) that shows
 * or hides the list of the section's courses.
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

/**
 * Holds direct references to the card's views so a caller looks each up only once; an instance
 * exists only after bind has found every one of them.
 */
public final class ItemCourseProfileBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as MaterialCardView rather than as
   * a plain View.
   */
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

  private ItemCourseProfileBinding(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout clHeaderSeccion, @NonNull ImageView ivArrow, @NonNull RecyclerView rvCourses, @NonNull TextView tvSeccion) {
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

  /**
   * With no parent the inflater builds no LayoutParams for the card, so the layout_ attributes on
   * the layout's root are not applied until some parent gives it params.
   */
  @NonNull
  public static ItemCourseProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached: the parent only supplies LayoutParams here, and the root is added
    // below only when asked, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseProfileBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after a break it still names the view that was not
    // found; lookups run in field order and only the first missing view is reported.
    int id;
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

      // Reached only when all four views were found; the cast throws a ClassCastException if the
      // layout's root is not a MaterialCardView.
      return new ItemCourseProfileBinding((MaterialCardView) rootView, clHeaderSeccion, ivArrow, rvCourses, tvSeccion);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message below
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
