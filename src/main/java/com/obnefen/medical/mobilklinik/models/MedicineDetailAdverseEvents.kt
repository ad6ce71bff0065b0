/*
 * Holds a medicine's adverse events: closing HTML text plus events grouped by frequency category.
 */
package com.obnefen.medical.mobilklinik.models

import com.obnefen.medical.mobilklinik.helpers.NonNullArrayList

class MedicineDetailAdverseEvents {
    var endHtmlText: String? = null
    var frequencyCategories: NonNullArrayList<MedicineDetailAdverseEventsCategory>? = null
}
