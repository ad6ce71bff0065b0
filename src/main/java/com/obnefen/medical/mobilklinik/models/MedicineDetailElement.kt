/*
 * A titled block of HTML text, used for medicine detail sections.
 */
package com.obnefen.medical.mobilklinik.models

class MedicineDetailElement {
    var title: String? = null
    var htmlText: String? = null
}
