/*
 * Binds the item_rule layout, a LinearLayout root, to a typed reference for its single text view.
 * The inflate overloads build the tree and pass it to bind, which either finds tvPointDescription
 * below the root or throws an exception that names its id.
 */
package com.norlaria.ranking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.ranking.R;

public final class ItemRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPointDescription;

  private ItemRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPointDescription) {
    this.rootView = rootView;
    this.tvPointDescription = tvPointDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_rule, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tvPointDescription;
      // Searches only below the root, so the text view cannot be the root itself.
      TextView tvPointDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDescription == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemRuleBinding((LinearLayout) rootView, tvPointDescription);
    }
    // With a single lookup, a failure here always names tvPointDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
