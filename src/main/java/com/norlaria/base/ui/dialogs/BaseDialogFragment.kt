/*
 * Binds a dialog's view to a ViewBinding for as long as the view exists, like the bottom-sheet
 * base: onCreateView stores the subclass's binding and returns its root, and onDestroyView drops
 * it. Subclasses set up their views in onViewCreated.
 */
package com.norlaria.base.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {

    private var _binding: T? = null

    /**
     * Valid only between onCreateView and onDestroyView; any other read throws
     * NullPointerException.
     */
    protected val binding: T
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = getViewBinding(inflater, container)
        return binding.root
    }

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
