/*
 * One drug form: text, strength, a drug identifier and linked package-structure ids, all starting
 * null.
 */
package com.obnefen.medical.mobilklinik.models

import com.obnefen.medical.mobilklinik.helpers.NonNullArrayList

//
// Medicin detalje, lægemiddelformer
//
class MedicineDetailDrugForm {
    var text: String? = null
    var strength: String? = null
    var drugIdentifier: String? = null
    var packageStructureIds: NonNullArrayList<String>? = null
}
