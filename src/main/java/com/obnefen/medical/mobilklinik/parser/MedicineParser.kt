/*
 * Turns drug XML into model objects: one full drug description into a MedicineDetails, or a search
 * response into a list of MedicineSearchResultItem. For details, the raw text first has its link
 * elements rewritten as HTML anchors. Its inline HTML tags are then hidden behind a delimiter
 * character, so the DOM parser reads them as text and not as child elements. Three coroutines then
 * fill disjoint fields of one shared MedicineDetails from the same root element. Every text that
 * may carry HTML passes through unhideHtmlTagsFromXmlObscurities, which turns the hidden tags back
 * into real ones.
 */
package com.obnefen.medical.mobilklinik.parser

import com.bravolor.android.kotlin.base.extensions.coroutines.launchDefault
import com.bravolor.android.kotlin.system.logging.L
import com.obnefen.medical.mobilklinik.helpers.NonNullArrayList
import com.obnefen.medical.mobilklinik.models.MedicineDetailAdverseEvents
import com.obnefen.medical.mobilklinik.models.MedicineDetailAdverseEventsCategory
import com.obnefen.medical.mobilklinik.models.MedicineDetailDrugForm
import com.obnefen.medical.mobilklinik.models.MedicineDetailElement
import com.obnefen.medical.mobilklinik.models.MedicineDetailPackageAndPrice
import com.obnefen.medical.mobilklinik.models.MedicineDetailPatientSafetyWarning
import com.obnefen.medical.mobilklinik.models.MedicineDetailSubstitutionDrug
import com.obnefen.medical.mobilklinik.models.MedicineDetailSubstitutions
import com.obnefen.medical.mobilklinik.models.MedicineDetails
import com.obnefen.medical.mobilklinik.models.MedicineSearchResultItem

import java.io.StringReader
import java.util.regex.Pattern

import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import javax.xml.xpath.XPath
import javax.xml.xpath.XPathConstants

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll

import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import org.w3c.dom.ls.DOMImplementationLS
import org.xml.sax.InputSource

object MedicineParser {

