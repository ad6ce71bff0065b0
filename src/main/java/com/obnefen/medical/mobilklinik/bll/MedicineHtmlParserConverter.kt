package com.obnefen.medical.mobilklinik.bll

import android.content.res.AssetManager

import com.bravolor.android.kotlin.system.logging.L
import com.obnefen.medical.mobilklinik.controller.MedicineDetailsController
import com.obnefen.medical.mobilklinik.helpers.NonNullArrayList
import com.obnefen.medical.mobilklinik.models.MedicineDetailDrugForm
import com.obnefen.medical.mobilklinik.models.MedicineDetailElement
import com.obnefen.medical.mobilklinik.models.MedicineDetails

import kotlin.io.readText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

object MedicineHtmlParserConverter {

    /**
     * Runs on Dispatchers.Default and never fails the Deferred: any error, including a missing
     * "medicine.html" asset, is logged and the result is an empty string.
     */
    fun createHtml(details: MedicineDetails, assets: AssetManager, scope: CoroutineScope): Deferred<String> = scope.async(Dispatchers.Default) {
        try {

            val htmlTemplate = assets.open("medicine.html")
                    .reader()
                    .use { it.readText() }

            val htmlSections = details.createHtmlSections()

            // A missing name, company or introduction becomes an empty string, and
            // [PRODUCT_NUMBER] is always cleared. The later replacements run after [CONTENT] is
            // filled in, so they also change the generated sections.
            return@async htmlTemplate.replace("[TITLE]", details.name  ?: "")
                    .replace("[COMPANY]", details.company ?: "")
                    .replace("[PRODUCT_NUMBER]", "")
                    .replace("[INTRODUCTION]", details.introductionHtmlText ?: "")
                    .replace("[CONTENT]", htmlSections)
                    .replace("<br></br>","")
                    .replace("®","<sup>&reg;</sup>")
                    .replace("©","<sup>&copy;</sup>")
        } catch (e: Throwable) {
            L.error("","", e)
            return@async ""
        }
    }


    /**
     * The order of the add calls below is the order of the sections in the page.
     */
    internal fun MedicineDetails.createHtmlSections(): String {

        // Creates a list of medicine values. Note, that the order has been determined.
        val medicineValues: NonNullArrayList<MedicineDetailElement?> = NonNullArrayList()

        // This element is never null. If atcCodes is null its text is null, and
        // constructHeaderAndText leaves it out.
        medicineValues.add(createMedicineDetailElement("ATC-kode", atcCodes))
        medicineValues.add(pharmaceuticalForm)
        medicineValues.add(therapeuticIndications)
        medicineValues.add(dosage)
        medicineValues.add(contraindications)
        medicineValues.add(rulesOfCaution)
        medicineValues.add(patientSafetyWarningElement())
        medicineValues.add(adverseEventsElement())
        medicineValues.add(interactions)
        medicineValues.add(pregnancy)
        medicineValues.add(lactation)
        medicineValues.add(bloodDonor)
        medicineValues.add(poisoning)
        medicineValues.add(pharmacodynamics)
        medicineValues.add(pharmacokinetics)
        medicineValues.add(handling)
        medicineValues.add(activeSubstanceElement())
        medicineValues.add(packagingAndPricingElement())
        medicineValues.add(substitutionsElement())


        // Creates a string with element headers and the text contents with regards to the values which have been created above.
        return medicineValues
                .filterNotNull()
                // Only shown elements take an index, so the backgrounds alternate on the page.
                .filter { !it.title.isNullOrEmpty() && !it.htmlText.isNullOrEmpty() }
                .withIndex()
                .fold("") { html, (index, medicineValue) ->
                    // Adds backgroundColor to even items in the list.
                    html + medicineValue.constructHeaderAndText(colorBackground = index % 2 == 0)
                }
    }


    private fun MedicineDetails.activeSubstanceElement(): MedicineDetailElement {
        return MedicineDetailElement().apply {

            title = "Indholdsstoffer"
            htmlText = activeSubstances.commaSeperateValues()
        }
    }

    /**
     * The substitution element is generated from a list of available substitution, and it is build in a hierarchy.
     * The first check that should be performed is to check, whether a substitution list is present, and thereafter we must make sure
     * that we are able to find drug forms for each substitution, as well as a dosing segments
     */
    private fun MedicineDetails.substitutionsElement(): MedicineDetailElement? {
        // The element is returned whenever the list exists. If no substitution qualifies, its text
        // is empty and the section is not rendered.
        return if (substitutions != null) {
            val substitutionHtml = substitutions?.fold("") { acc, current ->
                val substitution = findDrugForm(current.drugIdentifier)

                // A drug form with text and strength as well as a drug list is required for a substitution segment
                if (substitution?.text != null && current.drugs != null && substitution.strength != null) {
                    // The accumulator comes first, so segments keep the order of the substitution
                    // list.
                    var strengthHtml = acc + """<p><b>${substitution.strength} ${substitution.text}:</b>"""

                    // Create the list of substitution drugs
                    strengthHtml += "<ul>"
                    for (drug in current.drugs ?: NonNullArrayList()) {
                        // Only drugs with name, company, drug names and drug identifier are listed.
                        if (drug.name != null && drug.company != null && drug.drugNames != null && drug.drugIdentifier != null) {
                            strengthHtml += """<li><a href="${MedicineDetailsController.MobilklinikUriSchemes.Medicine.schemaName}://${drug.drugIdentifier}">${drug.name}</a> (${drug.company}), ${drug.drugNames?.commaSeperateValues()}</li>"""
                        }
                    }
                    strengthHtml += "</ul></p>"
                    strengthHtml
                } else acc
            } ?: ""
            MedicineDetailElement().apply {
                title = "Substitution"
                htmlText = substitutionHtml
            }
        }
        else null
    }

