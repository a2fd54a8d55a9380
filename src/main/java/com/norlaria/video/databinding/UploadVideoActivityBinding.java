/*
 * Binds the upload_video_activity layout to typed fields: a thumbnail image, a description
 * EditText, hashtag, tag and publish buttons, category and privacy chip groups with three single
 * chips, a switch, and an advertising section with its own chip group, progress indicator and
 * selected card. inflate builds the tree and passes the root to bind, which looks up all
 * twenty-six children by ID in one fixed order and hands them to the private constructor. bind
 * stops at the first absent view and throws with its resource name, so a returned binding never
 * holds a null field.
 */
package com.norlaria.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.norlaria.components.chipgroup.NorlariaChipGroup;
import com.norlaria.video.R;

/**
 * Holds only references; no listener or state is set up here, so all behaviour of these views
 * comes from whoever uses the binding.
 */
public final class UploadVideoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as NorlariaChipGroup, not the Material ChipGroup used by chgpCategories and chipGroup; a
   * view of another class under this ID makes bind fail with ClassCastException.
   */
  @NonNull
  public final NorlariaChipGroup advertisingChipGroup;

  /**
   * A nested ConstraintLayout separate from the root; btnPublishContainer is a third field of the
   * same type.
   */
  @NonNull
  public final ConstraintLayout advertisingContainer;

  @NonNull
  public final CircularProgressIndicator advertisingProgressLoader;

  @NonNull
  public final MaterialCardView advertisingSelectedCardView;

  @NonNull
  public final TextView advertisingSelectedTextView;

  /**
   * Declared as TextView despite the btn prefix, so MaterialButton methods such as setIcon are not
   * available on it.
   */
  @NonNull
  public final TextView btnCategories;

  @NonNull
  public final MaterialButton btnHashtag;

  @NonNull
  public final MaterialButton btnPublish;

  @NonNull
  public final ConstraintLayout btnPublishContainer;

  @NonNull
  public final MaterialButton btnTagUsername;

  /**
   * A SwitchCompat, bound separately from every chip; its checked state is read from the switch
   * itself.
   */
  @NonNull
  public final SwitchCompat checkPrivacy;

  @NonNull
  public final ChipGroup chgpCategories;

  /**
   * chipFriends, chipOnlyMe and chipPublic are bound by their own IDs, independently of chipGroup,
   * which is a separate required field.
   */
  @NonNull
  public final Chip chipFriends;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipOnlyMe;

  @NonNull
  public final Chip chipPublic;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ShapeableImageView ivThumbnailVideo;

  @NonNull
  public final TextView lblCategories;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvAdvertising;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvDownloadAllow;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * viewSeparator and viewSeparatorToolbar are plain Views with no widget type, but they are still
   * required, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewSeparatorToolbar;

  /**
   * Only bind calls this. Twenty-seven arguments with repeated types (seven TextViews, three
   * MaterialButtons, three Chips, three ConstraintLayouts) are matched by position, so a swapped
   * pair would still compile.
   */
  private UploadVideoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull NorlariaChipGroup advertisingChipGroup,
      @NonNull ConstraintLayout advertisingContainer,
      @NonNull CircularProgressIndicator advertisingProgressLoader,
      @NonNull MaterialCardView advertisingSelectedCardView,
      @NonNull TextView advertisingSelectedTextView, @NonNull TextView btnCategories,
      @NonNull MaterialButton btnHashtag, @NonNull MaterialButton btnPublish,
      @NonNull ConstraintLayout btnPublishContainer, @NonNull MaterialButton btnTagUsername,
      @NonNull SwitchCompat checkPrivacy, @NonNull ChipGroup chgpCategories,
      @NonNull Chip chipFriends, @NonNull ChipGroup chipGroup, @NonNull Chip chipOnlyMe,
      @NonNull Chip chipPublic, @NonNull EditText etDescription,
      @NonNull ShapeableImageView ivThumbnailVideo, @NonNull TextView lblCategories,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvAdvertising,
      @NonNull TextView tvCategories, @NonNull TextView tvDownloadAllow,
      @NonNull TextView tvPrivacy, @NonNull View viewSeparator,
      @NonNull View viewSeparatorToolbar) {
    this.rootView = rootView;
    this.advertisingChipGroup = advertisingChipGroup;
    this.advertisingContainer = advertisingContainer;
    this.advertisingProgressLoader = advertisingProgressLoader;
    this.advertisingSelectedCardView = advertisingSelectedCardView;
    this.advertisingSelectedTextView = advertisingSelectedTextView;
    this.btnCategories = btnCategories;
    this.btnHashtag = btnHashtag;
    this.btnPublish = btnPublish;
    this.btnPublishContainer = btnPublishContainer;
    this.btnTagUsername = btnTagUsername;
    this.checkPrivacy = checkPrivacy;
    this.chgpCategories = chgpCategories;
    this.chipFriends = chipFriends;
    this.chipGroup = chipGroup;
    this.chipOnlyMe = chipOnlyMe;
    this.chipPublic = chipPublic;
    this.etDescription = etDescription;
    this.ivThumbnailVideo = ivThumbnailVideo;
    this.lblCategories = lblCategories;
    this.nestedScrollView = nestedScrollView;
    this.tvAdvertising = tvAdvertising;
    this.tvCategories = tvCategories;
    this.tvDownloadAllow = tvDownloadAllow;
    this.tvPrivacy = tvPrivacy;
    this.viewSeparator = viewSeparator;
    this.viewSeparatorToolbar = viewSeparatorToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static UploadVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; a non-null parent still lets the inflater
    // build layout params for the root.
    View root = inflater.inflate(R.layout.upload_video_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing-view failure leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static UploadVideoActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID set for the error below.
    int id;
    missingId: {
      // For example, if checkPrivacy is the first absent view, the ten lookups before it succeed,
      // id is left at R.id.checkPrivacy when the break fires, and the fifteen after it are never
      // tried.
      id = R.id.advertisingChipGroup;
      // The generic lookup result is assigned to the declared type, so a view of another class
      // under this ID fails here with ClassCastException rather than at the null check.
      NorlariaChipGroup advertisingChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (advertisingChipGroup == null) {
        break missingId;
      }

      id = R.id.advertisingContainer;
      ConstraintLayout advertisingContainer = ViewBindings.findChildViewById(rootView, id);
      if (advertisingContainer == null) {
        break missingId;
      }

      id = R.id.advertisingProgressLoader;
      CircularProgressIndicator advertisingProgressLoader = ViewBindings.findChildViewById(rootView, id);
      if (advertisingProgressLoader == null) {
        break missingId;
      }

      id = R.id.advertisingSelectedCardView;
      MaterialCardView advertisingSelectedCardView = ViewBindings.findChildViewById(rootView, id);
      if (advertisingSelectedCardView == null) {
        break missingId;
      }

      id = R.id.advertisingSelectedTextView;
      TextView advertisingSelectedTextView = ViewBindings.findChildViewById(rootView, id);
      if (advertisingSelectedTextView == null) {
        break missingId;
      }

      // Typed as TextView, so any TextView subclass in the layout, a Button included, satisfies
      // this assignment.
      id = R.id.btnCategories;
      TextView btnCategories = ViewBindings.findChildViewById(rootView, id);
      if (btnCategories == null) {
        break missingId;
      }

      id = R.id.btnHashtag;
      MaterialButton btnHashtag = ViewBindings.findChildViewById(rootView, id);
      if (btnHashtag == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      MaterialButton btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      // Looked up independently of btnPublish, so the publish button and its container are two
      // separate required views.
      id = R.id.btnPublishContainer;
      ConstraintLayout btnPublishContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnPublishContainer == null) {
        break missingId;
      }

      id = R.id.btnTagUsername;
      MaterialButton btnTagUsername = ViewBindings.findChildViewById(rootView, id);
      if (btnTagUsername == null) {
        break missingId;
      }

      id = R.id.checkPrivacy;
      SwitchCompat checkPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkPrivacy == null) {
        break missingId;
      }

      id = R.id.chgpCategories;
      ChipGroup chgpCategories = ViewBindings.findChildViewById(rootView, id);
      if (chgpCategories == null) {
        break missingId;
      }

      id = R.id.chipFriends;
      Chip chipFriends = ViewBindings.findChildViewById(rootView, id);
      if (chipFriends == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      // Bound as a plain Material ChipGroup; this code does not relate it to the three chips
      // looked up around it.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipOnlyMe;
      Chip chipOnlyMe = ViewBindings.findChildViewById(rootView, id);
      if (chipOnlyMe == null) {
        break missingId;
      }

      id = R.id.chipPublic;
      Chip chipPublic = ViewBindings.findChildViewById(rootView, id);
      if (chipPublic == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.ivThumbnailVideo;
      ShapeableImageView ivThumbnailVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailVideo == null) {
        break missingId;
      }

      id = R.id.lblCategories;
      TextView lblCategories = ViewBindings.findChildViewById(rootView, id);
      if (lblCategories == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tvAdvertising;
      TextView tvAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertising == null) {
        break missingId;
      }

      id = R.id.tvCategories;
      TextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tvDownloadAllow;
      TextView tvDownloadAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadAllow == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      // The plain View type accepts any element under this ID, so only its absence can fail here.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.viewSeparatorToolbar;
      View viewSeparatorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorToolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the root cast is the last place bind
      // can fail, with ClassCastException if the root is not a ConstraintLayout.
      return new UploadVideoActivityBinding((ConstraintLayout) rootView, advertisingChipGroup,
          advertisingContainer, advertisingProgressLoader, advertisingSelectedCardView,
          advertisingSelectedTextView, btnCategories, btnHashtag, btnPublish, btnPublishContainer,
          btnTagUsername, checkPrivacy, chgpCategories, chipFriends, chipGroup, chipOnlyMe,
          chipPublic, etDescription, ivThumbnailVideo, lblCategories, nestedScrollView,
          tvAdvertising, tvCategories, tvDownloadAllow, tvPrivacy, viewSeparator,
          viewSeparatorToolbar);
    }
    // Resolves the failing ID to its full resource name in package:type/entry form, such as a name
    // ending in id/checkPrivacy in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; once it is present, the next gap, if any, is
    // reported on the following bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
