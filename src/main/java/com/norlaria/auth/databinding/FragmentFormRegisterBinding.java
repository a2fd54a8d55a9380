/*
 * Binds the fragment_form_register layout to typed, final references so callers can reach its
 * registration form controls without repeated lookups. A caller either calls inflate, which builds
 * the view tree and then delegates to bind, or calls bind on a tree it already holds. bind looks
 * up every required child by id, wraps the appBar subtree in a ToolbarRegisterBinding, and hands
 * everything to the private constructor. Every field is set once, so a binding stays tied to the
 * single view tree it was built from.
 */
package com.norlaria.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.norlaria.auth.R;

/**
 * Instances come only from bind, which throws before construction if any view is absent, so every
 * public field below is guaranteed non-null.
 */
public final class FragmentFormRegisterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout because bind casts the root to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the nested binding for the included toolbar, not the raw View found under the appBar
   * id.
   */
  @NonNull
  public final ToolbarRegisterBinding appBar;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteTextViewCountry;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteTextViewGenders;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteTextViewLanguage;

  @NonNull
  public final MaterialButton btnRegisterStep2;

  @NonNull
  public final TextView languageInfoTextView;

  /**
   * Required alongside autoCompleteTextViewCountry, so bind fails if either id is missing from the
   * layout.
   */
  @NonNull
  public final Spinner spCountry;

  @NonNull
  public final TextInputLayout tilBornDate;

  @NonNull
  public final TextInputLayout tilCellphone;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilGender;

  @NonNull
  public final TextInputLayout tilLanguage;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilNames;

  @NonNull
  public final TextInputLayout tilUserName;

  /**
   * Called only from bind, after every lookup has returned non-null, so no argument needs checking
   * here.
   */
  private FragmentFormRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarRegisterBinding appBar,
      @NonNull MaterialAutoCompleteTextView autoCompleteTextViewCountry,
      @NonNull MaterialAutoCompleteTextView autoCompleteTextViewGenders,
      @NonNull MaterialAutoCompleteTextView autoCompleteTextViewLanguage,
      @NonNull MaterialButton btnRegisterStep2, @NonNull TextView languageInfoTextView,
      @NonNull Spinner spCountry, @NonNull TextInputLayout tilBornDate,
      @NonNull TextInputLayout tilCellphone, @NonNull TextInputLayout tilCountry,
      @NonNull TextInputLayout tilGender, @NonNull TextInputLayout tilLanguage,
      @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilNames,
      @NonNull TextInputLayout tilUserName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.autoCompleteTextViewCountry = autoCompleteTextViewCountry;
    this.autoCompleteTextViewGenders = autoCompleteTextViewGenders;
    this.autoCompleteTextViewLanguage = autoCompleteTextViewLanguage;
    this.btnRegisterStep2 = btnRegisterStep2;
    this.languageInfoTextView = languageInfoTextView;
    this.spCountry = spCountry;
    this.tilBornDate = tilBornDate;
    this.tilCellphone = tilCellphone;
    this.tilCountry = tilCountry;
    this.tilGender = tilGender;
    this.tilLanguage = tilLanguage;
    this.tilLastName = tilLastName;
    this.tilNames = tilNames;
    this.tilUserName = tilUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, no parent layout params are applied
   * and the caller must attach getRoot itself.
   */
  @NonNull
  public static FragmentFormRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is passed only so the root gets layout params
    // generated from it, and any attaching happens through addView below.
    View root = inflater.inflate(R.layout.fragment_form_register, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly; null with true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws while the root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFormRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id, which each null check below relies on.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Reached only once appBar is non-null, so the nested bind always receives an existing view.
      ToolbarRegisterBinding binding_appBar = ToolbarRegisterBinding.bind(appBar);

      id = R.id.autoCompleteTextViewCountry;
      MaterialAutoCompleteTextView autoCompleteTextViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextViewCountry == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextViewGenders;
      MaterialAutoCompleteTextView autoCompleteTextViewGenders = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextViewGenders == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextViewLanguage;
      MaterialAutoCompleteTextView autoCompleteTextViewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextViewLanguage == null) {
        break missingId;
      }

      id = R.id.btnRegisterStep2;
      MaterialButton btnRegisterStep2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterStep2 == null) {
        break missingId;
      }

      id = R.id.languageInfoTextView;
      TextView languageInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (languageInfoTextView == null) {
        break missingId;
      }

      id = R.id.spCountry;
      Spinner spCountry = ViewBindings.findChildViewById(rootView, id);
      if (spCountry == null) {
        break missingId;
      }

      id = R.id.tilBornDate;
      TextInputLayout tilBornDate = ViewBindings.findChildViewById(rootView, id);
      if (tilBornDate == null) {
        break missingId;
      }

      id = R.id.tilCellphone;
      TextInputLayout tilCellphone = ViewBindings.findChildViewById(rootView, id);
      if (tilCellphone == null) {
        break missingId;
      }

      id = R.id.tilCountry;
      TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilCountry == null) {
        break missingId;
      }

      id = R.id.tilGender;
      TextInputLayout tilGender = ViewBindings.findChildViewById(rootView, id);
      if (tilGender == null) {
        break missingId;
      }

      id = R.id.tilLanguage;
      TextInputLayout tilLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tilLanguage == null) {
        break missingId;
      }

      id = R.id.tilLastName;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.tilNames;
      TextInputLayout tilNames = ViewBindings.findChildViewById(rootView, id);
      if (tilNames == null) {
        break missingId;
      }

      id = R.id.tilUserName;
      TextInputLayout tilUserName = ViewBindings.findChildViewById(rootView, id);
      if (tilUserName == null) {
        break missingId;
      }

      // The cast requires fragment_form_register to have a ConstraintLayout root; any other root
      // type raises ClassCastException even after every lookup passed.
      return new FragmentFormRegisterBinding((ConstraintLayout) rootView, binding_appBar,
          autoCompleteTextViewCountry, autoCompleteTextViewGenders, autoCompleteTextViewLanguage,
          btnRegisterStep2, languageInfoTextView, spCountry, tilBornDate, tilCellphone, tilCountry,
          tilGender, tilLanguage, tilLastName, tilNames, tilUserName);
    }
    // Reached only through a break, so id is the first missing view; getResourceName turns it into
    // a readable name such as one ending in id/tilUserName.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that name, so the crash shows exactly which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
