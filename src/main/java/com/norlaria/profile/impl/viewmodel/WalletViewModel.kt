/*
 * Loads wallet transactions from WalletRepository and exposes them as a StateFlow list, with a
 * separate loading StateFlow. getTransactions sets loading, fetches in viewModelScope, and
 * clears loading in finally so it resets even after an exception.
 */
package com.norlaria.profile.impl.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlaria.base.data.ResultViewState
import com.norlaria.profile.impl.data.repository.WalletRepository
import com.norlaria.profile.impl.viewmodel.model.WalletTransactionsPagination

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WalletViewModel(private val walletRepository: WalletRepository) : ViewModel() {

    /**
     * Starts empty, so collectors see an empty list until the first successful fetch.
     */
    private val _transactions = MutableStateFlow<List<WalletTransactionsPagination.WalletTransaction>>(emptyList())
    val transactions: StateFlow<List<WalletTransactionsPagination.WalletTransaction>> = _transactions

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading


    fun getTransactions() {
        viewModelScope.launch {
            try {
                _loading.value = true
                val result = walletRepository.getTransactions()
                if (result !=null){


                // A Success replaces the whole list with the page's results rather than appending,
                // and an Error only prints, keeping the earlier list.
                when (result) {
                    is ResultViewState.Success -> _transactions.value = result.data.results
                    is ResultViewState.Loading -> {}
                    is ResultViewState.Error -> {
                        println(result.resultError)
                    }
                }
                }

            } catch (e: Exception) {
                println(e.message)
            } finally {
                _loading.value = false
            }
        }
    }

}
