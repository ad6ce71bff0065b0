/*
 * Sorts ranges by start and keeps only those that contain no endpoint of a range starting at or
 * after them.
 */
package com.obnefen.medical.mobilklinik.extensions

import kotlin.collections.plus
import kotlin.ranges.IntRange

// Keeps each range that does not overlap any range sorted after it
fun List<IntRange>.mergeOverlaps(): List<IntRange> {
    val sortedRanges = this.sortedBy { it.start }.toMutableList()
    val remainingRanges = sortedRanges.map { it }.toMutableList()
    val ranges = mutableListOf<IntRange>()
    for (range in sortedRanges) {
        // Drops the current range, which heads the copy in the same order; for example 1..5 and
        // 3..8 keep only 3..8.
        remainingRanges.removeAt(0)
        if (remainingRanges.any { range.haveOverlapWith(it) }.not()) {
            ranges.add(range)
        }
    }
    return ranges + mutableListOf<IntRange>()
}

fun IntRange.haveOverlapWith(other: IntRange) = this.contains(other.first) || this.contains(other.last)
