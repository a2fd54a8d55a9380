/*
 * Binds the downloads layout, whose NestedScrollView root also serves as the nsvDownloads field,
 * holding a RecyclerView and two text views. inflate creates the tree and passes it to bind. bind
 * takes the scroll view straight from the root, finds the other three children by id, and either
 * returns the binding or throws NullPointerException naming the first missing id.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.courses.R;

public final class FragmentDownloadsContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The same object as rootView, since bind sets both from the one root.
   */
  @NonNull
  public final NestedScrollView nsvDownloads;

  @NonNull
  public final RecyclerView rvDownloads;

  @NonNull
  public final TextView tvDescriptionDownloads;

  @NonNull
  public final TextView tvTitleDownloads;

  private FragmentDownloadsContentBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nsvDownloads, @NonNull RecyclerView rvDownloads,
      @NonNull TextView tvDescriptionDownloads, @NonNull TextView tvTitleDownloads) {
    this.rootView = rootView;
    this.nsvDownloads = nsvDownloads;
    this.rvDownloads = rvDownloads;
    this.tvDescriptionDownloads = tvDescriptionDownloads;
    this.tvTitleDownloads = tvTitleDownloads;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, so bind gets the
    // layout's root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_downloads_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadsContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The root view itself is the downloads scroll view.
      NestedScrollView nsvDownloads = (NestedScrollView) rootView;

      // The scroll view is taken from the root rather than looked up, so it can never be reported
      // missing. A root of another type throws ClassCastException at that cast, before any child
      // lookup runs.
      id = R.id.rvDownloads;
      RecyclerView rvDownloads = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloads == null) {
        break missingId;
      }

      id = R.id.tvDescriptionDownloads;
      TextView tvDescriptionDownloads = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionDownloads == null) {
        break missingId;
      }

      id = R.id.tvTitleDownloads;
      TextView tvTitleDownloads = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDownloads == null) {
        break missingId;
      }

      // Passes the same root twice, once as the private root and once as nsvDownloads.
      return new FragmentDownloadsContentBinding((NestedScrollView) rootView, nsvDownloads,
          rvDownloads, tvDescriptionDownloads, tvTitleDownloads);
    }
    // Reached only by a break from one of the three child lookups, with id holding that lookup's
    // resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
