/*
 * Binds the update-user-data dialog layout to its root LinearLayout, its close ImageView and its
 * OK Button. The two inflate overloads load R.layout.dialog_update_user_data detached and attach
 * it themselves only on request, then call bind. bind looks up each child by id in turn and either
 * builds the binding with all of them or throws a NullPointerException naming the missing one.
 */
package com.norlaria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norlaria.app.R;

public final class DialogUpdateUserDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView btnClose;
  @NonNull
  public final Button btnOk;

  private DialogUpdateUserDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull Button btnOk) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root; attaching it to the parent afterwards
    // keeps that root as the view bind works on.
    View root = inflater.inflate(R.layout.dialog_update_user_data, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateUserDataBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first null, so a layout missing both children reports
    // btnClose, which is checked first.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }
      // The cast requires the root view to be a LinearLayout.
      return new DialogUpdateUserDataBinding((LinearLayout) rootView, btnClose, btnOk);
    }
    // The message uses the resource name of whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
