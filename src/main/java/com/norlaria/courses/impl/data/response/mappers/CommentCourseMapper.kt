/*
 * Builds CommentsContent straight from a raw Gson JsonObject, reading snake_case keys by hand
 * instead of through a response class. Unlike CommentContentMapper, created is copied as the raw
 * string without formatDateAgo.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getString
import com.norlaria.courses.impl.viewmodel.model.CommentsContent

object CommentCourseMapper {
    /**
     * Each required key is read with an as-accessor, which throws when the key is missing or JSON
     * null. Only replies and user_staff_name tolerate absence: replies stays null, and a null from
     * getString becomes an empty string.
     */
    fun transformModel(jsonObject: JsonObject): CommentsContent {
        return CommentsContent(
            created = jsonObject["created"].asString,
            id = jsonObject["id"].asLong,
            isQuestion = jsonObject["is_question"].asBoolean,
            isTeacher = jsonObject["is_teacher"].asBoolean,
            liked = jsonObject["liked"].asBoolean,
            likes = jsonObject["likes"].asInt,
            owner = jsonObject["owner"].asBoolean,
            replies = jsonObject.getAsJsonArray("replies")
                ?.map { ReplyContentMapper.transformModel(it.asJsonObject) }?.toMutableList(),
            text = jsonObject["text"].asString,
            user = UserContentMapper.transformModel(jsonObject["user"].asJsonObject),
            userStaffCommentator = jsonObject["user_staff_commentator"].asBoolean,
            userStaffName = jsonObject.getString("user_staff_name")?:""
        )
    }
}
