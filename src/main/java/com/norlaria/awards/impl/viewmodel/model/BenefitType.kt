/*
 * Enumerates the benefit kinds a BenefitsModel is tagged with, including a NONE value.
 */
package com.norlaria.awards.impl.viewmodel.model

enum class BenefitType {
    OFFER,
    SIU,
    UPAL,
    CHAT_WITH_MENTORS,
    COURSES,
    SPECIALIZATIONS,
    BOOSTER_X3,
    WELCOME_BONUS,
    FREE_LOTTERY,
    PREMIUM_LOTTERY,
    NANOS,
    NONE
}
