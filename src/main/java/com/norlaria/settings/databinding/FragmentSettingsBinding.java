/*
 * Binds the fragment_settings layout to a toolbar sub-binding and a RecyclerView. inflate creates
 * the tree and hands it to bind, which finds both children in order and throws with the missing
 * view's resource name if either is absent.
 */
package com.norlaria.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.base.databinding.ToolbarBinding;
import com.norlaria.settings.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding appBar;

  @NonNull
  public final RecyclerView rvSettings;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding appBar,
      @NonNull RecyclerView rvSettings) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rvSettings = rvSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true the root is added next,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included toolbar view is wrapped in its own binding here, so a failure inside the
      // toolbar layout is thrown from ToolbarBinding.bind before rvSettings is checked.
      ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

      id = R.id.rvSettings;
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((ConstraintLayout) rootView, binding_appBar, rvSettings);
    }
    // id still holds whichever of the two IDs failed, for example R.id.rvSettings when only the
    // list is missing, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
