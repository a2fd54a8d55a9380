/*
 * Collects feedback text and a tester checkbox, sends them through FeedbackViewModel, and shows
 * the outcome. Clicks set up in setupView start the send. The sendFeedback LiveData then feeds
 * observer, which shows a loader, an error dialog or a success panel. Both success panel buttons
 * dismiss it: one closes the host activity, the other hides the panel so another message can be
 * sent.
 */
package com.norlaria.settings.impl.ui.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.visible
import com.norlaria.settings.databinding.FragmentFeedbackBinding
import com.norlaria.settings.impl.viewmodel.FeedbackViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedBackFragment : BaseFragment<FragmentFeedbackBinding>() {

    private val viewModel: FeedbackViewModel by viewModel()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentFeedbackBinding.inflate(inflater, container, false)

    override fun setupObservers() {

        // Observe difernets outcome from viewModel
        viewModel.sendFeedback.observe(viewLifecycleOwner, ::observer)
    }

    override fun setupView() {

        val binding = this.binding

        binding.btnSendFeedback.setOnClickListener {
            // Reads the text and checkbox at click time, so each tap sends the current form
            // contents.
            viewModel.sendFeedback(
                binding.etFeedback.text.toString(),
                binding.cbTester.isChecked
            )
        }

        val layoutSuccessFeedback = binding.layoutSuccessFeedback

        // Click listener to go to community
        layoutSuccessFeedback.btnGoToComunity.setOnClickListener {
            activity?.finish()
        }

        // Click listener to go to feedback
        layoutSuccessFeedback.btnGoToFeedback.setOnClickListener {
            // Hiding the panel returns to the form, which was already cleared when the send
            // succeeded.
            layoutSuccessFeedback.layoutFeedbackResultOk.gone()
        }
    }

    private fun observer(result: ResultViewState<Unit>) {
        val binding = this.binding

        // The cast in each branch requires the host activity to be a BaseActivity.
        when (result) {
            is ResultViewState.Error -> {
                val act = activity as BaseActivity<*>
                act.loader(false)
                act.showErrorDialog(result.resultError)
            }

            is ResultViewState.Loading -> {
                val act = activity as BaseActivity<*>
                act.loader(result.show)
            }

            is ResultViewState.Success -> {
                val act = activity as BaseActivity<*>
                // On success the loader is turned off and the form is reset before the success
                // panel appears.
                act.loader(false)
                binding.etFeedback.setText(null)
                binding.cbTester.isChecked = false
                binding.layoutSuccessFeedback.layoutFeedbackResultOk.visible()
            }

        }

    }

}
