/*
 * Shows the ranking inside a ComposeView and picks either the company ranking screen or the
 * general ranking screen, depending on whether the loaded profile lists any companies. The view
 * model's flows are collected as Compose state and passed to the chosen screen. Its callbacks go
 * back into the view model for the first load, paging and item taps. Each time the host resumes
 * with a user, the profile is refetched, and every new profile value recomputes which screen
 * applies. A loader covers the wait, except when there is no user, in which case the general
 * screen renders at once.
 */
package com.norlaria.ranking.impl.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.norlaria.base.ui.components.NorlariaLoader
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.ranking.impl.ui.screen.RankingB2bScreen
import com.norlaria.ranking.impl.ui.screen.RankingScreen
import com.norlaria.ranking.impl.viewmodel.RankingViewModel
import org.koin.androidx.compose.getViewModel

class RankingComposeFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The ComposeView is built with the fragment's context, and all UI state lives inside this
        // single setContent composition rather than in fragment fields.
        return ComposeView(requireContext()).apply {
            setContent {
                NorlariaTheme {
                    // The view model is resolved through Koin's getViewModel. Every flow below is
                    // read with collectAsState, so the screens recompose whenever the view model
                    // emits.
                    val viewModel: RankingViewModel = getViewModel()
                    // The two screens get separate list states, so each keeps its own scroll
                    // position and switching screens does not carry one list's offset into the
                    // other.
                    val listState = rememberLazyListState()
                    val listStateB2B = rememberLazyListState()

                    val ranking = viewModel.ranking.collectAsState()
                    val lottery = viewModel.lottery.collectAsState()
                    val lotteryB2B = viewModel.lotteryB2B.collectAsState()
                    val loadingMoreRanking = viewModel.loadingMoreRanking.collectAsState()
                    val myRanking = viewModel.myRanking.collectAsState()
                    val profile = viewModel.profile.collectAsState()
                    val loading = viewModel.loading.collectAsState()
                    val loadingB2B = viewModel.loadingB2b.collectAsState()
                    val loadingP2P = viewModel.loadingP2p.collectAsState()

                    val rankingB2B = viewModel.rankingCompany.collectAsState()

                    // Stays null for the first composition until the LaunchedEffect below runs.
                    // After that it holds true for the company screen and false for the general
                    // screen.
                    val rankingB2bState =
                        remember { mutableStateOf<Boolean?>(null) } // null = cargando
                    // Only the boolean is derived, so readers recompose when the profile goes from
                    // absent to present, not on every profile change.
                    val profileLoadedCompose = remember {
                        derivedStateOf {
                            profile.value != null
                        }
                    }

                    val myRankingB2B = viewModel.myRankingCompany.collectAsState()
                    val loadingMoreRankingB2B = viewModel.loadingMoreRankingCompany.collectAsState()

                    val owner = LocalLifecycleOwner.current

                    // The observer is tied to the composition's lifecycle owner and removed in
                    // onDispose. Without that removal, an observer would outlive the view and keep
                    // triggering profile loads. A new owner re-runs the effect.
                    DisposableEffect(owner) {
                        val observer = LifecycleEventObserver { _, event ->
                            if (event == Lifecycle.Event.ON_RESUME) {
                                // Guests never trigger a profile load, which is why the gate below
                                // does not wait for a profile when hasUser is false.
                                if (viewModel.hasUser()) {
                                    viewModel.getProfileCompose()
                                }
                            }
                        }
                        owner.lifecycle.addObserver(observer)
                        onDispose { owner.lifecycle.removeObserver(observer) }
                    }

                    // Re-runs on every new profile value. A profile with two companies gives true.
                    // A null profile, or one with null or empty companies, gives false.
                    LaunchedEffect(profile.value) {
                        rankingB2bState.value =
                            profile.value?.companies?.isNotEmpty() ?: false
                    }

                    // With a user, both the profile and the screen choice must be known before
                    // anything but the loader shows. Without a user, rendering starts immediately.
                    // A still-null choice then falls through to the general screen.
                    if ((profileLoadedCompose.value && rankingB2bState.value != null) || !viewModel.hasUser()) {
                        if (rankingB2bState.value == true) {
                            RankingB2bScreen(
                                listState = listStateB2B,
                                listRanking = rankingB2B.value,
                                listLottery = lotteryB2B.value,
                                loadingMoreRanking = loadingMoreRankingB2B.value,
                                myRanking = myRankingB2B.value,
                                hasUser = viewModel.hasUser(),
                                onClickItem = { item ->
                                    if (viewModel.hasUser()) {
                                        // The tapped user's id may be null when the item has no
                                        // user. It is passed through as is.
                                        val args = bundleOf(
                                            "idUser" to item.user?.id,
                                            "isOtherProfile" to true,
                                            "isCloseIcon" to true,
                                        )
                                        NavigationActivity.getProfileActivityIntent(
                                            context, args
                                        ).let {
                                            context.startActivity(it)
                                        }
                                    } else {
                                        NavigationActivity.goToAuthActivity(context)
                                    }
                                },
                                getMoreData = {
                                    if (viewModel.hasNextItemsCompany) {
                                        // Clearing the flag before the request stops repeated
                                        // end-of-list calls from firing duplicate page loads until
                                        // the flag is set true again.
                                        viewModel.hasNextItemsCompany = false
                                        // The company id comes from the last entry of the
                                        // profile's companies. orZero turns a missing id into
                                        // zero.
                                        viewModel.getMoreRankingCompany(
                                            profile.value?.companies?.lastOrNull()?.company?.id.orZero()
                                        )
                                    }
                                },
                                loading = loadingB2B.value,
                                getRanking = {
                                    if (viewModel.hasUser()) {
                                        // The company ranking, the user's own company position and
                                        // the company lottery are requested with the same
                                        // last-company id. This
                                        // only happens when there is a user.
                                        viewModel.getRankingCompany(
                                            profile.value?.companies?.lastOrNull()?.company?.id.orZero()
                                        )
                                        viewModel.getMyRankingCompanyCompose(
                                            profile.value?.companies?.lastOrNull()?.company?.id.orZero()
                                        )
                                        viewModel.getLotteryB2B(
                                            profile.value?.companies?.lastOrNull()?.company?.id.orZero()
                                        )
                                    }
                                },
                            )
                        } else {
                            RankingScreen(
                                listState = listState,
                                listRanking = ranking.value,
                                listLottery = lottery.value,
                                loadingMoreRanking = loadingMoreRanking.value,
                                myRanking = myRanking.value,
                                hasUser = viewModel.hasUser(),
                                onClickItem = { item ->
                                    if (viewModel.hasUser()) {
                                        // Same profile navigation as the company screen. Guests
                                        // are sent to the auth activity instead.
                                        val args = bundleOf(
                                            "idUser" to item.user?.id,
                                            "isOtherProfile" to true,
                                            "isCloseIcon" to true,
                                        )
                                        NavigationActivity.getProfileActivityIntent(
                                            context, args
                                        ).let {
                                            context.startActivity(it)
                                        }
                                    } else {
                                        NavigationActivity.goToAuthActivity(context)
                                    }
                                },
                                getMoreData = {
                                    if (viewModel.hasNextItems) {
                                        // Same one-request-at-a-time guard as the company screen,
                                        // using the general hasNextItems flag.
                                        viewModel.hasNextItems = false
                                        viewModel.getMoreRankingCompose()
                                    }
                                },
                                loading = loadingP2P.value,
                                getRanking = {
                                    viewModel.getRankingCompose()
                                    viewModel.getLotteryCompose()
                                    if (viewModel.hasUser()) {
                                        viewModel.getMyRankingCompose()
                                    }
                                },

                                )
                        }
                    } else {
                        // Shown while a signed-in user's profile or the screen choice is still
                        // unknown.
                        NorlariaLoader(20.dp)
                    }

                }
            }
        }
    }
}
