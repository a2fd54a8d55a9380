/*
 * Wraps the item_class layout, a LinearLayout with one required text view for a capsule name.
 * inflate creates the view tree, and bind looks up that child, failing at once when it is absent.
 */
package com.norlaria.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.landing.R;

public final class ItemClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCapsuleName;

  private ItemClassBinding(@NonNull LinearLayout rootView, @NonNull TextView lblCapsuleName) {
    this.rootView = rootView;
    this.lblCapsuleName = lblCapsuleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // With only one lookup, the error path can only ever name lblCapsuleName.
      id = R.id.lblCapsuleName;
      TextView lblCapsuleName = ViewBindings.findChildViewById(rootView, id);
      if (lblCapsuleName == null) {
        break missingId;
      }

      return new ItemClassBinding((LinearLayout) rootView, lblCapsuleName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message reads
    // as a resource name rather than a number. If the ID is unknown to those resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
