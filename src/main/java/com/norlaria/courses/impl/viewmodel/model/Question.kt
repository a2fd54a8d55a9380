/*
 * Holds one question with its options, and every field may be null.
 */
package com.norlaria.courses.impl.viewmodel.model

data class Question(val id: Long?,
                    val value: String?,
                    val options: List<Option>?)
