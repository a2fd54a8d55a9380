/*
 * Shows a ranking screen with a lottery banner, a horizontal list of prizes, a paged ranking list
 * and a pinned card for the signed-in user's own position. Four view-model LiveData streams each
 * have an observer that swaps shimmer placeholders for content and sends errors to the host
 * BaseActivity. The first ranking page stores the total count and the next offset in fields; the
 * scroll listener reads them to ask for more pages, and each later page updates them again. The
 * user's position is stored as fixedPosition, and the scroll listener uses it to show or hide the
 * pinned card.
 */
package com.norlaria.ranking.impl.ui.fragments

import android.net.Uri
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.norlaria.awards.impl.viewmodel.model.LotteryModel
import com.norlaria.awards.impl.viewmodel.model.ProductAwardModel
import com.norlaria.base.R
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.data.ResultViewState.Error
import com.norlaria.base.data.ResultViewState.Loading
import com.norlaria.base.data.ResultViewState.Success
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.extensions.bold
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.loadSvgFromUrl
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.extensions.readValuesFromJson
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.base.ui.extensions.visible
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.ranking.databinding.FragmentRankingBinding
import com.norlaria.ranking.impl.ui.adapter.RVRankingAdapter
import com.norlaria.ranking.impl.ui.adapter.RVRankingWinnersAdapter
import com.norlaria.ranking.impl.viewmodel.RankingViewModel
import com.norlaria.ranking.impl.viewmodel.model.MyPositionAtRanking
import com.norlaria.ranking.impl.viewmodel.model.RankingPagination
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

/**
 * Holds paging and position state in mutable fields that only the observers and the scroll
 * listener touch, all on the main thread.
 */
internal class RankingFragment : BaseFragment<FragmentRankingBinding>() {
    /**
     * Country entry found by the last position result; kept between results so the flag can be
     * loaded from it.
     */
    private var desiredJsonObject: JSONObject? = null
    /**
     * Set when a page reports a non-blank next link and cleared by the scroll listener as soon as
     * it acts on it, so each page allows at most one follow-up request.
     */
    private var hasNextItems = false
    /**
     * Server-reported total of ranking rows, compared against the adapter's item count before
     * loading more.
     */
    private var totalItemCount: Int? = null
    /**
     * Offset parsed from the last non-blank next link; left unchanged when a page has no next
     * link.
     */
    private var nextOffSet: Int? = null
    /**
     * The user's reported position minus one, null until a position result with a non-null
     * position arrives.
     */
    private var fixedPosition: Int? = null
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRankingBinding {
        return FragmentRankingBinding.inflate(inflater, container, false)
    }

    /**
     * Observers are bound to the fragment itself rather than the view lifecycle, so they stay
     * active for as long as the fragment is.
     */
    override fun setupObservers() {
        viewModel.getLottery.observe(this) {
            observerLottery(it)
        }
        viewModel.getRanking.observe(this) {
            observerRanking(it)
        }
        viewModel.getMoreRanking.observe(this) {
            observerRankingMore(it)
        }
        viewModel.getMyPositionAtRanking.observe(this) {
            observerMyPositionAtRanking(it)
        }
    }

    /**
     * Wires both lists before any request starts, so the first results land in adapters that are
     * already attached.
     */
    override fun setupView() {
        binding.btnSeeRules.setOnClick {
            NavigationActivity.goToRules(requireContext())
        }
        binding.rvWinners.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = rankingWinnersAdapter
            // The winners list scrolls horizontally inside the screen with nested scrolling off,
            // so it does not take part in paging.
            clearOnScrollListeners()
        }
        binding.rvRanking.apply {
            layoutManager = LinearLayoutManager(this.context)
            addOnScrollListener(rvScrollListener)
            adapter = rankingAdapter
        }
        // Position is only requested for a signed-in user; guests get the list without the pinned
        // card data.
        rankingAdapter.updateIsLogged(viewModel.hasUser())
        viewModel.getGeneralLottery()
        viewModel.fetchRanking()

