/*
 * One frequency group of adverse events: a frequency label and its event texts.
 */
package com.obnefen.medical.mobilklinik.models

import com.obnefen.medical.mobilklinik.helpers.NonNullArrayList

//
// Medicin detalje, bivirkninger kategori
//
class MedicineDetailAdverseEventsCategory {
    var frequency: String? = null
    var adverseEvents: NonNullArrayList<String>? = null
}
