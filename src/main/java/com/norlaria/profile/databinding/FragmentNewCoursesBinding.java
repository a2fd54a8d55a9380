/*
 * Binds the fragment_new_courses layout: the list of the sections of courses a teacher gives.
 */
package com.norlaria.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.profile.R;

/**
 * Wraps one fragment_new_courses tree whose only required child is a single list, so bind makes
 * one lookup.
 */
public final class FragmentNewCoursesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the snake_case id my_courses_teach_recycler_view, which this field name renders in
   * camel case.
   */
  @NonNull
  public final RecyclerView myCoursesTeachRecyclerView;

  private FragmentNewCoursesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView myCoursesTeachRecyclerView) {
    this.rootView = rootView;
    this.myCoursesTeachRecyclerView = myCoursesTeachRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCoursesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_courses_teach_recycler_view;
      RecyclerView myCoursesTeachRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myCoursesTeachRecyclerView == null) {
        break missingId;
      }

      // Reached only when the list was found; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new FragmentNewCoursesBinding((ConstraintLayout) rootView, myCoursesTeachRecyclerView);
    }
    // With one lookup, id here can only be my_courses_teach_recycler_view, whose resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
