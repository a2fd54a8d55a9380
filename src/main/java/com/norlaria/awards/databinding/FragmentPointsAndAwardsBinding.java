/*
 * Holds direct references to the views of the points-and-awards screen layout, so callers reach
 * each one without repeated id lookups. Both inflate methods build the view tree from
 * R.layout.fragment_points_and_awards and pass its root to bind. bind resolves every required
 * child by id, wraps the included sign-up/login block in its own binding, and only then calls the
 * private constructor. Every reference is therefore fixed once, up front. A layout that lacks any
 * of these views fails inside bind rather than later, when the missing field is first used.
 */
package com.norlaria.awards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlaria.awards.R;

public final class FragmentPointsAndAwardsBinding implements ViewBinding {
    /**
     * The layout root that getRoot returns. bind casts the view it receives to NestedScrollView,
     * so a layout whose root is any other class fails there with a ClassCastException.
     */
    private final NestedScrollView rootView;

    public final Barrier barrierTop;

    public final MaterialButton btnMyCourses;

    public final MaterialButton btnNano;

    public final ConstraintLayout clHeader;

    /**
     * A nested binding object rather than a view. The views inside the included sign-up/login
     * block are reached through its fields.
     */
    public final ContentRegisterOrLoginAwardsBinding clSignUpOrLogin;

    public final ImageView ivNorlariaCoin;

    /**
     * Declared as a plain View, not an ImageView, so the layout may use any view class for this
     * id.
     */
    public final View ivSeparator;

    public final ImageView ivUser;

    public final TextView lblLottery;

    public final TextView lblWinners;

    public final RecyclerView rvLottery;

    public final RecyclerView rvWinnersOfMonth;

    public final TextView tvDescriptionRanking;

    public final TextView tvFullName;

    public final TextView tvLotteryLastMessage;

    public final TextView tvMyPoints;

    public final TextView tvNextLotteryTime;

    public final TextView tvNickName;

    public final TextView tvResetPointDate;

    public final TextView tvWinnersOfMonth;

    /**
     * Private, so bind is the only way to create an instance. Every argument has already passed
     * bind's null check, which is why none of the public fields is ever null.
     */
    private FragmentPointsAndAwardsBinding(NestedScrollView rootView,
            Barrier barrierTop, MaterialButton btnMyCourses, MaterialButton btnNano,
            ConstraintLayout clHeader, ContentRegisterOrLoginAwardsBinding clSignUpOrLogin,
            ImageView ivNorlariaCoin, View ivSeparator, ImageView ivUser, TextView lblLottery,
            TextView lblWinners, RecyclerView rvLottery, RecyclerView rvWinnersOfMonth,
            TextView tvDescriptionRanking, TextView tvFullName, TextView tvLotteryLastMessage,
            TextView tvMyPoints, TextView tvNextLotteryTime, TextView tvNickName,
            TextView tvResetPointDate, TextView tvWinnersOfMonth) {
        this.rootView = rootView;
        this.barrierTop = barrierTop;
        this.btnMyCourses = btnMyCourses;
        this.btnNano = btnNano;
        this.clHeader = clHeader;
        this.clSignUpOrLogin = clSignUpOrLogin;
        this.ivNorlariaCoin = ivNorlariaCoin;
        this.ivSeparator = ivSeparator;
        this.ivUser = ivUser;
        this.lblLottery = lblLottery;
        this.lblWinners = lblWinners;
        this.rvLottery = rvLottery;
        this.rvWinnersOfMonth = rvWinnersOfMonth;
        this.tvDescriptionRanking = tvDescriptionRanking;
        this.tvFullName = tvFullName;
        this.tvLotteryLastMessage = tvLotteryLastMessage;
        this.tvMyPoints = tvMyPoints;
        this.tvNextLotteryTime = tvNextLotteryTime;
        this.tvNickName = tvNickName;
        this.tvResetPointDate = tvResetPointDate;
        this.tvWinnersOfMonth = tvWinnersOfMonth;
    }

