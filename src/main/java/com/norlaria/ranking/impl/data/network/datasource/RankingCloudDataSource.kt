/*
 * Declares the network-facing contract for ranking data, mirroring the two Retrofit interfaces but
 * wrapping each response in ResponseResult. Calls in the unauthorized section read the public
 * raffle ranking, and the rest are for signed-in users.
 */
package com.norlaria.ranking.impl.data.network.datasource

import com.norlaria.network.api.result.ResponseResult
import com.norlaria.ranking.impl.data.response.MyPositionAtRankingResponse
import com.norlaria.ranking.impl.data.response.NTMyRankedB2BResponse
import com.norlaria.ranking.impl.data.response.ProfileResponse
import com.norlaria.ranking.impl.data.response.RankingB2BResponse
import com.norlaria.ranking.impl.data.response.RankingPaginationResponse

interface RankingCloudDataSource {

    suspend fun getProfile(
        countryCode: String,
    ): ResponseResult<ProfileResponse>

    // ------------- Рейтинг для неавторизованных пользователей ----------------

    suspend fun getRankingMore(
        limit: Int = 10,
        offset: Int?,
    ): ResponseResult<RankingPaginationResponse>

    /**
     * Fetches the first page of the public ranking; getRankingMore above then supplies offsets for
     * later pages, with its limit defaulting to 10.
     */
    suspend fun getRanking(): ResponseResult<RankingPaginationResponse>

    // ------------ Только для авторизованных пользователей ---------------

    suspend fun getMyPositionAtRanking(): ResponseResult<MyPositionAtRankingResponse>

    suspend fun getRankingCompany(
        companyId: Long,
    ): ResponseResult<RankingB2BResponse>

    /**
     * Unlike getRankingMore, this takes no limit, so the page size is left to the implementation;
     * offset may be null.
     */
    suspend fun getRankingMoreCompany(
        companyId: Long,
        offset: Int?,
    ): ResponseResult<RankingB2BResponse>

    suspend fun getMyPositionAtRankingCompany(
        companyId: Long,
    ): ResponseResult<NTMyRankedB2BResponse>
}
