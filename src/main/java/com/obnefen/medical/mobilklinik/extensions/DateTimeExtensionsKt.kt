@file:JvmName("DateTimeExtensionsKt")

package com.obnefen.medical.mobilklinik.extensions

import com.bravolor.android.kotlin.base.time.TimeUnit

import org.joda.time.DateTime
import kotlin.math.abs

fun DateTime.isNowWithinHours(hours: Int): Boolean {
    val now = DateTime.now()
    // Checks both directions: true for times up to `hours` before or after now.
    return abs(now.millis - this.millis) <= TimeUnit.Hours(hours).toMilliSeconds().value
}
