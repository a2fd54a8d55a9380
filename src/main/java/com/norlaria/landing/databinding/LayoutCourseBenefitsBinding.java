/*
 * Wraps the layout_course_benefits layout, a ConstraintLayout of seven text views: lblBenefits,
 * four numbered benefit labels, lblAccess and lblForEver. bind looks up each one in turn and
 * builds the binding only when all seven exist. The first absent ID is turned into its resource
 * name and thrown in a NullPointerException. inflate creates the layout and passes it to bind.
 */
package com.norlaria.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.landing.R;

public final class LayoutCourseBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblAccess;

  /**
   * The four benefit labels are separate fields with fixed IDs, so the layout holds exactly four
   * such slots; a fifth line would need its own ID and field.
   */
  @NonNull
  public final TextView lblBenefit1;

  @NonNull
  public final TextView lblBenefit2;

  @NonNull
  public final TextView lblBenefit3;

  @NonNull
  public final TextView lblBenefit4;

  @NonNull
  public final TextView lblBenefits;

  @NonNull
  public final TextView lblForEver;

  private LayoutCourseBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lblAccess, @NonNull TextView lblBenefit1, @NonNull TextView lblBenefit2,
      @NonNull TextView lblBenefit3, @NonNull TextView lblBenefit4, @NonNull TextView lblBenefits,
      @NonNull TextView lblForEver) {
    this.rootView = rootView;
    this.lblAccess = lblAccess;
    this.lblBenefit1 = lblBenefit1;
    this.lblBenefit2 = lblBenefit2;
    this.lblBenefit3 = lblBenefit3;
    this.lblBenefit4 = lblBenefit4;
    this.lblBenefits = lblBenefits;
    this.lblForEver = lblForEver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; it is not attached
    // here.
    View root = inflater.inflate(R.layout.layout_course_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseBenefitsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups follow field order, which is alphabetical by ID. For example, with lblBenefit3 and
    // lblAccess both missing, lblAccess is checked first and is the one reported.
    missingId: {
      id = R.id.lblAccess;
      TextView lblAccess = ViewBindings.findChildViewById(rootView, id);
      if (lblAccess == null) {
        break missingId;
      }

      id = R.id.lblBenefit1;
      TextView lblBenefit1 = ViewBindings.findChildViewById(rootView, id);
      if (lblBenefit1 == null) {
        break missingId;
      }

      id = R.id.lblBenefit2;
      TextView lblBenefit2 = ViewBindings.findChildViewById(rootView, id);
      if (lblBenefit2 == null) {
        break missingId;
      }

      id = R.id.lblBenefit3;
      TextView lblBenefit3 = ViewBindings.findChildViewById(rootView, id);
      if (lblBenefit3 == null) {
        break missingId;
      }

      id = R.id.lblBenefit4;
      TextView lblBenefit4 = ViewBindings.findChildViewById(rootView, id);
      if (lblBenefit4 == null) {
        break missingId;
      }

      // lblBenefits is a different ID from lblBenefit1 to lblBenefit4, so each must exist in the
      // layout on its own.
      id = R.id.lblBenefits;
      TextView lblBenefits = ViewBindings.findChildViewById(rootView, id);
      if (lblBenefits == null) {
        break missingId;
      }

      id = R.id.lblForEver;
      TextView lblForEver = ViewBindings.findChildViewById(rootView, id);
      if (lblForEver == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only after all seven lookups succeed.
      return new LayoutCourseBenefitsBinding((ConstraintLayout) rootView, lblAccess, lblBenefit1,
          lblBenefit2, lblBenefit3, lblBenefit4, lblBenefits, lblForEver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
