/*
 * Binds the item_search_course_simple_group layout: a group title and the list of its first
 * courses.
 */
package com.norlaria.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.search.R;

/**
 * Holds the views of one inflated item_search_course_simple_group layout. Every field is final and
 * set once by bind, so the instance keeps pointing at the same views for as long as it lives.
 */
public final class ItemSearchCourseSimpleGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final TextView tvType;

  private ItemSearchCourseSimpleGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCourses,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.rvCourses = rvCourses;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCourseSimpleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not apply the root's XML layout params; they take
    // effect only once a parent adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCourseSimpleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is a separate
    // addView below, so passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_search_course_simple_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCourseSimpleGroupBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup, and rvCourses is checked before tvType. On the first
    // missing view the labelled block is left, and the message names that id.
    missingId: {
      id = R.id.rvCourses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemSearchCourseSimpleGroupBinding((ConstraintLayout) rootView, rvCourses, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
