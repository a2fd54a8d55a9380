/*
 * Binds a bottom sheet's view to a ViewBinding for as long as the view exists. onCreateView stores
 * the subclass's binding and returns its root, onViewCreated runs setupView and then
 * setupObservers, and onDestroyView drops the binding.
 */
package com.norlaria.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment<T : ViewBinding> : BottomSheetDialogFragment() {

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

    // Método para obtener el ViewBinding (abstracto y debe ser implementado por las subclases)
    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupObservers()
    }

    // Método que se debe implementar para configurar la vista
    abstract fun setupView()

    // Método que se debe implementar para configurar los observadores de LiveData/Flow, etc.
    open fun setupObservers() {
        // Implementación por defecto si no se necesita
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the superclass teardown but before the binding is nulled, so the hook can
        // still read binding.
        onDestroyViewFragment()
        _binding = null
    }

    open fun onDestroyViewFragment() {  }

}
