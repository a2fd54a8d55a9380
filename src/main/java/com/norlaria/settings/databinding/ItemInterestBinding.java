/*
 * Holds typed references to the views of the item_interest layout, which is a FrameLayout root
 * with one CheckedTextView inside it. Both inflate overloads end in bind, which looks the child up
 * by id and then either builds the binding or throws with the name of the id it could not find.
 */
package com.norlaria.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.settings.R;

public final class ItemInterestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the child found under R.id.cbInterest. The binding is only constructed after bind has
   * checked that it is non-null.
   */
  @NonNull
  public final CheckedTextView cbInterest;

  private ItemInterestBinding(@NonNull FrameLayout rootView,
      @NonNull CheckedTextView cbInterest) {
    this.rootView = rootView;
    this.cbInterest = cbInterest;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the call returns the layout's own root rather
    // than the parent, while a non-null parent still supplies the layout params. Attaching is then
    // done by hand, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cbInterest;
      CheckedTextView cbInterest = ViewBindings.findChildViewById(rootView, id);
      if (cbInterest == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout. Any other root type fails with a
      // ClassCastException instead of the missing-view exception.
      return new ItemInterestBinding((FrameLayout) rootView, cbInterest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
