/*
 * Extension properties that format a Price's before and final amounts with its currency sign and
 * separator.
 */
package com.norlaria.checkout.impl.ui.util

import com.norlaria.checkout.domain.entity.Price

val Price.formattedBeforePrice
    get() = "$currencySign ${visualBeforePrice.replace(".", separator)}"

val Price.formattedFinalPrice
    get() = "$currencySign ${visualFinalPrice.replace(".", separator)}"
