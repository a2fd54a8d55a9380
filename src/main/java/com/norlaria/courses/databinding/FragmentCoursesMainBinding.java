/*
 * Binds the courses main layout: an inner ConstraintLayout, a FrameLayout and two text views under
 * a ConstraintLayout root. inflate creates the tree and passes it to bind. bind finds each child
 * by id in order and returns the complete binding, or throws NullPointerException naming the first
 * id it could not find. All references are final and set once.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.courses.R;

public final class FragmentCoursesMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id cl_tabs, not from an id spelled like the field, so searching layouts for
   * the field name will not find it.
   */
  @NonNull
  public final ConstraintLayout clTabs;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView tvMyContent;

  @NonNull
  public final TextView tvSearch;

  private FragmentCoursesMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTabs, @NonNull FrameLayout fragmentContainer,
      @NonNull TextView tvMyContent, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.clTabs = clTabs;
    this.fragmentContainer = fragmentContainer;
    this.tvMyContent = tvMyContent;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursesMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only provides layout params, so bind receives the
    // layout's own root. A true attachToParent requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_courses_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The only lookup whose id differs in spelling from its field; renaming either side means
      // updating this line.
      id = R.id.cl_tabs;
      ConstraintLayout clTabs = ViewBindings.findChildViewById(rootView, id);
      if (clTabs == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tvMyContent;
      TextView tvMyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMyContent == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Both the root and clTabs are ConstraintLayouts. The root is cast only after all four
      // children are found, and a root of another type throws ClassCastException.
      return new FragmentCoursesMainBinding((ConstraintLayout) rootView, clTabs, fragmentContainer,
          tvMyContent, tvSearch);
    }
    // Reached only by a break. The message carries the full resource name of id, for example
    // ending in id/cl_tabs if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
