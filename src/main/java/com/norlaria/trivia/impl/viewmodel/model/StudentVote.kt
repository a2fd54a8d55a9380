/*
 * One student who voted for an answer option, as shown beside the option: the student's id, avatar,
 * nickname and ranking position.
 */
package com.norlaria.trivia.impl.viewmodel.model

data class StudentVote(
    val id: String,
    val avatarId: Int,
    val nick: String,
    val rankingPosition: Int
)
