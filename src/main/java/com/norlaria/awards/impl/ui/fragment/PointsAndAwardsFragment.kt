/*
 * Shows the signed-in user's points and ranking, the next lottery with its link, the lottery list
 * and the month's winners. setupView requests the awards data and wires the adapters and buttons,
 * and onResume requests it again so the screen refreshes on each return. Results reach observer
 * through LiveData. A loading result toggles the parent fragment's overlay, an error opens the
 * activity's dialog, and a success fills the views through setUpView and then setUpViewForWinners.
 */
package com.norlaria.awards.impl.ui.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.view.View

import com.norlaria.awards.databinding.FragmentPointsAndAwardsBinding
import com.norlaria.awards.impl.ui.adapters.RVLotteryAdapter
import com.norlaria.awards.impl.ui.adapters.RVWinnersAdapter
import com.norlaria.awards.impl.viewmodel.PointsAndAwardsViewModel
import com.norlaria.awards.impl.viewmodel.model.AwardsModel
import com.norlaria.awards.impl.viewmodel.model.ProductAwardModel
import com.norlaria.base.R
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.visible
import com.norlaria.base.ui.extensions.loadCircle
import com.norlaria.base.ui.navigator.NavigationActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Both listeners are optional; when null, as on a page the framework re-creates through the
 * no-argument constructor, the Nano and My Courses buttons call the host activity's
 * OnAwardsListener, the same one AwardsFragment's callbacks forward to.
 */
