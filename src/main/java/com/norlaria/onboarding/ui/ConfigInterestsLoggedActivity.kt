/*
 * Lets a signed-in user pick interests and professional skills in two flexbox lists, then saves
 * both and updates the user. setupView attaches the adapters and starts both loads, and the handle
 * methods fill the lists. Continue then runs a chain of calls through the observers: saving
 * interests triggers saving skills, that triggers updateUser, and a successful update ends the
 * activity with RESULT_OK. Continue is enabled only while each list has at least
 * SELECTION_ITEMS_MIN selections.
 */
package com.norlaria.onboarding.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.visible
import com.norlaria.onboarding.databinding.ConfigInterestsLoggedActivityBinding
import com.norlaria.onboarding.ui.adapter.InterestsAdapter
import com.norlaria.onboarding.ui.adapter.ProfessionalSkillsAdapter
import com.norlaria.onboarding.ui.model.CategoryModel
import com.norlaria.onboarding.viewmodel.InterestViewModel
import com.norlaria.onboarding.viewmodel.OnboardInterestsViewModel
import com.norlaria.session.impl.repository.entities.UserEntity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfigInterestsLoggedActivity : BaseActivity<ConfigInterestsLoggedActivityBinding>(ConfigInterestsLoggedActivityBinding::inflate) {

    /**
     * Recomputes whether Continue is enabled after any tap in the interests list; for example, 2
     * interests and 1 skill leave it disabled, while 2 of each enable it.
     */
    private val onClickItem: () -> Unit = {
        if (adapterImportant.selecteds.size >= SELECTION_ITEMS_MIN &&
            professionalSkillsAdapterImportant.selecteds.size >= SELECTION_ITEMS_MIN
        ) {
            binding.btnContinue.isEnabled = true
        } else {
            binding.btnContinue.isEnabled = false
        }
    }

    /**
     * Same check as onClickItem, typed to take the CategoryModel that the skills adapter passes on
     * a tap; the model itself is ignored.
     */
    private val onClickItem2: (CategoryModel) -> Unit = {
        if (adapterImportant.selecteds.size >= SELECTION_ITEMS_MIN &&
            professionalSkillsAdapterImportant.selecteds.size >= SELECTION_ITEMS_MIN
        ) {
            binding.btnContinue.isEnabled = true
        } else {
            binding.btnContinue.isEnabled = false
        }
    }

    /**
     * Declared after the click lambdas that read it, which works because the lambdas only read
     * these properties when a tap invokes them, after construction.
     */
    private val adapterImportant = InterestsAdapter(
        onSelect = onClickItem
    )

    private val professionalSkillsAdapterImportant = ProfessionalSkillsAdapter(
        onSelect = onClickItem2
    )

    private val viewModel: OnboardInterestsViewModel by viewModel()
    private val professionalSkillsViewModel: InterestViewModel by viewModel()

    // region Setups
    override fun setupObservers() {
        viewModel.getInterests.observe(this) { state ->
            handleGetCategories(state)
        }

        // Second step of the save chain: once interests are saved, sends the selected skills as
        // (id, slug) pairs.
        viewModel.saveInterests.observe(this) { state ->
            professionalSkillsViewModel.saveInterests(professionalSkillsAdapterImportant.selecteds.map { it.id to it.slug })
        }

        professionalSkillsViewModel.getProfessionalSkills.observe(this) { state ->
            handleProfessionalSkills(state)
        }

        // Third step: the argument order is skill slugs, skill ids, interest slugs, then interest
        // ids, and each list is built from the same adapter selection so the positions line up.
        professionalSkillsViewModel.saveInterests.observe(this) { state ->
            viewModel.updateUser(
                professionalSkillsAdapterImportant.selecteds.map { it.slug },
                professionalSkillsAdapterImportant.selecteds.map { it.id },
                adapterImportant.selecteds.map { it.slug },
                adapterImportant.selecteds.map { it.id },
            )
        }

        // Last step of the chain: handleUpdateUser closes the screen on success.
        viewModel.updateUser.observe(this) { handleUpdateUser(it) }
    }

    override fun setupView() = binding.run {
        initToolbar()
        setUpLayoutFlexBox()
        setUpLayoutFlexBox2()
        btnContinue.setOnClickListener {
            // Repeats the minimum check, so the save chain cannot start below the minimum even if
            // the button was enabled at that moment.
            if (adapterImportant.selecteds.size >= SELECTION_ITEMS_MIN &&
                professionalSkillsAdapterImportant.selecteds.size >= SELECTION_ITEMS_MIN
            ) {
                // Only the interests adapter's selected and unselected items go here, because the
                // skills are saved by the next step of the chain.
                viewModel.saveInterests(adapterImportant.selecteds, adapterImportant.noSelecteds)
            }
        }
        // Both loads start after the adapters are attached, so handleGetCategories and
        // handleProfessionalSkills always have a list to fill.
        viewModel.getInterests()
        professionalSkillsViewModel.getInterests()
    }
    // endregion Setups

    override fun onSupportNavigateUp(): Boolean {
        // Runs the back action before returning the default up-navigation result.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(com.norlaria.base.R.id.topAppBar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Configurar mis intereses"
    }

    private fun setUpLayoutFlexBox() = binding.run {
        rvCategories.layoutManager = FlexboxLayoutManager(this@ConfigInterestsLoggedActivity).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        rvCategories.adapter = adapterImportant
    }

    private fun setUpLayoutFlexBox2() = binding.run {
        rvProfessionalSkills.layoutManager = FlexboxLayoutManager(this@ConfigInterestsLoggedActivity).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        rvProfessionalSkills.adapter = professionalSkillsAdapterImportant
    }

    fun handleGetCategories(state: ResultViewState<List<CategoryModel>>) {
        binding.run {
            when (state) {
                is ResultViewState.Error -> showErrorDialog(state.resultError)
                is ResultViewState.Loading -> loader(state.show)
                is ResultViewState.Success -> {
                    // Data is passed to the adapter even when it is empty, and the list view is
                    // then hidden.
                    adapterImportant.addAll(state.data)
                    if (state.data.isEmpty()) {
                        rvCategories.visibility = View.GONE
                    } else {
                        rvCategories.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    fun handleProfessionalSkills(state: ResultViewState<List<CategoryModel>>) {
        binding.run {
            when (state) {
                is ResultViewState.Error -> showErrorDialog(state.resultError)
                is ResultViewState.Loading -> loader(state.show)
                is ResultViewState.Success -> {
                    professionalSkillsAdapterImportant.addAll(state.data)
                    if (state.data.isEmpty()) {
                        // Uses the gone/visible extensions to give the skills list the same
                        // empty-list handling as the categories list.
                        rvProfessionalSkills.gone()
                    } else {
                        rvProfessionalSkills.visible()
                    }
                }
            }
        }
    }

    fun handleUpdateUser(state: ResultViewState<UserEntity>) {
        binding.run {
            when (state) {
                is ResultViewState.Error -> showErrorDialog(state.resultError)
                is ResultViewState.Loading -> loader(state.show)
                is ResultViewState.Success -> {
                    // A caller only receives RESULT_OK if it launched this screen for a result,
                    // and the companion's startActivity does not do that.
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    companion object {

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ConfigInterestsLoggedActivity::class.java))
        }

        /**
         * Each of the two lists needs at least this many selections before Continue is enabled and
         * saving can start.
         */
        private const val SELECTION_ITEMS_MIN = 2
    }
}
