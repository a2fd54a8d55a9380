/*
 * Turns a reviews response into a list of Review entities, one per element of its "results" array.
 * Each entry takes the student's names and photo from the nested student.user object, plus the
 * course name, the star rating and the comment. Missing fields fall back to empty strings or 0.0,
 * while the photo stays null.
 */
package com.norlaria.landing.data.datasource.network.mapper

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getDouble
import com.norlaria.base.data.utils.getJsonArray
import com.norlaria.base.data.utils.getJsonObject
import com.norlaria.base.data.utils.getString
import com.norlaria.landing.domain.entity.Review

object ReviewMapper {
    fun parseJson(jsonObject: JsonObject): List<Review> {
        val reviews = ArrayList<Review>()
        val jsonArray = jsonObject.getJsonArray("results")
        // An absent "results" array yields an empty list rather than an error.
        jsonArray?.forEach {
            val jsonItem = it.asJsonObject
            val firstName = jsonItem.getJsonObject("student")?.getJsonObject("user")?.getString("first_name")?:""
            val lastName = jsonItem.getJsonObject("student")?.getJsonObject("user")?.getString("last_name")?:""
            val photo = jsonItem.getJsonObject("student")?.getJsonObject("user")?.getString("photo")
            val course = jsonItem.getJsonObject("course")?.getString("name")?:""
            val rating = jsonItem.getDouble("star_type")?:0.0
            val review = jsonItem.getString("comment")?:""

            reviews.add(
                Review(
                    studentFirstName = firstName,
                    studentLastName = lastName,
                    studentPic = photo,
                    rating = rating,
                    comment = review,
                    courseName = course
                )
            )
        }

        return reviews
    }
}
