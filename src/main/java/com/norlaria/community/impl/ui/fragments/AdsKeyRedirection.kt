/*
 * Pairs each redirection target with its fixed uppercase string value.
 */
package com.norlaria.community.impl.ui.fragments

enum class AdsKeyRedirection(val value: String) {
    Ranking("RANKING"),
    FullPass("FULLPASS"),
    Profile("PROFILE")
}