    /**
     * Meets the ViewBinding contract. All public fields point into the subtree under this view, so
     * this is the view to place on screen.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPointsAndAwardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not resolved against any
        // container and the result is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPointsAndAwardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // the parent, which is what bind needs. The parent is still passed so its layout
        // parameters apply to that root. When attachToParent is true, the parent must be non-null,
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_points_and_awards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the attach, so if bind throws, the inflated view has already been
        // added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentPointsAndAwardsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step stores its id before searching, so after any break, id names exactly the view
        // that was not found. Checks run in field-name order, so only the first missing view is
        // reported. For example, with both btnNano and tvMyPoints absent, barrierTop and
        // btnMyCourses pass, the break happens with id set to R.id.btnNano, and the message names
        // btnNano.
        missingId: {
            id = R.id.barrierTop;
            Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
            if (barrierTop == null) {
                break missingId;
            }

            id = R.id.btnMyCourses;
            MaterialButton btnMyCourses = ViewBindings.findChildViewById(rootView, id);
            if (btnMyCourses == null) {
                break missingId;
            }

            id = R.id.btnNano;
            MaterialButton btnNano = ViewBindings.findChildViewById(rootView, id);
            if (btnNano == null) {
                break missingId;
            }

            id = R.id.clHeader;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.clSignUpOrLogin;
            // Found as a plain View and then handed to the included layout's own bind, which
            // resolves the views inside that block. If that call throws, none of the lookups below
            // it run.
            View clSignUpOrLogin = ViewBindings.findChildViewById(rootView, id);
            if (clSignUpOrLogin == null) {
                break missingId;
            }
            ContentRegisterOrLoginAwardsBinding binding_clSignUpOrLogin = ContentRegisterOrLoginAwardsBinding.bind(clSignUpOrLogin);

            id = R.id.ivNorlariaCoin;
            ImageView ivNorlariaCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivNorlariaCoin == null) {
                break missingId;
            }

            id = R.id.ivSeparator;
            View ivSeparator = ViewBindings.findChildViewById(rootView, id);
            if (ivSeparator == null) {
                break missingId;
            }

            id = R.id.ivUser;
            ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.lblLottery;
            TextView lblLottery = ViewBindings.findChildViewById(rootView, id);
            if (lblLottery == null) {
                break missingId;
            }

            id = R.id.lblWinners;
            TextView lblWinners = ViewBindings.findChildViewById(rootView, id);
            if (lblWinners == null) {
                break missingId;
            }

            id = R.id.rvLottery;
            RecyclerView rvLottery = ViewBindings.findChildViewById(rootView, id);
            if (rvLottery == null) {
                break missingId;
            }

            id = R.id.rvWinnersOfMonth;
            RecyclerView rvWinnersOfMonth = ViewBindings.findChildViewById(rootView, id);
            if (rvWinnersOfMonth == null) {
                break missingId;
            }

            id = R.id.tvDescriptionRanking;
            TextView tvDescriptionRanking = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionRanking == null) {
                break missingId;
            }

            id = R.id.tvFullName;
            TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
            if (tvFullName == null) {
                break missingId;
            }

            id = R.id.tvLotteryLastMessage;
            TextView tvLotteryLastMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvLotteryLastMessage == null) {
                break missingId;
            }

            id = R.id.tvMyPoints;
            TextView tvMyPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvMyPoints == null) {
                break missingId;
            }

            id = R.id.tvNextLotteryTime;
            TextView tvNextLotteryTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNextLotteryTime == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvResetPointDate;
            TextView tvResetPointDate = ViewBindings.findChildViewById(rootView, id);
            if (tvResetPointDate == null) {
                break missingId;
            }

            id = R.id.tvWinnersOfMonth;
            TextView tvWinnersOfMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvWinnersOfMonth == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded. The cast requires the view given to
            // bind to be the NestedScrollView root of this layout.
            return new FragmentPointsAndAwardsBinding((NestedScrollView) rootView, barrierTop,
                    btnMyCourses, btnNano, clHeader, binding_clSignUpOrLogin, ivNorlariaCoin,
                    ivSeparator, ivUser, lblLottery, lblWinners, rvLottery, rvWinnersOfMonth,
                    tvDescriptionRanking, tvFullName, tvLotteryLastMessage, tvMyPoints,
                    tvNextLotteryTime, tvNickName, tvResetPointDate, tvWinnersOfMonth);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here surfaces any mismatch between the layout and this class at bind time,
        // instead of as a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
