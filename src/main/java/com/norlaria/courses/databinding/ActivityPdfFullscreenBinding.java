/*
 * Binds a full-screen layout made of a ScrollView root around a LinearLayout that holds the PDF
 * pages. bind checks that the container exists and otherwise throws with its id. The scrollView
 * field and getRoot() return the same ScrollView object.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.courses.R;

public final class ActivityPdfFullscreenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout pdfPagesContainer;

  /**
   * Not a separate child: bind fills it with the root view itself, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final ScrollView scrollView;

  private ActivityPdfFullscreenBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout pdfPagesContainer, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.pdfPagesContainer = pdfPagesContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout's ScrollView rather than the parent. When
    // attaching is requested, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pdf_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfFullscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pdfPagesContainer;
      LinearLayout pdfPagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfPagesContainer == null) {
        break missingId;
      }

      // The root is cast instead of looked up; a root that is not a ScrollView throws
      // ClassCastException here.
      ScrollView scrollView = (ScrollView) rootView;

      return new ActivityPdfFullscreenBinding((ScrollView) rootView, pdfPagesContainer,
          scrollView);
    }
    // Only pdfPagesContainer can be missing, so id always refers to it when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
