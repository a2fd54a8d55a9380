/*
 * Bundles the rule list with the user's login and subscription flags.
 */
package com.norlaria.awards.impl.viewmodel.model

data class RulesModel(
    val isLogged: Boolean,
    val hasSubscription: Boolean,
    val rules: List<RuleModel>
)