	/**
	 * Suspends until all three section jobs have finished, so each field the jobs set is written
	 * before the result is returned. If there is no DrugDescriptionStructure element, the
	 * MedicineDetails comes back empty.
	 */
	suspend fun parseMedicineDetails(xmlInput: String, scope: CoroutineScope): MedicineDetails {
		// Links must become anchors before the hiding step. Then the new a and img tags are hidden
		// as text too; otherwise they would become XML child elements, and textContent would drop
		// their markup.
		val xmlWithLinks = xmlInput.replaceLinkElementsWithUrls()

		val details = MedicineDetails()

		val input = xmlWithLinks.hideHtmlTagsFromXmlObscurities()

		StringReader(input).use { reader ->
			val doc: Document

			val factory = newDocumentBuilderFactory()
			val before = System.currentTimeMillis()

			val builder = factory.newDocumentBuilder()
			doc = builder.parse(InputSource(reader))

			// getElementsByTagName searches all descendants, so the first DrugDescriptionStructure
			// anywhere in the document is used as the root.
			val rootNodes = doc.getElementsByTagName("DrugDescriptionStructure")
			val rootElement: Element
			rootElement = if (rootNodes != null) {
				rootNodes.firstOrNullAsElement() ?: return details
			} else {
				return details
			}

			// The three jobs below each assign a separate set of MedicineDetails fields and only
			// read the shared DOM. No two jobs write the same property.
			val setup = scope.launchDefault {
				details.name = rootElement.getElementsByTagName("DrugName")
					?.firstOrNull()?.textContent

				val rawAtcCodes = rootElement.tryParseAtcCodesFrom()
				// A missing ATC list adds nothing, so atcCodes stays as it was created.
				details.atcCodes.addAll(rawAtcCodes ?: emptyList())

				// Active substance names are taken in document order and left as raw text, without
				// the unhide step.
				val activeNames = rootElement.getElementsByTagName("ActiveSubstanceText")?.map { node -> node.textContent }
				details.activeSubstances.addAll(activeNames ?: emptyList())

				details.company = rootElement.getElementsByTagName("CompanyName")
					?.firstOrNull()?.textContent?.unhideHtmlTagsFromXmlObscurities()

				details.introductionHtmlText = rootElement.getElementsByTagName("IntroductionText")
					?.firstOrNull()?.textContent?.unhideHtmlTagsFromXmlObscurities()

				details.pharmaceuticalForm = rootElement.parseMedicineDetailElement("PharmaceuticalFormText")
				details.pharmacodynamics = rootElement.parseMedicineDetailElement("PharmacodynamicsText")
			}

			val section1 = scope.launchDefault {
				details.pharmacokinetics = rootElement.parseMedicineDetailElement("PharmacokineticsText")
				details.therapeuticIndications = rootElement.parseMedicineDetailElement("TherapeuticIndicationsText")
				details.dosage = rootElement.parseMedicineDetailElement("DosageText")
				details.pregnancy = rootElement.parseMedicineDetailElement("PregnancyText")
				details.lactation = rootElement.parseMedicineDetailElement("LactationText")
				details.contraindications = rootElement.parseMedicineDetailElement("ContraIndicationsText")
				details.rulesOfCaution = rootElement.parseMedicineDetailElement("RulesOfCautionText")
				details.patientSafetyWarning = rootElement.parsePatientSafetyWarnings()
			}

			val section2 = scope.launchDefault {
				details.trafficType = rootElement.getElementsByTagName("TrafficText")
					?.firstOrNull()?.textContent

				details.adverseEvents = rootElement.parseMedicineDetailAdverseEvents()
				details.poisoning = rootElement.parseMedicineDetailElement("MedicalPoisoningText")
				details.interactions = rootElement.parseMedicineDetailElement("InteractionsText")
				details.bloodDonor = rootElement.parseMedicineDetailElement("BlooddonorInfoText")

				details.packagingAndPrice = rootElement.parseMedicineDetailPackageAndPrice()
				details.drugForms = rootElement.parseMedicineDetailDrugForms()
				details.substitutions = rootElement.parseMedicineDetailSubstitutions()
				details.handling = rootElement.parseMedicineDetailElement("HandlingText")
			}

			// Waits for all three jobs. Without this join, the elapsed time and the returned
			// details could both be read while fields are still unset.
			listOf(setup, section1, section2).joinAll()

			// The elapsed time is measured from just before the builder is created until all jobs
			// have joined, and then logged.
			val after = System.currentTimeMillis()
			val diff = after - before
			L.error(
				MedicineParser::class,
				"parse details took : ${diff}ms",
			)
		}

		return details
	}

