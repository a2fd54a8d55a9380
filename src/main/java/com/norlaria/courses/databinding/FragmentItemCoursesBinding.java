/*
 * Binds the item courses layout, a ConstraintLayout holding a text input and a RecyclerView.
 * inflate creates the tree and passes it to bind. bind requires both children by id and either
 * returns the binding or throws NullPointerException naming the missing id. The input is looked up
 * first, so it is the one reported when both are absent.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norlaria.courses.R;

public final class FragmentItemCoursesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editTextSearch;

  @NonNull
  public final RecyclerView rvCourses;

  /**
   * Private, so only bind builds instances, and only once both children are found.
   */
  private FragmentItemCoursesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editTextSearch, @NonNull RecyclerView rvCourses) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.rvCourses = rvCourses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only lends layout params, so bind gets the layout's
    // own root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_item_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemCoursesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // A view with this id but another class throws ClassCastException here rather than counting
      // as missing.
      id = R.id.editTextSearch;
      TextInputEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.rvCourses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root of another type throws
      // ClassCastException.
      return new FragmentItemCoursesBinding((ConstraintLayout) rootView, editTextSearch, rvCourses);
    }
    // Reached only by a break. id names the failed lookup in full resource-name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
