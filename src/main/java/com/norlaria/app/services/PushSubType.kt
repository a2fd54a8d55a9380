/*
 * Lists the subtype names matched against a push's "subtype" data field.
 */
package com.norlaria.app.services

enum class PushSubType {
    R,
    H;
}
