/*
 * Builds a UserContent model in one of two ways: from a typed response by copying its fields
 * directly, or from a raw Gson JsonObject by reading its snake_case keys.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getInt
import com.norlaria.base.data.utils.getString
import com.norlaria.courses.impl.data.response.UserContentResponse
import com.norlaria.courses.impl.viewmodel.model.UserContent

object UserContentMapper {

  fun mapper(response: UserContentResponse): UserContent {
    return UserContent(
        creditTotal = response.creditTotal,
        firstName = response.firstName,
        lastName = response.lastName,
        photo = response.photo,
    )
  }

  fun transformModel(jsonObject: JsonObject): UserContent {
    // Each field is read as its JSON value; a missing credit_total gives 0 and a missing or null
    // photo stays null.
    return UserContent(
        creditTotal = jsonObject.getInt("credit_total"),
        firstName = jsonObject.getString("first_name"),
        lastName = jsonObject.getString("last_name"),
        photo = jsonObject.getString("photo"),
    )

  }
}
