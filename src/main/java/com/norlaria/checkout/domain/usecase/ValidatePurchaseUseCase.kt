/*
 * Validates a purchase only for a signed-in user, setting the currency from their country first;
 * with no user it returns ServerError.
 */
package com.norlaria.checkout.domain.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.checkout.domain.entity.ValidatePurchase
import com.norlaria.checkout.domain.repository.CheckoutRepository
import com.norlaria.network.api.result.ResultError
import com.norlaria.session.impl.repository.SessionRepository

class ValidatePurchaseUseCase(
    private val checkoutRepository: CheckoutRepository,
    private val sessionRepository: SessionRepository
) {

    suspend fun execute(
        data: ValidatePurchase
    ): ResultViewState<Boolean> {

        return sessionRepository.getUser()?.let {
            // This mutates the caller's object. Only "PE" gives "PEN"; any other country code, or
            // null, gives "USD".
            data.currency = if (it.countryAlpha2Code == "PE") "PEN" else "USD"

            checkoutRepository.validatePurchase(data)

        } ?: kotlin.run {
            ResultViewState.Error(ResultError.ServerError)
        }
    }
}
