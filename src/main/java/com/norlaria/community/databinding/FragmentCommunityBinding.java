/*
 * Binds the community feed screen: the feed list with its pull-to-refresh container, the
 * add-video, interests and search buttons, the coin and points views, an empty-news layout,
 * progress indicators and an included loader layout. Callers inflate the layout or pass an
 * existing root to bind, and bind is the only place instances are created. It checks fifteen
 * children in a fixed order and wraps the included loader in its own binding before building the
 * object. After that the fields are final and are never looked up again.
 */
package com.norlaria.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norlaria.base.databinding.LoaderLayoutBinding;
import com.norlaria.community.R;

public final class FragmentCommunityBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given root to ConstraintLayout, so the layout's
     * top-level element has to be one or binding fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Group coinGroup;

    @NonNull
    public final RecyclerView communityRecyclerView;

    @NonNull
    public final ImageButton ibAddVideo;

    @NonNull
    public final ImageButton ibInterests;

    @NonNull
    public final ImageButton ibSearch;

    @NonNull
    public final RelativeLayout imgPointsProgress;

    @NonNull
    public final ShapeableImageView ivCoin;

    /**
     * The only field holding a nested binding instead of a View; it is built from the included
     * loader view inside bind.
     */
    @NonNull
    public final LoaderLayoutBinding loadingView;

    @NonNull
    public final ConstraintLayout noNewsLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialCardView saveInterestsCardView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView textWinPoints;

    @NonNull
    public final TextView tvCoinNoLogged;

    @NonNull
    public final TextView tvPoints;

    private FragmentCommunityBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Group coinGroup,
        @NonNull RecyclerView communityRecyclerView,
        @NonNull ImageButton ibAddVideo,
        @NonNull ImageButton ibInterests,
        @NonNull ImageButton ibSearch,
        @NonNull RelativeLayout imgPointsProgress,
        @NonNull ShapeableImageView ivCoin,
        @NonNull LoaderLayoutBinding loadingView,
        @NonNull ConstraintLayout noNewsLayout,
        @NonNull ProgressBar progressBar,
        @NonNull MaterialCardView saveInterestsCardView,
        @NonNull SwipeRefreshLayout swipeRefreshLayout,
        @NonNull TextView textWinPoints,
        @NonNull TextView tvCoinNoLogged,
        @NonNull TextView tvPoints
    ) {
        this.rootView = rootView;
        this.coinGroup = coinGroup;
        this.communityRecyclerView = communityRecyclerView;
        this.ibAddVideo = ibAddVideo;
        this.ibInterests = ibInterests;
        this.ibSearch = ibSearch;
        this.imgPointsProgress = imgPointsProgress;
        this.ivCoin = ivCoin;
        this.loadingView = loadingView;
        this.noNewsLayout = noNewsLayout;
        this.progressBar = progressBar;
        this.saveInterestsCardView = saveInterestsCardView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textWinPoints = textWinPoints;
        this.tvCoinNoLogged = tvCoinNoLogged;
        this.tvPoints = tvPoints;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommunityBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommunityBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToParent is never handed to the inflater; the root is added to parent by hand
        // afterwards, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommunityBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup id is set to the id being searched, so a break leaves the id of the
        // first missing view in this order. For example, if coinGroup, community_recycler_view and
        // ibAddVideo are found but ibInterests is not, id is R.id.ibInterests and the later views
        // are skipped.
        missingId: {
            id = R.id.coinGroup;
            Group coinGroup = ViewBindings.findChildViewById(rootView, id);
            if (coinGroup == null) {
                break missingId;
            }

            id = R.id.community_recycler_view;
            RecyclerView communityRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (communityRecyclerView == null) {
                break missingId;
            }

            id = R.id.ibAddVideo;
            ImageButton ibAddVideo = ViewBindings.findChildViewById(rootView, id);
            if (ibAddVideo == null) {
                break missingId;
            }

            id = R.id.ibInterests;
            ImageButton ibInterests = ViewBindings.findChildViewById(rootView, id);
            if (ibInterests == null) {
                break missingId;
            }

            id = R.id.ibSearch;
            ImageButton ibSearch = ViewBindings.findChildViewById(rootView, id);
            if (ibSearch == null) {
                break missingId;
            }

            id = R.id.img_points_progress;
            RelativeLayout imgPointsProgress = ViewBindings.findChildViewById(rootView, id);
            if (imgPointsProgress == null) {
                break missingId;
            }

            id = R.id.ivCoin;
            ShapeableImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.loadingView;
            // Kept as a plain View, not a specific widget type, because it is only used as the
            // root handed to the nested binding below.
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // The nested bind runs right after the loader view is found and before no_news_layout
            // and the later ids are checked, so anything it does on failure happens ahead of those
            // checks.
            LoaderLayoutBinding loadingViewBinding = LoaderLayoutBinding.bind(loadingView);

            id = R.id.no_news_layout;
            ConstraintLayout noNewsLayout = ViewBindings.findChildViewById(rootView, id);
            if (noNewsLayout == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.saveInterestsCardView;
            MaterialCardView saveInterestsCardView = ViewBindings.findChildViewById(rootView, id);
            if (saveInterestsCardView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.text_win_points;
            TextView textWinPoints = ViewBindings.findChildViewById(rootView, id);
            if (textWinPoints == null) {
                break missingId;
            }

            id = R.id.tvCoinNoLogged;
            TextView tvCoinNoLogged = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinNoLogged == null) {
                break missingId;
            }

            id = R.id.tvPoints;
            TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the nested loader binding goes in, not the
            // raw loader view.
            return new FragmentCommunityBinding((ConstraintLayout) rootView, coinGroup,
                communityRecyclerView, ibAddVideo, ibInterests, ibSearch, imgPointsProgress,
                ivCoin, loadingViewBinding, noNewsLayout, progressBar, saveInterestsCardView,
                swipeRefreshLayout, textWinPoints, tvCoinNoLogged, tvPoints);
        }
        // Turns the id left by the break into its resource name for the message; the exception
        // means bind never returns a binding with a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
