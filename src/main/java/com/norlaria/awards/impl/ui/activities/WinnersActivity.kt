/*
 * Shows a paged list of lotteries, ten at a time. setupView attaches the adapter and scroll
 * listener, then requests the first page with a null offset. Each result from the view model's
 * LiveData goes to getAllLotteries. On success it stores the total count, reads the offset of the
 * next page from the response's next link, and sets hasNextItems, which the scroll listener uses
 * to ask for one more page.
 */
package com.norlaria.awards.impl.ui.activities

import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.awards.databinding.ActivityWinnersBinding
import com.norlaria.awards.impl.data.response.WinnersResponse
import com.norlaria.awards.impl.ui.adapters.LotteriesAdapter
import com.norlaria.awards.impl.viewmodel.WinnersViewModel
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class WinnersActivity : BaseActivity<ActivityWinnersBinding>(ActivityWinnersBinding::inflate) {

    private val viewModel: WinnersViewModel by viewModel()

    private val lotteriesAdapter: LotteriesAdapter by lazy {
        LotteriesAdapter()
    }

    /**
     * Stays null until a response carries a next link with an offset, so the first request is sent
     * with a null offset.
     */
    private var nextOffSet: Int? = null
    /**
     * Set per received page and cleared by the scroll listener before it requests more, so
     * scrolling sends at most one request per page.
     */
    private var hasNextItems: Boolean = false
    private var totalItemCount: Int? = null

    companion object {
        private const val LOAD_LIMIT = 10
    }

    override fun setupObservers() = with(viewModel) {
        getAllLotteries.observe(this@WinnersActivity) { getAllLotteries(it) }
    }

    override fun setupView() = with(binding) {

        btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        rvLotteries.adapter = lotteriesAdapter
        rvLotteries.addOnScrollListener(rvScrollListener)

        viewModel.getAllLotteries(LOAD_LIMIT, nextOffSet)
    }

    // Requests the next page once per received page while more items are available.
    private val rvScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager: LinearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                val currentItemsCount = layoutManager.itemCount
                if (hasNextItems) {
                    hasNextItems = false

                    // Before any page arrives, totalItemCount is null and nothing is requested.
                    totalItemCount?.let {
                        // Example: count 35 with 10 items loaded gives 10 <= 35, so the next page
                        // is requested.
                        if (currentItemsCount <= it) {
                            viewModel.getAllLotteries(
                                limit = LOAD_LIMIT,
                                offset = nextOffSet
                            )
                        }
                    }
                }
            }
        }

    private fun getAllLotteries(resultViewState: ResultViewState<WinnersResponse>) = with(binding) {
        when (resultViewState) {
            is ResultViewState.Loading -> resultViewState.show

            is ResultViewState.Success -> {
                val response = resultViewState.data
                totalItemCount = resultViewState.data.count

                // A null or blank next link marks the last page, and no loading item or further
                // request follows.
                hasNextItems = response.next?.isNotBlank() == true
                response.next?.let {
                    if (hasNextItems) {
                        val uri: Uri = Uri.parse(it)
                        // Example: a next link ending in "offset=20" gives nextOffSet 20. A
                        // missing parameter resets it to null, and a non-numeric value makes toInt
                        // throw.
                        val nextString: String? = uri.getQueryParameter("offset")

                        nextOffSet = nextString?.toInt()
                    }
                }

                if (hasNextItems) lotteriesAdapter.addLoading()

                response.results?.let { list ->
                    if (lotteriesAdapter.itemCount == 0) {
                        lotteriesAdapter.addAll(list)
                    } else {
                        lotteriesAdapter.addMoreAll(list)

                    }
                }
            }

            is ResultViewState.Error -> {
                // hasNextItems was already cleared by the scroll listener, so after an error
                // scrolling sends no new request.
                showErrorDialog(resultViewState.resultError)
            }
        }
    }

}
