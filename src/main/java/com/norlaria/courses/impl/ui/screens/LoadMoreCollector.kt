/*
 * Turns each near-end Boolean from a flow into a page request on the view model, but only when
 * neither loading state is set and the view model says more pages remain.
 */
package com.norlaria.courses.impl.ui.screens

import androidx.compose.runtime.State
import com.norlaria.courses.impl.viewmodel.CoursesViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreCollector(
    private val viewModel: CoursesViewModel,
    private val isLoadingMoreState: State<Boolean>,
    private val isLoadingState: State<Boolean>
) : FlowCollector<Boolean> {
    // Requests the next page once the list nears its end, unless a load is running or no pages remain.
    override suspend fun emit(value: Boolean) {
        // Each emission reads the State values as they are at that moment, so a skipped emission
        // is dropped and not queued for later.
        if (value && !isLoadingMoreState.value && !isLoadingState.value && !viewModel.isLastPage) {
            viewModel.getCourses()
        }
    }

}
