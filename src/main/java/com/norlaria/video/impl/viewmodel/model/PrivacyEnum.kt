/*
 * Gives each privacy level a one-letter id and resolves a selected chip's resource id to a level.
 */
package com.norlaria.video.impl.viewmodel.model

import com.norlaria.video.R

enum class PrivacyEnum(val id: String) {
    ONLY_ME("P"),
    FRIENDS("F"),
    PUBLIC("W");

    companion object {

        /**
         * Any id other than the two listed chips yields PUBLIC.
         */
        fun getEnumById(idRes: Int): PrivacyEnum {
            return when (idRes) {
                R.id.chipOnlyMe -> ONLY_ME
                R.id.chipFriends -> FRIENDS
                else -> PUBLIC
            }
        }

    }

}
