/*
 * Binds the fragment_interest layout, exposing a toolbar sub-binding, a save button, a search
 * field, a progress indicator and a RecyclerView. Inflation goes through inflate, then bind, which
 * finds each child in a fixed order and throws with the resource name of the first one absent. The
 * toolbar binding is created from the included view inside bind, so it shares this root's view
 * tree.
 */
package com.norlaria.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.norlaria.base.databinding.ToolbarBinding;
import com.norlaria.settings.R;

public final class FragmentInterestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included appBar view, giving typed access to the toolbar's own
   * children.
   */
  @NonNull
  public final ToolbarBinding appBar;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText editTextSearch;

  @NonNull
  public final ContentLoadingProgressBar progressCircular;

  @NonNull
  public final RecyclerView rvCategories;

  private FragmentInterestBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding appBar,
      @NonNull MaterialButton btnSave, @NonNull TextInputEditText editTextSearch,
      @NonNull ContentLoadingProgressBar progressCircular, @NonNull RecyclerView rvCategories) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSave = btnSave;
    this.editTextSearch = editTextSearch;
    this.progressCircular = progressCircular;
    this.rvCategories = rvCategories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes the layout params; the explicit add below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and the first null breaks out with id set to that view's ID; views
    // found before it are discarded.
    missingId: {
      id = R.id.appBar;
      // Fetched as a plain View since only the include's ID is known here; the typed toolbar views
      // come from ToolbarBinding.bind.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Any required view missing inside the toolbar is reported by ToolbarBinding.bind itself,
      // before the remaining lookups in this block run.
      ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      TextInputEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ContentLoadingProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      // Built only when every lookup succeeded; the cast requires the layout's top element to be a
      // ConstraintLayout.
      return new FragmentInterestBinding((ConstraintLayout) rootView, binding_appBar, btnSave,
          editTextSearch, progressCircular, rvCategories);
    }
    // getResourceName gives the package:type/entry name, so the message names the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
