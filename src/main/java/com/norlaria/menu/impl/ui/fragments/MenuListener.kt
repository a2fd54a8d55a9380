/*
 * Callbacks the menu fragment invokes when ranking or trivia is chosen.
 */
package com.norlaria.menu.impl.ui.fragments

interface MenuListener {
    fun goToTrivias()
    fun goToRanking()
}
