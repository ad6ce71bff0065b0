package com.obnefen.medical.mobilklinik.filter

import android.support.annotation.IntRange
import com.obnefen.medical.mobilklinik.filter.SelectedFilterIndex.*

@IntRange(from = 0)
fun List<Any?>?.sizeOrZero(): Int = this?.size ?: 0

/**
 * Returns null for any number that matches no index.
 */
fun Int.toSelectedFilterIndex(): SelectedFilterIndex? =
        when(this) {

            MAIN_FILTER_ALL_INDEX.index  ->    MAIN_FILTER_ALL_INDEX
            MAIN_FILTER_KODER_INDEX.index    ->   MAIN_FILTER_KODER_INDEX
            MAIN_FILTER_MEDICINE_INDEX.index ->    MAIN_FILTER_MEDICINE_INDEX
            MAIN_FILTER_ARTICLES_INDEX.index -> MAIN_FILTER_ARTICLES_INDEX
            else -> null
        }

/**
 * Falls back to MAIN_FILTER_ALL_INDEX unless another default is passed.
 */
fun Int.toSelectedFilterIndexOr(other: SelectedFilterIndex = MAIN_FILTER_ALL_INDEX): SelectedFilterIndex = this.toSelectedFilterIndex() ?: other
