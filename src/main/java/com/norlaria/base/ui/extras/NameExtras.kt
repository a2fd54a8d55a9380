/*
 * Keys for Intent extras shared between screens; EXTRA_SLUG holds a key string that differs from
 * its own name.
 */
package com.norlaria.base.ui.extras

const val EXTRA_PRODUCT_ID = "EXTRA_PRODUCT_ID"
const val EXTRA_PRODUCT_TYPE = "EXTRA_PRODUCT_TYPE"
const val EXTRA_SPECIALIZATION = "EXTRA_SPECIALIZATION"
const val EXTRA_COURSE = "EXTRA_COURSE"
const val EXTRA_GO_TO_MY_CONTENT = "EXTRA_GO_TO_MY_CONTENT"
const val EXTRA_SLUG = "EXTRA_PRODUCT_SLUG"
const val SLUG_SPECIALIZATION_EXTRA = "SLUG_SPECIALIZATION_EXTRA"
const val ID_COURSE_EXTRA = "ID_COURSE_EXTRA"
