/*
 * Picks the ranking source by its optional argument: a null companyId fetches the general ranking,
 * and any other value fetches that company's ranking position.
 */
package com.norlaria.home.impl.core.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.home.impl.data.raw.MyPositionAtRankingResponse
import com.norlaria.home.impl.data.repository.HomeRepository

class GetRanking(private val repository: HomeRepository) {

    suspend operator fun invoke(companyId: Long? = null) =
        if (companyId == null) repository.fetchRanking()
        else repository.getMyPositionAtRankingCompany(companyId)

}
