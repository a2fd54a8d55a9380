/*
 * Binds the fragment_courses_result layout to two required views: the courses_recycler_view list
 * and the llEmptySearch layout. inflate produces the view tree, and bind checks that both ids are
 * present before the private constructor stores them in final fields.
 */
package com.norlaria.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.search.R;

/**
 * The binding sets no visibility on either child; what is shown comes from the layout file and
 * from callers.
 */
public final class FragmentCoursesResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView coursesRecyclerView;

  @NonNull
  public final LinearLayout llEmptySearch;

  private FragmentCoursesResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView coursesRecyclerView, @NonNull LinearLayout llEmptySearch) {
    this.rootView = rootView;
    this.coursesRecyclerView = coursesRecyclerView;
    this.llEmptySearch = llEmptySearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursesResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout params here, and the addView below attaches. With
    // attachToParent true and a null parent, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_courses_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported below.
    int id;
    missingId: {
      // courses_recycler_view is looked up first, so if both views are missing the error names it
      // rather than llEmptySearch.
      id = R.id.courses_recycler_view;
      RecyclerView coursesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (coursesRecyclerView == null) {
        break missingId;
      }

      id = R.id.llEmptySearch;
      LinearLayout llEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (llEmptySearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentCoursesResultBinding((ConstraintLayout) rootView, coursesRecyclerView,
          llEmptySearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
