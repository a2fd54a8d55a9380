/*
 * Binds the nano_video_list_activity layout, whose root ConstraintLayout holds an included loader
 * and a RecyclerView. inflate builds the tree and calls bind, which finds both children by ID and
 * builds the instance, or throws naming the first one it could not find.
 */
package com.norlaria.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.base.databinding.LoaderLayoutBinding;
import com.norlaria.video.R;

public final class NanoVideoListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included loader layout, built from the view under R.id.loadingView rather than
   * a view itself.
   */
  @NonNull
  public final LoaderLayoutBinding loadingView;

  @NonNull
  public final RecyclerView nanoVideoDetailRecyclerView;

  private NanoVideoListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderLayoutBinding loadingView,
      @NonNull RecyclerView nanoVideoDetailRecyclerView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.nanoVideoDetailRecyclerView = nanoVideoDetailRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NanoVideoListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NanoVideoListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.nano_video_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NanoVideoListActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID set for the error below.
    int id;
    missingId: {
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Created before the RecyclerView is checked, so it exists even if that lookup then fails.
      LoaderLayoutBinding binding_loadingView = LoaderLayoutBinding.bind(loadingView);

      // The field and the ID are spelled differently; the lookup goes by the layout ID
      // nano_video_detail_recycler_view.
      id = R.id.nano_video_detail_recycler_view;
      RecyclerView nanoVideoDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nanoVideoDetailRecyclerView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new NanoVideoListActivityBinding((ConstraintLayout) rootView, binding_loadingView,
          nanoVideoDetailRecyclerView);
    }
    // If loadingView is the missing one, id still holds R.id.loadingView here and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
