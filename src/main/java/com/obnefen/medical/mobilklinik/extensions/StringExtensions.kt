/*
 * String search helpers: every non-overlapping match range, plus containment checks that accept
 * null.
 */
package com.obnefen.medical.mobilklinik.extensions

import kotlin.ranges.IntRange

fun String.findAllRanges(otherString: String, ignoreCase: Boolean): List<IntRange> {
    // Starts at minus the length so the first search begins at 0; resuming after each match means
    // "aaa" searched for "aa" gives only 0..1.
    var lastIndex = -otherString.length
    val rangeList = mutableListOf<IntRange>()
    do {
        lastIndex = this.indexOf(otherString, startIndex = lastIndex + otherString.length, ignoreCase = ignoreCase)
        if (lastIndex > -1) {
            rangeList.add(lastIndex..(lastIndex + otherString.length - 1))
        }
    } while (lastIndex > -1)
    return rangeList
}

fun String.optContainedIn(opt: String?) = opt?.contains(this) ?: false

fun String.optContainedIn(vararg strings: String?) = strings.any { this.optContainedIn(it) }
