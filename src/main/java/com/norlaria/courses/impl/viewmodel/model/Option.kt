/*
 * Holds one answer option; every field is nullable, so callers must handle missing values.
 */
package com.norlaria.courses.impl.viewmodel.model

data class Option(val id:Long?, val value:String?, val picked: Boolean?)
