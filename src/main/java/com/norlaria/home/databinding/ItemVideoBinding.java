/*
 * Binds the item_video layout, a ConstraintLayout root that holds a RecyclerView and three
 * TextViews, all of them required. inflate builds the layout and passes it to bind, which resolves
 * the views by ID. bind then either constructs the binding or throws a NullPointerException naming
 * the first absent ID.
 */
package com.norlaria.home.databinding;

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

import com.norlaria.home.R;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only finds this RecyclerView and sets no adapter on it, so the code using the binding
   * must attach one before the list shows items.
   */
  @NonNull
  public final RecyclerView recyclerViewVideos;

  @NonNull
  public final TextView textEarnPoints;

  @NonNull
  public final TextView textOtherVideos;

  @NonNull
  public final TextView textSectionTitle;

  private ItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewVideos, @NonNull TextView textEarnPoints,
      @NonNull TextView textOtherVideos, @NonNull TextView textSectionTitle) {
    this.rootView = rootView;
    this.recyclerViewVideos = recyclerViewVideos;
    this.textEarnPoints = textEarnPoints;
    this.textOtherVideos = textOtherVideos;
    this.textSectionTitle = textSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a root without a parent; the caller decides where it is placed.
   */
  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the view happens in the explicit addView
    // below, and only when asked.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Example: with recycler_view_videos present and text_earn_points absent, id is left at
    // R.id.text_earn_points, and that is the ID named in the thrown message.
    missingId: {
      id = R.id.recycler_view_videos;
      RecyclerView recyclerViewVideos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVideos == null) {
        break missingId;
      }

      id = R.id.text_earn_points;
      TextView textEarnPoints = ViewBindings.findChildViewById(rootView, id);
      if (textEarnPoints == null) {
        break missingId;
      }

      id = R.id.text_other_videos;
      TextView textOtherVideos = ViewBindings.findChildViewById(rootView, id);
      if (textOtherVideos == null) {
        break missingId;
      }

      id = R.id.text_section_title;
      TextView textSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSectionTitle == null) {
        break missingId;
      }

      // The root passed to bind is stored as the same object, so getRoot returns exactly the view
      // that was bound.
      return new ItemVideoBinding((ConstraintLayout) rootView, recyclerViewVideos, textEarnPoints,
          textOtherVideos, textSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
