/*
 * Collects the full detail record for one medicine: name and company strings, titled HTML sections
 * held as MedicineDetailElement, and nested lists of drug forms, adverse events, safety warnings,
 * substitutions and package prices. Each property starts null except the two list values below,
 * and is filled in by whatever code builds the record.
 */
package com.obnefen.medical.mobilklinik.models

import com.obnefen.medical.mobilklinik.helpers.NonNullArrayList

class MedicineDetails {
    var name: String? = null
    // Virksomheden forbundet med lægemidlet
    var company: String? = null
    /**
     * Unlike the other lists, this and activeSubstances are read-only references created up front,
     * so they are never null and are filled by adding items.
     */
    val atcCodes: NonNullArrayList<String> = NonNullArrayList()
    val activeSubstances: NonNullArrayList<String> = NonNullArrayList()
    var introductionHtmlText: String? = null
    var poisoning: MedicineDetailElement? = null
    var bloodDonor: MedicineDetailElement? = null
    var lactation: MedicineDetailElement? = null
    var trafficType: String? = null
    var pharmaceuticalForm: MedicineDetailElement? = null
    var drugForms: NonNullArrayList<MedicineDetailDrugForm>? = null
    var therapeuticIndications: MedicineDetailElement? = null
    var dosage: MedicineDetailElement? = null
    var rulesOfCaution: MedicineDetailElement? = null
    var contraindications: MedicineDetailElement? = null
    var pregnancy: MedicineDetailElement? = null
    var interactions: MedicineDetailElement? = null
    var adverseEvents: MedicineDetailAdverseEvents? = null
    var patientSafetyWarning: NonNullArrayList<MedicineDetailPatientSafetyWarning>? = null
    var substitutions: NonNullArrayList<MedicineDetailSubstitutions>? = null
    var pharmacodynamics: MedicineDetailElement? = null
    var pharmacokinetics: MedicineDetailElement? = null
    var handling: MedicineDetailElement? = null
    var packagingAndPrice: NonNullArrayList<MedicineDetailPackageAndPrice>? = null

}
