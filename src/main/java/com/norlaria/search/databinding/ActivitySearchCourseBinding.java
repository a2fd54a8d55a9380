/*
 * Gives typed access to the views of the activity_search_course layout. inflate turns the layout
 * into a view tree, bind looks up each required child by its id and passes them all to the private
 * constructor, and the resulting object keeps those references for the caller. Every field is
 * final and set once, so a binding always points at the tree it was bound from. A root passed
 * straight to bind must already contain every listed id, or bind throws instead of returning a
 * partial binding.
 */
package com.norlaria.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.norlaria.search.R;

/**
 * The two Group fields are ConstraintLayout groups, so changing the visibility of one changes
 * every view it references at the same time.
 */
public final class ActivitySearchCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Group gResultsDetail;

  @NonNull
  public final Group gResultsSimple;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvResultsDetailGroup;

  @NonNull
  public final RecyclerView rvResultsDetailList;

  @NonNull
  public final RecyclerView rvResultsSimple;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvTotalResults;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivitySearchCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull Group gResultsDetail, @NonNull Group gResultsSimple,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull ImageView ivBack,
      @NonNull ImageView ivClear, @NonNull RecyclerView rvResultsDetailGroup,
      @NonNull RecyclerView rvResultsDetailList, @NonNull RecyclerView rvResultsSimple,
      @NonNull TabLayout tabLayout, @NonNull TextView tvSeeAll, @NonNull TextView tvTotalResults) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.gResultsDetail = gResultsDetail;
    this.gResultsSimple = gResultsSimple;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.rvResultsDetailGroup = rvResultsDetailGroup;
    this.rvResultsDetailList = rvResultsDetailList;
    this.rvResultsSimple = rvResultsSimple;
    this.tabLayout = tabLayout;
    this.tvSeeAll = tvSeeAll;
    this.tvTotalResults = tvTotalResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, already cast to ConstraintLayout there, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivitySearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere;
    // placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params. The addView below does the attaching, and bind receives the layout root rather than
    // the parent, which is what inflate returns when it attaches by itself.
    View root = inflater.inflate(R.layout.activity_search_course, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported below.
    int id;
    // Checks run in the order below. If both ivBack and tabLayout are absent, only ivBack is
    // reported, and once that is fixed bind then fails on tabLayout.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.gResultsDetail;
      Group gResultsDetail = ViewBindings.findChildViewById(rootView, id);
      if (gResultsDetail == null) {
        break missingId;
      }

      id = R.id.gResultsSimple;
      Group gResultsSimple = ViewBindings.findChildViewById(rootView, id);
      if (gResultsSimple == null) {
        break missingId;
      }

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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rvResultsDetailGroup;
      RecyclerView rvResultsDetailGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvResultsDetailGroup == null) {
        break missingId;
      }

      id = R.id.rvResultsDetailList;
      RecyclerView rvResultsDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvResultsDetailList == null) {
        break missingId;
      }

      id = R.id.rvResultsSimple;
      RecyclerView rvResultsSimple = ViewBindings.findChildViewById(rootView, id);
      if (rvResultsSimple == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvTotalResults;
      TextView tvTotalResults = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalResults == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivitySearchCourseBinding((ConstraintLayout) rootView, etSearch, gResultsDetail,
          gResultsSimple, glEnd, glStart, ivBack, ivClear, rvResultsDetailGroup,
          rvResultsDetailList, rvResultsSimple, tabLayout, tvSeeAll, tvTotalResults);
    }
    // Reached only through a break. The id becomes its resource name, so the message names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
