/*
 * Binds the rules screen layout to nineteen typed child views under a ScrollView root. inflate
 * builds fragment_points_rules (awards has its own fragment_rules) and hands the root to bind, which looks up each view by id in a
 * fixed order, from action_title to winners_title, and passes them all to the private constructor.
 * The first lookup that returns null ends the search and raises a NullPointerException naming that
 * id, so a returned binding never holds a null field. Fields are final, so the binding keeps
 * pointing at the same views for as long as it is held.
 */
package com.norlaria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlaria.home.R;

public final class FragmentRulesBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as ScrollView, which bind's cast requires the
   * layout root to be.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final MaterialButton btnLogIn;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final RecyclerView pointsRecyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView userImage2;

  @NonNull
  public final ImageView winnerImage1;

  @NonNull
  public final ImageView winnerImage2;

  @NonNull
  public final TextView winnerName1;

  @NonNull
  public final TextView winnerName2;

  @NonNull
  public final TextView winnerNameRaffle;

  @NonNull
  public final TextView winnerNameRaffle2;

  @NonNull
  public final TextView winnerPoints;

  @NonNull
  public final TextView winnerPoints2;

  @NonNull
  public final TextView winnersTitle;

  private FragmentRulesBinding(@NonNull ScrollView rootView, @NonNull TextView actionTitle,
      @NonNull MaterialButton btnLogIn, @NonNull MaterialButton btnRegister,
      @NonNull ImageButton closeButton, @NonNull ImageView coinIcon,
      @NonNull TextView descriptionText, @NonNull LinearLayout mainContainer,
      @NonNull RecyclerView pointsRecyclerView, @NonNull TextView titleText,
      @NonNull ImageView userImage2, @NonNull ImageView winnerImage1,
      @NonNull ImageView winnerImage2, @NonNull TextView winnerName1,
      @NonNull TextView winnerName2, @NonNull TextView winnerNameRaffle,
      @NonNull TextView winnerNameRaffle2, @NonNull TextView winnerPoints,
      @NonNull TextView winnerPoints2, @NonNull TextView winnersTitle) {
    this.rootView = rootView;
    this.actionTitle = actionTitle;
    this.btnLogIn = btnLogIn;
    this.btnRegister = btnRegister;
    this.closeButton = closeButton;
    this.coinIcon = coinIcon;
    this.descriptionText = descriptionText;
    this.mainContainer = mainContainer;
    this.pointsRecyclerView = pointsRecyclerView;
    this.titleText = titleText;
    this.userImage2 = userImage2;
    this.winnerImage1 = winnerImage1;
    this.winnerImage2 = winnerImage2;
    this.winnerName1 = winnerName1;
    this.winnerName2 = winnerName2;
    this.winnerNameRaffle = winnerNameRaffle;
    this.winnerNameRaffle2 = winnerNameRaffle2;
    this.winnerPoints = winnerPoints;
    this.winnerPoints2 = winnerPoints2;
    this.winnersTitle = winnersTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes have no container to build LayoutParams
    // from and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the addView below does the attaching, so bind is handed the
    // inflated ScrollView rather than parent; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(com.norlaria.base.R.layout.fragment_points_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRulesBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Each step assigns id first, then searches, then breaks on null, so after a break id names
    // the first missing view; e.g. a layout with action_title and btnLogIn but no btnRegister
    // reports btnRegister and never looks up close_button or any later id.
    missingId: {
      id = R.id.action_title;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.btnLogIn;
      // findChildViewById returns its result cast to the declared type, so a view with this id
      // that is not a MaterialButton throws ClassCastException here instead of reaching the
      // missing-view error.
      MaterialButton btnLogIn = ViewBindings.findChildViewById(rootView, id);
      if (btnLogIn == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coin_icon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.points_recycler_view;
      RecyclerView pointsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pointsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.user_image_2;
      ImageView userImage2 = ViewBindings.findChildViewById(rootView, id);
      if (userImage2 == null) {
        break missingId;
      }

      id = R.id.winner_image_1;
      ImageView winnerImage1 = ViewBindings.findChildViewById(rootView, id);
      if (winnerImage1 == null) {
        break missingId;
      }

      id = R.id.winner_image_2;
      ImageView winnerImage2 = ViewBindings.findChildViewById(rootView, id);
      if (winnerImage2 == null) {
        break missingId;
      }

      id = R.id.winner_name_1;
      TextView winnerName1 = ViewBindings.findChildViewById(rootView, id);
      if (winnerName1 == null) {
        break missingId;
      }

      id = R.id.winner_name_2;
      TextView winnerName2 = ViewBindings.findChildViewById(rootView, id);
      if (winnerName2 == null) {
        break missingId;
      }

      id = R.id.winner_name_raffle;
      TextView winnerNameRaffle = ViewBindings.findChildViewById(rootView, id);
      if (winnerNameRaffle == null) {
        break missingId;
      }

      id = R.id.winner_name_raffle_2;
      TextView winnerNameRaffle2 = ViewBindings.findChildViewById(rootView, id);
      if (winnerNameRaffle2 == null) {
        break missingId;
      }

      id = R.id.winner_points;
      TextView winnerPoints = ViewBindings.findChildViewById(rootView, id);
      if (winnerPoints == null) {
        break missingId;
      }

      id = R.id.winner_points_2;
      TextView winnerPoints2 = ViewBindings.findChildViewById(rootView, id);
      if (winnerPoints2 == null) {
        break missingId;
      }

      // winners_title is checked last, so it is reported only when all eighteen earlier views were
      // found.
      id = R.id.winners_title;
      TextView winnersTitle = ViewBindings.findChildViewById(rootView, id);
      if (winnersTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above;
      // the ScrollView cast throws ClassCastException if the layout root is another type.
      return new FragmentRulesBinding((ScrollView) rootView, actionTitle, btnLogIn, btnRegister,
          closeButton, coinIcon, descriptionText, mainContainer, pointsRecyclerView, titleText,
          userImage2, winnerImage1, winnerImage2, winnerName1, winnerName2, winnerNameRaffle,
          winnerNameRaffle2, winnerPoints, winnerPoints2, winnersTitle);
    }
    // getResourceName converts the int id into package:type/entry form for the message; because
    // the exception type is NullPointerException, callers that want to handle a missing view must
    // catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
