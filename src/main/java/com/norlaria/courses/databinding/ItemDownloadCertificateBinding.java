/*
 * Binds the item_download_certificate layout, whose root is a MaterialCardView, to four typed
 * child fields. These are a header card, a toggle image, a name TextView and a nested
 * RecyclerView. inflate builds the tree and defers to bind, and bind fails fast with the id of the
 * first view it cannot find.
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

public final class ItemDownloadCertificateBinding implements ViewBinding {
  /**
   * The root here is a MaterialCardView, not a ConstraintLayout, and getRoot returns that type.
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
  public final TextView tvNameModule;

  /**
   * Called only from bind after every child has been found.
   */
  private ItemDownloadCertificateBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvHeaderModule, @NonNull ImageView ivShowAndHideCapsules,
      @NonNull RecyclerView rvCapsules, @NonNull TextView tvNameModule) {
    this.rootView = rootView;
    this.cvHeaderModule = cvHeaderModule;
    this.ivShowAndHideCapsules = ivShowAndHideCapsules;
    this.rvCapsules = rvCapsules;
    this.tvNameModule = tvNameModule;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; attaching happens only through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_download_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadCertificateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id pointing at the first missing
      // view.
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
      // rvCapsules is only bound here; no adapter or layout manager is set on it.
      RecyclerView rvCapsules = ViewBindings.findChildViewById(rootView, id);
      if (rvCapsules == null) {
        break missingId;
      }

      id = R.id.tvNameModule;
      TextView tvNameModule = ViewBindings.findChildViewById(rootView, id);
      if (tvNameModule == null) {
        break missingId;
      }

      // The cast requires the root element to be a MaterialCardView; any other root type fails
      // here.
      return new ItemDownloadCertificateBinding((MaterialCardView) rootView, cvHeaderModule,
          ivShowAndHideCapsules, rvCapsules, tvNameModule);
    }
    // For example, a tree lacking rvCapsules yields a message ending in a name of the form
    // package:id/rvCapsules.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
