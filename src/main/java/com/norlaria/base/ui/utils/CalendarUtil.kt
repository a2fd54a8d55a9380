package com.norlaria.base.ui.utils

/**
 * YYYY
 * */
const val YEAR = "YYYY"

/**
 * yyyy
 * */
const val YEAR2 = "yyyy"

/**
 * dd
 * */
const val DAY_OF_MONTH = "dd"

/**
 * MMMM
 * */
const val MONTH_NAME = "MMMM"

/**
 * HH:mm
 * */
const val HOURS_OF_DAY_AND_MINUTES = "HH:mm"

/**
 * HH
 * */
const val HOURS_OF_DAY = "HH"
