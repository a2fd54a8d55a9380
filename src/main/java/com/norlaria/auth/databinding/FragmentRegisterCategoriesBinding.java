/*
 * Binds the fragment_register_categories layout to typed references for the interest-selection
 * step: a toolbar, four labels, a continue button and two RecyclerViews for the top and bottom
 * interest lists. inflate creates the tree and then calls bind. bind finds each required child by
 * id and throws a named error on the first absent one; otherwise it builds the binding through the
 * private constructor. Every reference is final, so a binding always points at the tree it was
 * bound to.
 */
package com.norlaria.auth.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.norlaria.auth.R;

/**
 * Only bind creates instances, so all public views are guaranteed non-null.
 */
public final class FragmentRegisterCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the nested ToolbarRegisterBinding rather than the raw appBar View.
   */
  @NonNull
  public final ToolbarRegisterBinding appBar;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextView lblImportant;

  @NonNull
  public final TextView lblOthers;

  @NonNull
  public final TextView lblQuestion;

  @NonNull
  public final TextView lblSubtitle;

  /**
   * rvInterestsBottom and rvInterestsTop are separate, independently required RecyclerViews; bind
   * fails if either is missing.
   */
  @NonNull
  public final RecyclerView rvInterestsBottom;

  @NonNull
  public final RecyclerView rvInterestsTop;

  /**
   * Called only from bind, after every lookup has passed its null check.
   */
  private FragmentRegisterCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarRegisterBinding appBar, @NonNull MaterialButton btnContinue,
      @NonNull TextView lblImportant, @NonNull TextView lblOthers, @NonNull TextView lblQuestion,
      @NonNull TextView lblSubtitle, @NonNull RecyclerView rvInterestsBottom,
      @NonNull RecyclerView rvInterestsTop) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnContinue = btnContinue;
    this.lblImportant = lblImportant;
    this.lblOthers = lblOthers;
    this.lblQuestion = lblQuestion;
    this.lblSubtitle = lblSubtitle;
    this.rvInterestsBottom = rvInterestsBottom;
    this.rvInterestsTop = rvInterestsTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only contributes layout params and attaching is left
    // to addView.
    View root = inflater.inflate(R.layout.fragment_register_categories, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterCategoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves the block with id set to the lookup that failed.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs only after appBar was found, so the nested bind gets a real view.
      ToolbarRegisterBinding binding_appBar = ToolbarRegisterBinding.bind(appBar);

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.lblImportant;
      TextView lblImportant = ViewBindings.findChildViewById(rootView, id);
      if (lblImportant == null) {
        break missingId;
      }

      id = R.id.lblOthers;
      TextView lblOthers = ViewBindings.findChildViewById(rootView, id);
      if (lblOthers == null) {
        break missingId;
      }

      id = R.id.lblQuestion;
      TextView lblQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lblQuestion == null) {
        break missingId;
      }

      id = R.id.lblSubtitle;
      TextView lblSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSubtitle == null) {
        break missingId;
      }

      id = R.id.rvInterestsBottom;
      RecyclerView rvInterestsBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvInterestsBottom == null) {
        break missingId;
      }

      id = R.id.rvInterestsTop;
      RecyclerView rvInterestsTop = ViewBindings.findChildViewById(rootView, id);
      if (rvInterestsTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even after every
      // lookup succeeded.
      return new FragmentRegisterCategoriesBinding((ConstraintLayout) rootView, binding_appBar,
          btnContinue, lblImportant, lblOthers, lblQuestion, lblSubtitle, rvInterestsBottom,
          rvInterestsTop);
    }
    // Reached only through a break, so the resource name built here always belongs to the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
