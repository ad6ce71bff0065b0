/*
 * Turns a server date string into a Joda DateTime, or null for null or empty input.
 */
package com.obnefen.medical.mobilklinik.parser

import org.joda.time.DateTime

object MedicinDateParser {

	fun parseString(value: String?): DateTime? = when {
		value.isNullOrEmpty() -> null
		"Date(" in value -> {
			val longString = value.replace("/", "").replace("Date(", "").replace(")", "")

			val millis = longString.toLong()
			DateTime(millis)
		}
		else -> DateTime(value)
	}

}
