/*
 * Private reconnect-timer bounds: one-second start, fifteen-minute ceiling of 900,000 ms.
 */
package com.norlaria.landing.ui.viewmodels

private const val RECONNECT_TIMER_START_MILLISECONDS = 1 * 1000L      // 1 sec
private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 15 * 60 * 1000L
