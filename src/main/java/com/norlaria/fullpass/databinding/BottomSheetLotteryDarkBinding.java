/*
 * Binds the bottom_sheet_lottery_dark layout: a ConstraintLayout root with a close button, a
 * title, a description and the list of awards. bind looks up each child by id and throws, naming
 * the first id it could not find.
 */
package com.norlaria.fullpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.fullpass.R;

/**
 * Keeps the close button, the two texts and the RecyclerView that bind found. Instances exist only
 * through bind, because the constructor is private.
 */
public final class BottomSheetLotteryDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final RecyclerView lotteryRecyclerView;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetLotteryDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeImageView, @NonNull TextView descriptionTextView,
      @NonNull RecyclerView lotteryRecyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.descriptionTextView = descriptionTextView;
    this.lotteryRecyclerView = lotteryRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLotteryDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached sheet: no parent and no attaching, so the result has no parent until
    // a container adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLotteryDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so bind always gets the layout root
    // rather than the parent. Passing true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.bottom_sheet_lottery_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLotteryDarkBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, which the code after the block needs in order to
    // name the missing view.
    int id;
    // Lookups run in the order close, description, list, title. When several views are missing,
    // only the first in this order is reported, because the break skips the return.
    missingId: {
      id = R.id.close_image_view;
      AppCompatImageButton closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.lottery_recycler_view;
      RecyclerView lotteryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups found their view. A root that is not a ConstraintLayout
      // throws ClassCastException at the cast.
      return new BottomSheetLotteryDarkBinding((ConstraintLayout) rootView, closeImageView,
          descriptionTextView, lotteryRecyclerView, titleTextView);
    }
    // Resolves the int id to its resource name, so the message reads like
    // ...:id/lottery_recycler_view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
