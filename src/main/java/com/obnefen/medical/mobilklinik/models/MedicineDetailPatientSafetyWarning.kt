/*
 * One patient-safety warning: integer risk and error types defaulting to 0, plus risk, error,
 * description and consequence texts.
 */
package com.obnefen.medical.mobilklinik.models

//
// Medicin detalje, patientsafety warnings
//
class MedicineDetailPatientSafetyWarning {
    var riskType = 0
    var risk: String? = null
    var errorType = 0
    var error: String? = null
    var errorDescription: String? = null
    var consequence: String? = null

}
