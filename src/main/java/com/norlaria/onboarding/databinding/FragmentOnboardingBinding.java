/*
 * Ties the fragment_onboarding layout to a typed field for its single image view. inflate builds
 * the view tree and passes it to bind, which requires ivOnboarding to be present below the root
 * and the root itself to be a ConstraintLayout.
 */
package com.norlaria.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.onboarding.R;

public final class FragmentOnboardingBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView ivOnboarding;

	private FragmentOnboardingBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final ImageView ivOnboarding) {
		this.rootView = rootView;
		this.ivOnboarding = ivOnboarding;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentOnboardingBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentOnboardingBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// The parent only supplies layout params; when attachToParent is true, the addView below
		// attaches the root and so needs a non-null parent.
		final View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentOnboardingBinding bind(@NonNull final View rootView) {
		int id;
		// With one required view, a break here always means ivOnboarding was not found, and id
		// still holds its id for the message below.
		missingId: {
			id = R.id.ivOnboarding;
			final ImageView ivOnboarding = ViewBindings.findChildViewById(rootView, id);
			if (ivOnboarding == null) {
				break missingId;
			}
			return new FragmentOnboardingBinding((ConstraintLayout) rootView, ivOnboarding);
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
