/*
 * Turns a prices response into a display price model, taken from either its sale block or its rent
 * block; both paths copy the same fourteen fields unchanged.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.norlaria.courses.impl.data.response.PricesResponse
import com.norlaria.courses.impl.viewmodel.model.PricesModel

internal object PricesMapper {
    fun transformPricesResponseToModel(response: PricesResponse): PricesModel {
        // Arguments are positional, so their order must match the PricesModel constructor; moving
        // a parameter there would silently shift values between fields of the same type.
        return PricesModel(
            response.sale.price,
            response.sale.discount,
            response.sale.finalPrice,
            response.sale.currency,
            response.sale.separator,
            response.sale.currencySymbol,
            response.sale.priceType,
            response.sale.visualCurrency,
            response.sale.visualCurrencySymbol,
            response.sale.visualPrice,
            response.sale.visualDiscount,
            response.sale.visualFinalPrice,
            response.sale.appStoreId,
            response.sale.googlePlayId
        )
    }

    fun transformRentPriceResponseToModel(response: PricesResponse): PricesModel {
        // Requires a rent block: a null rent throws NullPointerException at the first field, and
        // after that check the compiler treats rent as non-null for the remaining reads.
        return PricesModel(
            price = response.rent!!.price,
            discount = response.rent.discount,
            finalPrice = response.rent.finalPrice,
            currency = response.rent.currency,
            separator = response.rent.separator,
            currencySymbol = response.rent.currencySymbol,
            priceType = response.rent.priceType,
            visualCurrency = response.rent.visualCurrency,
            visualCurrencySymbol = response.rent.visualCurrencySymbol,
            visualPrice = response.rent.visualPrice,
            visualDiscount = response.rent.visualDiscount,
            visualFinalPrice = response.rent.visualFinalPrice,
            appStoreId = response.rent.appStoreId,
            googlePlayId = response.rent.googlePlayId
        )
    }
}
