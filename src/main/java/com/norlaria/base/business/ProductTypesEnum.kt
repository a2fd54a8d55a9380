/*
 * Product kinds, each carrying the lowercase string id that identifies it.
 */
package com.norlaria.base.business

enum class ProductTypesEnum(val id: String) {
    TYPE_COURSE("course"),
    TYPE_SPECIALIZATION("specialization")
}
