/*
 * Declares the database name as a compile-time constant for persistence code.
 */
package com.norlaria.persistence.utils

const val DATABASE_NAME = "my-database"
