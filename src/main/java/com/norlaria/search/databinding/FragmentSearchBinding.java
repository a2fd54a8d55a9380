/*
 * Binds the fragment_search layout to its six required views: the search input wrapper, a back
 * button, a circular progress indicator, the search-history list, a tab strip and a ViewPager2 for
 * result pages. inflate builds the tree, and bind finds every id in a fixed order and fails on the
 * first one that is absent. The private constructor stores the references in final fields for the
 * life of the binding.
 */
package com.norlaria.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.norlaria.search.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the wrapper layout, not the text field inside it; the field is reached through
   * TextInputLayout.getEditText, which may return null.
   */
  @NonNull
  public final TextInputLayout inputLayoutSearch;

  /**
   * The ivBack id also appears in ActivitySearchCourseBinding, where it is an ImageView. Each
   * binding's type follows its own layout, so code shared between the two can rely on ImageView
   * only.
   */
  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final RecyclerView rvSearchHistory;

  /**
   * The tab strip and the pager are separate views, and nothing here links them; tabs and pages
   * stay independent until a caller connects them.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpSearchResults;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout inputLayoutSearch, @NonNull AppCompatImageButton ivBack,
      @NonNull CircularProgressIndicator loader, @NonNull RecyclerView rvSearchHistory,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 vpSearchResults) {
    this.rootView = rootView;
    this.inputLayoutSearch = inputLayoutSearch;
    this.ivBack = ivBack;
    this.loader = loader;
    this.rvSearchHistory = rvSearchHistory;
    this.tabLayout = tabLayout;
    this.vpSearchResults = vpSearchResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported below.
    int id;
    missingId: {
      id = R.id.inputLayoutSearch;
      TextInputLayout inputLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Looked up after ivBack, so a layout missing both the back button and the loader reports
      // ivBack first.
      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rvSearchHistory;
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpSearchResults;
      ViewPager2 vpSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (vpSearchResults == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, inputLayoutSearch, ivBack,
          loader, rvSearchHistory, tabLayout, vpSearchResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
