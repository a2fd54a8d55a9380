/*
 * Turns the raw CMS points page into the domain Points: each section keeps its type, active flag
 * and content (number of winners, rules and top users). Missing texts become empty strings and
 * missing numbers zero; totalWinners stays null when absent.
 */
package com.norlaria.home.impl.data.mapper

import com.norlaria.home.impl.core.model.Points
import com.norlaria.home.impl.core.model.Rule
import com.norlaria.home.impl.core.model.SectionContent
import com.norlaria.home.impl.core.model.SectionPoints
import com.norlaria.home.impl.core.model.TopUser
import com.norlaria.home.impl.data.raw.PointsResponseRaw

object PointsMapper {

    fun map(raw: PointsResponseRaw?): Points =
        Points(
            id = raw?.id ?: 0,
            name = raw?.name.orEmpty(),
            active = raw?.active ?: false,
            sections = raw?.sections.orEmpty().map { section ->
                SectionPoints(
                    id = section.id ?: 0,
                    type = section.type.orEmpty(),
                    active = section.active ?: false,
                    content = SectionContent(
                        totalWinners = section.content?.totalWinners,
                        rules = section.content?.rules.orEmpty().map {
                            Rule(points = it.points ?: 0, description = it.description.orEmpty())
                        },
                        topUsers = section.content?.topUsers.orEmpty().map {
                            TopUser(
                                raffleId = it.raffleId ?: 0,
                                firstName = it.firstName.orEmpty(),
                                lastName = it.lastName.orEmpty(),
                                photoUrl = it.photoUrl,
                                raffleName = it.raffleName.orEmpty(),
                                points = it.points ?: 0
                            )
                        }
                    )
                )
            }
        )
}
