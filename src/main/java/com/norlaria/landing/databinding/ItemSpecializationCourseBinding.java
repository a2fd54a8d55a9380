/*
 * Wraps the item_specialization_course layout, a CardView with a title, description and play
 * image. It also has a learning-project section made of a divider, a label, a text and a
 * ConstraintLayout Group. bind looks up those seven children in order and returns a binding only
 * if all exist; otherwise it throws with the resource name of the first missing ID. Both inflate
 * paths end in bind.
 */
package com.norlaria.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.landing.R;

public final class ItemSpecializationCourseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so any view class with that ID satisfies the lookup.
   */
  @NonNull
  public final View dividerProject;

  /**
   * A Group is a ConstraintLayout helper that refers to other views by ID. Setting its visibility
   * applies to every view it refers to.
   */
  @NonNull
  public final Group gProject;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView lblLearningProject;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLearningProject;

  @NonNull
  public final TextView tvTitle;

  private ItemSpecializationCourseBinding(@NonNull CardView rootView,
      @NonNull View dividerProject, @NonNull Group gProject, @NonNull ImageView ivPlay,
      @NonNull TextView lblLearningProject, @NonNull TextView tvDescription,
      @NonNull TextView tvLearningProject, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerProject = dividerProject;
    this.gProject = gProject;
    this.ivPlay = ivPlay;
    this.lblLearningProject = lblLearningProject;
    this.tvDescription = tvDescription;
    this.tvLearningProject = tvLearningProject;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecializationCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecializationCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_specialization_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root, so a layout missing any of the seven IDs fails here at inflation
    // rather than on first use.
    return bind(root);
  }

  @NonNull
  public static ItemSpecializationCourseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The resource ID is divider_project while the field is dividerProject. The lookup uses the
      // resource name as written, so renaming the ID in the layout breaks this reference.
      id = R.id.divider_project;
      View dividerProject = ViewBindings.findChildViewById(rootView, id);
      if (dividerProject == null) {
        break missingId;
      }

      id = R.id.gProject;
      // The Group must be found like any other child, so a layout without it fails here.
      Group gProject = ViewBindings.findChildViewById(rootView, id);
      if (gProject == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.lblLearningProject;
      TextView lblLearningProject = ViewBindings.findChildViewById(rootView, id);
      if (lblLearningProject == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLearningProject;
      TextView tvLearningProject = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningProject == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only after every lookup succeeds.
      return new ItemSpecializationCourseBinding((CardView) rootView, dividerProject, gProject,
          ivPlay, lblLearningProject, tvDescription, tvLearningProject, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
