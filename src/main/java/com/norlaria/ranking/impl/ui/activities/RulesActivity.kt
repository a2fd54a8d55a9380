/*
 * Shows the ranking rules screen: it requests the rule list and the lottery info from two view
 * models and renders each as it arrives, wrapped in ResultViewState. Rules fill a RecyclerView
 * adapter, and the lottery info becomes HTML-styled text. A sign-up/login prompt appears only when
 * the user is not logged in. Static explanatory paragraphs are built as spans, with one phrase
 * made clickable to open the terms page in a browser.
 */
package com.norlaria.ranking.impl.ui.activities

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import com.norlaria.awards.impl.viewmodel.model.LotteryModel
import com.norlaria.awards.impl.viewmodel.model.RuleModel
import com.norlaria.base.R
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.extensions.bold
import com.norlaria.base.ui.extensions.clickable
import com.norlaria.base.ui.extensions.getColorCompat
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.base.ui.utils.fromHtml
import com.norlaria.ranking.databinding.ActivityRulesBinding
import com.norlaria.ranking.impl.ui.adapter.RVInfoRulesAdapter
import com.norlaria.ranking.impl.ui.adapter.RVRulesAdapter
import com.norlaria.ranking.impl.viewmodel.RankingViewModel
import com.norlaria.ranking.impl.viewmodel.RulesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RulesActivity : BaseActivity<ActivityRulesBinding>(ActivityRulesBinding::inflate) {

    private val viewModel: RulesViewModel by viewModel()
    private val rankingViewModel: RankingViewModel by viewModel()

    /**
     * Assigned in setupView; a rules Success handled before that assignment would throw on this
     * lateinit access.
     */
    private lateinit var mAdapter: RVRulesAdapter

    private val mInfoRulesAdapter: RVInfoRulesAdapter by lazy {
        RVInfoRulesAdapter()
    }

    override fun setupObservers() {
        // Observing with the activity as lifecycle owner means updates stop once the activity is
        // destroyed.
        viewModel.getRules.observe(this, { observer(it) })
        // The callback receives the login flag; both buttons lead to the same auth screen, so
        // either path reaches sign-in.
        viewModel.getIsLogged {
            if (it) {
                binding.clSignUpOrLogin.clSignUpOrLogin.visibility = View.GONE
            } else {
                binding.clSignUpOrLogin.clSignUpOrLogin.visibility = View.VISIBLE
                binding.clSignUpOrLogin.btnLogin.setOnClickListener {
                    NavigationActivity.goToAuthActivity(this@RulesActivity)
                }
                binding.clSignUpOrLogin.btnSignup.setOnClickListener {
                    NavigationActivity.goToAuthActivity(this@RulesActivity)
                }
            }
        }
        rankingViewModel.getLottery.observe(this, { observerLottery(it) })
    }

    override fun setupView() {

        binding.appBar.topAppBar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        mAdapter = RVRulesAdapter()
        binding.rvRules.adapter = mAdapter

        // Starts the requests whose results reach observer and observerLottery through the
        // observers registered in setupObservers.
        viewModel.getRules()
        rankingViewModel.fetchLottery()

        // bold marks only the word "aquí", while the clickable target below is "aquí." with the
        // period, so the link span also covers the final dot.
        val term =
            SpannableString("Para ver la informaci\u00f3n m\u00e1s detallada revisar la secci\u00f3n de T\u00e9rminos y condiciones aqu\u00ed.").bold(
                "aqu\u00ed"
            )

        val clickableTerm = term.clickable(
            getColorCompat(R.color.colorPrimary),
            true, arrayOf("aqu\u00ed.")
        ) {
            // ACTION_VIEW with an http URI hands the terms page to whichever app handles web
            // links.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(URL_TERMS)
                )
            )
        }

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan, and
        // the link would do nothing.
        binding.tvQuestionRules3.movementMethod = LinkMovementMethod.getInstance()
        binding.tvQuestionRules3.text = clickableTerm

        val termMedals =
            SpannableString("Son medallas de reconocimiento a los estudiantes que m\u00e1s aprendieron en una temporada. Estas son las medallas que repartimos todos los meses. Estas medallas son acumulables.").bold(
                "medallas de reconocimiento"
            )

        binding.tvDescriptionMedal.text = termMedals

        viewModel.getRules()
    }

    private fun observerLottery(resultViewState: ResultViewState<LotteryModel>?) {
        // Only Success changes the view; Loading and Error for the lottery are ignored, so the
        // previous text stays.
        when (resultViewState) {
            is ResultViewState.Success -> {
                // fromHtml turns the markup in info into styled text, rather than showing the tags
                // literally.
                binding.infoTextView.text = resultViewState.data.info.fromHtml()
            }

            else -> {
            }
        }
    }

    private fun observer(result: ResultViewState<List<RuleModel>>) {
        when (result) {
            is ResultViewState.Loading -> findViewById<FrameLayout>(R.id.loading)?.visibility =
                if (result.show) View.VISIBLE else View.GONE
            is ResultViewState.Error -> showErrorDialog(result.resultError)
            is ResultViewState.Success -> {
                mAdapter.addAll(result.data)
            }
        }
    }

    private val clickReplySpan = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = getColorCompat(R.color.colorPrimary)
            ds.isUnderlineText = false
        }

        override fun onClick(view: View) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(URL_TERMS)
                )
            )
        }
    }

    companion object {
        /**
         * Used by the clickable "aquí." span as the page opened in the browser.
         */
        private const val URL_TERMS = "https://terms.example/terminos-y-condiciones"
    }
}
