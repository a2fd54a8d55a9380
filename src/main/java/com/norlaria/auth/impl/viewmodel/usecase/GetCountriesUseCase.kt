/*
 * Fetches countries from the user repository and turns them into a view state. On success each
 * item's name, alpha2Code, callingCodes and flag are copied into a CountryModel. On failure the
 * repository's error is passed through unchanged.
 */
package com.norlaria.auth.impl.viewmodel.usecase

import com.norlaria.auth.impl.data.repository.UserRepository
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.model.CountryModel
import com.norlaria.network.api.result.ResponseResult

class GetCountriesUseCase(
    private val userRepository: UserRepository
) {

    suspend fun getCountries(): ResultViewState<List<CountryModel>> {
        val result = userRepository.getCountries()
        when (result) {
            is ResponseResult.Success -> {
                // List order is kept, and an empty response gives Success with an empty list.
                val listCountries = result.data.map {
                    CountryModel(
                        name = it.name,
                        alphaCode2 = it.alpha2Code,
                        callingCode = it.callingCodes,
                        image = it.flag
                    )
                }
                return ResultViewState.Success(listCountries)
            }

            is ResponseResult.Error -> return ResultViewState.Error(result.resultError)
        }
    }
}
