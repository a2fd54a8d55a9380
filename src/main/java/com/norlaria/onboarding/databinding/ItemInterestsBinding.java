/*
 * Ties the item_interests layout to a typed field for its CheckedTextView. inflate builds the view
 * tree and hands it to bind, which needs cbInterest below the root and the root itself to be a
 * FrameLayout.
 */
package com.norlaria.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.onboarding.R;

public final class ItemInterestsBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final CheckedTextView cbInterest;

	private ItemInterestsBinding(@NonNull final FrameLayout rootView,
			@NonNull final CheckedTextView cbInterest) {
		this.rootView = rootView;
		this.cbInterest = cbInterest;
	}

	@NonNull
	@Override
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemInterestsBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemInterestsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
			final boolean attachToParent) {
		// The parent only supplies layout params; when attachToParent is true, attaching is done
		// by the explicit addView, which needs a non-null parent.
		final View root = inflater.inflate(R.layout.item_interests, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemInterestsBinding bind(@NonNull final View rootView) {
		int id;
		missingId: {
			id = R.id.cbInterest;
			// The view must be a CheckedTextView here, while the item_new_interests binding reads
			// the same id as a plain TextView.
			final CheckedTextView cbInterest = ViewBindings.findChildViewById(rootView, id);
			if (cbInterest == null) {
				break missingId;
			}
			return new ItemInterestsBinding((FrameLayout) rootView, cbInterest);
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
