/*
 * Joda-Time helpers: a year-zero constant, and a test for a time lying within a given number of
 * hours of now, past or future.
 */
package com.obnefen.medical.mobilklinik.extensions

import com.bravolor.android.kotlin.base.time.TimeUnit
import kotlin.math.abs
import org.joda.time.DateTime

object DateTimeExtensions
{
	val year0DateTime = DateTime(0, 1, 1, 0, 0)
}

fun DateTime.isNowWithinHours(hours: Int): Boolean {
	val now = DateTime.now()
	return abs(now.millis - this.millis) <= TimeUnit.Hours(hours).toMilliSeconds().value
}
