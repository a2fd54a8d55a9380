/*
 * Ties the item_new_interests layout to a typed field for its cbInterest label. inflate builds the
 * view tree and passes it to bind, which needs cbInterest below the root and the root itself to be
 * a FrameLayout.
 */
package com.norlaria.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.onboarding.R;

public final class ItemNewInterestsBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	/**
	 * Typed as a plain TextView, although it shares the cbInterest id that item_interests exposes
	 * as a CheckedTextView.
	 */
	@NonNull
	public final TextView cbInterest;

	private ItemNewInterestsBinding(@NonNull final FrameLayout rootView,
			@NonNull final TextView cbInterest) {
		this.rootView = rootView;
		this.cbInterest = cbInterest;
	}

	@NonNull
	@Override
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemNewInterestsBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemNewInterestsBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// The parent only supplies layout params; when attachToParent is true, attaching is done
		// by the explicit addView, which needs a non-null parent.
		final View root = inflater.inflate(R.layout.item_new_interests, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemNewInterestsBinding bind(@NonNull final View rootView) {
		int id;
		missingId: {
			id = R.id.cbInterest;
			final TextView cbInterest = ViewBindings.findChildViewById(rootView, id);
			if (cbInterest == null) {
				break missingId;
			}
			return new ItemNewInterestsBinding((FrameLayout) rootView, cbInterest);
		}
		// Reached only when cbInterest is absent; its resource name goes into the exception
		// message.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
