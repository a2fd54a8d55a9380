/*
 * Binds the download ImageButton, the capsule ImageView and the name and size TextViews of
 * item_capsule_certificate into one immutable object. Creation runs from inflate to bind to the
 * private constructor. bind fetches ibDownloadCapsule, ivCapsule, tvNameCapsule and tvSizeCapsule,
 * stopping at the first one missing. The constructor only stores the four views and the
 * ConstraintLayout root.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.courses.R;

public final class ItemCapsuleCertificateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibDownloadCapsule;

  @NonNull
  public final ImageView ivCapsule;

  @NonNull
  public final TextView tvNameCapsule;

  @NonNull
  public final TextView tvSizeCapsule;

  private ItemCapsuleCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibDownloadCapsule, @NonNull ImageView ivCapsule,
      @NonNull TextView tvNameCapsule, @NonNull TextView tvSizeCapsule) {
    this.rootView = rootView;
    this.ibDownloadCapsule = ibDownloadCapsule;
    this.ivCapsule = ivCapsule;
    this.tvNameCapsule = tvNameCapsule;
    this.tvSizeCapsule = tvSizeCapsule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCapsuleCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers without a container; the result is detached, and the caller
    // must add it to a hierarchy for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCapsuleCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_capsule_certificate, parent, false);
    // Only this branch touches parent, so a null parent is allowed exactly when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCapsuleCertificateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // ibDownloadCapsule is checked first, so a layout lacking every child reports that id rather
    // than ivCapsule.
    missingId: {
      id = R.id.ibDownloadCapsule;
      ImageButton ibDownloadCapsule = ViewBindings.findChildViewById(rootView, id);
      if (ibDownloadCapsule == null) {
        break missingId;
      }

      id = R.id.ivCapsule;
      ImageView ivCapsule = ViewBindings.findChildViewById(rootView, id);
      if (ivCapsule == null) {
        break missingId;
      }

      id = R.id.tvNameCapsule;
      TextView tvNameCapsule = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCapsule == null) {
        break missingId;
      }

      id = R.id.tvSizeCapsule;
      TextView tvSizeCapsule = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeCapsule == null) {
        break missingId;
      }

      // The cast fixes the root type to ConstraintLayout, matching what getRoot returns.
      return new ItemCapsuleCertificateBinding((ConstraintLayout) rootView, ibDownloadCapsule,
          ivCapsule, tvNameCapsule, tvSizeCapsule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
