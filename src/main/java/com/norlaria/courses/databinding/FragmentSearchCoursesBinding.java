/*
 * Wraps the inflated fragment_search_courses layout so callers reach its twelve child views
 * through typed final fields instead of repeated id lookups. The static inflate overloads create
 * the view tree and hand it to bind. bind resolves every required id once, fails on the first
 * absent one, and only then builds the instance. Because the constructor is private, bind is the
 * single path to a new object. After construction no field changes, so the binding keeps
 * references into that one tree, and getRoot returns its top ConstraintLayout.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.courses.R;

/**
 * Every field is final and set once from bind, so each newly inflated tree needs its own binding.
 */
public final class FragmentSearchCoursesBinding implements ViewBinding {
  /**
   * Top of the tree passed to bind, stored as ConstraintLayout because bind casts the root to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Group groupCategories;

  @NonNull
  public final Group groupTaps;

  @NonNull
  public final ImageView ivBackCategories;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final LinearLayout viewCourses;

  @NonNull
  public final LinearLayout viewLives;

  @NonNull
  public final LinearLayout viewSpecializations;

  /**
   * Only reached from bind after every lookup has succeeded, so each argument is already non-null
   * here.
   */
  private FragmentSearchCoursesBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull Group groupCategories, @NonNull Group groupTaps,
      @NonNull ImageView ivBackCategories, @NonNull ImageView ivSearch,
      @NonNull RecyclerView rvCategories, @NonNull TextView tvCategories,
      @NonNull TextView tvSearch, @NonNull LinearLayout viewCourses,
      @NonNull LinearLayout viewLives, @NonNull LinearLayout viewSpecializations) {
    this.rootView = rootView;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.groupCategories = groupCategories;
    this.groupTaps = groupTaps;
    this.ivBackCategories = ivBackCategories;
    this.ivSearch = ivSearch;
    this.rvCategories = rvCategories;
    this.tvCategories = tvCategories;
    this.tvSearch = tvSearch;
    this.viewCourses = viewCourses;
    this.viewLives = viewLives;
    this.viewSpecializations = viewSpecializations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout-params resolution; attachToRoot stays false, so the
    // root View itself comes back rather than the parent, and adding it is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_search_courses, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument inflate always passes false,
    // so its null parent never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCoursesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Each step sets id before searching, so after a break id still names the view that failed.
    // Example: with viewLives and viewSpecializations both absent, glEnd through viewCourses
    // succeed, the block breaks at viewLives, and the message names viewLives.
    missingId: {
      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.groupCategories;
      Group groupCategories = ViewBindings.findChildViewById(rootView, id);
      if (groupCategories == null) {
        break missingId;
      }

      id = R.id.groupTaps;
      Group groupTaps = ViewBindings.findChildViewById(rootView, id);
      if (groupTaps == null) {
        break missingId;
      }

      id = R.id.ivBackCategories;
      ImageView ivBackCategories = ViewBindings.findChildViewById(rootView, id);
      if (ivBackCategories == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.tvCategories;
      TextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewCourses;
      LinearLayout viewCourses = ViewBindings.findChildViewById(rootView, id);
      if (viewCourses == null) {
        break missingId;
      }

      id = R.id.viewLives;
      LinearLayout viewLives = ViewBindings.findChildViewById(rootView, id);
      if (viewLives == null) {
        break missingId;
      }

      id = R.id.viewSpecializations;
      LinearLayout viewSpecializations = ViewBindings.findChildViewById(rootView, id);
      if (viewSpecializations == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; a root of any other
      // type ends in ClassCastException rather than the missing-id error.
      return new FragmentSearchCoursesBinding((ConstraintLayout) rootView, glEnd, glStart,
          groupCategories, groupTaps, ivBackCategories, ivSearch, rvCategories, tvCategories,
          tvSearch, viewCourses, viewLives, viewSpecializations);
    }
    // Only reached via a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown although nothing null is dereferenced, so callers see one
    // exception type for any absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
