/*
 * Maps the owner response to UserVideoOwnerModel, or returns null when the response is null. The
 * names go through string templates, so they always come out as String. The other fields are
 * copied as they are.
 */
package com.norlaria.video.impl.viewmodel.model.mapper

import com.norlaria.video.impl.data.response.UserVideOwnerResponse
import com.norlaria.video.impl.viewmodel.model.UserVideoOwnerModel

object UserVideoOwnerMapper {
    fun transform(user: UserVideOwnerResponse?): UserVideoOwnerModel? {
        return user?.run {
            UserVideoOwnerModel(
                id = id,
                firstName = "$firstName",
                lastName = "$lastName",
                username = username,
                imageProfile = imageProfile,
                alreadyFollow = alreadyFollow,
            )
        }
    }
}
