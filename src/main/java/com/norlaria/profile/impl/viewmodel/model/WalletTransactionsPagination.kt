/*
 * Converts a paged wallet-transaction response into view-model data classes. The page fields are
 * copied across unchanged, and each result item is passed through the nested mapper.
 */
package com.norlaria.profile.impl.viewmodel.model

import com.norlaria.profile.impl.data.entities.responses.WalletTransactionResponse
import com.norlaria.profile.impl.data.entities.responses.WalletTransactionsPaginationResponse

data class WalletTransactionsPagination(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<WalletTransaction>
) {
    companion object {
        /**
         * The count and the next and previous page strings are copied as they are, so a null link
         * stays null. Only results is transformed, one element at a time, and the order is kept.
         */
        fun mapper(response: WalletTransactionsPaginationResponse) = with(response){
            WalletTransactionsPagination(
                count = count,
                next = next,
                previous = previous,
                results = results.map { WalletTransaction.mapper(it) }
            )
        }
    }

    data class WalletTransaction(
        val id: Long,
        val value: Double,
        val type: String,
        val description: String?
    ){
        companion object {
            /**
             * The fields map one to one, and a null description stays null.
             */
            fun mapper(response: WalletTransactionResponse) = with(response){
                WalletTransaction(
                    id = id,
                    value = value,
                    type = type,
                    description = description
                )
            }
        }
    }
}
