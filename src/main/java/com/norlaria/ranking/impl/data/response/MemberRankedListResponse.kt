package com.norlaria.ranking.impl.data.response

/**
 * Converts each row of [RankingB2BResponse.data] into a [RankingEntry], reading the
 * columns by position and falling back to 0, 0.0 or "" when a value has an unexpected type.
 */
fun RankingB2BResponse.toRankingEntries(): List<RankingEntry> =
    data.map { row ->
        RankingEntry(
            id = (row[0] as? Number)?.toInt() ?: 0,
            companyName = row[1] as? String ?: "",
            area = row[2] as? String ?: "",
            country = row[3] as? String ?: "",
            fullName = row[4] as? String ?: "",
            position = (row[5] as? Number)?.toInt() ?: 0,
            points = (row[6] as? Number)?.toInt() ?: 0,
            trainingHours = (row[7] as? Number)?.toDouble() ?: 0.0,
            triviasWon = (row[8] as? Number)?.toInt() ?: 0,
            certifiedCourses = (row[9] as? Number)?.toInt() ?: 0,
        )
    }
