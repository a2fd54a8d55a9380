/*
 * Binds the fragment_feedback layout: six directly typed children plus an included success layout
 * that gets its own nested binding. inflate creates the view tree and passes it to bind, which
 * checks each child in a fixed order and stops at the first one missing by throwing with its
 * resource name. The nested success binding is built inside bind, so both bindings share the same
 * underlying views.
 */
package com.norlaria.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlaria.settings.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSendFeedback;

  @NonNull
  public final CheckBox cbTester;

  @NonNull
  public final EditText etFeedback;

  /**
   * Wraps the included success layout; its own views are reached through this nested object rather
   * than as fields of this class.
   */
  @NonNull
  public final LayoutSuccessFeedbackBinding layoutSuccessFeedback;

  @NonNull
  public final TextView tvDescriptionFeedback;

  @NonNull
  public final TextView tvTesterBody;

  @NonNull
  public final TextView tvTitleFeedback;

  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSendFeedback, @NonNull CheckBox cbTester,
      @NonNull EditText etFeedback, @NonNull LayoutSuccessFeedbackBinding layoutSuccessFeedback,
      @NonNull TextView tvDescriptionFeedback, @NonNull TextView tvTesterBody,
      @NonNull TextView tvTitleFeedback) {
    this.rootView = rootView;
    this.btnSendFeedback = btnSendFeedback;
    this.cbTester = cbTester;
    this.etFeedback = etFeedback;
    this.layoutSuccessFeedback = layoutSuccessFeedback;
    this.tvDescriptionFeedback = tvDescriptionFeedback;
    this.tvTesterBody = tvTesterBody;
    this.tvTitleFeedback = tvTitleFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because attachToRoot is false; adding to parent
    // happens next and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each check below assigns id before its lookup, so a break at any step leaves id pointing at
    // the view that was not found.
    missingId: {
      id = R.id.btnSendFeedback;
      MaterialButton btnSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFeedback == null) {
        break missingId;
      }

      id = R.id.cbTester;
      CheckBox cbTester = ViewBindings.findChildViewById(rootView, id);
      if (cbTester == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.layout_success_feedback;
      // The include is looked up as a plain View because only its ID is known at this level; its
      // typed children are resolved by the nested bind.
      View layout_success_feedback = ViewBindings.findChildViewById(rootView, id);
      if (layout_success_feedback == null) {
        break missingId;
      }
      // LayoutSuccessFeedbackBinding.bind runs on the included root, so a failure inside the
      // included layout surfaces from that call rather than from this block's message.
      LayoutSuccessFeedbackBinding layoutSuccessFeedback = LayoutSuccessFeedbackBinding.bind(layout_success_feedback);

      id = R.id.tvDescriptionFeedback;
      TextView tvDescriptionFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionFeedback == null) {
        break missingId;
      }

      id = R.id.tvTesterBody;
      TextView tvTesterBody = ViewBindings.findChildViewById(rootView, id);
      if (tvTesterBody == null) {
        break missingId;
      }

      id = R.id.tvTitleFeedback;
      TextView tvTitleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFeedback == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, btnSendFeedback, cbTester,
          etFeedback, layoutSuccessFeedback, tvDescriptionFeedback, tvTesterBody, tvTitleFeedback);
    }
    // Converts the numeric ID into its package:type/entry name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
