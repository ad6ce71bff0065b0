package com.bravolor.android.kotlin.base.time

/**
 * A length of time in some unit, convertible to milliseconds.
 */
sealed class TimeUnit {
    abstract fun toMilliSeconds(): MilliSeconds

    class Hours(val hours: Int) : TimeUnit() {
        override fun toMilliSeconds(): MilliSeconds = MilliSeconds(hours * 60L * 60L * 1000L)
    }
}

class MilliSeconds(val value: Long)
