/*
 * Builds reply models for comment threads from either a typed response or raw JSON, handing the
 * author to UserContentMapper in both cases.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getString
import com.norlaria.courses.impl.data.response.ReplyContentResponse
import com.norlaria.courses.impl.viewmodel.model.ReplyContent
import com.norlaria.courses.impl.viewmodel.model.UserContent

object ReplyContentMapper {
    /**
     * The typed path never carries nested replies and always sets an empty replies list.
     */
    fun mapper(data: ReplyContentResponse) =
        ReplyContent(
            created = data.created,
            id = data.id,
            isTeacher = data.isTeacher,
            liked = data.liked,
            likes = data.likes,
            owner = data.owner,
            replies = emptyList(),
            text= data.text,
            user = UserContentMapper.mapper(data.user),
            userStaffCommentator = data.userStaffCommentator,
            userStaffName = data.userStaffName
        )

    /**
     * Recurses through the replies array, so a thread nested three levels deep is mapped by three
     * nested calls; every key except user_staff_name must be present, and that one falls back to
     * an empty string.
     */
    fun transformModel(jsonObject: JsonObject): ReplyContent = ReplyContent(
        created = jsonObject["created"].asString,
        id = jsonObject["id"].asLong,
        isTeacher = jsonObject["is_teacher"].asBoolean,
        likes = jsonObject["likes"].asInt,
        owner = jsonObject["owner"].asBoolean,
        replies = jsonObject["replies"].asJsonArray
            .map { transformModel(it.asJsonObject) },
        text = jsonObject["text"].asString,
        user = UserContentMapper.transformModel(jsonObject["user"].asJsonObject),
        userStaffCommentator = jsonObject["user_staff_commentator"].asBoolean,
        liked = jsonObject["liked"].asBoolean,
        userStaffName = jsonObject.getString("user_staff_name") ?: ""
    )
}
