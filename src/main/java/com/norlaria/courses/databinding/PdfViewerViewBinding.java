/*
 * Binds the pdf_viewer_view layout, whose views are inflated directly into a caller-supplied
 * parent, which then serves as the binding's root. The holder exposes the navigation and
 * fullscreen buttons, the controls and container frames, the loader and the pages LinearLayout.
 * inflate attaches the views and then calls bind on the parent, so every lookup searches beneath
 * that parent.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.courses.R;

public final class PdfViewerViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller passed in, not a view
   * defined by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnFullscreen;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final FrameLayout controls;

  @NonNull
  public final FrameLayout pdfContainer;

  @NonNull
  public final ProgressBar pdfLoader;

  @NonNull
  public final LinearLayout pdfPagesContainer;

  private PdfViewerViewBinding(@NonNull View rootView, @NonNull ImageButton btnFullscreen,
      @NonNull ImageButton btnNext, @NonNull ImageButton btnPrevious,
      @NonNull FrameLayout controls, @NonNull FrameLayout pdfContainer,
      @NonNull ProgressBar pdfLoader, @NonNull LinearLayout pdfPagesContainer) {
    this.rootView = rootView;
    this.btnFullscreen = btnFullscreen;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.controls = controls;
    this.pdfContainer = pdfContainer;
    this.pdfLoader = pdfLoader;
    this.pdfPagesContainer = pdfPagesContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because it becomes the binding's root; a null is rejected by name before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent immediately, so each call
    // adds another set of these views to the same parent.
    inflater.inflate(R.layout.pdf_viewer_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PdfViewerViewBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // The field pdfContainer is looked up with R.id.pdf_container, so the layout ID and the field
    // name differ in spelling. The search stops at the first missing view, such as btnNext when
    // btnFullscreen exists but btnNext does not.
    missingId: {
      id = R.id.btnFullscreen;
      ImageButton btnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreen == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.controls;
      FrameLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.pdf_container;
      FrameLayout pdfContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfContainer == null) {
        break missingId;
      }

      id = R.id.pdfLoader;
      ProgressBar pdfLoader = ViewBindings.findChildViewById(rootView, id);
      if (pdfLoader == null) {
        break missingId;
      }

      id = R.id.pdfPagesContainer;
      LinearLayout pdfPagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfPagesContainer == null) {
        break missingId;
      }

      // No cast is made: rootView is stored as given, so any view whose descendants include these
      // seven IDs can be bound.
      return new PdfViewerViewBinding(rootView, btnFullscreen, btnNext, btnPrevious, controls,
          pdfContainer, pdfLoader, pdfPagesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
