/*
 * Holds typed references to the views of the rules screen layout. That layout includes two other
 * layouts: a toolbar bound through ToolbarBinding from the base module, and the sign-up/login
 * block bound through ContentRegisterOrLoginAwardsBinding. inflate builds the tree from
 * R.layout.fragment_rules and passes its root to bind. bind checks each required id in turn,
 * builds the nested bindings as it goes, and only then calls the private constructor. If any view
 * is missing, bind throws and no instance exists.
 */
package com.norlaria.awards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaria.awards.R;
import com.norlaria.base.databinding.ToolbarBinding;

public final class FragmentRulesBinding implements ViewBinding {
    /**
     * The layout root. bind casts its argument to NestedScrollView, so the layout's root element
     * must be of that class.
     */
    private final NestedScrollView rootView;

    /**
     * A nested binding for the included toolbar. The toolbar's views are reached through its
     * fields, not directly from this class.
     */
    public final ToolbarBinding appBar;

    public final ContentRegisterOrLoginAwardsBinding clSignUpOrLogin;

    public final TextView lblBodyForRulesAndPointsDescription;

    public final TextView lblListToRules;

    public final TextView lblTitleForRulesAndPointsDescription;

    public final RecyclerView rvRules;

    public final TextView tvPointsToReset;

    public final TextView tvQuestionRules;

    /**
     * Private, so only bind constructs instances, and only after every argument has passed its
     * null check.
     */
    private FragmentRulesBinding(NestedScrollView rootView, ToolbarBinding appBar,
            ContentRegisterOrLoginAwardsBinding clSignUpOrLogin,
            TextView lblBodyForRulesAndPointsDescription, TextView lblListToRules,
            TextView lblTitleForRulesAndPointsDescription, RecyclerView rvRules,
            TextView tvPointsToReset, TextView tvQuestionRules) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.clSignUpOrLogin = clSignUpOrLogin;
        this.lblBodyForRulesAndPointsDescription = lblBodyForRulesAndPointsDescription;
        this.lblListToRules = lblListToRules;
        this.lblTitleForRulesAndPointsDescription = lblTitleForRulesAndPointsDescription;
        this.rvRules = rvRules;
        this.tvPointsToReset = tvPointsToReset;
        this.tvQuestionRules = tvQuestionRules;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRulesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRulesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns this layout's root rather than the
        // parent. A non-null parent still supplies layout parameters. When attachToParent is true,
        // the parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRulesBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before every lookup, so a break leaves it holding the first id in this order
        // that was not found. For example, if both lblListToRules and rvRules are absent, only
        // lblListToRules is reported.
        missingId: {
            id = R.id.appBar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // The nested bind runs as soon as the include is found. If it throws, the remaining
            // lookups below are skipped, and the error comes from that binding rather than from
            // this method.
            ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

            id = R.id.clSignUpOrLogin;
            View clSignUpOrLogin = ViewBindings.findChildViewById(rootView, id);
            if (clSignUpOrLogin == null) {
                break missingId;
            }
            // Same pattern as appBar: find the include's root, then let its own binding resolve
            // the views inside it.
            ContentRegisterOrLoginAwardsBinding binding_clSignUpOrLogin = ContentRegisterOrLoginAwardsBinding.bind(clSignUpOrLogin);

            id = R.id.lblBodyForRulesAndPointsDescription;
            TextView lblBodyForRulesAndPointsDescription = ViewBindings.findChildViewById(rootView, id);
            if (lblBodyForRulesAndPointsDescription == null) {
                break missingId;
            }

            id = R.id.lblListToRules;
            TextView lblListToRules = ViewBindings.findChildViewById(rootView, id);
            if (lblListToRules == null) {
                break missingId;
            }

            id = R.id.lblTitleForRulesAndPointsDescription;
            TextView lblTitleForRulesAndPointsDescription = ViewBindings.findChildViewById(rootView, id);
            if (lblTitleForRulesAndPointsDescription == null) {
                break missingId;
            }

            id = R.id.rvRules;
            RecyclerView rvRules = ViewBindings.findChildViewById(rootView, id);
            if (rvRules == null) {
                break missingId;
            }

            id = R.id.tvPointsToReset;
            TextView tvPointsToReset = ViewBindings.findChildViewById(rootView, id);
            if (tvPointsToReset == null) {
                break missingId;
            }

            id = R.id.tvQuestionRules;
            TextView tvQuestionRules = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionRules == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded.
            return new FragmentRulesBinding((NestedScrollView) rootView, binding_appBar,
                    binding_clSignUpOrLogin, lblBodyForRulesAndPointsDescription, lblListToRules,
                    lblTitleForRulesAndPointsDescription, rvRules, tvPointsToReset,
                    tvQuestionRules);
        }
        // getResourceName gives the full package:type/entry name of the failing id, so the
        // exception message names the view instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
