/*
 * Shows a list of rules that the view model loads, hides or shows a sign-up/login prompt depending
 * on login state, and turns the end of a description text into a tappable link to the terms page.
 * setupView creates the adapter and starts the first load, and onResume loads again. Every rules
 * result then goes through observer. Loading toggles the parent fragment's progress overlay, Error
 * shows the host activity's dialog, and Success hands the list to the adapter.
 */
package com.norlaria.awards.impl.ui.fragment

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norlaria.awards.R
import com.norlaria.awards.databinding.FragmentRulesBinding
import com.norlaria.awards.impl.ui.adapters.RVRulesAdapter
import com.norlaria.awards.impl.viewmodel.RulesViewModel
import com.norlaria.awards.impl.viewmodel.model.RuleModel
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.extensions.getColorCompat
import com.norlaria.base.ui.navigator.NavigationActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class RulesFragment : BaseFragment<FragmentRulesBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentRulesBinding.inflate(inflater)

    private val viewModel: RulesViewModel by viewModel()
    /**
     * Assigned in setupView. It must be set before a Success result reaches observer, or reading
     * it throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: RVRulesAdapter
    override fun setupObservers() {
        viewModel.apply {
            getRules.observe(viewLifecycleOwner) { observer(it) }

            // When the user is logged out, both buttons open the same auth screen. They do nothing
            // if the fragment has no context at tap time.
            getIsLogged { isLogged ->
                if(isLogged){
                    binding.clSignUpOrLogin.clSignUpOrLogin.visibility = View.GONE
                }else{
                    binding.clSignUpOrLogin.clSignUpOrLogin.visibility = View.VISIBLE
                    binding.clSignUpOrLogin.btnLogin.setOnClickListener { context?.let { it1 -> NavigationActivity.goToAuthActivity(it1) } }
                    binding.clSignUpOrLogin.btnSignup.setOnClickListener { context?.let { it1 -> NavigationActivity.goToAuthActivity(it1) } }
                }
            }
        }
    }

    override fun setupView() {
        binding.apply {
            mAdapter = RVRulesAdapter()

            rvRules.adapter = mAdapter

            viewModel.getRules()

            val sourceString = getString(R.string.lbl_body_for_points_and_awards_description)
            // The string must have at least five characters. Otherwise the span's start index is
            // negative and setSpan throws.
            val wordToSpan: Spannable = SpannableString(sourceString);

            // The last five characters of the description link to the terms page
            wordToSpan.setSpan(clickReplySpan, wordToSpan.length - 5, wordToSpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            lblBodyForRulesAndPointsDescription.text = wordToSpan
            // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan, so
            // the link would not respond.
            lblBodyForRulesAndPointsDescription.movementMethod = LinkMovementMethod.getInstance();


        }
    }

    /**
     * The overlay belongs to the parent fragment's view. If there is no parent or view, the safe
     * calls make Loading a no-op.
     */
    private fun observer(result: ResultViewState<List<RuleModel>>) {
        when (result) {
            is ResultViewState.Loading -> (parentFragment?.view?.findViewById(com.norlaria.base.R.id.loading) as FrameLayout?)?.visibility =
                if (result.show) View.VISIBLE else View.GONE

            is ResultViewState.Error -> (activity as BaseActivity<*>).showErrorDialog(result.resultError)

            is ResultViewState.Success -> mAdapter.addAll(result.data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests the rules again on every resume, so the list is reloaded after returning from
        // another screen.
        viewModel.getRules()
    }


    /**
     * Tapping opens URL_TERMS through an ACTION_VIEW intent, so it is handled by whatever app
     * handles that link.
     */
    private val clickReplySpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(URL_TERMS)
                )
            )
        }

        // Draws the link in the primary color without the default underline. requireContext throws
        // if the fragment is detached while the text is drawn.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = requireContext().getColorCompat(com.norlaria.base.R.color.colorPrimary)
            ds.isUnderlineText = false
        }
    }

    companion object {
        private const val URL_TERMS = "https://rules.example/terminos-y-condiciones"
    }
}
