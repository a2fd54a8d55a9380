/*
 * Shows video categories in a bottom sheet, pre-checks those whose id matches an earlier
 * selection, and returns the checked list to the caller through a callback on save. onViewCreated
 * subscribes to the view model's category state, then starts the fetch. observerCategories handles
 * each state: it toggles the progress loader, shows an error dialog on the hosting activity, or
 * fills the adapter. The binding exists only between onCreateView and onDestroyView.
 */
package com.norlaria.video.impl.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.video.databinding.BottomSheetUploadVideoCategoriesBinding
import com.norlaria.video.impl.ui.adapter.CategoriesAdapter
import com.norlaria.video.impl.viewmodel.CategoriesViewModel
import com.norlaria.video.impl.viewmodel.model.CategoryVideoModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoCategoriesBottomSheetDialog(
  private val previousSelections: List<CategoryVideoModel> = emptyList(),
  private val listChecked: (list: List<CategoryVideoModel>) -> Unit = {}
) : BottomSheetDialogFragment() {

  companion object {
    fun newInstance(
      previousSelections: List<CategoryVideoModel>,
      listChecked: (list: List<CategoryVideoModel>) -> Unit
    ): VideoCategoriesBottomSheetDialog {
      return VideoCategoriesBottomSheetDialog(previousSelections, listChecked)
    }
  }

  private var _binding: BottomSheetUploadVideoCategoriesBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView has cleared _binding.
   */
  private val binding get() = _binding!!
  private val viewModel: CategoriesViewModel by viewModel()
  private val mAdapter: CategoriesAdapter by lazy { CategoriesAdapter() }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Restored by the system without the constructor's values and callbacks: close it.
    if (savedInstanceState != null) dismiss()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = BottomSheetUploadVideoCategoriesBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.getCategories.observe(this, this::observerCategories)
    binding.rvCategories.adapter = mAdapter
    // Starts the fetch whose Loading, Error and Success states reach observerCategories through
    // the subscription above.
    viewModel.getCategories()
    binding.ivClosePage2.setOnClickListener { dismissAllowingStateLoss() }
    binding.btnSave.setOnClickListener {
      // Closing with the close icon skips this callback, so the caller only hears about selections
      // confirmed with save.
      listChecked(mAdapter.getCategoriesSelected())
      dismissAllowingStateLoss()
    }
  }

  private fun observerCategories(result: ResultViewState<List<CategoryVideoModel>>) {
    when (result) {
      is ResultViewState.Error -> (activity as BaseActivity<*>).showErrorDialog(result.resultError)
      is ResultViewState.Loading -> {
        binding.progressLoader.isVisible = result.show
      }
      is ResultViewState.Success -> {
        // Mark categories that were already selected before opening the dialog
        val listCheckedPrevious = mutableListOf<CategoryVideoModel>()
        // Each fetched category is compared by id with every previous selection, so 10 categories
        // and 3 selections take 30 comparisons; every category is added, matched or not.
        result.data.forEach { category ->
          previousSelections.forEach { selected ->
            if (category.id == selected.id) {
              // Sets the flag on the fetched model itself; a category with no match keeps the
              // check value it arrived with.
              category.check = true
            }
          }
          listCheckedPrevious.add(category)
        }
        mAdapter.addAll(listCheckedPrevious)
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared so the fragment does not keep the destroyed view hierarchy alive.
    _binding = null
  }
}
