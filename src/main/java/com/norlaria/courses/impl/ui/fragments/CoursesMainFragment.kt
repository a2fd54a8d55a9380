/*
 * Hosts the courses screen as Compose content. onCreateView returns a new ComposeView that draws
 * CoursesScreen inside NorlariaTheme with a light status bar.
 */
package com.norlaria.courses.impl.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.courses.impl.ui.screens.CoursesScreen

class CoursesMainFragment: Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                NorlariaTheme(
                    isLightStatusBar = true
                ) {
                    CoursesScreen()
                }
            }
        }
    }
}
