/*
 * A filter button's long and short labels plus an up-button flag, false by default.
 */
package com.obnefen.medical.mobilklinik.filter

open class FilterItem(val longText: String, val shortText: String, var isUpButton: Boolean) {
    constructor(longText: String, shortText: String) : this(longText, shortText, false)
}
