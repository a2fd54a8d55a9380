/*
 * Builds the network request for validating a purchase from a ValidatePurchase entity. It copies
 * token, SKU, amount and currency, picks one product type for the whole request and turns each
 * item into a PurchaseItemRequest.
 */
package com.norlaria.checkout.data.datasource.network.mapper

import com.norlaria.base.ui.utils.BillingProductType
import com.norlaria.checkout.data.datasource.network.api.model.request.PurchaseItemRequest
import com.norlaria.checkout.data.datasource.network.api.model.request.ValidatePurchaseRequest
import com.norlaria.checkout.domain.entity.ValidatePurchase

object ValidatePurchaseMapper {

    fun map(entity: ValidatePurchase): ValidatePurchaseRequest {
        // The request type comes only from the first item. If it matches Course or Specialization
        // it is "CHARGE", otherwise "SUBSCRIPTION". An empty item list gives a null first item, so
        // it falls to "SUBSCRIPTION".
        return ValidatePurchaseRequest(
            purchaseToken = entity.purchaseToken,
            productSku = entity.productSku,
            tokenType = if (entity.items.firstOrNull()?.productType == BillingProductType.Course.value ||
                entity.items.firstOrNull()?.productType == BillingProductType.Specialization.value
            ) "CHARGE"
            else "SUBSCRIPTION",
            amount = entity.amount,
            currency = entity.currency,
            items = entity.items.map { item ->
                PurchaseItemRequest(
                    productId = item.productId,
                    priceType = item.priceType,
                    productType = item.productType
                )
            }
        )
    }

}
