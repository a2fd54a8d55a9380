/*
 * Gives fragments the same view-binding lifecycle as the bottom-sheet base: the binding is created
 * in onCreateView, the setup hooks run in onViewCreated, and the binding is cleared in
 * onDestroyView.
 */
package com.norlaria.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<T : ViewBinding> : Fragment() {

    /**
     * Public and mutable, so other code can replace it or set it to null; binding reads through
     * it.
     */
    var _binding: T? = null

    val binding: T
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
        // Called before super.onDestroyView, unlike in the bottom-sheet base, and while binding is
        // still set.
        onDestroyViewFragment()
        super.onDestroyView()
        _binding = null
    }

    open fun onDestroyViewFragment() {  }
}
