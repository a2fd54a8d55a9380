/*
 * Shows the user's wallet: a header with the accumulated balance, a withdraw card and the
 * transaction history, with a modal bottom sheet holding the withdrawal rules. Balance data comes
 * from ProfileViewModel and the history and loading flag come from WalletViewModel. Both are read
 * as Compose state, so every emission recomposes the screen. Both loads are started once when the
 * screen enters composition. The withdraw button and the sheet's own callback drive the sheet's
 * show and hide through a shared coroutine scope.
 */
package com.norlaria.profile.impl.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norlaria.base.R
import com.norlaria.base.ui.colorMid
import com.norlaria.base.ui.dark2_30
import com.norlaria.base.ui.grey2
import com.norlaria.base.ui.salmon20
import com.norlaria.base.ui.secondaryDark
import com.norlaria.base.ui.secondaryDark10
import com.norlaria.base.ui.secondaryLight
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.base.ui.components.NorlariaLoader
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.extensions.formatWithTwoDecimals
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.profile.impl.ui.components.ItemTransactionWallet
import com.norlaria.profile.impl.ui.sheets.RulesForWithDrawalSheet
import com.norlaria.profile.impl.viewmodel.ProfileViewModel
import com.norlaria.profile.impl.viewmodel.WalletViewModel

import kotlinx.coroutines.launch

import org.koin.androidx.compose.getViewModel

/**
 * ## Wallet Screen
 *
 * Displays wallet, current balance and transactions history.
 * Also brings access to bottom sheet withdraw process:
 *  - [RulesForWithDrawalSheet].
 *
 * @param walletViewModel the view model.
 * @param profileViewModel the view model.
 * @param idUser the user's ID to get balance details.
 * @param onClose the close callback.
 *
 * @see RulesForWithDrawalSheet
 */
@OptIn(
    ExperimentalMaterialApi::class,
)
@Composable
fun WalletScreen(
    walletViewModel: WalletViewModel = getViewModel(),
    profileViewModel: ProfileViewModel = getViewModel(),
    idUser: Long,
    onClose: () -> Unit = {},
) {
    // Collected flows turn view-model emissions into state, so new transactions or a loading
    // change recompose the history section.
    val transactions by walletViewModel.transactions.collectAsState()
    val loading by walletViewModel.loading.collectAsState()
    // Holds the composed profile data; the balance header and card colour both read its first
    // component and treat an absent value through safe calls.
    val profileCompose by profileViewModel.getProfileCompose.collectAsState()
    // show and hide on the sheet state are suspend functions, so the click callbacks launch them
    // in this composition-bound scope instead of calling them directly.
    val scope = rememberCoroutineScope()
    // Remembered so the same 300 ms tween spec is passed to the sheet state on every
    // recomposition; the block's result is its last expression, the TweenSpec.
    val animationSpec = remember {
        Animatable(0f)
        TweenSpec<Float>(durationMillis = 300)
    }
    // The sheet starts hidden, and skipHalfExpanded makes show() open it straight to full height
    // rather than stopping halfway.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = animationSpec,
        skipHalfExpanded = true
    )
    // Keyed on Unit, this runs only on first composition: the transactions and the profile for
    // idUser are requested once, and a later change of idUser does not request them again.
    LaunchedEffect(Unit) {
        walletViewModel.getTransactions()
        profileViewModel.getProfileCompose(idUser)
    }

    // The sheet content gets a callback that hides the sheet, so the rules sheet can close itself
    // through the same scope and state the withdraw button uses to open it.
    ModalBottomSheetLayout(
        sheetContent = { RulesForWithDrawalSheet { scope.launch { modalSheetState.hide() } } },
        sheetState = modalSheetState,
        sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        sheetBackgroundColor = white,
        scrimColor = dark2_30
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(white),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(secondaryDark10)
                    .padding(horizontal = 10.dp, vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The Box lets the back button sit at the start while the title row is centred
                // across the full width, overlapping the same line.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Pressing the back arrow only calls onClose; the screen itself does no
                    // navigation.
                    IconButton(
                        onClick = { onClose() },
                        modifier = Modifier.align(Alignment.CenterStart)
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "arrow"
                        )
                    }
                    Row(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,

                    ) {
                        Text(
                            text = "TU DINERO ACUMULADO", color = grey2,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.body2
                        )
                        Image(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_check),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                    }

                }

                // Shows the current balance from the first profile component, formatted to two
                // decimals by formatWithTwoDecimals.
                Text(
                    text = "US$ ${profileCompose?.first?.currentBalance.orZero().formatWithTwoDecimals()}",
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h1
                )
            }
            Divider(color = secondaryDark)

            // Picks the card colour from the balance: for example, 12.5 is at least 10 and gives
            // the translucent Color(0x336F75FF), while 9.99 gives salmon20. A missing balance goes
            // through orZero before the comparison.
            val cardBackground =
                if (profileCompose?.first?.currentBalance.orZero() >= 10f) {
                    Color(0x336F75FF)
                } else {
                    salmon20
                }
            // The card holds the withdraw button. Its click launches show() on the sheet state,
            // which opens RulesForWithDrawalSheet.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = cardBackground,
                elevation = 0.dp
            ) {
                // Opens the withdrawal rules sheet
                NorlariaButton(
                    text = "Retirar",
                    onClick = { scope.launch { modalSheetState.show() } }
                )
            }
            // Heading for the history section below, padded to line up with the list and the
            // empty-state message.
            Text(text = "Historial", modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
                color = secondaryLight, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.body2)

            // While loading is true only the loader is shown, so neither the list nor the empty
            // message appears until the wallet view model clears the flag.
            if (loading) {
                NorlariaLoader(20.dp)
            } else {
                // A non-empty list is drawn lazily, one ItemTransactionWallet row per
                // transaction.
                if (transactions.isNotEmpty())  {
                    LazyColumn {
                        items(transactions) { transaction ->
                            ItemTransactionWallet(transaction)
                        }
                    }
                } else {
                    // With no transactions, a centred message and button fill the rest of the
                    // screen.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 20.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Column(
                            modifier = Modifier.align(Alignment.Center),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.spacedBy(33.dp)
                        ) {
                            Text(
                                text = "Aún no has ganado en las trivias.\n" +
                                        "¡Participa en las próximas trivias y gana! 💰🤩",
                                color = colorMid, textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.subtitle1)
                            NorlariaButton(text = "Conocer más", onClick = {})
                        }
                    }
                }
            }
        }
    }
}

/**
 * Preview wrapped in NorlariaTheme. It passes only idUser, so both view models come from the
 * getViewModel defaults, which must resolve for the preview to render.
 */
@Composable
@Preview
fun WalletScreenPreview() {
    NorlariaTheme {
        WalletScreen(idUser = 1L)
    }
}
