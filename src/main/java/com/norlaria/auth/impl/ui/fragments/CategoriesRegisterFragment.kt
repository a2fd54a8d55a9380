/*
 * Final registration step: it shows interest categories in two wrapping lists and requires at
 * least four picks across both. It then sends the onboarding form and the picks to the view model
 * to finish registration. setupView reads the OnboardModel passed under "formRegister", wires the
 * toolbar, lists and continue button, then asks for interests. setupObservers routes the interests
 * result and the register result into the two observer methods. Both adapters share one click
 * callback, and a successful registration opens the main screen as a new task.
 */
package com.norlaria.auth.impl.ui.fragments

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.norlaria.auth.R
import com.norlaria.auth.databinding.FragmentRegisterCategoriesBinding
import com.norlaria.auth.impl.viewmodel.CategoriesViewModel
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.model.OnboardModel
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.onboarding.ui.adapter.InterestsAdapter
import com.norlaria.onboarding.ui.model.CategoryModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoriesRegisterFragment : BaseFragment<FragmentRegisterCategoriesBinding>() {

    companion object {
        /**
         * The count is taken over both lists together, so three important picks plus one other is
         * enough.
         */
        private const val SELECTION_ITEMS_MIN = 4
    }

    private val viewModel: CategoriesViewModel by viewModel()
    private var onboardModel: OnboardModel? = null

    /**
     * Must be declared before the adapters, because each adapter receives this lambda's value when
     * the adapter is constructed. The adapter references inside the lambda are only read when it
     * is called.
     */
    private val onClickItem: () -> Unit = {
        val size = adapterImportant.selecteds.size + adapterOthers.selecteds.size
        binding.btnContinue.isEnabled = size >= SELECTION_ITEMS_MIN
    }

    private val adapterImportant = InterestsAdapter(onSelect = onClickItem)
    private val adapterOthers = InterestsAdapter(onSelect = onClickItem)

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentRegisterCategoriesBinding.inflate(inflater, container, false)

    override fun setupObservers() {
        viewModel.onRegister.observe(viewLifecycleOwner) { observerRegister(it) }
        viewModel.getInterests.observe(viewLifecycleOwner) { observerInterests(it) }
    }

    override fun setupView() {
        initToolbar()
        setUpLayoutFlexBox()

        // The argument must be present, because the non-null cast throws if it is missing or of
        // another type.
        onboardModel = (arguments?.getSerializable("formRegister") as OnboardModel)
        Log.d("FORM_REGISTER_DATA", onboardModel.toString())

        binding.btnContinue.setOnClickListener {
            // The threshold is checked again here rather than relying only on the button's enabled
            // state.
            if (adapterImportant.selecteds.size + adapterOthers.selecteds.size >= SELECTION_ITEMS_MIN) {
                val selecteds = adapterImportant.selecteds + adapterOthers.selecteds

                // Important picks come first, then others. Slugs and ids stay in the same order,
                // and preferences and categories receive identical lists.
                onboardModel?.preferences = selecteds.map { it.slug }
                onboardModel?.preferencesId = selecteds.map { it.id }

                onboardModel?.categories = selecteds.map { it.slug }
                onboardModel?.categoriesId = selecteds.map { it.id }

                onboardModel?.let {
                    Log.d("FORM_REGISTER_DATA", it.toString())
                    // Both the chosen and the unchosen categories from both lists go to the view
                    // model.
                    viewModel.registerFinish(
                        it,
                        selecteds,
                        adapterImportant.noSelecteds + adapterOthers.noSelecteds
                    )
                }
            }
        }
        // Results arrive through observerInterests, which fills the adapters attached in
        // setUpLayoutFlexBox.
        viewModel.getInterests()
    }

    fun observerInterests(result: ResultViewState<Pair<List<CategoryModel>, List<CategoryModel>>>) {
        when (result) {
            is ResultViewState.Error -> (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            is ResultViewState.Loading -> (activity as BaseActivity<*>).loader(result.show)
            is ResultViewState.Success -> {
                // Each list's items are added before its visibility is set. An empty list hides
                // both its heading and its RecyclerView.
                adapterImportant.addAll(result.data.first)
                if(result.data.first.isEmpty()) {
                    binding.lblImportant.isVisible = false
                    binding.rvInterestsTop.isVisible = false
                }else{
                    binding.lblImportant.isVisible = true
                    binding.rvInterestsTop.isVisible = true
                }

                adapterOthers.addAll(result.data.second)
                if(result.data.second.isEmpty()) {
                    binding.lblOthers.isVisible = false
                    binding.rvInterestsBottom.isVisible = false
                }else{
                    binding.lblOthers.isVisible = true
                    binding.rvInterestsBottom.isVisible = true
                }
            }
        }
    }


    private fun initToolbar() {
        binding.appBar.apply {
            topAppBar.setNavigationOnClickListener { findNavController().popBackStack() }
            topAppBar.title = getString(R.string.register_title)
            // This is shown as step 3, with the progress bar at 100.
            tvStep.text = getString(R.string.register_title_step, 3)
            pbRegister.progress = 100
        }
    }

    /**
     * Each RecyclerView gets its own FlexboxLayoutManager, since a layout manager cannot be
     * attached to two RecyclerViews. Rows wrap and start-align so the chips flow like text.
     */
    private fun setUpLayoutFlexBox() {
        val layoutManager1 = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW // main axis
            justifyContent = JustifyContent.FLEX_START // main axis
        }
        binding.rvInterestsTop.layoutManager = layoutManager1

        val layoutManager2 = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW // main axis
            justifyContent = JustifyContent.FLEX_START // main axis
        }
        binding.rvInterestsBottom.layoutManager = layoutManager2

        binding.rvInterestsTop.adapter = adapterImportant
        binding.rvInterestsBottom.adapter = adapterOthers
    }

    //observers
    fun observerRegister(resultViewState: ResultViewState<Unit>) {
        // Success and Error both hide the loader first, so it is not left showing over the dialog
        // or the next screen.
        when (resultViewState) {
            is ResultViewState.Loading -> (activity as BaseActivity<*>).loader(resultViewState.show)
            is ResultViewState.Success -> {
                (activity as BaseActivity<*>).loader(false)
                // If the fragment is detached, context is null and no navigation happens.
                context?.let { NavigationActivity.goToMainActivityNewTask(it) }
            }
            is ResultViewState.Error -> {
                (activity as BaseActivity<*>).loader(false)
                (activity as BaseActivity<*>).showErrorDialog(resultViewState.resultError)
            }
        }
    }
}
