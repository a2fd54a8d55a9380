/*
 * Maps the ranked response onto the ranking model, and the JvmName annotation fixes the class name
 * that Java callers see.
 */
@file:JvmName("MyPositionAtRankingResponseKt")

package com.norlaria.home.impl.data.raw

/**
 * Splits fullName at its first space, so "Ana Ruiz Paz" yields "Ana" and "Ruiz Paz", while a
 * single word gives an empty lastName.
 */
fun NTMyRankedB2BResponse.toMyPositionAtRankingResponse(): MyPositionAtRankingResponse =
    MyPositionAtRankingResponse(
        points = points,
        position = rank,
        user = UserRankingResponse(
            id = userId?.toLong(),
            firstName = fullName?.substringBefore(" "),
            lastName = fullName?.substringAfter(" ", ""),
            email = email,
            imageProfile = null,
            country = country,
        ),
    )
