/*
 * Shows an indeterminate circular spinner centered in a box that fills all the space its parent
 * offers. Size, stroke width and color can be changed and default to 40.dp, 3.dp and primaryMain.
 * A preview stacks several variants.
 */
package com.norlaria.base.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.norlaria.base.ui.darkBlue
import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.softBlue

@Composable
fun NorlariaLoader(
    size: Dp = 40.dp,
    strokeWidth: Dp = 3.dp,
    color: Color = primaryMain
){
    // Because this box fills its parent, the spinner is centered in the whole available area
    // rather than placed inline in the caller's layout.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // No progress value is passed, so the indicator animates continuously instead of showing a
        // fraction.
        CircularProgressIndicator(
            modifier = Modifier
                .size(size)
                .align(Alignment.Center),
            color = color,
            strokeWidth = strokeWidth
        )
    }
}

@Preview
@Composable
fun NorlariaLoaderPreview(){
    // The variants differ only in size, stroke width and color, and the Spacer puts a 24.dp gap
    // above them.
    NorlariaTheme {
        Column (

        ){
            Spacer(modifier = Modifier.size(24.dp))
            NorlariaLoader()
            NorlariaLoader(
                size = 60.dp,
                color = softBlue,
                strokeWidth = 3.dp
            )
            NorlariaLoader(
                strokeWidth = 5.dp
            )
            NorlariaLoader(
                size = 20.dp,
                color = darkBlue,
                strokeWidth = 4.dp
            )
            NorlariaLoader(
                size = 20.dp,
                strokeWidth = 4.dp
            )
        }
    }
}
