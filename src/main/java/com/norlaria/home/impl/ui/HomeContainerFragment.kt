/*
 * MainActivity's first page: hosts the home navigation graph (nav_graph, starting at homeFragment)
 * in the fragment_parent layout's NavHostFragment, so the home feed can open the news videos
 * through its deep link and go back.
 */
package com.norlaria.home.impl.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norlaria.home.databinding.FragmentParentBinding

class HomeContainerFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentParentBinding.inflate(inflater, container, false).root
}
