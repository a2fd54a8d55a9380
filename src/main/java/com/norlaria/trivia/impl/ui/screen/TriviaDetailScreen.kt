/*
 * Builds a trivia detail screen in Compose. While loading it shows only a loader. Otherwise a
 * modal enroll sheet wraps a blurred background image, a scaffold with a top bar and a
 * sign-up/message bottom bar, and an inner bottom-sheet scaffold holding the trivia content. The
 * caller owns the inner sheet through showBottomSheet and scaffoldState, while local state drives
 * the sign-up dialog and the top bar divider. Helpers below pull list items out of HTML, split
 * messages into lines and cut text at the first colon.
 */
package com.norlaria.trivia.impl.ui.screen

import android.app.Activity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norlaria.base.R
import com.norlaria.base.ui.dark2_30
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.NorlariaLoader
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.trivia.impl.ui.components.NorlariaBottomBarTrivia
import com.norlaria.trivia.impl.ui.components.NorlariaTopBarLiveTrivia
import com.norlaria.trivia.impl.ui.components.NorlariaTopBarTrivia
import com.norlaria.trivia.impl.ui.components.TextFieldSendMessage
import com.norlaria.trivia.impl.ui.dialog.SignUpForTriviaDialog
import com.norlaria.trivia.impl.ui.sheets.EnrollTriviaSheet
import com.norlaria.trivia.impl.utils.isTenMinutesRemaining
import com.norlaria.trivia.impl.viewmodel.model.Trivia
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TriviaDetailScreen(
    trivia: Trivia,
    loading: Boolean,
    time: Long,
    message: String,
    isNextTrivia: Boolean,
    showBottomSheet: Boolean,
    scaffoldState: BottomSheetScaffoldState,
    onValueChange: (String) -> Unit = {},
    sendMessage: (id: Long, message: String) -> Unit = { _, _ -> },
    signUpForTrivia: () -> Unit = {},
    sheetContent: @Composable () -> Unit = { }
) {

    val context = LocalContext.current
    val activity = (LocalContext.current as? Activity)

    // A remember block yields its last expression, so spec is the 300 ms float tween used to
    // animate the modal sheet.
    val spec = remember {
        Animatable(0f)
        TweenSpec<Float>(durationMillis = 300)
    }
    val list = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // With skipHalfExpanded the modal sheet moves straight between hidden and fully expanded.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = spec,
        skipHalfExpanded = true
    )
    val showSignUpForTriviaDialog = remember { mutableStateOf(false) }
    val showDivider = remember { mutableStateOf(false) }

    // Keyed on trivia, so it runs again whenever an unequal Trivia arrives and reopens the dialog
    // each time the user is not enrolled.
    LaunchedEffect(trivia) {
        if (!trivia.amIEnrolled) {
            showSignUpForTriviaDialog.value = true
        } else {
            modalSheetState.show()
        }
    }

    // Reading canScrollBackward here makes the screen recompose when it flips, which changes the
    // effect key below and updates the divider flag.
    val scrollFlag = list.canScrollBackward

    LaunchedEffect(scrollFlag) {
        showDivider.value =
            list.canScrollBackward
    }
    // Runs on first composition and on every change; expand and collapse suspend while animating,
    // and a newer value cancels the running animation.
    LaunchedEffect(showBottomSheet) {
        if (showBottomSheet) {
            scaffoldState.bottomSheetState.expand()
        } else {
            scaffoldState.bottomSheetState.collapse()
        }
    }

    if (loading) {
        NorlariaLoader(size = 20.dp)
    } else {
        ModalBottomSheetLayout(
            sheetContent = {
                EnrollTriviaSheet {
                    // hide suspends, so it is launched in the composition-bound scope rather than
                    // called from the click callback.
                    scope.launch { modalSheetState.hide() }
                }
            },
            sheetState = modalSheetState,
            sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            sheetBackgroundColor = white,
            scrimColor = dark2_30
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(white)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.blur_auth),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // Opaque white once isTenMinutesRemaining(time) holds; before that the blurred
                // image shows through the scaffold.
                val containerColor =
                    if (time.isTenMinutesRemaining()) white else Color.Transparent
                Scaffold(
                    topBar = {
                        TriviaDetailScreenTopAppBar(
                            time = time,
                            trivia = trivia,
                            activity = activity,
                            showDivider = showDivider.value
                        )
                    },
                    bottomBar = {
                        SignUpForTriviaDialogContent(
                            trivia = trivia,
                            time = time,
                            message = message,
                            onValueChange = onValueChange,
                            isNextTrivia = isNextTrivia,
                            signUpForTrivia = signUpForTrivia,
                            sendMessage = sendMessage
                        )
                    },
                    backgroundColor = containerColor,
                    // The sheet content comes from the caller; its expanded or collapsed state
                    // follows the showBottomSheet effect above. The slot keeps the sheet above
                    // the bottom bar and peeks it only in the last ten minutes.
                    content = triviaDetailScaffoldContent(time, scaffoldState, sheetContent, list, trivia, context)
                )
            }
        }
    }

    // This sits outside the loading branch, so the dialog can appear over the loader. Confirm
    // closes it and then calls signUpForTrivia, while dismiss only closes it.
    if (showSignUpForTriviaDialog.value) {
        SignUpForTriviaDialog(
            signUpForTrivia = {
                showSignUpForTriviaDialog.value = false
                signUpForTrivia()
            }
        ) {
            showSignUpForTriviaDialog.value = false

        }
    }

}

