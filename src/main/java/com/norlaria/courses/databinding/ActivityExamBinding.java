/*
 * Binds the exam screen's layout to typed fields: a finish button, a question list, progress and
 * time labels, and an included dark toolbar. inflate always goes through bind, and bind checks
 * each required view in declaration order. The first view that is absent ends binding with a
 * NullPointerException that names its id. The toolbar is not a single view. It is an included
 * layout whose own views are bound by ToolbarDarkBinding, and this binding keeps that nested
 * binding object.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.norlaria.base.databinding.ToolbarDarkBinding;
import com.norlaria.courses.R;

public final class ActivityExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFinishExam;

  /**
   * groupExamBottom and guideline are ConstraintLayout helpers rather than visible widgets. They
   * are still looked up and required like any other view.
   */
  @NonNull
  public final Group groupExamBottom;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final NestedScrollView nsvExam;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvQuestions;

  /**
   * Holds a nested binding rather than a view. Its getRoot() is the view found under R.id.toolbar,
   * and its own fields give that layout's children.
   */
  @NonNull
  public final ToolbarDarkBinding toolbar;

  @NonNull
  public final TextView tvAnswered;

  @NonNull
  public final TextView tvAnsweredCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind with all fourteen references already checked for
   * non-null.
   */
  private ActivityExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFinishExam, @NonNull Group groupExamBottom,
      @NonNull Guideline guideline, @NonNull ImageView ivArrowDown,
      @NonNull NestedScrollView nsvExam, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvQuestions, @NonNull ToolbarDarkBinding toolbar,
      @NonNull TextView tvAnswered, @NonNull TextView tvAnsweredCount, @NonNull TextView tvTime,
      @NonNull TextView tvTimeCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFinishExam = btnFinishExam;
    this.groupExamBottom = groupExamBottom;
    this.guideline = guideline;
    this.ivArrowDown = ivArrowDown;
    this.nsvExam = nsvExam;
    this.progressBar = progressBar;
    this.rvQuestions = rvQuestions;
    this.toolbar = toolbar;
    this.tvAnswered = tvAnswered;
    this.tvAnsweredCount = tvAnsweredCount;
    this.tvTime = tvTime;
    this.tvTimeCount = tvTimeCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that root is always the layout's own root; with true, the inflater would
    // return the parent. Attaching is done by hand just below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block to the throw. Because id is assigned
    // just before each lookup, it still identifies the failing view when the block is left.
    missingId: {
      id = R.id.btn_finish_exam;
      MaterialButton btnFinishExam = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishExam == null) {
        break missingId;
      }

      id = R.id.group_exam_bottom;
      Group groupExamBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupExamBottom == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.nsv_exam;
      NestedScrollView nsvExam = ViewBindings.findChildViewById(rootView, id);
      if (nsvExam == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_questions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the included layout's root type is handled by
      // ToolbarDarkBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the included toolbar happens before the remaining lookups. A view that is missing
      // inside the toolbar therefore fails inside ToolbarDarkBinding.bind, before tv_answered is
      // even checked.
      ToolbarDarkBinding binding_toolbar = ToolbarDarkBinding.bind(toolbar);

      id = R.id.tv_answered;
      TextView tvAnswered = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswered == null) {
        break missingId;
      }

      id = R.id.tv_answered_count;
      TextView tvAnsweredCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnsweredCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_count;
      TextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups and the toolbar binding succeeded; the root is cast
      // to ConstraintLayout, and any other root type throws ClassCastException.
      return new ActivityExamBinding((ConstraintLayout) rootView, btnFinishExam, groupExamBottom,
          guideline, ivArrowDown, nsvExam, progressBar, rvQuestions, binding_toolbar, tvAnswered,
          tvAnsweredCount, tvTime, tvTimeCount, tvTitle);
    }
    // Converts the failing numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
