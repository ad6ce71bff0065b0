/*
 * Pairs a drug identifier with a list of substitute drugs, both starting null.
 */
package com.obnefen.medical.mobilklinik.models

import com.obnefen.medical.mobilklinik.helpers.NonNullArrayList

class MedicineDetailSubstitutions {
    var drugIdentifier: String? = null
    var drugs: NonNullArrayList<MedicineDetailSubstitutionDrug>? = null
}
