/*
 * Gives typed access to the item_module layout: a MaterialCardView root holding a header card, a
 * show-and-hide toggle image, a capsule-count TextView, a name TextView and a nested RecyclerView.
 * Callers inflate a new tree or hand an existing one to bind. bind finds the five views in a fixed
 * order and builds the binding only if all of them are present. Otherwise it throws, naming the
 * first id it could not find.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlaria.courses.R;

public final class ItemModuleBinding implements ViewBinding {
  /**
   * Root typed as MaterialCardView; getRoot returns it without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvHeaderModule;

  @NonNull
  public final ImageView ivShowAndHideCapsules;

  @NonNull
  public final RecyclerView rvCapsules;

  @NonNull
  public final TextView tvCountCapsules;

  @NonNull
  public final TextView tvNameModule;

  /**
   * Private and called only from bind, so every field is non-null and refers to a view in the same
   * tree.
   */
  private ItemModuleBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvHeaderModule, @NonNull ImageView ivShowAndHideCapsules,
      @NonNull RecyclerView rvCapsules, @NonNull TextView tvCountCapsules,
      @NonNull TextView tvNameModule) {
    this.rootView = rootView;
    this.cvHeaderModule = cvHeaderModule;
    this.ivShowAndHideCapsules = ivShowAndHideCapsules;
    this.rvCapsules = rvCapsules;
    this.tvCountCapsules = tvCountCapsules;
    this.tvNameModule = tvNameModule;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent even though it is not attached here; addView does
    // the attaching when asked and fails on a null parent.
    View root = inflater.inflate(R.layout.item_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the labelled block report which
      // view was missing.
      id = R.id.cvHeaderModule;
      MaterialCardView cvHeaderModule = ViewBindings.findChildViewById(rootView, id);
      if (cvHeaderModule == null) {
        break missingId;
      }

      id = R.id.ivShowAndHideCapsules;
      ImageView ivShowAndHideCapsules = ViewBindings.findChildViewById(rootView, id);
      if (ivShowAndHideCapsules == null) {
        break missingId;
      }

      id = R.id.rvCapsules;
      RecyclerView rvCapsules = ViewBindings.findChildViewById(rootView, id);
      if (rvCapsules == null) {
        break missingId;
      }

      // tvCountCapsules is looked up after rvCapsules, so if both are missing the message names
      // rvCapsules.
      id = R.id.tvCountCapsules;
      TextView tvCountCapsules = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCapsules == null) {
        break missingId;
      }

      id = R.id.tvNameModule;
      TextView tvNameModule = ViewBindings.findChildViewById(rootView, id);
      if (tvNameModule == null) {
        break missingId;
      }

      // The cast requires the root element to be a MaterialCardView; a ConstraintLayout or other
      // root would fail here.
      return new ItemModuleBinding((MaterialCardView) rootView, cvHeaderModule, ivShowAndHideCapsules,
          rvCapsules, tvCountCapsules, tvNameModule);
    }
    // getResourceName converts the integer id into its readable name, for example
    // package:id/tvNameModule when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
