/*
 * Lets the user pick interest categories from a list and saves the choice. setupView builds the
 * toolbar and list, wires the continue button and asks the view model for categories.
 * setupObservers shows loading, errors or the loaded categories, and closes the screen with
 * RESULT_OK once saving reports back. The adapter holds which categories are selected, and both
 * its selected and unselected lists go to the view model.
 */
package com.norlaria.onboarding.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.onboarding.databinding.ConfigInterestsActivityBinding
import com.norlaria.onboarding.ui.adapter.InterestsAdapter
import com.norlaria.onboarding.ui.model.CategoryModel
import com.norlaria.onboarding.viewmodel.OnboardInterestsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfigInterestsActivity :
  BaseActivity<ConfigInterestsActivityBinding>(ConfigInterestsActivityBinding::inflate) {
  private val viewModel by viewModel<OnboardInterestsViewModel>()
  // Continue is only enabled once enough categories are selected
  private val onClickItem = {
    val total = adapterImportant.selecteds.size
    binding.btnContinue.isEnabled = total >= SELECTION_ITEMS_MIN
  }
  /**
   * Must be declared after onClickItem, because the lambda is passed in at construction and would
   * otherwise still be uninitialized; the lambda reads this adapter only when a click happens.
   */
  private val adapterImportant: InterestsAdapter = InterestsAdapter(onSelect = onClickItem)

  override fun setupView(): Unit = with(binding) {
    initToolbar()
    setUpLayoutFlexBox()
    btnContinue.setOnClickListener {
      // Checks the minimum again on click, so saving never starts with fewer than two selected.
      if (adapterImportant.selecteds.size >= SELECTION_ITEMS_MIN) {
        viewModel.saveInterests(
          adapterImportant.selecteds,
          adapterImportant.noSelecteds
        )
      }
    }
    viewModel.getInterests()
  }

  override fun setupObservers(): Unit = with(viewModel) {
    getInterests.observe(this@ConfigInterestsActivity, ::observerGetInterests)
    saveInterests.observe(this@ConfigInterestsActivity, {
      setResult(Activity.RESULT_OK)
      finish()
    })
  }

  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return super.onSupportNavigateUp()
  }

  private fun initToolbar() {
    setSupportActionBar(findViewById<Toolbar>(com.norlaria.base.R.id.topAppBar))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.title = "Configurar mis intereses"
  }

  /**
   * Items run in a row starting at the left edge, so categories sit side by side in the list
   * instead of one per line.
   */
  private fun setUpLayoutFlexBox() = with(binding) {
    val layoutManager = FlexboxLayoutManager(this@ConfigInterestsActivity)
    layoutManager.flexDirection = FlexDirection.ROW
    layoutManager.justifyContent = JustifyContent.FLEX_START
    rvCategories.run {
      this.layoutManager = layoutManager
      adapter = adapterImportant
    }
  }

  private fun observerGetInterests(
    stateView: ResultViewState<List<CategoryModel>>
  ) = with(binding) {
    when (stateView) {
      is ResultViewState.Success -> {
        adapterImportant.addAll(stateView.data)
        // An empty result hides the list rather than showing a blank area.
        if (stateView.data.isEmpty()) rvCategories.visibility = View.GONE
        else rvCategories.visibility = View.VISIBLE
      }
      is ResultViewState.Error -> showErrorDialog(stateView.resultError)
      is ResultViewState.Loading -> loader(stateView.show)
    }
  }

  companion object {
    /**
     * With one category selected, continue stays disabled; with two or more, it is enabled.
     */
    private const val SELECTION_ITEMS_MIN = 2

    fun startActivity(context: Context) {
      context.startActivity(Intent(context, ConfigInterestsActivity::class.java))
    }
  }
}
