/*
 * Holds millisecond timing constants: a four-hour requery interval and reconnect timer bounds.
 */
package com.norlaria.fullpass.impl.viewmodel

private const val SKU_DETAILS_REQUERY_TIME = 4 * 60 * 60 * 1000L
private const val RECONNECT_TIMER_START_MILLISECONDS = 1000L
private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 15 * 60 * 1000L