class PointsAndAwardsFragment(
    private val onGoToNanoListener: (() -> Unit)? = null,
    private val onGoToMyCoursesListener: (() -> Unit)? = null
): BaseFragment<FragmentPointsAndAwardsBinding>() {

    /**
     * Created in onCreate rather than with the view, so each adapter instance is reused when the
     * view is recreated and reattached in setupView.
     */
    lateinit var mLotteryAdapter: RVLotteryAdapter
    lateinit var mWinnersAdapter: RVWinnersAdapter
    private val viewModel: PointsAndAwardsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLotteryAdapter = RVLotteryAdapter()
        mWinnersAdapter = RVWinnersAdapter()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPointsAndAwardsBinding {
        return FragmentPointsAndAwardsBinding.inflate(inflater)
    }

    override fun setupObservers() {
        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed and a
        // recreated view observes afresh.
        viewModel.getAwards.observe(viewLifecycleOwner, ::observer)
    }

    override fun setupView() {
        binding.run {
            // onResume calls this request as well, so the data is reloaded every time the fragment
            // resumes.
            viewModel.getAwards()
            rvLottery.adapter = mLotteryAdapter
            rvWinnersOfMonth.adapter = mWinnersAdapter
            btnNano.setOnClickListener {
                onGoToNanoListener?.invoke() ?: (activity as? OnAwardsListener)?.goToCommunity()
            }
            btnMyCourses.setOnClickListener {
                onGoToMyCoursesListener?.invoke() ?: (activity as? OnAwardsListener)?.goToCourses()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getAwards()
    }

    private fun observer(result: ResultViewState<AwardsModel>) {
        when (result) {
            is ResultViewState.Loading -> {
                // The overlay belongs to the parent fragment's view. If there is no parent, or no
                // view with that id, the chain yields null and the visibility is left unchanged.
                val loading = (this.parentFragment?.view?.findViewById<FrameLayout>(R.id.loading))
                loading?.visibility = if (result.show) View.VISIBLE else View.GONE
            }
            is ResultViewState.Error -> {
                (this.activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
            is ResultViewState.Success -> {
                setUpView(result.data)
            }
        }
    }

    private fun setUpView(model: AwardsModel) {
        binding.run {
            val user = model.user
            // A null user means no session. The header is hidden, and the sign-up block is shown
            // with both of its buttons opening the auth screen.
            if (user != null) {
                clHeader.visible()
                clSignUpOrLogin.clSignUpOrLogin.gone()
                // A blank or null photo skips loading, so ivUser keeps whatever image it already
                // had.
                if (!user.photo.isNullOrBlank()) {
                    ivUser.loadCircle(user.photo!!)
                }
                tvFullName.text = "${user.firstName} ${user.lastName}"
                tvNickName.text = user.username
                tvMyPoints.text = model.actualPoints.toString()
                tvDescriptionRanking.text = model.getMyTopText(requireContext())
                // Both millis values are passed as format arguments to the string resource, which
                // decides how they are rendered.
                tvResetPointDate.text = getString(
                    com.norlaria.awards.R.string.date_to_reset_points,
                    model.dateToResetPointsMillis,
                    model.timeToResetPointsMillis
                )
            } else {
                clHeader.gone()
                clSignUpOrLogin.clSignUpOrLogin.visible()
                clSignUpOrLogin.btnLogin.setOnClickListener {
                    NavigationActivity.goToAuthActivity(requireContext())
                }
                clSignUpOrLogin.btnSignup.setOnClickListener {
                    NavigationActivity.goToAuthActivity(requireContext())
                }
            }

            // Fecha de sorteo
            val dataFormatMonth = "dd"
            val monthFormat = "MMMM"
            val hourFormat = "HH:mm"
            val sdf = SimpleDateFormat(dataFormatMonth, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("America/Lima") }
            val sdf2 = SimpleDateFormat(monthFormat, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("America/Lima") }
            val sdf3 = SimpleDateFormat(hourFormat, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("America/Lima") }
            // The same instant is formatted three times in the default locale and Peru's time zone. Under
            // a Spanish locale, an evening draw on 5 March gives "En vivo el 05 de marzo a las
            // 20:30 Perú".
            val dateNextLottery = "En vivo el ${sdf.format(model.nextLotteryDateMillis)} de ${
            sdf2.format(model.nextLotteryDateMillis)} a las ${sdf3.format(model.nextLotteryDateMillis)} Perú"

            val spanBuilder = SpannableStringBuilder()
            spanBuilder.append(dateNextLottery)
            spanBuilder.append("\n")
            spanBuilder.append("Link: ")
            // Only the displayed text drops the leading scheme; the URLSpan still receives the
            // full lotteryLink. A null link, or one that is only a scheme, leaves just "Link: ".
            model.lotteryLink?.replace("http://", "")?.replace("https://", "")?.let {
                if (it.isNotEmpty()) {
                    spanBuilder.append(it, URLSpan(model.lotteryLink!!), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // Without this movement method the URLSpan would render but not respond to taps.
            tvNextLotteryTime.movementMethod = LinkMovementMethod.getInstance()
            tvNextLotteryTime.text = spanBuilder
            mLotteryAdapter.addAll(model.listLottery)

            // Lista de ganadores
            val monthOfTheWinnerInString = sdf2.format(model.winnersDateMillis)
            // The year is formatted with Locale.US to keep its digits ASCII, while the month name
            // reuses sdf2 in the default locale.
            val yearOfTheWinnersInString = SimpleDateFormat("yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("America/Lima") }.format(model.winnersDateMillis)
            setUpViewForWinners(monthOfTheWinnerInString, yearOfTheWinnersInString, model.listWinnersLottery)
        }
    }

    private fun setUpViewForWinners(month: String, year: String, list: List<ProductAwardModel>) {
        binding.run {
            // With no winners, the label, title and list are hidden, but the adapter still
            // receives the empty list below.
            if (list.isEmpty()) {
                lblWinners.gone()
                tvWinnersOfMonth.gone()
                rvWinnersOfMonth.gone()
            } else {
                lblWinners.visible()
                tvWinnersOfMonth.visible()
                rvWinnersOfMonth.visible()
                // The month is uppercased before the year is appended, so "marzo" becomes "MARZO"
                // followed by the four-digit year.
                tvWinnersOfMonth.text = "${month.uppercase()} $year"
            }
            mWinnersAdapter.addAll(list)
        }
    }
}
