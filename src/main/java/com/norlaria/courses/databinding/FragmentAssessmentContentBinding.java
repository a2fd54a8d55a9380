/*
 * Gives code typed access to the views of the fragment_assessment_content layout: eighteen
 * buttons, cards, images and text views under a NestedScrollView root. Control always runs
 * inflate, then bind, then the private constructor, so every instance is built from a tree in
 * which every required child was found. bind looks up each child by id and either returns a fully
 * filled object or throws NullPointerException naming the first missing id. Instances hold no
 * other state: callers read the public final fields and place getRoot() where the layout should
 * appear.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.norlaria.courses.R;

/**
 * All fields are final and set once by the private constructor, so a binding always matches the
 * one tree it was bound to. A new tree needs a new instance.
 */
public final class FragmentAssessmentContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnStartAssessment;

  @NonNull
  public final MaterialButton btnStartProject;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialCardView cardView2;

  @NonNull
  public final MaterialCardView cardViewAttempts;

  @NonNull
  public final MaterialCardView cardViewExam;

  @NonNull
  public final MaterialCardView cardViewProject;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconAlert;

  @NonNull
  public final ImageView ivIconAssessment;

  @NonNull
  public final ImageView ivIconBlockProject;

  @NonNull
  public final ImageView ivIconProject;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvAttempts;

  @NonNull
  public final TextView tvDescriptionAssessment;

  @NonNull
  public final TextView tvDescriptionProject;

  @NonNull
  public final TextView tvTitleAssessment;

  @NonNull
  public final TextView tvTitleProject;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views already
   * checked non-null. Arguments are stored as given, and their order must match the call in bind:
   * swapping two arguments of the same type would still compile but would fill the wrong fields.
   */
  private FragmentAssessmentContentBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnStartAssessment, @NonNull MaterialButton btnStartProject,
      @NonNull MaterialCardView cardView, @NonNull MaterialCardView cardView2,
      @NonNull MaterialCardView cardViewAttempts, @NonNull MaterialCardView cardViewExam,
      @NonNull MaterialCardView cardViewProject, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIconAlert, @NonNull ImageView ivIconAssessment,
      @NonNull ImageView ivIconBlockProject, @NonNull ImageView ivIconProject,
      @NonNull TextView tvAlert, @NonNull TextView tvAttempts,
      @NonNull TextView tvDescriptionAssessment, @NonNull TextView tvDescriptionProject,
      @NonNull TextView tvTitleAssessment, @NonNull TextView tvTitleProject) {
    this.rootView = rootView;
    this.btnStartAssessment = btnStartAssessment;
    this.btnStartProject = btnStartProject;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.cardViewAttempts = cardViewAttempts;
    this.cardViewExam = cardViewExam;
    this.cardViewProject = cardViewProject;
    this.ivIcon = ivIcon;
    this.ivIconAlert = ivIconAlert;
    this.ivIconAssessment = ivIconAssessment;
    this.ivIconBlockProject = ivIconBlockProject;
    this.ivIconProject = ivIconProject;
    this.tvAlert = tvAlert;
    this.tvAttempts = tvAttempts;
    this.tvDescriptionAssessment = tvDescriptionAssessment;
    this.tvDescriptionProject = tvDescriptionProject;
    this.tvTitleAssessment = tvTitleAssessment;
    this.tvTitleProject = tvTitleProject;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object on every call. This is the view to hand to a fragment or add to a
    // container.
    return rootView;
  }

  @NonNull
  public static FragmentAssessmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssessmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater never attaches. A given parent only supplies layout
    // params for the new root. Attaching is done by hand below because an attaching inflate
    // returns the parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_assessment_content, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAssessmentContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block gives a single failure exit: any break skips the return and falls through
    // to the throw, with id still holding the lookup that failed. The label and the later String
    // share a name, which Java allows because labels have their own namespace.
    missingId: {
      id = R.id.btnStartAssessment;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type here, so a view with this id but another class throws
      // ClassCastException instead of counting as missing.
      MaterialButton btnStartAssessment = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAssessment == null) {
        break missingId;
      }

      id = R.id.btnStartProject;
      MaterialButton btnStartProject = ViewBindings.findChildViewById(rootView, id);
      if (btnStartProject == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If both cardView and tvAlert were absent, only cardView
      // would be reported, because the first break ends the search.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      MaterialCardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardViewAttempts;
      MaterialCardView cardViewAttempts = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAttempts == null) {
        break missingId;
      }

      id = R.id.cardViewExam;
      MaterialCardView cardViewExam = ViewBindings.findChildViewById(rootView, id);
      if (cardViewExam == null) {
        break missingId;
      }

      id = R.id.cardViewProject;
      MaterialCardView cardViewProject = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProject == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIconAlert;
      ImageView ivIconAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAlert == null) {
        break missingId;
      }

      id = R.id.ivIconAssessment;
      ImageView ivIconAssessment = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAssessment == null) {
        break missingId;
      }

      id = R.id.ivIconBlockProject;
      ImageView ivIconBlockProject = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBlockProject == null) {
        break missingId;
      }

      id = R.id.ivIconProject;
      ImageView ivIconProject = ViewBindings.findChildViewById(rootView, id);
      if (ivIconProject == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvAttempts;
      TextView tvAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempts == null) {
        break missingId;
      }

      id = R.id.tvDescriptionAssessment;
      TextView tvDescriptionAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionAssessment == null) {
        break missingId;
      }

      id = R.id.tvDescriptionProject;
      TextView tvDescriptionProject = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionProject == null) {
        break missingId;
      }

      id = R.id.tvTitleAssessment;
      TextView tvTitleAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAssessment == null) {
        break missingId;
      }

      id = R.id.tvTitleProject;
      TextView tvTitleProject = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProject == null) {
        break missingId;
      }

      // The root is cast only after all eighteen children are found. A root that is not a
      // NestedScrollView therefore throws ClassCastException here, not the missing-view error.
      return new FragmentAssessmentContentBinding((NestedScrollView) rootView, btnStartAssessment,
          btnStartProject, cardView, cardView2, cardViewAttempts, cardViewExam, cardViewProject,
          ivIcon, ivIconAlert, ivIconAssessment, ivIconBlockProject, ivIconProject, tvAlert,
          tvAttempts, tvDescriptionAssessment, tvDescriptionProject, tvTitleAssessment,
          tvTitleProject);
    }
    // Reached only through a break. getResourceName turns the int id back into its full
    // package:type/entry name, so a failed tvAlert lookup gives a message ending in id/tvAlert.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view error surfaces from bind and from both inflate overloads, since they all
    // end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
