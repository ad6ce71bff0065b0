/*
 * One package row: size, price, drug and package identifiers and regulation code, all strings.
 */
package com.obnefen.medical.mobilklinik.models

//
// Medicin detalje, pakning og pris
//
class MedicineDetailPackageAndPrice {
    var size: String? = null
    var price: String? = null
    var drugIdentifier: String? = null
    var packageIdentifier: String? = null
    var regulationCode: String? = null
}
