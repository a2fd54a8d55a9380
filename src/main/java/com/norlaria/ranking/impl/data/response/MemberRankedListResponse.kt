package com.norlaria.ranking.impl.data.response

/**
 * Converts each row of [RankingB2BResponse.data] into a [RankingEntry], reading the
 * columns by their header names and falling back to 0, 0.0 or "" when a value has an unexpected type.
 */
fun RankingB2BResponse.toRankingEntries(): List<RankingEntry> =
    data.map { row ->
        RankingEntry(
            id = (value(row, "user_id") as? Number)?.toInt() ?: 0,
            companyName = value(row, "company_name") as? String ?: "",
            area = value(row, "area") as? String ?: "",
            country = value(row, "country") as? String ?: "",
            fullName = value(row, "full_name") as? String ?: "",
            position = (value(row, "position") as? Number)?.toInt() ?: 0,
            points = (value(row, "points") as? Number)?.toInt() ?: 0,
            trainingHours = (value(row, "training_hours") as? Number)?.toDouble() ?: 0.0,
            triviasWon = (value(row, "trivias_won") as? Number)?.toInt() ?: 0,
            certifiedCourses = (value(row, "certified_courses") as? Number)?.toInt() ?: 0,
        )
    }
