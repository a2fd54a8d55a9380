/*
 * Binds item_rule, a LinearLayout root with one text view, to a typed field. inflate builds the
 * tree unattached, adds it to the parent only when asked, then calls bind, which requires
 * tvPointDescription.
 */
package com.norlaria.awards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.awards.R;

public final class ItemRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPointDescription;

  private ItemRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPointDescription) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the LinearLayout root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuleBinding bind(@NonNull View rootView) {
    // With only one child to check there is no labeled block. The single id is tested directly,
    // and its resource name is used in the exception if it is absent.
    int id = R.id.tvPointDescription;
    TextView tvPointDescription = ViewBindings.findChildViewById(rootView, id);
    if (tvPointDescription == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the view passed to bind to be a LinearLayout.
    return new ItemRuleBinding((LinearLayout) rootView, tvPointDescription);
  }
}
