/*
 * Plain data holder for a kind with an id, name and optional slug.
 */
package com.norlaria.courses.impl.viewmodel.model

data class KindModel(val id: Int, val name: String, val slug: String?)
