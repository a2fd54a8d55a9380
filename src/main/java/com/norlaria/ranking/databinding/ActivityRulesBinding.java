/*
 * Holds typed references to the views of the rules screen layout, whose root is a
 * NestedScrollView. Either inflate overload inflates that layout unattached, adds the root to the
 * parent by hand if asked, and hands it to bind. bind looks up each required child by id in a
 * fixed order and throws on the first one it cannot find, so a binding only exists when every view
 * is present. The app bar and the sign-up or login block are included layouts, so bind wraps them
 * in their own binding classes and stores those nested bindings instead of raw views.
 */
package com.norlaria.ranking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.ranking.R;

public final class ActivityRulesBinding implements ViewBinding {
  /**
   * Nested binding built by ToolbarRulesBinding.bind from the view found under the appBar id, not
   * the raw toolbar view.
   */
  @NonNull
  public final ToolbarRulesBinding appBar;

  /**
   * Nested binding for the included sign-up or login card, created from the view found under the
   * clSignUpOrLogin id.
   */
  @NonNull
  public final ContentRegisterOrLoginAwardsBinding clSignUpOrLogin;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView lblListToRules;

  @NonNull
  public final LinearLayout llMedal;

  @NonNull
  public final LinearLayout llMedal2;

  @NonNull
  public final LinearLayout llMedal3;

  @NonNull
  public final RecyclerView rvRules;

  @NonNull
  public final TextView tvDescriptionMedal;

  @NonNull
  public final TextView tvQuestionRules;

  @NonNull
  public final TextView tvQuestionRules2;

  @NonNull
  public final TextView tvQuestionRules3;

  @NonNull
  public final TextView tvTitleMedal;

  /**
   * Returned by getRoot; bind casts the given view to NestedScrollView only after every child
   * lookup succeeds, so a root of another type fails late, with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  private ActivityRulesBinding(@NonNull NestedScrollView rootView, @NonNull ToolbarRulesBinding appBar,
      @NonNull ContentRegisterOrLoginAwardsBinding clSignUpOrLogin, @NonNull TextView infoTextView,
      @NonNull TextView lblListToRules, @NonNull LinearLayout llMedal,
      @NonNull LinearLayout llMedal2, @NonNull LinearLayout llMedal3, @NonNull RecyclerView rvRules,
      @NonNull TextView tvDescriptionMedal, @NonNull TextView tvQuestionRules,
      @NonNull TextView tvQuestionRules2, @NonNull TextView tvQuestionRules3,
      @NonNull TextView tvTitleMedal) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clSignUpOrLogin = clSignUpOrLogin;
    this.infoTextView = infoTextView;
    this.lblListToRules = lblListToRules;
    this.llMedal = llMedal;
    this.llMedal2 = llMedal2;
    this.llMedal3 = llMedal3;
    this.rvRules = rvRules;
    this.tvDescriptionMedal = tvDescriptionMedal;
    this.tvQuestionRules = tvQuestionRules;
    this.tvQuestionRules2 = tvQuestionRules2;
    this.tvQuestionRules3 = tvQuestionRules3;
    this.tvTitleMedal = tvTitleMedal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and is done afterwards with addView, so the root passed to
    // bind is the inflated layout rather than the parent; when attachToParent is true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labelled block gives every failed lookup one exit; id is reassigned just before each
    // search, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included toolbar is wrapped in its own binding right away, before the remaining
      // lookups run.
      ToolbarRulesBinding appBarBinding = ToolbarRulesBinding.bind(appBar);

      id = R.id.clSignUpOrLogin;
      View clSignUpOrLogin = ViewBindings.findChildViewById(rootView, id);
      if (clSignUpOrLogin == null) {
        break missingId;
      }
      ContentRegisterOrLoginAwardsBinding clSignUpOrLoginBinding = ContentRegisterOrLoginAwardsBinding.bind(clSignUpOrLogin);

      id = R.id.info_text_view;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.lblListToRules;
      TextView lblListToRules = ViewBindings.findChildViewById(rootView, id);
      if (lblListToRules == null) {
        break missingId;
      }

      id = R.id.llMedal;
      LinearLayout llMedal = ViewBindings.findChildViewById(rootView, id);
      if (llMedal == null) {
        break missingId;
      }

      id = R.id.llMedal2;
      LinearLayout llMedal2 = ViewBindings.findChildViewById(rootView, id);
      if (llMedal2 == null) {
        break missingId;
      }

      id = R.id.llMedal3;
      LinearLayout llMedal3 = ViewBindings.findChildViewById(rootView, id);
      if (llMedal3 == null) {
        break missingId;
      }

      id = R.id.rvRules;
      RecyclerView rvRules = ViewBindings.findChildViewById(rootView, id);
      if (rvRules == null) {
        break missingId;
      }

      id = R.id.tvDescriptionMedal;
      TextView tvDescriptionMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionMedal == null) {
        break missingId;
      }

      id = R.id.tvQuestionRules;
      TextView tvQuestionRules = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionRules == null) {
        break missingId;
      }

      id = R.id.tvQuestionRules2;
      TextView tvQuestionRules2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionRules2 == null) {
        break missingId;
      }

      id = R.id.tvQuestionRules3;
      TextView tvQuestionRules3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionRules3 == null) {
        break missingId;
      }

      id = R.id.tvTitleMedal;
      TextView tvTitleMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMedal == null) {
        break missingId;
      }

      return new ActivityRulesBinding((NestedScrollView) rootView, appBarBinding,
          clSignUpOrLoginBinding, infoTextView, lblListToRules, llMedal, llMedal2, llMedal3,
          rvRules, tvDescriptionMedal, tvQuestionRules, tvQuestionRules2, tvQuestionRules3,
          tvTitleMedal);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message, and throwing here means callers never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