/**
 * Within the last ten minutes the live stream heads the screen; before that, the trivia's own bar.
 */
@Composable
private fun TriviaDetailScreenTopAppBar(
    time: Long,
    trivia: Trivia,
    activity: Activity?,
    showDivider: Boolean
) {
    if (time.isTenMinutesRemaining()) {
        NorlariaTopBarLiveTrivia(trivia.streamingUrl, time, onBack = { activity?.finish() })
    } else {
        NorlariaTopBarTrivia(trivia, time, showDivider, onBack = { activity?.finish() })
    }
}

/**
 * An enrolled user writes to the live chat once the trivia is live; otherwise the bar offers the
 * enrolment.
 */
@Composable
private fun SignUpForTriviaDialogContent(
    trivia: Trivia,
    time: Long,
    message: String,
    onValueChange: (String) -> Unit,
    isNextTrivia: Boolean,
    signUpForTrivia: () -> Unit,
    sendMessage: (id: Long, message: String) -> Unit
) {
    if (trivia.amIEnrolled && time.isTenMinutesRemaining()) {
        TextFieldSendMessage(
            backgroundColor = white,
            message = message,
            onValueChange = onValueChange,
            sendMessage = { sendMessage(trivia.id, message) }
        )
    } else {
        NorlariaBottomBarTrivia(trivia, time, isNextTrivia, signUpForTrivia)
    }
}

/**
 * Removes the literal text sequences backslash-r-backslash-n and backslash-t, not real line
 * breaks. Because the lazy group's dot stops at real newlines, items spanning lines are not
 * matched. Example: "<li>A</li><li>B</li>" gives ["A", "B"].
 */
internal fun parseHTMLToList(htmlString: String): List<String> {
    val cleanedString = htmlString
        .replace("\\r\\n", "")
        .replace("\\t", "")
        .trim()
    val regex = Regex("<li>(.*?)</li>")

    val matches = regex.findAll(cleanedString)

    return matches.map { it.groupValues[1] }.toList()
}

/**
 * Lines are not trimmed; only blank ones are dropped, so "a\n\n b" gives ["a", " b"].
 */
internal fun getListOfStrings(message: String): List<String> {
    return message.split("\n").filter { it.isNotBlank() }
}


internal fun getSubstringUpToTwoPoints(input: String): String {
    val index = input.indexOf(":")
    return if (index != -1) {
        // index + 1 keeps the colon, so "Prize: 100" becomes "Prize:". Input without a colon is
        // returned unchanged.
        input.substring(0, index + 1)
    } else {
        input
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewTriviaDetailScreen() {
    NorlariaTheme() {

    }
}
