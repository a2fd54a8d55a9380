/*
 * Binds the search-category detail layout: a back icon, a title and a list. bind finds each of the
 * three views under the given root in order, and stops at the first missing one with a
 * NullPointerException that names its id. Both inflate overloads inflate
 * activity_search_categories_detail and then delegate to bind.
 */
package com.norlaria.courses.databinding;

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

import com.norlaria.courses.R;

public final class ActivitySearchCategoriesDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvListCategoriesDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes references that are already known to be
   * non-null.
   */
  private ActivitySearchCategoriesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvListCategoriesDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvListCategoriesDetail = rvListCategoriesDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCategoriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCategoriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout's root instead of the parent. Attaching is then done
    // by hand, so a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_categories_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCategoriesDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks straight to the throw with id still set to that view.
    // Lookups run in order (ivBack, then rvListCategoriesDetail, then tvTitle), so only the first
    // missing id is reported.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvListCategoriesDetail;
      RecyclerView rvListCategoriesDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvListCategoriesDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new ActivitySearchCategoriesDetailBinding((ConstraintLayout) rootView, ivBack,
          rvListCategoriesDetail, tvTitle);
    }
    // getResourceName gives the full name of the missing id for the message. An id unknown to the
    // resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
