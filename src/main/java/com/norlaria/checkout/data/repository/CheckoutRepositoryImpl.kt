/*
 * Carries out the checkout repository calls through the network data source. Each method switches
 * to Dispatchers.IO, calls the data source, and folds the ResponseResult into a ResultViewState.
 * Success data goes through a mapper into domain entities. An Error passes its resultError through
 * unchanged, so callers only deal with ResultViewState.
 */
package com.norlaria.checkout.data.repository

import com.norlaria.base.data.ResultViewState
import com.norlaria.checkout.data.datasource.network.CheckoutNetworkDataSource
import com.norlaria.checkout.data.datasource.network.mapper.PlanMapper
import com.norlaria.checkout.data.datasource.network.mapper.PurchaseMapper
import com.norlaria.checkout.data.datasource.network.mapper.SubscriptionMapper
import com.norlaria.checkout.data.datasource.network.mapper.ValidatePurchaseMapper
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.checkout.domain.entity.ValidatePurchase
import com.norlaria.checkout.domain.repository.CheckoutRepository
import com.norlaria.network.api.result.ResponseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckoutRepositoryImpl(
    private val checkoutNetworkDataSource: CheckoutNetworkDataSource
) : CheckoutRepository {

    override suspend fun getPlans(countryCode: String): ResultViewState<List<Plan>> {
        // Both the network call and the JSON mapping run inside this IO context, so neither runs
        // on the caller's dispatcher.
        return withContext(Dispatchers.IO) {
            return@withContext when (val result = checkoutNetworkDataSource.getPlans(countryCode)) {
                is ResponseResult.Success -> {
                    // PlanMapper turns the raw response into the plan list.
                    ResultViewState.Success(data = PlanMapper.parseJson(result.data))
                }
                is ResponseResult.Error -> {
                    ResultViewState.Error(resultError = result.resultError)
                }
            }
        }
    }

    override suspend fun getCurrentPlan(countryCode: String): ResultViewState<Plan> {
        return withContext(Dispatchers.IO) {
            // The current plan is parsed with SubscriptionMapper rather than PlanMapper, yet it
            // still yields a single Plan.
            return@withContext when (val result = checkoutNetworkDataSource.getCurrentPlan(countryCode)) {
                is ResponseResult.Success -> {
                    ResultViewState.Success(data = SubscriptionMapper.parseJson(result.data))
                }
                is ResponseResult.Error -> {
                    ResultViewState.Error(resultError = result.resultError)
                }
            }
        }
    }

    override suspend fun validatePurchase(data: ValidatePurchase): ResultViewState<Boolean> {
        return withContext(Dispatchers.IO) {
            // The entity is mapped to a request before the call, so the product type is fixed by
            // the first item at this point.
            return@withContext when (val result = checkoutNetworkDataSource.validatePurchase(ValidatePurchaseMapper.map(data))) {
                is ResponseResult.Success -> {
                    // PurchaseMapper reduces the response to the Boolean result of validation.
                    ResultViewState.Success(data = PurchaseMapper.parse(result.data))
                }
                is ResponseResult.Error -> {
                    ResultViewState.Error(resultError = result.resultError)
                }
            }
        }
    }

}
