/*
 * Binds the item_search_course_detail layout: one course of the detailed results, with its image,
 * name, category and the "new" tag.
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
 * Four views of one detailed search result, looked up together by bind; the fields are final and
 * not null once an instance exists.
 */
public final class ItemSearchCourseDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvTagNew;

  private ItemSearchCourseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage,
      @NonNull TextView tvCategory,
      @NonNull TextView tvCourseName,
      @NonNull TextView tvTagNew) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCategory = tvCategory;
    this.tvCourseName = tvCourseName;
    this.tvTagNew = tvTagNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means no LayoutParams are built for the root from its layout_ attributes.
   */
  @NonNull
  public static ItemSearchCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from the parent while the
    // check below does the adding; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCourseDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still identifies which view was absent.
    int id;
    missingId: {
      // findChildViewById searches the views under rootView; the root itself is not matched.
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvTagNew;
      TextView tvTagNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNew == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast assumes the layout's root is a ConstraintLayout.
      return new ItemSearchCourseDetailBinding((ConstraintLayout) rootView, ivImage, tvCategory, tvCourseName, tvTagNew);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
