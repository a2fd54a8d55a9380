/*
 * Pairs each ad kind with the one-letter code stored in value.
 */
package com.norlaria.community.impl.ui.fragments

enum class AdsType(val value: String) {
    Course("C"),
    Specialization("Z"),
    URL("U"),
    Redirection("S")
}
