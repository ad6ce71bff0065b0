/*
 * One substitute product: name, company, its drug names and a drug identifier, all nullable.
 */
package com.obnefen.medical.mobilklinik.models

import com.obnefen.medical.mobilklinik.helpers.NonNullArrayList

class MedicineDetailSubstitutionDrug {
    var name: String? = null
    var company: String? = null
    var drugNames: NonNullArrayList<String>? = null
    var drugIdentifier: String? = null
}