    private fun MedicineDetails.adverseEventsElement(): MedicineDetailElement? {
        // Categories without a frequency or an event list are skipped. The end text is always
        // appended after the categories.
        return if (adverseEvents?.frequencyCategories != null) {

            MedicineDetailElement().apply {
                title = "Bivirkninger"

                // Creates adverse event frequency categories segments, such as HYPPIGHED => Hoved (hovedpine) or similar
                var frequencyHtml = ""
                for (frequencyCategory in adverseEvents?.frequencyCategories ?: NonNullArrayList()) {
                    if (frequencyCategory.frequency != null && frequencyCategory.adverseEvents != null) {
                        frequencyHtml += """<div class="group-element"><b>${frequencyCategory.frequency}</b><ul>"""

                        // Creates bullets for each adverse event
                        for (adverseEvent in frequencyCategory.adverseEvents ?: NonNullArrayList()) {
                            frequencyHtml += """<li>$adverseEvent</li>"""
                        }
                        frequencyHtml += "</ul></div>"
                    }
                }
                htmlText = frequencyHtml + (adverseEvents?.endHtmlText ?: "")
            }
        } else null
    }

    private fun MedicineDetails.packagingAndPricingElement(): MedicineDetailElement? {
        return if (packagingAndPrice != null) {
            // A null or empty package list gives no element at all.
            if (!packagingAndPrice.isNullOrEmpty()) {
                MedicineDetailElement().apply {
                    title = "Pakninger og priser"

                    // Create the html from @packagingAndpricingElement, but do this by appending data to an initial html template
                    var packagingHtml = "<ul>"
                    // This flag stays false if no package has all of its fields. The text is then
                    // left empty instead of an empty list, so the section is hidden.
                    var containsAnyPackages = false
                    for (packaging in packagingAndPrice!!) {

                        // Look up the drug form of the package
                        findDrugForm(packaging.drugIdentifier)?.apply {
                            val formText = text
                            val size = packaging.size
                            val reimbursement = packaging.regulationCode
                            val varenr = packaging.packageIdentifier
                            // This is the drug form's strength.
                            val str = this.strength

                            if (formText != null && size != null && reimbursement != null && varenr != null && str != null) {
                                var strengthHtml = packagingHtml + """<li><b>${formText.uppercase()} $str</b> ($reimbursement)"""
                                strengthHtml += """<br />Varenr.: $varenr"""
                                strengthHtml += """<br />Pakning: $size"""
                                // A missing price does not exclude the package. It is shown as
                                // "Ukendt".
                                strengthHtml += """<br />Pris: ${packaging.price ?: "Ukendt"}</li>"""

                                packagingHtml = strengthHtml
                                containsAnyPackages = true
                            }
                        }
                    }

                    htmlText = if (containsAnyPackages) packagingHtml + "</ul>" else ""
                }
            }
            else null
        }
        else null
    }

    /**
     * Every form is visited, so when several forms share an identifier the last one wins. A form
     * with a null identifier never matches, even when drugIdentifier is null.
     */
    private fun MedicineDetails.findDrugForm(drugIdentifier: String?): MedicineDetailDrugForm? {
        return if (drugForms != null) {
            drugForms?.fold(null as MedicineDetailDrugForm?) { acc, medicineDetailDrugForm ->
                if (medicineDetailDrugForm.drugIdentifier != null && medicineDetailDrugForm.drugIdentifier == drugIdentifier) medicineDetailDrugForm else acc
            }
        }
        else null
    }

    private fun MedicineDetails.patientSafetyWarningElement(): MedicineDetailElement? {
        return if (patientSafetyWarning != null) {
            // An empty warning list gives no element.
            if (patientSafetyWarning?.isNotEmpty() == true) {
                MedicineDetailElement().apply {
                    title = "Patientsikkerhed"

                    var html = ""
                    for (r in patientSafetyWarning ?: NonNullArrayList()) {
                        // A warning missing any field is dropped. If all are dropped the text is
                        // empty and the section is hidden.
                        if (r.risk != null && r.error != null && r.errorDescription != null && r.consequence != null) {
                            html += """<p><b>Risiko for ${r.risk?.lowercase()}</b><br /><i>${r.error}.</i> ${r.errorDescription}<br/>Konsekvens: ${r.consequence}</p>"""
                        }
                    }
                    htmlText = html
                }
            }
            else null
        }
        else null
    }

    /**
     * A null list gives a null text, which hides the section.
     */
    private fun createMedicineDetailElement(title: String, list: NonNullArrayList<String>?): MedicineDetailElement {
        return MedicineDetailElement().run {
            this.title = title
            htmlText = list?.commaSeperateValues()
            this
        }
    }


    /**
     * Extension function to MedicineDetailElement for converting data into a nice html encoded segment
     */
    private fun MedicineDetailElement.constructHeaderAndText(colorBackground: Boolean): String {
        var html = ""

        val title = this.title
        val htmlText = this.htmlText

        // Both title and text must be non-empty, otherwise the element renders as an empty string.
        if (title != null && title.isNotEmpty() && htmlText != null && htmlText.isNotEmpty()) {
            // Even-indexed elements get the extra "blue" class.
            html += """<div class="section${if (colorBackground) " blue" else ""}"><h1 class="medicine-section">$title</h1><p>$htmlText</p></div>"""

        }
        return html
    }
}

// Extension to NonNullArrayList for converting a medicine list into a comma seperated list string
internal fun NonNullArrayList<String>.commaSeperateValues() = joinToString(", ")
