/*
 * Makes home data loading callable like a function, passing the repository's fetchHomeData result
 * through unchanged.
 */
package com.norlaria.home.impl.core.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.home.impl.core.model.Home
import com.norlaria.home.impl.data.repository.HomeRepository

class GetHomeDataUseCase(
    private val repository: HomeRepository
) {
    suspend operator fun invoke(): ResultViewState<Home> = repository.fetchHomeData()

}
