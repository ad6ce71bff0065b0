/*
 * Fixed tab positions 0 to 3 that count updates are routed to.
 */
package com.obnefen.medical.mobilklinik.filter

enum class SelectedFilterIndex(val index: Int) {
    MAIN_FILTER_ALL_INDEX(0), MAIN_FILTER_KODER_INDEX(1), MAIN_FILTER_MEDICINE_INDEX(
        2
    ),
    MAIN_FILTER_ARTICLES_INDEX(3);
}
