/*
 * Runs hand-written XML fragments through MedicineParser and then MedicineHtmlParserConverter, and
 * checks substrings of the resulting HTML. A helper wraps each fragment in the root element with a
 * fixed drug name, parses it, and awaits the converter inside runBlocking, so both steps run in
 * one coroutine scope. The expected substrings are exact, so any change to tags, separators, case
 * or order in the converter changes these results.
 */
package com.obnefen.medical.mobilklinik.details

import com.obnefen.medical.mobilklinik.bll.MedicineHtmlParserConverter
import com.obnefen.medical.mobilklinik.parser.MedicineParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules of MedicineParser and MedicineHtmlParserConverter that the medicine page rests on. */
@RunWith(RobolectricTestRunner::class)
class MedicineParserTest {

    /**
     * runBlocking supplies the scope passed to both the parser and the converter. createHtml
     * returns a deferred value, which is awaited so that page returns a finished string.
     */
    private fun page(body: String): String = runBlocking {
        val details = MedicineParser.parseMedicineDetails("<DrugDescriptionStructure><DrugName>Testol</DrugName>$body</DrugDescriptionStructure>", this)
        // The converter takes the application's assets, obtained here from the Robolectric
        // application.
        MedicineHtmlParserConverter.createHtml(details, RuntimeEnvironment.getApplication().assets, this).await()
    }

    @Test
    fun sectionsAndAdverseEventsKeepTheirHtml() {
        val html = page("""<ATCCodes>A01</ATCCodes><ATCCodes>B02</ATCCodes>
            <DosageText><XHtml Title="Dosering"><p>1 <b>tablet</b><br/>dagligt, se <link Entity="SpecialemneLK" Id="7">emne</link>.</p></XHtml></DosageText>
            <PregnancyText><XHtml><p>Uden titel</p></XHtml></PregnancyText>
            <LactationText>Uden XHtml</LactationText>
            <AdverseEventsStructure><AdverseEventsFrequencyStructures><AdverseEventsFrequencyStructure>
             <Group><FrequencyText>Almindelige</FrequencyText><AdverseEventsOrganClassStructures>
              <AdverseEventsOrganClassStructure><AdverseEventsText>Kvalme</AdverseEventsText></AdverseEventsOrganClassStructure>
              <AdverseEventsOrganClassStructure><AdverseEventsText>Hovedpine</AdverseEventsText></AdverseEventsOrganClassStructure>
             </AdverseEventsOrganClassStructures></Group>
             <Group><AdverseEventsOrganClassStructures><AdverseEventsOrganClassStructure><AdverseEventsText>Uden hyppighed</AdverseEventsText></AdverseEventsOrganClassStructure></AdverseEventsOrganClassStructures></Group>
            </AdverseEventsFrequencyStructure></AdverseEventsFrequencyStructures><EndText><p>Kontakt læge.</p></EndText></AdverseEventsStructure>""")

        assertTrue(html.contains("<h1>Testol</h1>"))
        // Repeated ATCCodes elements are joined with a comma and a space into one paragraph, so
        // A01 and B02 become "A01, B02".
        assertTrue(html.contains("ATC-kode</h1><p>A01, B02</p>"))
        // The XHtml body is kept as it is inside an extra `<p>`, and its Title becomes the
        // heading. A link element with Entity SpecialemneLK and Id 7 becomes an anchor ending in
        // /Specielleemner/Emner/7 followed by an image, whose attributes the match leaves open by
        // stopping at "<img".
        assertTrue(html.contains("""Dosering</h1><p><p>1 <b>tablet</b><br/>dagligt, se <a href="http://pro.medicin.dk/Specielleemner/Emner/7">emne<img"""))
        // a section needs an XHtml element with a Title
        assertFalse(html.contains("Uden titel"))
        // A section given only as plain text, without an XHtml element, produces no output.
        assertFalse(html.contains("Uden XHtml"))
        // Each adverse-event group becomes a div with its frequency in bold and one list item per
        // event, in document order. The EndText follows the groups inside the same section
        // paragraph.
        assertTrue(html.contains("""Bivirkninger</h1><p><div class="group-element"><b>Almindelige</b><ul><li>Kvalme</li><li>Hovedpine</li></ul></div><p>Kontakt læge.</p></p>"""))
        // A group without a FrequencyText is dropped together with all of its events.
        assertFalse(html.contains("Uden hyppighed"))
    }

