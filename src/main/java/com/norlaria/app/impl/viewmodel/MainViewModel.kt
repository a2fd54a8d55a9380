/*
 * Defines the starting delay and upper limit for a reconnect timer, in milliseconds.
 */
package com.norlaria.app.impl.viewmodel

// 15 minutes
private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 900000L
private const val RECONNECT_TIMER_START_MILLISECONDS = 1000L
