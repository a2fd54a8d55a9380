/*
 * Shows a user's course sections in a list: the view model fetches them and reports loading, error
 * or success states to a single observer, which toggles the loader, an error dialog or the
 * empty-state views.
 */
package com.norlaria.profile.impl.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.visible
import com.norlaria.profile.databinding.FragmentCoursesProfileBinding
import com.norlaria.profile.impl.ui.adapters.CoursesProfileAdapter
import com.norlaria.profile.impl.viewmodel.MyCoursesViewModel
import com.norlaria.profile.impl.viewmodel.model.CourseSectionModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user id comes through newInstance, which keeps it in arguments for a re-created fragment, and
 * is the only input passed to the course request.
 */
internal class CoursesFragment : BaseFragment<FragmentCoursesProfileBinding>() {

    private val idUser: Long get() = arguments?.getLong(ID_USER_KEY) ?: 0L

    private val viewModel: MyCoursesViewModel by viewModel()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCoursesProfileBinding = FragmentCoursesProfileBinding.inflate(inflater)

    override fun setupObservers() {
        // Tying the observer to viewLifecycleOwner keeps updates from touching binding after the
        // view is destroyed.
        viewModel.getCourses.observe(viewLifecycleOwner, ::observer)
    }

    override fun setupView() {
        // The adapter must be set before results arrive, because the observer casts
        // rvSections.adapter to CoursesProfileAdapter.
        binding.rvSections.adapter = CoursesProfileAdapter()
        viewModel.getCourses(idUser)
    }

    private fun observer(result: ResultViewState<List<CourseSectionModel>>) {
        // The host activity must be a BaseActivity, or this cast throws.
        if (result is ResultViewState.Error) {
            (activity as BaseActivity<*>).showErrorDialog(result.resultError)
        } else if (result is ResultViewState.Loading) {
            binding.loader.visibility = if (result.show) View.VISIBLE else View.GONE
        } else if (result is ResultViewState.Success) {
            // An empty list only shows the empty views; the adapter is left unchanged.
            if (result.data.isEmpty()) {
                binding.ivEmpty.visible()
                binding.tvEmpty.visible()
            } else {
                binding.ivEmpty.gone()
                binding.tvEmpty.gone()
                (binding.rvSections.adapter as CoursesProfileAdapter).addAll(result.data)
            }
        }
    }

    companion object {
        private const val ID_USER_KEY = "ID_USER_KEY"

        fun newInstance(idUser: Long) = CoursesFragment().apply {
            arguments = Bundle().apply { putLong(ID_USER_KEY, idUser) }
        }
    }
}
