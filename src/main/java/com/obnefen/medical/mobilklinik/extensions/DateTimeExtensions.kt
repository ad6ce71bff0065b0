package com.obnefen.medical.mobilklinik.extensions

import org.joda.time.DateTime

object DateTimeExtensions
{
	// Midnight, 1 January of year 0, in the default time zone.
	val year0DateTime = DateTime(0, 1, 1, 0, 0)
}
