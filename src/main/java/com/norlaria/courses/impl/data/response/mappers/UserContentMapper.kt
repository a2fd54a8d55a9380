/*
 * Builds a UserContent model in one of two ways: from a typed response by copying its fields
 * directly, or from a raw Gson JsonObject by reading its snake_case keys.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.google.gson.JsonObject
import com.norlaria.base.ui.extensions.orZero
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
    // Each field is the element's JSON text from toString. For credit_total, text that does not
    // parse as an Int falls back through orZero.
    return UserContent(
        creditTotal = jsonObject.get("credit_total").toString().toIntOrNull().orZero(),
        firstName = jsonObject.get("first_name").toString(),
        lastName = jsonObject.get("last_name").toString(),
        photo = jsonObject.get("photo").toString(),
    )

  }
}
