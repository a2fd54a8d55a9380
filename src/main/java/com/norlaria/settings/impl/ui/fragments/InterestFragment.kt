/*
 * Shows interest categories, lets the user toggle them and filter them by search text, then saves
 * the chosen set. When the view is set up it asks InterestViewModel for interests. Its observer
 * first seeds the selection from items already marked checked, then hands the data to the adapter.
 * Taps from the adapter toggle entries in listCategorySelected, and the save button sends that
 * list to the view model. The save result drives the activity loader and returns to the previous
 * screen on success.
 */
package com.norlaria.settings.impl.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseFragment
import com.norlaria.settings.R
import com.norlaria.settings.databinding.FragmentInterestBinding
import com.norlaria.settings.impl.ui.adapters.InterestAdapter
import com.norlaria.settings.impl.viewmodel.InterestViewModel
import com.norlaria.settings.impl.viewmodel.model.InterestModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InterestFragment : BaseFragment<FragmentInterestBinding>() {

    /**
     * Built lazily on first use in setupView; its click callback toggles the tapped category in
     * the selection list.
     */
    private val interestAdapter: InterestAdapter by lazy {
        InterestAdapter(
            clickItem = {
                updateCategorySelected(it)
            }
        )
    }
    /**
     * Current selection as (id, slug) pairs; Pair equality compares both parts, so an entry
     * matches only when id and slug are both equal. It is filled by the initial checked items and
     * adapter taps, and read by the save button.
     */
    private val listCategorySelected = mutableListOf<Pair<Int, String>>()

    /**
     * Toggles membership: a pair that is present is removed, one that is absent is added. Example:
     * with [(3, "art")], tapping id 3 slug "art" leaves [], and tapping it again gives [(3,
     * "art")].
     */
    private fun updateCategorySelected(it: InterestModel) {
        if (listCategorySelected.contains(it.id to it.slug)) {
            listCategorySelected.remove(it.id to it.slug)
        }else{
            listCategorySelected.add(it.id to it.slug)
        }
    }

    private val viewModel by viewModel<InterestViewModel>()
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentInterestBinding.inflate(inflater, container, false)


    override fun setupObservers() {
        // Both observers are bound to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        viewModel.getInterests.observe(viewLifecycleOwner, ::observerInterests)
        viewModel.saveInterests.observe(viewLifecycleOwner, ::observerSave)
    }

    override fun setupView() {
        with(binding) {
            initToolbar()
            setUpLayoutFlexBox()
            rvCategories.adapter = interestAdapter

            // The request goes out after the adapter is attached, so the Success branch fills an
            // adapter that is already on the list.
            viewModel.getInterests()
            btnSave.setOnClickListener {
                // Sends the live selection list itself, not a snapshot.
                viewModel.saveInterests(listCategorySelected)
            }
            editTextSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Each text change runs the adapter's filter with the whole current text.
                    interestAdapter.filter.filter(s.toString())
                }
            })
        }
    }

    private fun initToolbar() {
        with(binding) {
            appBar.topAppBar.setNavigationOnClickListener {
                // The back arrow pops this screen off the navigation stack.
                findNavController().popBackStack()
            }
            appBar.topAppBar.title = getString(R.string.interest_title)
        }
    }

    private fun setUpLayoutFlexBox() {
        // ROW direction with FLEX_START justification lays the category items left to right,
        // aligned to the start of each line.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding.rvCategories.layoutManager = layoutManager
    }

    private fun observerInterests(resultViewState: ResultViewState<List<InterestModel>>) {
        with(binding) {
            when (resultViewState) {
                is ResultViewState.Loading -> {
                    progressCircular.show()
                }

                is ResultViewState.Success -> {
                    progressCircular.hide()
                    // List of interests already choosed for this user
                    resultViewState.data.filter { item -> item.isChecked }.forEach {
                        // Each already-checked item goes through the toggle and is added while
                        // absent. This runs before addItems, so the selection matches the checks
                        // shown.
                        updateCategorySelected(it)
                    }
                    interestAdapter.addItems(resultViewState.data)
                }

                is ResultViewState.Error -> {
                    // The error dialog is shown by the host activity, which must be a BaseActivity
                    // for this cast to succeed.
                    progressCircular.hide()
                    (activity as BaseActivity<*>).showErrorDialog(resultViewState.resultError)
                }

            }
        }
    }

    private fun observerSave(resultViewState: ResultViewState<Unit>) {
        // Loading passes its show flag to the activity loader; Success and Error both switch the
        // loader off.
        when (resultViewState) {
            is ResultViewState.Loading -> {
                (activity as BaseActivity<*>).loader(resultViewState.show)
            }

            is ResultViewState.Success -> {
                (activity as BaseActivity<*>).loader(false)
                // A successful save leaves the screen.
                findNavController().popBackStack()
            }

            is ResultViewState.Error -> {
                (activity as BaseActivity<*>).loader(false)
                (activity as BaseActivity<*>).showErrorDialog(resultViewState.resultError)
            }


        }
    }


}