        if (viewModel.hasUser()) {
            viewModel.getMyPositionAtRanking()
        }
    }

    private fun goToAuth() {
        NavigationActivity.goToAuthActivity(requireContext())
    }

    /**
     * Each resume empties the ranking adapter and reloads lottery, ranking and position, so pages
     * already shown are replaced rather than appended to.
     */
    override fun onResume() {
        super.onResume()

        rankingAdapter.clear()
        rankingAdapter.updateIsLogged(viewModel.hasUser())
        viewModel.getGeneralLottery()
        viewModel.fetchRanking()
        if (viewModel.hasUser())
            viewModel.getMyPositionAtRanking()
    }

    private val rankingAdapter by lazy {
        // Both row callbacks open the profile screen with the tapped user's id: other rows pass
        // isOtherProfile true, the user's own row passes false. When no user is signed in, both
        // send the visitor to authentication instead.
        RVRankingAdapter(userRankingListener = {
            if (viewModel.hasUser()) {
                val idUser = it.user?.id
                val bundle = bundleOf(
                    "idUser" to idUser,
                    "isOtherProfile" to true,
                    "isCloseIcon" to true
                )
                requireContext().startActivity(
                    NavigationActivity.getProfileActivityIntent(
                        requireContext(),
                        bundle
                    )
                )
            }else{
                goToAuth()
            }
        }, myPositionAtRankingListener = { myPosition ->
            if (viewModel.hasUser()) {
                val idUser = myPosition.user?.id
                val bundle = bundleOf(
                    "idUser" to idUser,
                    "isOtherProfile" to false,
                    "isCloseIcon" to true
                )
                requireContext().startActivity(
                    NavigationActivity.getProfileActivityIntent(
                        requireContext(),
                        bundle
                    )
                )
            }else{
                goToAuth()
            }
        })
    }

    private val rankingWinnersAdapter by lazy {
        RVRankingWinnersAdapter()
    }
    /**
     * Koin supplies the view model, scoped to this fragment.
     */
    private val viewModel: RankingViewModel by viewModel()
    /**
     * Runs on every scroll event of the ranking list, handling both the next-page request and the
     * visibility of the pinned card.
     */
    private val rvScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                // Local count of rows now in the adapter, which shadows the fragment field of the
                // same name, reached below through this@RankingFragment.
                val totalItemCount = layoutManager.itemCount

                // The flag is cleared before the request, so the next page is asked for once when
                // the last row is visible after a page arrives, not on every scroll event.
                if (hasNextItems && layoutManager.findLastVisibleItemPosition() >= totalItemCount - 1) {
                    hasNextItems = false
                    // Loads more only while the adapter holds no more rows than the server total.
                    // For example, with 20 rows shown and a count of 57, the next page is
                    // requested at nextOffSet.
                    this@RankingFragment.totalItemCount?.let { count ->
                        if (totalItemCount <= count) {
                            viewModel.getMoreRanking(nextOffSet)
                        }
                    }
                }
                // With fixedPosition 4, a visible range of 0..9 hides the pinned card because the
                // user's row is already on screen; a range of 10..19 shows it.
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()
                fixedPosition?.let { position ->
                    if (position in first..last) {
                        binding.myPositionCardView.gone()
                    } else {
                        binding.myPositionCardView.visible()
                        // The click listener is set again on every scroll event while the card is
                        // visible, and it opens the signed-in user's own profile.
                        binding.myPositionCardView.setOnClickListener {
                            val idUser = viewModel.user?.idUser
                            val bundle = bundleOf(
                                "idUser" to idUser,
                                "isOtherProfile" to false,
                                "isCloseIcon" to true
                            )
                            requireContext().startActivity(
                                NavigationActivity.getProfileActivityIntent(
                                    requireContext(),
                                    bundle
                                )
                            )
                        }
                    }
                }
            }
        }

    /**
     * Loading with show true hides the banner and starts the shimmer; Success reverses that and
     * fills the countdown and the winners. Error shows a dialog only when the host is a
     * BaseActivity.
     */
    private fun observerLottery(result: ResultViewState<LotteryModel>) {
        when (result) {
            is Loading -> {
                if (result.show) {
                    binding.clTopBannerContent.gone()
                    binding.shimmerRankingRewardsLayout.visible()
                    binding.shimmerRankingRewardsLayout.startShimmer()
                }
            }

            is Success -> {
                binding.shimmerRankingRewardsLayout.stopShimmer()
                binding.shimmerRankingRewardsLayout.gone()

                binding.clTopBannerContent.visible()
                result.data.let { responseData ->
                    setupTimeRemaining(responseData.date)
                    setUpViewForWinners(responseData.rewards)
                }
            }

            is Error -> (activity as? BaseActivity<*>)?.showErrorDialog(result.resultError)
        }
    }

    /**
     * Handles the first ranking page: it swaps the shimmer for the list, records the paging state,
     * then replaces the rows.
     */
    private fun observerRanking(result: ResultViewState<RankingPagination>) {
        when (result) {
            is Loading -> {
                if (result.show) {
                    binding.rvRanking.gone()
                    binding.shimmerRankingLayout.visible()
                    binding.shimmerRankingLayout.startShimmer()
                }
            }

            is Success -> {
                binding.shimmerRankingLayout.stopShimmer()
                binding.shimmerRankingLayout.gone()
                binding.rvRanking.visible()

                val results = result.data.results
                val next = result.data.next
                val count = result.data.count
                totalItemCount = count

                // A null or blank next link ends paging; otherwise the offset comes from its query
                // string, so a link ending in offset=40 sets nextOffSet to 40.
                if (next.isNullOrBlank()) {
                    hasNextItems = false
                } else {
                    hasNextItems = true

                    val uri = Uri.parse(next)
                    // A missing offset parameter gives null; a non-numeric one makes toInt throw
                    // NumberFormatException.
                    val offset = uri.getQueryParameter("offset")?.toInt()

                    nextOffSet = offset
                }
                // Null results add nothing, but the paging fields above are still updated.
                results?.let {
                    rankingAdapter.addAll(it.toMutableList())
                }
            }

            is Error -> (activity as? BaseActivity<*>)?.showErrorDialog(result.resultError)
        }
    }

    /**
     * Handles later pages. Loading shows nothing here because the adapter's own loading row stands
     * in for the shimmer.
     */
    private fun observerRankingMore(result: ResultViewState<RankingPagination>) {
        when (result) {
            is Loading -> {

            }

            is Success -> {
                val results = result.data.results
                val next = result.data.next
                val count = result.data.count
                totalItemCount = count
                if (next.isNullOrBlank()) {
                    hasNextItems = false
                } else {
                    hasNextItems = true

                    val uri = Uri.parse(next)
                    val offset = uri.getQueryParameter("offset")?.toInt()

                    nextOffSet = offset
                }
                // When another page exists, the adapter's loading row is added before the new rows
                // are appended.
                if (hasNextItems) {
                    rankingAdapter.addLoading()
                }

                results?.let {
                    rankingAdapter.addMore(it.toMutableList())
                }
            }

            is Error -> (activity as? BaseActivity<*>)?.showErrorDialog(result.resultError)
        }
    }

    /**
     * Fills the pinned card and tells the adapter which row is the user's; a result whose position
     * is null changes nothing.
     */
    private fun observerMyPositionAtRanking(result: ResultViewState<MyPositionAtRanking>) {
        when (result) {
            is Loading -> {

            }

            is Success -> {
                result.data.let { myPositionAtRanking ->
                    val position = myPositionAtRanking.position
                    val points = myPositionAtRanking.points
                    val user = myPositionAtRanking.user

                    if (position != null) {
                        // Turns the reported position into the index the scroll listener compares
                        // with visible positions, for example position 5 becomes 4.
                        fixedPosition = position.orZero() - 1
                        rankingAdapter.updateMyPositionAtRanking(myPositionAtRanking)

                        // Positions 1, 2 and 3 get the three medal images and hide the number; any
                        // other position gets the generic medal and a visible number.
                        when (position) {
                            1 -> {
                                binding.ivMedal.setImageResource(R.drawable.ic_medal_world_first)
                                binding.tvPosition.gone()
                            }

                            2 -> {
                                binding.ivMedal.setImageResource(R.drawable.ic_medal_world_second)
                                binding.tvPosition.gone()
                            }

                            3 -> {
                                binding.ivMedal.setImageResource(R.drawable.ic_medal_third)
                                binding.tvPosition.gone()
                            }

                            else -> {
                                binding.ivMedal.setImageResource(R.drawable.ic_medal_world_other)
                                binding.tvPosition.text = position.toString()
                                binding.tvPosition.visible()

                            }
                        }
                        // Runs after every branch, so the text always ends as the formatted
                        // position, for example 1500 becomes "1.5 mil"; for 0 to 2 the view stays
                        // hidden.
                        binding.tvPosition.text = formatNumberWithKOrM(position)

                        user?.let { userDetail ->
                            binding.tvName.text = "${userDetail.firstName} ${userDetail.lastName}"
                            // Empty or null image paths load the bundled placeholder directly;
                            // otherwise the placeholder also covers loading and failure, and both
                            // paths are cropped to a circle.
                            if (userDetail.imageProfile.isNullOrEmpty()) {
                                binding.ivAvatar.load(R.drawable.ic_placeholder) {
                                    transformations(CircleCropTransformation())
                                    crossfade(true)
                                }
                            } else {
                                binding.ivAvatar.load(userDetail.imageProfile) {
                                    transformations(CircleCropTransformation())
                                    crossfade(true)
                                    placeholder(R.drawable.ic_placeholder)
                                    error(R.drawable.ic_placeholder)
                                }
                            }
                            // Reads the bundled "country" JSON array and keeps the first entry
                            // whose alpha2Code equals the user's country code.
                            val jsonArray = requireContext().readValuesFromJson("country")

                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                if (jsonObject.getString("alpha2Code") == userDetail.country) {
                                    desiredJsonObject = jsonObject
                                    break
                                }
                            }
                            // The flag is an SVG loaded from the entry's "flag" value, and it is
                            // skipped when no entry has been found.
                            desiredJsonObject?.let {
                                val flagUrl = it.getString("flag")
                                binding.ivCountry.apply {
                                    loadSvgFromUrl(flagUrl)
                                }
                            }
                        }

                        // Points go through toString, so a null points value shows as "null".
                        binding.tvPoints.text = points.toString()
                    }
                }
            }

            is Error -> (activity as? BaseActivity<*>)?.showErrorDialog(result.resultError)
        }
    }

    /**
     * Shortens large counts using integer division. 999 stays "999", 2500 gives 2 thousands with
     * remainder digit 5, so "2.5 mil", and 3000000 gives "3 M". Negative numbers fall through
     * unchanged.
     */
    private fun formatNumberWithKOrM(number: Int): String {
        return when {
            number >= 1_000_000 -> {
                val millions = number / 1_000_000
                val remainder = (number % 1_000_000) / 1_000
                if (remainder > 0) "$millions.$remainder M" else "$millions M"
            }

            number >= 1_000 -> {
                val thousands = number / 1_000
                val remainder = (number % 1_000) / 100
                if (remainder > 0) "$thousands.$remainder mil" else "$thousands mil"
            }

            else -> number.toString()
        }
    }

    /**
     * Expects epoch milliseconds and shows whole days and hours until that moment, bolding the
     * time part.
     */
    private fun setupTimeRemaining(nextLotteryDateMillis: Long) {
        // Obtén el tiempo actual en milisegundos
        val currentTimeMillis = Calendar.getInstance().timeInMillis

        // Calcula la diferencia en milisegundos
        val nextLotteryDate = Calendar.getInstance().apply {
            timeInMillis = nextLotteryDateMillis
        }
        val timeDifferenceMillis = nextLotteryDate.timeInMillis - currentTimeMillis

        // Integer division drops partial units: 2 days, 5 hours and 30 minutes left gives daysLeft
        // 2 and hoursLeft 5. The day constant, 86,400,000, fits in an Int before it is widened to
        // Long.
        val daysLeft = timeDifferenceMillis / (1000 * 60 * 60 * 24)
        val hoursLeft = (timeDifferenceMillis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)

        // A past date or less than one hour left makes both values zero or negative, so the text
        // view is hidden instead.
        if (daysLeft > 0 || hoursLeft > 0) {
            val timeLeft = "$daysLeft días $hoursLeft horas"
            val fullText = "Tiempo restante para la premiación: $timeLeft"
            val boldText = SpannableString(fullText).bold(timeLeft)
            binding.tvTimeLeft.text = boldText
            binding.tvTimeLeft.visible()
        } else {
            binding.tvTimeLeft.gone()
        }
    }

    /**
     * Shows the prize list and appends the received awards to its adapter.
     */
    private fun setUpViewForWinners(data: List<ProductAwardModel>) {
        binding.rvWinners.visible()
        rankingWinnersAdapter.addAll(data)
    }
}
