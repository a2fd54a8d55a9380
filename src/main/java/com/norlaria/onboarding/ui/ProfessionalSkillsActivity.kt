package com.norlaria.onboarding.ui

import android.content.Context
import android.content.Intent
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.visible
import com.norlaria.base.ui.model.OnboardModel
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.onboarding.R
import com.norlaria.onboarding.data.response.AuthResponse
import com.norlaria.onboarding.databinding.ProfessionalSkillsActivityBinding
import com.norlaria.onboarding.ui.adapter.ProfessionalSkillsAdapter
import com.norlaria.onboarding.ui.model.CategoryModel
import com.norlaria.onboarding.viewmodel.InterestViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfessionalSkillsActivity :
    BaseActivity<ProfessionalSkillsActivityBinding>(ProfessionalSkillsActivityBinding::inflate) {

    /**
     * Runs after the adapter reports a tap. It enables Continue only while the adapter holds at
     * least SELECTION_ITEMS_MIN (2) selections. It then mirrors the tapped category into
     * listCategorySelected.
     */
    private val onClickItem: (CategoryModel) -> Unit = {
        binding.btnContinue.isEnabled = adapterImportant.selecteds.size >= SELECTION_ITEMS_MIN
        updateCategorySelected(it)
    }

    /**
     * The click callback declared above is handed to the adapter. The lambda reads
     * adapterImportant only when a tap happens, so the field is already set by then.
     */
    private val adapterImportant = ProfessionalSkillsAdapter(onSelect = onClickItem)

    private val listCategorySelected = mutableListOf<Pair<Int, String>>()

    /**
     * Reads the model passed by startActivity under the same "onboardModel" key. It resolves to
     * null if the extra is missing or is not an OnboardModel.
     */
    private val onboardModel: OnboardModel? by lazy {
        intent.getSerializableExtra("onboardModel") as? OnboardModel
    }

    private val viewModel: InterestViewModel by viewModel()

    /**
     * Registration flows through the observers in order: onRegister success triggers saveUser, and
     * onSaveUser then opens the main activity as a new task.
     */
    override fun setupObservers() {
        viewModel.getProfessionalSkills.observe(this, ::handleInterests)
        viewModel.onRegister.observe(this, ::observerRegister)
        viewModel.onSaveUser.observe(this) {
            NavigationActivity.goToMainActivityNewTask(this)
        }
    }

    override fun setupView() {
        initToolbar()
        setUpLayoutFlexBox()
        binding.btnContinue.setOnClickListener {
            // The size check repeats the enabled-state rule. When onboardModel is null, the tap
            // does nothing.
            if (adapterImportant.selecteds.size >= SELECTION_ITEMS_MIN) {
                onboardModel?.let {
                    // Sends both the selected and unselected items, and the result arrives through
                    // onRegister.
                    viewModel.registerFinish(
                        it,
                        adapterImportant.selecteds,
                        adapterImportant.noSelecteds
                    )
                }
            }
        }
        viewModel.getInterests()
    }

    /**
     * Toggles membership by an (id, slug) pair, which Pair compares by value. For example, tapping
     * category (3, "design") once adds it, and tapping it again removes it.
     */
    private fun updateCategorySelected(it: CategoryModel) {
        if (listCategorySelected.contains(it.id to it.slug)) {
            listCategorySelected.remove(it.id to it.slug)
        } else {
            listCategorySelected.add(it.id to it.slug)
        }
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById(com.norlaria.base.R.id.topAppBar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Falls back to the interests title string when the caller supplied no ARG_TITLE extra.
        val titleToolBar = intent.getStringExtra("ARG_TITLE")
            ?: getString(R.string.onboard_interests_title)
        supportActionBar?.setTitle(titleToolBar)
    }

    private fun setUpLayoutFlexBox() {
        // Lays out chips left to right in rows, wrapping onto new rows from the start edge.
        binding.rvProfessionalSkills.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        binding.rvProfessionalSkills.adapter = adapterImportant
    }

    /**
     * Error and Loading states go to the base dialog and loader. On Success, the items are added
     * to the adapter, and the list is hidden when the payload is empty.
     */
    internal fun handleInterests(state: ResultViewState<List<CategoryModel>>) = with(binding) {
        when (state) {
            is ResultViewState.Error ->
                showErrorDialog(state.resultError)
            is ResultViewState.Loading ->
                loader(state.show)
            is ResultViewState.Success -> {
                adapterImportant.addAll(state.data)
                if (state.data.isEmpty()) {
                    rvProfessionalSkills.gone()
                } else {
                    rvProfessionalSkills.visible()
                }
            }
        }
    }

    internal fun observerRegister(resultViewState: ResultViewState<AuthResponse>) {
        when (resultViewState) {
            is ResultViewState.Loading ->
                loader(resultViewState.show)
            is ResultViewState.Success -> {
                // Only the user from the auth response is saved. Navigation waits for onSaveUser
                // to emit.
                viewModel.saveUser(resultViewState.data.user)
            }
            is ResultViewState.Error ->
                showErrorDialog(resultViewState.resultError)
        }
    }

    companion object {

        /**
         * Minimum number of selected categories both for enabling Continue and for submitting.
         */
        private const val SELECTION_ITEMS_MIN = 2

        fun startActivity(context: Context, model: OnboardModel?) {
            context.startActivity(Intent(context, ProfessionalSkillsActivity::class.java).apply {
                putExtra("onboardModel", model)
            })
        }
    }
}