    @Test
    fun packagesAndSubstitutionsShowUnderTheirDrugForm() {
        // Two drug forms, three packages (one pointing at drug 9999, which has no form), and two
        // substitution groups, one of which is also for 9999.
        val html = page("""<DrugFormStructures>
             <DrugFormStructure DrugIdentifier="1001"><DrugFormText>tabletter</DrugFormText><DrugStrengthAndUnitText>10 mg</DrugStrengthAndUnitText></DrugFormStructure>
             <DrugFormStructure DrugIdentifier="1002"><DrugFormText>kapsler</DrugFormText><DrugStrengthAndUnitText>20 mg</DrugStrengthAndUnitText></DrugFormStructure>
            </DrugFormStructures><PackageAndPriceInfoStructures>
             <PackagePriceInfoStructure PackageNumberIdentifier="111111"><DrugIdentifier>1001</DrugIdentifier><PackageSizeText>20 stk.</PackageSizeText><DispensingRegulationCode>HF</DispensingRegulationCode><PriceFormattedText>25,00 kr.</PriceFormattedText></PackagePriceInfoStructure>
             <PackagePriceInfoStructure PackageNumberIdentifier="222222"><DrugIdentifier>1002</DrugIdentifier><PackageSizeText>50 stk.</PackageSizeText><DispensingRegulationCode>A</DispensingRegulationCode></PackagePriceInfoStructure>
             <PackagePriceInfoStructure PackageNumberIdentifier="999999"><DrugIdentifier>9999</DrugIdentifier><PackageSizeText>1 stk.</PackageSizeText><DispensingRegulationCode>B</DispensingRegulationCode></PackagePriceInfoStructure>
            </PackageAndPriceInfoStructures>
            <GenericDrugSubstitutionStructures><GenericDrugSubstitutionStructure>
             <Group><DrugIdentifier>1001</DrugIdentifier><AppliesToDrugIdentifiers><DrugSubstitutionStructure>
              <Drug><DrugName>Andetol</DrugName><CompanyName>Andet firma</CompanyName><DrugIdentifiersToStructure><AppliesToDrugIdentifier>2001</AppliesToDrugIdentifier></DrugIdentifiersToStructure><GenericDrugNames><GenericDrugName>Stof</GenericDrugName></GenericDrugNames></Drug>
              <Drug><DrugName>Udenfirma</DrugName><DrugIdentifiersToStructure><AppliesToDrugIdentifier>2002</AppliesToDrugIdentifier></DrugIdentifiersToStructure><GenericDrugNames><GenericDrugName>Stof</GenericDrugName></GenericDrugNames></Drug>
             </DrugSubstitutionStructure></AppliesToDrugIdentifiers></Group>
             <Group><DrugIdentifier>9999</DrugIdentifier><AppliesToDrugIdentifiers><DrugSubstitutionStructure>
              <Drug><DrugName>Formlos</DrugName><CompanyName>Firma</CompanyName><DrugIdentifiersToStructure><AppliesToDrugIdentifier>3001</AppliesToDrugIdentifier></DrugIdentifiersToStructure><GenericDrugNames><GenericDrugName>Stof</GenericDrugName></GenericDrugNames></Drug>
             </DrugSubstitutionStructure></AppliesToDrugIdentifiers></Group>
            </GenericDrugSubstitutionStructure></GenericDrugSubstitutionStructures>""")

        // Each package row is the form text in upper case and the strength, the dispensing code in
        // parentheses, then number, size and price. For example, form 1001 with "tabletter" and
        // "10 mg" gives "TABLETTER 10 mg (HF)".
        assertTrue(html.contains("<li><b>TABLETTER 10 mg</b> (HF)<br />Varenr.: 111111<br />Pakning: 20 stk.<br />Pris: 25,00 kr.</li>"))
        // A package with no PriceFormattedText shows the price as "Ukendt".
        assertTrue(html.contains("<li><b>KAPSLER 20 mg</b> (A)<br />Varenr.: 222222<br />Pakning: 50 stk.<br />Pris: Ukendt</li>"))
        // A package whose DrugIdentifier matches no drug form is left out.
        assertFalse(html.contains("999999"))
        assertTrue(html.contains("""Substitution</h1><p><p><b>10 mg tabletter:</b><ul><li><a href="medicine://2001">Andetol</a> (Andet firma), Stof</li></ul></p></p>"""))
        // A substitute without a CompanyName is left out.
        assertFalse(html.contains("Udenfirma"))
        // A substitution group whose drug identifier matches no drug form is left out.
        assertFalse(html.contains("Formlos"))
    }
}
