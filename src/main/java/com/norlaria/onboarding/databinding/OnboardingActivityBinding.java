/*
 * Ties the onboarding_activity layout to typed fields for its continue button, the card holding
 * the pager, a ViewPager2, and five plain views named viewPage1 to viewPage5. inflate builds the
 * view tree and passes it to bind, and bind can also be called on a tree that is already inflated.
 * bind requires all eight children and creates the object only when each is found, so code using
 * the binding can rely on every page view being present.
 */
package com.norlaria.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.norlaria.onboarding.R;

public final class OnboardingActivityBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final MaterialButton btnContinue;

	@NonNull
	public final MaterialCardView cvPager;

	@NonNull
	public final ViewPager2 pager;

	/**
	 * Kept as a bare View, since bind reads nothing but its id; viewPage2 to viewPage5 are held
	 * the same way.
	 */
	@NonNull
	public final View viewPage1;

	@NonNull
	public final View viewPage2;

	@NonNull
	public final View viewPage3;

	@NonNull
	public final View viewPage4;

	@NonNull
	public final View viewPage5;

	private OnboardingActivityBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final MaterialButton btnContinue,
			@NonNull final MaterialCardView cvPager,
			@NonNull final ViewPager2 pager,
			@NonNull final View viewPage1,
			@NonNull final View viewPage2,
			@NonNull final View viewPage3,
			@NonNull final View viewPage4,
			@NonNull final View viewPage5) {
		this.rootView = rootView;
		this.btnContinue = btnContinue;
		this.cvPager = cvPager;
		this.pager = pager;
		this.viewPage1 = viewPage1;
		this.viewPage2 = viewPage2;
		this.viewPage3 = viewPage3;
		this.viewPage4 = viewPage4;
		this.viewPage5 = viewPage5;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static OnboardingActivityBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static OnboardingActivityBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// The parent only supplies layout params; attaching is left to the explicit addView, so
		// attachToParent true needs a non-null parent.
		final View root = inflater.inflate(R.layout.onboarding_activity, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static OnboardingActivityBinding bind(@NonNull final View rootView) {
		int id;
		// id is set before each search, so a break leaves it naming the first absent view in the
		// order btnContinue, cvPager, pager, viewPage1 to viewPage5. For example, a layout lacking
		// only viewPage4 passes the first six checks, stops at viewPage4, and never looks up
		// viewPage5.
		missingId: {
			id = R.id.btnContinue;
			final MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
			if (btnContinue == null) {
				break missingId;
			}

			id = R.id.cvPager;
			final MaterialCardView cvPager = ViewBindings.findChildViewById(rootView, id);
			if (cvPager == null) {
				break missingId;
			}

			id = R.id.pager;
			final ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
			if (pager == null) {
				break missingId;
			}

			id = R.id.viewPage1;
			final View viewPage1 = ViewBindings.findChildViewById(rootView, id);
			if (viewPage1 == null) {
				break missingId;
			}

			id = R.id.viewPage2;
			final View viewPage2 = ViewBindings.findChildViewById(rootView, id);
			if (viewPage2 == null) {
				break missingId;
			}

			id = R.id.viewPage3;
			final View viewPage3 = ViewBindings.findChildViewById(rootView, id);
			if (viewPage3 == null) {
				break missingId;
			}

			id = R.id.viewPage4;
			final View viewPage4 = ViewBindings.findChildViewById(rootView, id);
			if (viewPage4 == null) {
				break missingId;
			}

			id = R.id.viewPage5;
			final View viewPage5 = ViewBindings.findChildViewById(rootView, id);
			if (viewPage5 == null) {
				break missingId;
			}
			// The arguments follow the constructor's order, with the page views passed in sequence
			// from 1 to 5, and the cast needs the root to be a ConstraintLayout.
			return new OnboardingActivityBinding((ConstraintLayout) rootView, btnContinue, cvPager, pager, viewPage1,
					viewPage2, viewPage3, viewPage4, viewPage5);
		}
		// Reached only through a break; turns the stored id into its resource name for the
		// exception message.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
