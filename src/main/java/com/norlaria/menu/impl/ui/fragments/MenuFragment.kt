/*
 * Builds the fragment's view as a ComposeView that shows the themed menu screen, and passes its
 * ranking and trivia clicks on to whatever listener is attached.
 */
package com.norlaria.menu.impl.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.menu.impl.ui.screens.MenuScreen

/**
 * Compose-based menu fragment. Hosts the menu screen.
 */
internal class MenuFragment : Fragment() {

    /**
     * The host sets this. While it is null, clicks on the menu do nothing.
     */
    var listener: MenuListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            NorlariaTheme {
                // The lambdas read listener when a click happens, so a listener assigned after the
                // view is created still receives clicks.
                MenuScreen(
                    onRankingClick = { listener?.goToRanking() },
                    onTriviasClick = { listener?.goToTrivias() }
                )
            }
        }
    }
}