	private fun newDocumentBuilderFactory(): DocumentBuilderFactory {
		val factory = DocumentBuilderFactory.newInstance()
		// keep external entities from being resolved where the parser supports it
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
		} catch (e: ParserConfigurationException) {
			// the parser does not offer these features
		}
		return factory
	}

	private fun String.replaceLinkElementsWithUrls(): String {
		return this.replaceLinkElementsOfEntity("terapeutiskGruppeLK", "http://pro.medicin.dk/Laegemiddelgrupper/Grupper/")
			.replaceLinkElementsOfEntity("Sygdomsbeskrivelser_Pro", "http://pro.medicin.dk/Sygdomme/Sygdom/")
			.replaceLinkElementsOfEntity("SpecialemneLK", "http://pro.medicin.dk/Specielleemner/Emner/")
	}

	/**
	 * Scans each "<link" occurrence and takes the text up to and including the next "</link>"
	 * (seven characters). When the Entity attribute matches linkTag, ignoring case, that text is
	 * replaced by an anchor whose href is url followed by the Id attribute. For example, a link
	 * with Entity "SpecialemneLK", Id "42" and text "Foo" becomes an anchor to url + "42" that
	 * wraps Foo plus the icon image. Links with other entities are left in place.
	 */
	private fun String.replaceLinkElementsOfEntity(linkTag: String, url: String): String {
		var i = this.indexOf("<link")
		var output = this

		while (i != -1) {
			val linkEnd = output.indexOf("</link>", startIndex = i) + 7
			val text = output.substring(i, linkEnd)
			if (text.readAttribute("Entity").equals(linkTag, ignoreCase = true)) {
				val id = text.readAttribute("Id")
				val textStart = text.indexOf(">") + 1
				val textEnd = text.indexOf("</link>")
				val realText = text.substring(textStart, textEnd)

				val iconUrl = "<img src=\"icn_external_link.png\" style=\"height:12px;width:auto;\"/>"

				val anchor = "<a href=\"" + url + id + "\">" + realText + iconUrl + "</a>"

				output = output.substring(0, i) + anchor + output.substring(linkEnd, output.length)
			}

			// The search starts one past the current start, so a spliced-in anchor, which begins
			// with "<a", is not matched, and an unmatched link is not looked at again.
			i = output.indexOf("<link", i + 1)
		}
		return output
	}

	/**
	 * Returns the text between the first `name="` and the next quote. On a substring failure it
	 * logs the error and returns an empty string, so callers never get null.
	 */
	private fun String.readAttribute(attributeName: String): String {
		val keySearch = "$attributeName=\""
		val indexOfId = this.indexOf(keySearch)
		val indexOfIdValue = indexOfId + keySearch.length
		val endIndexOfIdValue = this.indexOf("\"", indexOfIdValue)
		return try {
			this.substring(indexOfIdValue, endIndexOfIdValue)
		} catch (t: Throwable) {
			L.error("readAttribute", "", t)
			null
		} ?: ""
	}

	/**
	 * Reverses the hide step. Each delimiter-bracketed run becomes "<" + captured text + ">", so a
	 * hidden "b" becomes "<b>" and a hidden "/p" becomes "</p>".
	 */
	internal fun String.unhideHtmlTagsFromXmlObscurities(): String {
		return REMOVE_PATTERN.matcher(this).replaceAll("<$1>")
	}

	/**
	 * Wraps each matched tag's inner text, without the angle brackets, in the delimiter character.
	 * The result has no "<" for those tags, so the XML parser keeps them inside text content.
	 */
	private fun String.hideHtmlTagsFromXmlObscurities(): String {
		return HIDE_PATTERN.matcher(this).replaceAll("${never_used_delimiter}$1${never_used_delimiter}")
	}

	private fun getRaw(s: String, xPath: XPath, document: Document): String? {
		var stringified: String?

		val nodeSet = xPath.evaluate(s, document, XPathConstants.NODE) as? Node
		if (nodeSet != null) {
			val implementation = document.implementation
			if (implementation is DOMImplementationLS) {
				val serializer = implementation.createLSSerializer()
				stringified = serializer?.writeToString(nodeSet)
				if (stringified != null) {
					if (stringified.contains("<?xml version=\"1.0\" encoding=\"UTF-16\"?>")) {
						stringified =
							stringified.substring(stringified.indexOf("<?xml version=\"1.0\" encoding=\"UTF-16\"?>") + 39)
					}
				}
			} else {
				stringified = nodeSet.parentNode.textContent
			}
		} else {
			L.error(MedicineParser::class, "getRaw: no element value for $s")
			stringified = null
		}

		return stringified?.unhideHtmlTagsFromXmlObscurities()
	}

	/**
	 * Each element child of the first GenericDrugSubstitutionStructure gives one row. Text and
	 * comment nodes are skipped by the cast. The result is empty when the path is missing.
	 */
	internal fun Element.parseMedicineDetailSubstitutions(): NonNullArrayList<MedicineDetailSubstitutions> {
		val result = NonNullArrayList<MedicineDetailSubstitutions>()

		// The receiver is the DrugDescriptionStructure root, and lookupPath searches only below it.
		val substitutions = this.lookupPath(listOf(
			"GenericDrugSubstitutionStructures", "GenericDrugSubstitutionStructure"
		))
		if (substitutions != null) {
			val list = substitutions.childNodes
			if (list != null) {

				val length = list.length
				for (pos in 0 until length) {
					val item = list.item(pos) as? Element ?: continue
					val row = MedicineDetailSubstitutions()
					// getFirstElementAsString searches all descendants, so this is the first
					// DrugIdentifier anywhere inside the row element, not just a direct child.
					row.drugIdentifier = item.getFirstElementAsString("DrugIdentifier")
					row.drugs = item.parseMedicineDetailSubstitutionDrug()
					result.add(row)
				}

			}
		}
		return result
	}

	/**
	 * Only the first AppliesToDrugIdentifiers, and within it the first DrugSubstitutionStructure,
	 * is read. Each element child of that structure becomes one substitution drug.
	 */
	private fun Element.parseMedicineDetailSubstitutionDrug(): NonNullArrayList<MedicineDetailSubstitutionDrug> {
		val drugs = NonNullArrayList<MedicineDetailSubstitutionDrug>()

		val substitution = this.getElementsByTagName("AppliesToDrugIdentifiers").firstOrNullAsElement()
		if (substitution != null) {
			val nodes = substitution.getElementsByTagName("DrugSubstitutionStructure")
			if (nodes != null) {
				val item = nodes.firstOrNull()
				if (item != null) {
					val list = item.childNodes
					if (list != null) {
						val length = list.length
						for (pos in 0 until length) {
							val item = list.item(pos) as? Element ?: continue
							val name = item.getElementsByTagName("DrugName")
								?.firstOrNull()?.textContent?.unhideHtmlTagsFromXmlObscurities()
							val company = item.getElementsByTagName("CompanyName")
								?.firstOrNull()?.textContent?.unhideHtmlTagsFromXmlObscurities()

							val substitutionIdentifier =
								item.lookupPath(listOf("DrugIdentifiersToStructure", "AppliesToDrugIdentifier"))
									?.textContent?.unhideHtmlTagsFromXmlObscurities()

							// Every child node of the first GenericDrugName, text nodes included,
							// supplies one entry. The list is null when the path is absent.
							var names = item.lookupPath(listOf("GenericDrugNames", "GenericDrugName"))
								?.childNodes?.map { it.textContent.unhideHtmlTagsFromXmlObscurities() }
								?.filterNotNull()

							val row = MedicineDetailSubstitutionDrug()
							row.name = name
							row.company = company
							row.drugNames = NonNullArrayList(names)
							row.drugIdentifier = substitutionIdentifier
							drugs.add(row)
						}
					}
				}
			}
		}

		return drugs
	}

	/**
	 * Collects every DrugFormStructure below the first DrugFormStructures, at any depth. The
	 * DrugIdentifier comes from an attribute, while text and strength come from the first matching
	 * descendant elements.
	 */
	internal fun Element.parseMedicineDetailDrugForms(): NonNullArrayList<MedicineDetailDrugForm> {
		val result = NonNullArrayList<MedicineDetailDrugForm>()

		val drugFormsElement = this.lookupPath(listOf("DrugFormStructures"))
		if (drugFormsElement != null) {
			val list = drugFormsElement.getElementsByTagName("DrugFormStructure")
			if (list != null) {

				val length = list.length
				for (pos in 0 until length) {
					val item = list.item(pos)
					val row = MedicineDetailDrugForm()
					row.drugIdentifier = item?.attributes?.getNamedItem("DrugIdentifier")?.nodeValue
					row.text = item.getFirstElementAsString("DrugFormText")
					row.strength = item.getFirstElementAsString("DrugStrengthAndUnitText")
					// The path follows only direct children at each level, so all
					// PackageNumberIdentifier texts under every PackageStructure are gathered in
					// document order.
					row.packageStructureIds = item.getTexts(arrayOf(
						"PackageStructures",
						"PackageStructure",
						"PackageNumberIdentifier"
					))
					result.add(row)
				}

			}
		}
		return result
	}

	private fun Node.getTexts(strings: Array<String>): NonNullArrayList<String> {
		return this.getTexts(strings, 0)
	}

	/**
	 * Follows strings as a chain of direct-child names, starting at currentItemOffset. At the last
	 * name it adds each match's textContent; before that it recurses into every match and
	 * concatenates the results. For example, with ["A","B"], the texts of all B children of all A
	 * children are returned. strings must not be empty, because strings[0] is read first. The
	 * texts are not unhidden.
	 */
	private fun Node.getTexts(strings: Array<String>, currentItemOffset: Int): NonNullArrayList<String> {
		val list = NonNullArrayList<String>()
		val children = this.childNodes
		val nextItemInTree = strings[currentItemOffset]
		if (children == null) {
			return list
		}
		val length = children.length
		for (pos in 0 until length) {
			val childNode = children.item(pos)
			if (childNode != null && childNode.nodeName != null && childNode.nodeName == nextItemInTree) {
				if (currentItemOffset < strings.size - 1) {
					val rec = childNode.getTexts(strings, currentItemOffset + 1)
					list.addAll(rec)
				} else {
					list.add(childNode.textContent)
				}
			}
		}

		return list
	}

	/**
	 * One row is built for each PackagePriceInfoStructure below the first
	 * PackageAndPriceInfoStructures. The package number comes from an attribute and the other
	 * values from the first matching descendants. None of them are unhidden.
	 */
	internal fun Element.parseMedicineDetailPackageAndPrice(): NonNullArrayList<MedicineDetailPackageAndPrice> {
		val result = NonNullArrayList<MedicineDetailPackageAndPrice>()

		val package_and_price = this.lookupPath(listOf("PackageAndPriceInfoStructures"))
		if (package_and_price != null) {
			val list = package_and_price.getElementsByTagName("PackagePriceInfoStructure")
			if (list != null) {
				val length = list.length
				for (pos in 0 until length) {
					val item = list.item(pos)
					val row = MedicineDetailPackageAndPrice()
					row.drugIdentifier = item.getFirstElementAsString("DrugIdentifier")
					row.packageIdentifier = item.attributes?.getNamedItem("PackageNumberIdentifier")?.nodeValue
					row.size = item.getFirstElementAsString("PackageSizeText")
					row.regulationCode = item.getFirstElementAsString("DispensingRegulationCode")
					row.price = item.getFirstElementAsString("PriceFormattedText")
					result.add(row)
				}

			}
		}
		return result
	}

	/**
	 * The receiver must be an Element, because the cast throws otherwise. The method returns the
	 * first descendant with this name, or null when there is none.
	 */
	private fun Node.getFirstElementAsString(name: String): String? {
		var value: String? = null
		val nodes = (this as Element).getElementsByTagName(name)
		if (nodes != null && nodes.length > 0) {
			val aNode = nodes.item(0)
			value = aNode.textContent
		}
		return value
	}

	/**
	 * A missing element is treated as "0". Text that fails to parse is logged and also gives 0, so
	 * a 0 here cannot tell absent from invalid.
	 */
	private fun Node.getFirstElementAsInt(name: String): Int {
		var sVal = this.getFirstElementAsString(name)
		if (sVal == null) {
			sVal = "0"
		}
		val v: Int? = try {
			java.lang.Integer.parseInt(sVal)
		} catch (t: Throwable) {
			L.error("getFirstElementAsInt", "", t)
			null
		}

		return v ?: 0
	}

	/**
	 * Categories and the closing text are both read from the first AdverseEventsStructure.
	 * endHtmlText is null when it has no EndText.
	 */
	internal fun Element.parseMedicineDetailAdverseEvents(): MedicineDetailAdverseEvents {
		val event = MedicineDetailAdverseEvents()

		event.frequencyCategories = this.parseMedicineDetailAdverseEventsCategories()

		var text: String? = null
		val textNodeList = this.getElementsByTagName("AdverseEventsStructure")
			?.firstOrNullAsElement()
			?.getElementsByTagName("EndText")
		if (textNodeList != null) {
			text = textNodeList.firstOrNull()?.textContent?.unhideHtmlTagsFromXmlObscurities()
		}
		event.endHtmlText = text

		return event
	}

	/**
	 * Only the first AdverseEventsFrequencyStructure is read. Each of its element children becomes
	 * one category, holding its first FrequencyText and the texts found by the direct-child path
	 * below.
	 */
	private fun Element.parseMedicineDetailAdverseEventsCategories(): NonNullArrayList<MedicineDetailAdverseEventsCategory> {
		val list = NonNullArrayList<MedicineDetailAdverseEventsCategory>()

		val frequencyStructures = this
			.getElementsByTagName("AdverseEventsStructure")
			?.firstOrNullAsElement()
			?.getElementsByTagName("AdverseEventsFrequencyStructures")

		val categoryNodes = frequencyStructures
			?.firstOrNullAsElement()
			?.getElementsByTagName("AdverseEventsFrequencyStructure")
			?.firstOrNull()
			?.childNodes

		if (categoryNodes != null) {
			val length = categoryNodes.length
			for (pos in 0 until length) {
				val child = categoryNodes.item(pos) as? Element ?: continue
				val row = MedicineDetailAdverseEventsCategory()

				val frequencyTextNode = child.getElementsByTagName("FrequencyText").firstOrNull()
				val frequency = frequencyTextNode?.textContent
				row.frequency = frequency
				row.adverseEvents = child.getTexts(
					arrayOf("AdverseEventsOrganClassStructures", "AdverseEventsOrganClassStructure", "AdverseEventsText")
				)

				list.add(row)
			}
		}

		return list
	}

	/**
	 * Each PatientSafetyWarningStructure below the first PatientSafetyWarningStructures, at any
	 * depth, becomes one warning. Its two numeric indicators default to 0 as described at
	 * getFirstElementAsInt.
	 */
	internal fun Element.parsePatientSafetyWarnings(): NonNullArrayList<MedicineDetailPatientSafetyWarning> {
		val warnings = NonNullArrayList<MedicineDetailPatientSafetyWarning>()

		val safetyNodes = this
			.getElementsByTagName("PatientSafetyWarningStructures")
			?.firstOrNull() as? Element

		if (safetyNodes != null) {
			val structures = safetyNodes
				.getElementsByTagName("PatientSafetyWarningStructure")

			if (structures != null) {
				val length = structures.length
				for (pos in 0 until length) {
					val child = structures.item(pos)

					val patientSafety = MedicineDetailPatientSafetyWarning()
					patientSafety.riskType = child.getFirstElementAsInt("PatientRiskTypeIndicator")
					patientSafety.risk = child.getFirstElementAsString("PatientRiskTypeText")
					patientSafety.errorType = child.getFirstElementAsInt("PatientErrorTypeIndicator")
					patientSafety.error = child.getFirstElementAsString("PatientErrorTypeText")
					patientSafety.errorDescription = child.getFirstElementAsString("PatientErrorDescriptionText")
					patientSafety.consequence = child.getFirstElementAsString("PatientConsequenceText")
					warnings.add(patientSafety)
				}
			}
		}
		return warnings
	}

	/**
	 * Returns a result only when the named element, an XHtml descendant of it and that XHtml's
	 * Title attribute all exist; otherwise it returns null. The XHtml textContent still holds the
	 * hidden tags, and unhiding turns it back into HTML.
	 */
	internal fun Element.parseMedicineDetailElement(elementName: String): MedicineDetailElement? {
		val matchingElement = this.getElementsByTagName(elementName)
		if (matchingElement != null) {

			val element = matchingElement.firstOrNullAsElement()
			if (element != null) {
				val elements = element.getElementsByTagName("XHtml")
				if (elements != null) {
					val xhtmlElement = elements.firstOrNullAsElement()
					if (xhtmlElement != null) {

						val titleAttribute = xhtmlElement.getAttributes().getNamedItem("Title")
						if (titleAttribute != null) {
							val title = titleAttribute.textContent
							if (title != null) {
								var htmlText = xhtmlElement.textContent ?: ""

								val mdElement = MedicineDetailElement()
								mdElement.title = title.unhideHtmlTagsFromXmlObscurities()
								mdElement.htmlText = htmlText.unhideHtmlTagsFromXmlObscurities()

								return mdElement
							}
						}
					}
				}
			}
		}

		return null
	}

	private fun getTexts(s: String, xPath: XPath, parent: Node): NonNullArrayList<String> {
		val list = NonNullArrayList<String>()

		val nodeSet = xPath.evaluate(s, parent, XPathConstants.NODESET) as? NodeList
		if (nodeSet != null) {

			val length = nodeSet.length
			for (pos in 0 until length) {
				val item = nodeSet.item(pos)
				list.add(item.textContent.unhideHtmlTagsFromXmlObscurities())
			}
		}
		return list
	}

	/**
	 * Returns a new list on every call. Any exception during parsing is logged and swallowed, so
	 * the caller gets the items collected up to that point, possibly none.
	 */
	fun parseMedicineSearchResultItem(xml: String): NonNullArrayList<MedicineSearchResultItem> {
		val list = NonNullArrayList<MedicineSearchResultItem>()

		try {
			val reader = StringReader(xml)
			reader.use {
				val document = newDocumentBuilderFactory().newDocumentBuilder()
					.parse(InputSource(it))

				// first we try to read the "SearchDrugByNameExt1Structures" child elements
				var drugNameResultRoot: Element? = document.getElementsByTagName("SearchDrugByNameExt1Structures")
					?.firstOrNullAsElement()
				// if it is null, we try to read the "SearchDrugByActiveSubstanceExt1Structures" as a fallback
				if (drugNameResultRoot == null) {
					// The structure searched for by name takes priority; the active-substance
					// structure is used only when no name structure exists.
					drugNameResultRoot = document.getElementsByTagName("SearchDrugByActiveSubstanceExt1Structures")
						?.firstOrNullAsElement()
				}
				if (drugNameResultRoot != null) {

					drugNameResultRoot.let {
						// vaidate that the partial XML has the correct tag we are looking for (SearchDrugByNameExt1Structure)
						val validateChildren = it.getElementsByTagName("SearchDrugByNameExt1Structure")

						// The child tag is chosen by which kind is present under the chosen root.
						// Name structures win when both kinds exist.
						val elements = if (validateChildren.length > 0) {
							it.getElementsByTagName("SearchDrugByNameExt1Structure")
						} else {
							it.getElementsByTagName("SearchDrugByActiveSubstanceExt1Structure")
						}
						val length = elements.length



						for (pos in 0 until length) {
							val drugNameResultElement = elements.item(pos)
							if (drugNameResultElement is Element) {
								// By the DOM contract, getAttribute returns an empty string, not
								// null, when the attribute is missing.
								val drugIdentifier = drugNameResultElement.getAttribute("DliDrugIdentifier")
								val drugName = drugNameResultElement.getElementsByTagName("DrugName")
								val name = drugName?.firstOrNull()?.textContent
								val activeSubstances = drugNameResultElement.lookupPath(listOf("ActiveSubstanceNameHits"))?.getElementsByTagName("ActiveSubstanceName")?.map { node -> node.textContent }
								val atcCodes =  drugNameResultElement.tryParseAtcCodesFrom()

								// Search results carry no product number or company; only the
								// identifier, name, substances and ATC codes are filled.
								val item= MedicineSearchResultItem(
									dliId = drugIdentifier,
									name = name,
									activeSubstances = activeSubstances,
									productNumber = null,
									company = null,
									atcCodes = atcCodes
								)

								list.add(item)
							}
						}

					}

				}
				// Hierarchy of xml:
				//      DocumentElement
				//          SearchDrugByNameExt1Structures
				//              SearchDrugByNameExt1Structure
				//                  DliDrugIdentifier = "XXXXXX" (attribute)
				//                  DrugName = "name"



			}

		} catch (t: Throwable) {
			L.error("parseMedicineSearchResultItem", "", t)
		}

		return list
	}

	/**
	 * Each ATCCodes descendant contributes the text of its first child node. Entries without
	 * children are dropped, and no ATCCodes gives an empty list.
	 */
	internal fun Element.tryParseAtcCodesFrom(): List<String>? {
		val atcNodes = this.getElementsByTagName("ATCCodes")
		if (atcNodes != null) {
			// the code is the text of the first child node, so we take that
			return atcNodes.map { node -> node.childNodes?.firstOrNull()?.textContent }.filterNotNull()
		}
		return null
	}

	fun NodeList.firstOrNull(): Node? {
		if (this.length > 0) {
			return this.item(0)
		}
		return null
	}

	/**
	 * Each name is searched among all descendants of the element found by the step before, taking
	 * the first match. For example, ["A","B"] gives the first B inside the first A. The method
	 * returns null as soon as a step finds nothing; an empty list returns the receiver itself.
	 */
	fun Element.lookupPath(subElementsInOrder: List<String>): Element? {
		var currentElement: Element? = this
		for (subElement in subElementsInOrder) {
			val elementsList = currentElement?.getElementsByTagName(subElement) ?: return null
			currentElement = elementsList.firstOrNullAsElement()
			if (currentElement == null) return null
		}
		return currentElement
	}

	/**
	 * Returns null both for an empty list and when the first node is not an Element.
	 */
	fun NodeList.firstOrNullAsElement(): Element? {
		return firstOrNull() as? Element
	}

	/**
	 * Produces one result per node, in list order, so the result size always equals length.
	 */
	fun <U> NodeList.map(mapper: (Node) -> U): List<U> {
		val length = this.length
		val result = ArrayList<U>()
		for (i in 0 until length) {
			val node = this.item(i)
			result.add(mapper(node))
		}
		return result
	}


	/**
	 * Brackets hidden tags. REMOVE_PATTERN stops each captured run at the next occurrence of this
	 * character, so the same character appearing in the input text would pair with the wrong
	 * marker when tags are restored.
	 */
	private val never_used_delimiter = '\u07f7'
	/**
	 * Matches an opening or closing tag whose name starts with one of the listed names, allowing
	 * leading spaces and a trailing "/". The captured group is the tag text without "<" and ">".
	 * For example, "<img src=\"x\"/>" captures `img src="x"/`.
	 */
	private val HIDE_PATTERN = Pattern.compile("<[ ]*(/?(?:p|br|li|ul|b|a|img)[^>]*/?)[^>]*>")
	/**
	 * The same tag-name list as HIDE_PATTERN must be kept here, otherwise hidden tags are never
	 * restored.
	 */
	private val REMOVE_PATTERN = Pattern.compile(never_used_delimiter + "[ ]*(/?(?:p|br|li|ul|b|a|img)[^" + never_used_delimiter + "]*/?)[^" + never_used_delimiter + "]*" + never_used_delimiter)
}
