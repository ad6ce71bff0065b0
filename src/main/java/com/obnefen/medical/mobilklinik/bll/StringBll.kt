package com.obnefen.medical.mobilklinik.bll

import android.text.Html
import android.text.Spanned

import com.obnefen.medical.mobilklinik.extensions.findAllRanges
import com.obnefen.medical.mobilklinik.extensions.mergeOverlaps

import kotlin.collections.flatten
import kotlin.collections.sortedWith
import kotlin.ranges.IntRange

/**
 * Finds all occurrences of the given words in the receiver, ignoring case, and highlights them with a color.
 * Returns the highlighted html string converted with Html.fromHtml().
 */
fun String.htmlHighlightWords(words: List<String>, highlightColor: String = "#c12025"): Spanned {

    // Each word gives its own list of match ranges. They are flattened into one list below.
    val matches = words.fold(ArrayList<List<IntRange>>(words.size)) { result, value ->
        result.add(findAllRanges(value, ignoreCase = true))
        result
    }

    // Sorted from the last range to the first, so inserting tags does not shift the remaining ranges
    val rangeMatches = matches
            .flatten()
            .mergeOverlaps()
            .sortedWith(Comparator { o1: IntRange, o2: IntRange -> o2.start.compareTo(o1.start) })

    val highlightedString = StringBuilder(this)

    // The closing tag goes in first, at the position after endInclusive, so start is still valid.
    // For range 2..4, "</font>" is inserted at 5, then the opening tag at 2.
    rangeMatches.forEach { match ->
        highlightedString.insert(match.endInclusive + 1, "</font>")
        highlightedString.insert(match.start, "<font color='$highlightColor'>")
    }

    return Html.fromHtml(highlightedString.toString())
}
