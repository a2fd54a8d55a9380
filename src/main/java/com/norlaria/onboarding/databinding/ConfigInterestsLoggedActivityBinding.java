/*
 * Ties the config_interests_logged_activity layout to typed fields: a continue button, two
 * question labels, two subtitle labels, a loader and two lists, one for categories and one for
 * professional skills. inflate builds the view tree and passes it to bind, and bind can also be
 * called alone on a tree that is already inflated. bind looks up all eight required children and
 * builds the object only when every one is found, so the final fields are always complete.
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

public final class ConfigInterestsLoggedActivityBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final MaterialButton btnContinue;

	@NonNull
	public final TextView lblQuestion;

	@NonNull
	public final TextView lblQuestion2;

	@NonNull
	public final TextView lblSubtitle;

	@NonNull
	public final TextView lblSubtitle2;

	/**
	 * Holds the included loader as a LoaderLayoutBinding made in bind, not as a raw View.
	 */
	@NonNull
	public final LoaderLayoutBinding loader;

	@NonNull
	public final RecyclerView rvCategories;

	@NonNull
	public final RecyclerView rvProfessionalSkills;

	private ConfigInterestsLoggedActivityBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final MaterialButton btnContinue,
			@NonNull final TextView lblQuestion,
			@NonNull final TextView lblQuestion2,
			@NonNull final TextView lblSubtitle,
			@NonNull final TextView lblSubtitle2,
			@NonNull final LoaderLayoutBinding loader,
			@NonNull final RecyclerView rvCategories,
			@NonNull final RecyclerView rvProfessionalSkills) {
		this.rootView = rootView;
		this.btnContinue = btnContinue;
		this.lblQuestion = lblQuestion;
		this.lblQuestion2 = lblQuestion2;
		this.lblSubtitle = lblSubtitle;
		this.lblSubtitle2 = lblSubtitle2;
		this.loader = loader;
		this.rvCategories = rvCategories;
		this.rvProfessionalSkills = rvProfessionalSkills;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ConfigInterestsLoggedActivityBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ConfigInterestsLoggedActivityBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// The parent only supplies layout params here; attaching happens through the explicit
		// addView, which needs a non-null parent when attachToParent is true.
		final View root = inflater.inflate(R.layout.config_interests_logged_activity, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ConfigInterestsLoggedActivityBinding bind(@NonNull final View rootView) {
		int id;
		// id is updated before each search, so any break leaves it holding the first absent view
		// in the order btnContinue, lblQuestion, lblQuestion2, lblSubtitle, lblSubtitle2, loader,
		// rvCategories, rvProfessionalSkills. For example, if only lblSubtitle2 is absent, the
		// four views before it are found, the search stops there, and the loader and both lists
		// are never looked up.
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

			id = R.id.lblQuestion2;
			final TextView lblQuestion2 = ViewBindings.findChildViewById(rootView, id);
			if (lblQuestion2 == null) {
				break missingId;
			}

			id = R.id.lblSubtitle;
			final TextView lblSubtitle = ViewBindings.findChildViewById(rootView, id);
			if (lblSubtitle == null) {
				break missingId;
			}

			id = R.id.lblSubtitle2;
			final TextView lblSubtitle2 = ViewBindings.findChildViewById(rootView, id);
			if (lblSubtitle2 == null) {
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

			id = R.id.rvProfessionalSkills;
			final RecyclerView rvProfessionalSkills = ViewBindings.findChildViewById(rootView, id);
			if (rvProfessionalSkills == null) {
				break missingId;
			}
			// Arguments follow the constructor's order, in which lblQuestion2 sits between
			// lblQuestion and lblSubtitle, and the cast needs the root to be a ConstraintLayout.
			return new ConfigInterestsLoggedActivityBinding((ConstraintLayout) rootView, btnContinue, lblQuestion,
					lblQuestion2, lblSubtitle, lblSubtitle2, binding1, rvCategories, rvProfessionalSkills);
		}
		// Reached only through a break; turns the stored id into its resource name so the
		// exception says which view the layout lacks.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
