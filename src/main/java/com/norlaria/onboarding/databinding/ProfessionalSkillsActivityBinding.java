/*
 * Ties the professional_skills_activity layout to typed fields for its continue button, question and
 * subtitle labels, loader and skills list. inflate builds the view tree and hands it to bind,
 * and bind can also be called on a tree that is already inflated. bind resolves all five required
 * children and creates the object only when every one is present, so the final fields are never
 * partly filled.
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

public final class ProfessionalSkillsActivityBinding implements ViewBinding {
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
	public final RecyclerView rvProfessionalSkills;

	private ProfessionalSkillsActivityBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final MaterialButton btnContinue,
			@NonNull final TextView lblQuestion,
			@NonNull final TextView lblSubtitle,
			@NonNull final LoaderLayoutBinding loader,
			@NonNull final RecyclerView rvProfessionalSkills) {
		this.rootView = rootView;
		this.btnContinue = btnContinue;
		this.lblQuestion = lblQuestion;
		this.lblSubtitle = lblSubtitle;
		this.loader = loader;
		this.rvProfessionalSkills = rvProfessionalSkills;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ProfessionalSkillsActivityBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ProfessionalSkillsActivityBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// The parent only supplies layout params; attaching is done by the addView below, so
		// attachToParent true needs a non-null parent.
		final View root = inflater.inflate(R.layout.professional_skills_activity, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ProfessionalSkillsActivityBinding bind(@NonNull final View rootView) {
		int id;
		// id is set before each lookup, so a break leaves it naming the first absent view in the
		// order btnContinue, lblQuestion, lblSubtitle, loader, rvProfessionalSkills, and the views after it
		// are not searched.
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

			id = R.id.rvProfessionalSkills;
			final RecyclerView rvProfessionalSkills = ViewBindings.findChildViewById(rootView, id);
			if (rvProfessionalSkills == null) {
				break missingId;
			}
			// The cast needs the tree's root to be a ConstraintLayout and runs only after every
			// child has been found.
			return new ProfessionalSkillsActivityBinding((ConstraintLayout) rootView, btnContinue, lblQuestion,
					lblSubtitle, binding1, rvProfessionalSkills);
		}
		// Reached only through a break; reports the resource name of the absent view instead of
		// its numeric id.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
