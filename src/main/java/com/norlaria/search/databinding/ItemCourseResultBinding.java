/*
 * Binds the item_course_result layout: a course or specialization found by the search, with its
 * image, type, name, rating and number of students.
 */
package com.norlaria.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.search.R;

/**
 * References to a result row's five views, found once by bind so that a row can be filled without
 * searching its view tree again.
 */
public final class ItemCourseResultBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView rankingTextView;

  @NonNull
  public final TextView studentsTextView;

  @NonNull
  public final TextView typeTextView;

  private ItemCourseResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseTextView,
      @NonNull ImageView imageView,
      @NonNull TextView rankingTextView,
      @NonNull TextView studentsTextView,
      @NonNull TextView typeTextView) {
    this.rootView = rootView;
    this.courseTextView = courseTextView;
    this.imageView = imageView;
    this.rankingTextView = rankingTextView;
    this.studentsTextView = studentsTextView;
    this.typeTextView = typeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is inflated without LayoutParams, so its own layout_ width and
   * height attributes are dropped until some parent gives it params.
   */
  @NonNull
  public static ItemCourseResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is asked for: the parent only supplies LayoutParams
    // here, and the root is added below, which makes a true attachToParent require a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_course_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseResultBinding bind(@NonNull View rootView) {
    // The labelled block lets any failed lookup jump straight to the error path, and id keeps the
    // resource being searched, so it names the missing view.
    int id;
    missingId: {
      // Views are searched in the order of the fields, and only the first one missing is reported,
      // even if several are absent.
      id = R.id.course_text_view;
      TextView courseTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseTextView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ranking_text_view;
      TextView rankingTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankingTextView == null) {
        break missingId;
      }

      id = R.id.students_text_view;
      TextView studentsTextView = ViewBindings.findChildViewById(rootView, id);
      if (studentsTextView == null) {
        break missingId;
      }

      id = R.id.type_text_view;
      TextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      // Reached only once all five views were found; rootView must be a ConstraintLayout, or the
      // cast throws.
      return new ItemCourseResultBinding((ConstraintLayout) rootView, courseTextView, imageView, rankingTextView, studentsTextView, typeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time, with the resource name in the message, instead of
    // surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
