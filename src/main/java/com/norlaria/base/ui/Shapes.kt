/*
 * Sets the Material shape theme so that small, medium and large components all get 2dp rounded
 * corners.
 */
package com.norlaria.base.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes

val shapes = Shapes(

    small = RoundedCornerShape(Dimens.spacingXXS),
    medium = RoundedCornerShape(Dimens.spacingXXS),
    large = RoundedCornerShape(Dimens.spacingXXS)
)
