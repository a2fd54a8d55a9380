/*
 * Callback receiving the group id and the newly checked button id.
 */
package com.norlaria.components.radiogroup

interface OnItemSelected {
    fun itemSelected(radioGroupId: Int, radioButtonIdSelected: Int)
}
