/*
 * Shows a paged list of courses or specializations for one category, or of free courses, opened
 * with the extras that startActivity puts on the intent. setupView reads the title and
 * specialization flag, builds the adapter whose click opens a landing screen, and attaches the
 * scroll listener. setupObservers subscribes to the view model's getCategories result and sends
 * the first request. Each success stores the total count, whether a next page exists and its
 * offset, which the scroll listener uses to ask for the following page. The first request reads
 * isSpecialization, so setupView must have run before it.
 */
package com.norlaria.courses.impl.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.courses.databinding.ActivitySearchCategoriesDetailBinding
import com.norlaria.courses.impl.ui.adapters.CategoriesRVAdapter
import com.norlaria.courses.impl.viewmodel.SearchCategoriesDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchCategoriesDetailActivity : BaseActivity<ActivitySearchCategoriesDetailBinding>(ActivitySearchCategoriesDetailBinding::inflate) {
  companion object {
    private const val LOAD_LIMIT = 10
    const val TITLE_ARG = "SearchCategoriesDetailActivity_TITLE_ARG"
    const val CATEGORY_SLUG = "SearchCategoriesDetailActivity_CATEGORY_SLUG"
    const val IS_SPECIALIZATION = "SearchCategoriesDetailActivity_IS_SPECIALIZATION"
    const val IS_FREE_COURSES = "IS_FREE_COURSES"

    /**
     * freeCourses defaults to false, so callers that omit it get the category list rather than
     * free courses.
     */
    fun startActivity(
      context: Context,
      title: String,
      isSpecialization: Boolean,
      categorySlug: String,
      freeCourses: Boolean = false,
    ) {
      val searchCategoriesDetailIntent =
        Intent(context, SearchCategoriesDetailActivity::class.java)
      searchCategoriesDetailIntent.putExtra(TITLE_ARG, title)
      searchCategoriesDetailIntent.putExtra(IS_SPECIALIZATION, isSpecialization)
      searchCategoriesDetailIntent.putExtra(CATEGORY_SLUG, categorySlug)
      searchCategoriesDetailIntent.putExtra(IS_FREE_COURSES, freeCourses)
      context.startActivity(searchCategoriesDetailIntent)
    }
  }

  private val viewModel: SearchCategoriesDetailViewModel by viewModel()
  /**
   * Null when the extra is absent; the first request then sends an empty slug.
   */
  private val slug: String? by lazy { intent.getStringExtra(CATEGORY_SLUG) }
  private val isFreeCourses: Boolean by lazy { intent.getBooleanExtra(IS_FREE_COURSES, false) }
  private lateinit var mAdapter: CategoriesRVAdapter
  /**
   * True only after a success with a non-blank next link, and cleared before each page request, so
   * at most one request is in flight per response.
   */
  private var hasNextItems = false
  private var isSpecialization = false
  /**
   * Stays null until a response carries a next link, so requests fall back to offset 0.
   */
  private var nextOffSet: Int? = null
  private var totalItemCount: Int? = null

  override fun setupView() = with(binding) {
    binding.ivBack.setOnClick { onBackPressedDispatcher.onBackPressed() }
    isSpecialization = intent.getBooleanExtra(IS_SPECIALIZATION, false)
    tvTitle.text = intent.getStringExtra(TITLE_ARG)
    // A click opens the specialization landing when the intent flag is true, otherwise the course
    // landing, passing the clicked item's slug.
    mAdapter = CategoriesRVAdapter(
      clickItem = {
        if (isSpecialization) {
          NavigationActivity.goToLandingSpecialization(
            this@SearchCategoriesDetailActivity,
            it.slug
          )
        } else {
          NavigationActivity.goToLandingCourse(
            this@SearchCategoriesDetailActivity,
            it.slug
          )
        }
      }
    )
    rvListCategoriesDetail.adapter = mAdapter
    rvListCategoriesDetail.addOnScrollListener(rvScrollListener)
  }

  // Requests the next page once while more items are announced by the last response
  private val rvScrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      super.onScrolled(recyclerView, dx, dy)
      val manager = recyclerView.layoutManager as LinearLayoutManager
      val layoutSize = manager.itemCount
      // Clearing the flag first means later onScrolled calls do nothing until the next success
      // sets it again.
      if (hasNextItems) {
        hasNextItems = false
        totalItemCount?.let {
          // With a total of 25 and 21 rows in the layout, 21 <= 25, so the next page is still
          // requested.
          if (layoutSize <= it) {
            if (isFreeCourses) {
              viewModel.getFreeCourses(nextOffSet ?: 0)
            } else {
              viewModel.getCategories(
                isSpecialization,
                LOAD_LIMIT,
                nextOffSet ?: 0,
                intent.getStringExtra(CATEGORY_SLUG).toString()
              )
            }
          }
        }
      }
    }
  }

  override fun setupObservers(){
    viewModel.getCategories.observe(this) {
      when (it) {
        is ResultViewState.Error -> {
          showErrorDialog(it.resultError) { finish() }
        }
        is ResultViewState.Loading -> if (totalItemCount == null) loader(it.show)
        is ResultViewState.Success -> {
          totalItemCount = it.data.count
          hasNextItems = it.data.next.isNullOrBlank().not()
          if (hasNextItems) {
            // The offset for the next page is taken from the "next" URL
            nextOffSet = Uri.parse(it.data.next).getQueryParameter("offset")?.toInt()
          }
          if (hasNextItems) mAdapter.addLoading()
          it.data.results?.let {
            // An empty adapter means the first page, which goes through addAll; later pages go
            // through addMoreAll.
            if (mAdapter.itemCount == 0) {
              mAdapter.addAll(it)
            } else {
              mAdapter.addMoreAll(it)
            }
          }
        }
      }
    }
    // Free courses take only the offset; the flag, limit and slug are not sent.
    if (isFreeCourses) {
      viewModel.getFreeCourses(nextOffSet ?: 0)
    } else {
      viewModel.getCategories(
        isSpecialization,
        LOAD_LIMIT,
        nextOffSet ?: 0,
        slug ?: ""
      )
    }
  }
}
