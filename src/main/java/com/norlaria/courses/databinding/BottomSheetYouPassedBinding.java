/*
 * Binds the bottom_sheet_you_passed layout: the exam result (grade, title, subtitle, image), the
 * answers list that the arrow shows and hides, and the buttons to go back or act on the result.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlaria.base.databinding.ToolbarDarkBinding;
import com.norlaria.courses.R;

/**
 * Gives typed access to the result sheet's views, and to the nested toolbar through its own
 * ToolbarDarkBinding. Only bind builds it, and both inflate methods end there.
 */
public final class BottomSheetYouPassedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView answersRecyclerView;

  @NonNull
  public final ImageButton arrowImageButton;

  @NonNull
  public final TextView gradeResultTextView;

  /**
   * A ConstraintLayout Group: setting its visibility sets that of every view it references, so one
   * call shows or hides several views together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton returnToCourseButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Binding of the toolbar's own views, reached through this nested object rather than through
   * fields of this class.
   */
  @NonNull
  public final ToolbarDarkBinding toolbar;

  /**
   * Private: bind creates an instance only after finding every view, so no field is ever null.
   */
  private BottomSheetYouPassedBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton, @NonNull RecyclerView answersRecyclerView, @NonNull ImageButton arrowImageButton, @NonNull TextView gradeResultTextView, @NonNull Group group, @NonNull ImageView imageView, @NonNull MaterialButton returnToCourseButton, @NonNull TextView subtitleTextView, @NonNull TextView titleTextView, @NonNull ToolbarDarkBinding toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.answersRecyclerView = answersRecyclerView;
    this.arrowImageButton = arrowImageButton;
    this.gradeResultTextView = gradeResultTextView;
    this.group = group;
    this.imageView = imageView;
    this.returnToCourseButton = returnToCourseButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetYouPassedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The view is not attached, and its root layout_
    // attributes are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetYouPassedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent, and bind gets
    // the right view. The attach happens through addView, and attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_you_passed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetYouPassedBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the first view that was
    // missing.
    int id;
    // Breaking out of this labeled block skips the constructor and goes straight to the exception
    // below.
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.answers_recycler_view;
      RecyclerView answersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (answersRecyclerView == null) {
        break missingId;
      }

      id = R.id.arrow_image_button;
      ImageButton arrowImageButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageButton == null) {
        break missingId;
      }

      id = R.id.grade_result_text_view;
      TextView gradeResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (gradeResultTextView == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.return_to_course_button;
      MaterialButton returnToCourseButton = ViewBindings.findChildViewById(rootView, id);
      if (returnToCourseButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Taken as a plain View because its contents are bound separately by ToolbarDarkBinding.bind
      // on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDarkBinding binding_toolbar = ToolbarDarkBinding.bind(toolbar);

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new BottomSheetYouPassedBinding((ConstraintLayout) rootView, actionButton, answersRecyclerView, arrowImageButton, gradeResultTextView, group, imageView, returnToCourseButton, subtitleTextView, titleTextView, binding_toolbar);
    }
    // Converts the numeric id into its full resource name, e.g. ending in id/toolbar, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
