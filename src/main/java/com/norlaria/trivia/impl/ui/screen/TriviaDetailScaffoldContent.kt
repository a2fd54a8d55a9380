/*
 * Builds the content slot for an outer scaffold. Given that scaffold's padding, it lays out a
 * full-size bottom sheet scaffold. The sheet wraps the caller's sheet content through
 * triviaDetailSheetContent, and the body shows the trivia list through triviaDetailBody. The same
 * time value drives both the sheet's peek height and the body.
 */
package com.norlaria.trivia.impl.ui.screen

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norlaria.trivia.impl.utils.isTenMinutesRemaining
import com.norlaria.trivia.impl.viewmodel.model.Trivia

/**
 * Returns a lambda rather than drawing directly, so the caller can pass it as a PaddingValues
 * content slot. The padding is applied to the scaffold's modifier and also handed on to the body,
 * and any change to time recomposes both the peek height and the body.
 */
@Composable
internal fun triviaDetailScaffoldContent(
    time: Long,
    scaffoldState: BottomSheetScaffoldState,
    sheetContent: @Composable () -> Unit,
    lazyListState: LazyListState,
    trivia: Trivia,
    context: Context
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    BottomSheetScaffold(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        scaffoldState = scaffoldState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = Color(0xFFF2F4F7),
        // The sheet only peeks out once ten minutes or less remain
        sheetPeekHeight = if (time.isTenMinutesRemaining()) 180.dp else 0.dp,
        sheetContent = { triviaDetailSheetContent(sheetContent) },
        backgroundColor = Color.Transparent,
        content = { triviaDetailBody(lazyListState, trivia, time, context, paddingValues) }
    )
}

/**
 * The sheet shows the caller's content as it is.
 */
@Composable
internal fun triviaDetailSheetContent(sheetContent: @Composable () -> Unit) {
    sheetContent()
}

/**
 * The body is the trivia list, which keeps the scaffold's padding clear at its end.
 */
@Composable
internal fun triviaDetailBody(
    lazyListState: LazyListState,
    trivia: Trivia,
    time: Long,
    context: Context,
    paddingValues: PaddingValues
) {
    TriviaDetailScreenContent(PaddingValues(0.dp), lazyListState, trivia, time, context, paddingValues)
}
