/*
 * Binds the achievements screen layout: a list of achievements, an empty-state block with its
 * title, and a know-more button. inflate creates the view tree and hands it to bind. bind resolves
 * each child in a fixed order and builds the binding only once all four are found.
 */
package com.norlaria.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlaria.profile.R;

public final class FragmentAchievementsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton btnKnowMore;
    public final LinearLayout llNoAchievements;
    /**
     * The list and the empty-state block are both always present in the binding; nothing here sets
     * their visibility, so choosing which one shows is left to the caller.
     */
    public final RecyclerView rvAchievements;
    public final TextView tvNoAchievementsTitle;

    private FragmentAchievementsBinding(ConstraintLayout rootView, MaterialButton btnKnowMore,
            LinearLayout llNoAchievements, RecyclerView rvAchievements,
            TextView tvNoAchievementsTitle) {
        this.rootView = rootView;
        this.btnKnowMore = btnKnowMore;
        this.llNoAchievements = llNoAchievements;
        this.rvAchievements = rvAchievements;
        this.tvNoAchievementsTitle = tvNoAchievementsTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching.
     */
    public static FragmentAchievementsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAchievementsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not passed to the inflater; the root is added separately below, which
        // throws if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_achievements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAchievementsBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Lookups run btnKnowMore, llNoAchievements, rvAchievements, tvNoAchievementsTitle in that
        // order. If both the button and the list are missing, only btnKnowMore is reported,
        // because the first break ends the search.
        missingId: {
            id = R.id.btnKnowMore;
            MaterialButton btnKnowMore = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnKnowMore == null) {
                break missingId;
            }

            id = R.id.llNoAchievements;
            LinearLayout llNoAchievements = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNoAchievements == null) {
                break missingId;
            }

            id = R.id.rvAchievements;
            RecyclerView rvAchievements = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvAchievements == null) {
                break missingId;
            }

            id = R.id.tvNoAchievementsTitle;
            TextView tvNoAchievementsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoAchievementsTitle == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a ConstraintLayout
            // fails here with ClassCastException rather than with the missing-view message.
            return new FragmentAchievementsBinding((ConstraintLayout) rootView, btnKnowMore,
                    llNoAchievements, rvAchievements, tvNoAchievementsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
