/*
 * Pairs a list of items with the header render shown above them.
 */
package com.obnefen.medical.mobilklinik.filter

import com.obnefen.medical.mobilklinik.modelrenders.SimpleListHeaderRender

data class FilteringSectionInner<T>(
    val data: List<T>,
    val header: SimpleListHeaderRender
)
