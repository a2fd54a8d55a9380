/*
 * Declares the push type enumeration, which has a single constant.
 */
package com.norlaria.app.services

enum class PushType {
    U;
}
