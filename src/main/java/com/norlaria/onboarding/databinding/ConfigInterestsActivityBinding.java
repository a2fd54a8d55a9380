/*
 * Ties the config_interests_activity layout to typed fields, so callers reach its continue button,
 * two labels, loader and category list without their own lookups. Callers either use inflate,
 * which builds the view tree and passes it to bind, or call bind on a tree that is already
 * inflated. bind resolves every required child and builds the object only when all of them are
 * present, so an instance never holds a partial set of views.
 */
package com.norlaria.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlaria.base.databinding.LoaderLayoutBinding;
import com.norlaria.onboarding.R;

public final class ConfigInterestsActivityBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final MaterialButton btnContinue;

	@NonNull
	public final TextView lblQuestion;

	@NonNull
	public final TextView lblSubtitle;

	/**
	 * Holds the included loader as a LoaderLayoutBinding made in bind, not as a raw View.
	 */
	@NonNull
	public final LoaderLayoutBinding loader;

	@NonNull
	public final RecyclerView rvCategories;

	private ConfigInterestsActivityBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final MaterialButton btnContinue,
			@NonNull final TextView lblQuestion,
			@NonNull final TextView lblSubtitle,
			@NonNull final LoaderLayoutBinding loader,
			@NonNull final RecyclerView rvCategories) {
		this.rootView = rootView;
		this.btnContinue = btnContinue;
		this.lblQuestion = lblQuestion;
		this.lblSubtitle = lblSubtitle;
		this.loader = loader;
		this.rvCategories = rvCategories;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ConfigInterestsActivityBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ConfigInterestsActivityBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// The parent is passed so the root gets layout params suited to that container, while
		// attaching is left to the addView below; attachToParent true therefore needs a non-null
		// parent.
		final View root = inflater.inflate(R.layout.config_interests_activity, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ConfigInterestsActivityBinding bind(@NonNull final View rootView) {
		int id;
		// Each step stores its id before searching, so a break leaves id naming the first absent
		// view in the order btnContinue, lblQuestion, lblSubtitle, loader, rvCategories, and the
		// views after it are never searched.
		missingId: {
			id = R.id.btnContinue;
			final MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
			if (btnContinue == null) {
				break missingId;
			}

			id = R.id.lblQuestion;
			final TextView lblQuestion = ViewBindings.findChildViewById(rootView, id);
			if (lblQuestion == null) {
				break missingId;
			}

			id = R.id.lblSubtitle;
			final TextView lblSubtitle = ViewBindings.findChildViewById(rootView, id);
			if (lblSubtitle == null) {
				break missingId;
			}

			id = R.id.loader;
			final View loader = ViewBindings.findChildViewById(rootView, id);
			if (loader == null) {
				break missingId;
			}
			final LoaderLayoutBinding binding1 = LoaderLayoutBinding.bind(loader);

			id = R.id.rvCategories;
			final RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
			if (rvCategories == null) {
				break missingId;
			}
			// The cast needs the tree's root to be a ConstraintLayout; it runs only once every
			// child has been found.
			return new ConfigInterestsActivityBinding((ConstraintLayout) rootView, btnContinue, lblQuestion,
					lblSubtitle, binding1, rvCategories);
		}
		// Reached only by a break; the message carries the resource name of id, so an absent
		// lblSubtitle is reported by name rather than as a bare number.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
