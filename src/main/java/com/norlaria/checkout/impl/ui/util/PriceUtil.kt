/*
 * Extension functions that format a Price's before and final amounts with its currency sign and
 * separator.
 */
package com.norlaria.checkout.impl.ui.util

import com.norlaria.checkout.domain.entity.Price

fun Price.getFormattedBeforePrice() =
    "$currencySign ${visualBeforePrice.replace(".", separator)}"

fun Price.getFormattedFinalPrice() =
    "$currencySign ${visualFinalPrice.replace(".", separator)}"
