/*
 * Pairs the silent and non-silent push states with the integer codes 1 and 0.
 */
package com.norlaria.app.services

enum class PushIsSilent(val value: Int) {
    Silent(1),
    NotSilent(0);

}
