/*
 * Binds the views of the activity_checkout layout to typed fields so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the inflate methods or pass
 * an already inflated root to bind. Both paths end in bind, which resolves every required view in
 * a fixed order and builds the instance only when all of them are found. An instance holds only
 * final references, so it stays tied to the one view tree it was bound from.
 */
package com.norlaria.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.checkout.R;

/**
 * Instances are created only through bind, so every public field is non-null once an instance is
 * returned.
 */
public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPurchase;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCountdown;

  /**
   * The two guidelines are bound like any other view, so removing either from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final TextView lblExpiration;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvTitle;

  private ActivityCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPurchase, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clCountdown, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull TextView lblExpiration, @NonNull FrameLayout progress,
      @NonNull RecyclerView rvProducts, @NonNull NestedScrollView svContent,
      @NonNull Toolbar toolbar, @NonNull TextView tvCountdown, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.clBottom = clBottom;
    this.clCountdown = clCountdown;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.lblExpiration = lblExpiration;
    this.progress = progress;
    this.rvProducts = rvProducts;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.tvCountdown = tvCountdown;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params and
    // inflate returns the layout's own root, which bind needs; passing true would make inflate
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so on a break id still names the view that was not
    // found; swapping those two lines would report the previous view instead.
    missingId: {
      id = R.id.btnPurchase;
      TextView btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clCountdown;
      ConstraintLayout clCountdown = ViewBindings.findChildViewById(rootView, id);
      if (clCountdown == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.lblExpiration;
      TextView lblExpiration = ViewBindings.findChildViewById(rootView, id);
      if (lblExpiration == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another type that holds every
      // id passes all lookups and then fails here with ClassCastException.
      return new ActivityCheckoutBinding((ConstraintLayout) rootView, btnPurchase, clBottom,
          clCountdown, glEnd, glStart, lblExpiration, progress, rvProducts, svContent, toolbar,
          tvCountdown, tvTitle);
    }
    // For example, if tvCountdown is absent, the first ten lookups succeed, the eleventh breaks
    // with id set to R.id.tvCountdown, and the message ends with that id's full name in
    // package:id/tvCountdown form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
