/*
 * Shows a two-column grid of interest categories, lets the user pick them, and saves the choice
 * before opening the main screen. setupView wires the grid and button and asks the view model to
 * load interests. setupObservers feeds load states into the adapter and navigates once a save
 * result arrives. The adapter's selection, read by both the tap callback and the button, gates
 * continuing at two items.
 */
package com.norlaria.onboarding.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norlaria.onboarding.R
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.onboarding.databinding.OnboardInterestsActivityBinding
import com.norlaria.onboarding.ui.adapter.NewInterestsAdapter
import com.norlaria.onboarding.ui.model.CategoryModel
import com.norlaria.onboarding.viewmodel.OnboardInterestsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardInterestsActivity :
    BaseActivity<OnboardInterestsActivityBinding>(OnboardInterestsActivityBinding::inflate) {
    companion object {
        private const val SELECTION_ITEMS_MIN = 2

        fun startActivity(context: Context) {
            Intent(context, OnboardInterestsActivity::class.java).also(context::startActivity)
        }
    }

    /**
     * Runs after every item tap to re-evaluate the button: one selection keeps it disabled, two
     * enables it.
     */
    private val onClickItem: () -> Unit = {
        val countSelected = adapterImportant.selecteds.size
        binding.btnContinue.isEnabled = countSelected >= SELECTION_ITEMS_MIN
    }

    /**
     * Must stay below onClickItem, because the lambda is read when the adapter is built; declared
     * later, it would still be unset at that point.
     */
    private val adapterImportant = NewInterestsAdapter(onSelect = onClickItem)
    private val viewModel: OnboardInterestsViewModel by viewModel()

    override fun setupView() = with(binding) {
        initToolbar()

        rvInterests.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rvInterests.adapter = adapterImportant

        // An "ARG_BTN_TEXT" extra overrides the label; startActivity never sets it, so those
        // launches use the default string.
        btnContinue.text = intent.getStringExtra("ARG_BTN_TEXT") ?: getString(R.string.onboard_interests_btn_next)
        btnContinue.setOnClickListener {
            // Checked again so saving never starts with fewer than two selections, whatever the
            // button's enabled state.
            if (adapterImportant.selecteds.size >= SELECTION_ITEMS_MIN) {
                viewModel.saveInterests(adapterImportant.selecteds, adapterImportant.noSelecteds)
            }
        }

        viewModel.getInterests()
    }

    override fun setupObservers() = with(viewModel) {
        getInterests.observe(this@OnboardInterestsActivity, ::observerGetInterests)
        // Any emitted value navigates; its content is not inspected.
        saveInterests.observe(this@OnboardInterestsActivity) {
            NavigationActivity.goToMainActivityNewTask(this@OnboardInterestsActivity)
        }
    }

    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(com.norlaria.base.R.id.topAppBar)
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }

        // Same fallback pattern as the button label, using "ARG_TITLE".
        var title = intent.getStringExtra("ARG_TITLE")
        title = title ?: getString(R.string.onboard_interests_title)

        title!!
        supportActionBar?.title = title
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    private fun observerGetInterests(state: ResultViewState<List<CategoryModel>>) = with(binding) {
        when (state) {
            is ResultViewState.Error -> showErrorDialog(state.resultError)
            is ResultViewState.Loading -> loader(state.show)
            is ResultViewState.Success -> {
                adapterImportant.addAll(state.data)
                // An empty result hides the grid entirely instead of showing an empty list.
                if (state.data.isEmpty()) {
                    rvInterests.visibility = View.GONE
                } else {
                    rvInterests.visibility = View.VISIBLE
                }
            }
        }
    }
}
