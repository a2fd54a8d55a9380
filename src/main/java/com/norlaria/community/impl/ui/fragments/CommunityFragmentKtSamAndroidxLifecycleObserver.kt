/*
 * Each onChanged value goes straight to the wrapped function, and FunctionAdapter exposes that
 * function so equality and hashing depend on it alone.
 */
package com.norlaria.community.impl.ui.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wrapper for adapting a Kotlin function to the LiveData Observer interface
internal class CommunityFragmentKtSamAndroidxLifecycleObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashing the delegate keeps hashCode consistent with equals, so two wrappers of one function
     * produce the same hash.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
