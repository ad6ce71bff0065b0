/*
 * Follows one search from a chosen region, across basisliste, codes, medicine and articles, to
 * opening a medicine. Counts and sections are polled with until. The filter click is then checked
 * both in the list and in the analytics hits recorded by Tracker. Finally, the row click is
 * checked through the intent it starts.
 */
package com.obnefen.medical.mobilklinik.search

import android.text.InputType
import com.google.android.gms.analytics.Tracker
import com.obnefen.medical.mobilklinik.AppTestSupport
import com.obnefen.medical.mobilklinik.constants.DetailsViewFactoryTypes
import com.obnefen.medical.mobilklinik.models.MedicineSearchResultItem
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenRegions
import com.obnefen.medical.mobilklinik.views.activities.DetailsContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Searching the four sources from the main screen, with the filter bar. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {

    @Test
    fun searchesTheFourSourcesAndNarrowsByFilter() {
        AppTestSupport.freshSettings().basisListen.choosenRegion = BasisListenRegions.Sjaelland
        val screen = SearchScreen.start()
        // the field keeps the text keyboard its layout asks for
        assertEquals(InputType.TYPE_CLASS_TEXT, screen.field.inputType and InputType.TYPE_MASK_CLASS)

        screen.type("ert")
        screen.until("the counts of the four sources") {
            // Alle is 1 + 1 + 3 = 5: basisliste hits get a section but are not counted on the bar.
            screen.bar() == listOf("Alle", "5", "Koder", "1", "Medicin", "1", "Artikler", "3")
        }
        screen.until("the sections of the four sources") {
            screen.listShown() && screen.headers() == listOf("Basislisten", "Diagnosekoder", "Medicin", "Artikler")
        }
        assertTrue(screen.rows().containsAll(listOf("Sertralin", "DI500", "Hjertemagnyl", "Hjertesvigt", "Brystsmerter")))

        screen.clickFilter(2)
        screen.until("the medicine section alone") { screen.headers() == listOf("Medicin") }
        // The keys are Measurement Protocol parameters: &t is the hit type, &cd the screen name,
        // &ec the event category and &el the event label.
        assertTrue(Tracker.SENT.any { it["&t"] == "screenview" && it["&cd"] == "Søgning" })
        assertTrue(Tracker.SENT.any { it["&ec"] == "Filter" && it["&el"] == "Medicin" })

        screen.clickRow("Hjertemagnyl")
        val details = shadowOf(screen.activity).nextStartedActivity
        assertEquals(DetailsContainer::class.java.name, details.component?.className)
        // The details screen receives the view type and the parceled search hit under these two
        // extra keys, and the hit carries the row's identifier.
        assertEquals(DetailsViewFactoryTypes.MedicineDetails, details.getSerializableExtra("detailsViewTypeIndex"))
        assertEquals("28108", details.getParcelableExtra<MedicineSearchResultItem>("data")!!.dliId)
    }
}
