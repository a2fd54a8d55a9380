/*
 * Binds the giveaway reminder dialog layout to its root LinearLayout, a close ImageView, title,
 * ranking and rules TextViews, and an OK Button. inflate loads R.layout.dialog_giveaway_reminder
 * detached, adds it to the parent when attachToParent is set, and hands the root to bind. bind
 * resolves the five children in a fixed order and calls the constructor only when all of them are
 * present. Otherwise it stops at the first absent one and throws a NullPointerException carrying
 * that id's resource name.
 */
package com.norlaria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norlaria.app.R;

public final class DialogGiveawayReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView btnClose;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvRanking;
  @NonNull
  public final TextView tvRules;
  @NonNull
  public final Button btnOk;

  private DialogGiveawayReminderBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView tvTitle, @NonNull TextView tvRanking, @NonNull TextView tvRules, @NonNull Button btnOk) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvTitle = tvTitle;
    this.tvRanking = tvRanking;
    this.tvRules = tvRules;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveawayReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveawayReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the dialog's own root, which bind expects, even
    // when a parent is given for layout params.
    View root = inflater.inflate(R.layout.dialog_giveaway_reminder, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here despite the @Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveawayReminderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order (close, title, ranking, rules, OK), so if both tvRanking and
    // btnOk are absent, the message names tvRanking, because the block breaks at the first null.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvRanking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }
      id = R.id.tvRules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }
      id = R.id.btnOk;
      // findChildViewById is generic, so the declared Button type is what the result is cast to; a
      // view of another class under this id fails with ClassCastException instead of returning
      // null.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }
      // The root must be a LinearLayout or this cast throws.
      return new DialogGiveawayReminderBinding((LinearLayout) rootView, btnClose, tvTitle, tvRanking, tvRules, btnOk);
    }
    // Reached only through a break, when id holds the last id assigned, the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
