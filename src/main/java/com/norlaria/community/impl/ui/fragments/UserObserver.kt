/*
 * Passes a possibly null UserEntity to the fragment's getUserObs, so a missing user reaches that
 * method as null.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.session.impl.repository.entities.UserEntity

import kotlin.Unit

internal class UserObserver(private val receiver: CommunityFragment) : Function1<UserEntity?, Unit> {

    override fun invoke(userEntity: UserEntity?) {
        receiver.getUserObs(userEntity)
    }
}
