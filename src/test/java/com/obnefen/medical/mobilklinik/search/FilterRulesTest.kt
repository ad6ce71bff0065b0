/*
 * Drives the main search screen through the SearchScreen helper and checks how typed text, the
 * filter bar and the idle shortcuts change what is listed. Each test resets settings, types a
 * query and then polls with until, because search results arrive asynchronously. bar() returns
 * labels and counts interleaved, so index 5 holds the medicine count. One test also checks
 * AtcCodeLookup's prefix rule directly.
 */
package com.obnefen.medical.mobilklinik.search

import com.obnefen.medical.mobilklinik.AppTestSupport
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.bll.AtcCodeLookup
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenRegions
import com.obnefen.medical.mobilklinik.views.basislisten.BasislistenOverviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the main-screen search rests on: idle view, filters and sub-filters, recommended medicine, empty texts. */
@RunWith(RobolectricTestRunner::class)
class FilterRulesTest {

    @Test
    fun idleViewBelowThreeCharactersAndClearResetsToAll() {
        AppTestSupport.freshSettings()
        val screen = SearchScreen.start()
        screen.type("pa")
        // Two characters keep the idle view; the third character starts a search.
        screen.until("the idle view") { screen.idleShown() && !screen.listShown() }

        screen.type("par")
        // The Alle count is the sum of the other three: 3 + 3 + 0 = 6.
        screen.until("the list") { screen.listShown() && !screen.idleShown() && screen.bar() == listOf("Alle", "6", "Koder", "3", "Medicin", "3", "Artikler", "0") }
        // clickFilter takes a position in bar order: 0 Alle, 1 Koder, 2 Medicin, 3 Artikler.
        screen.clickFilter(2)
        screen.until("the medicine filter") { screen.headers() == listOf("Anbefalet medicin") }

        // Clearing empties the field and resets the filter to All, which the five sections seen
        // after typing again confirm.
        screen.tap(R.id.topbar_search_clear)
        assertEquals("", screen.field.text.toString())
        screen.until("the idle view after clearing") { screen.idleShown() && !screen.listShown() }
        screen.type("par")
        screen.until("every section under All again") {
            screen.headers() == listOf("Basislisten", "Diagnosekoder", "Operationskoder", "Andre koder", "Anbefalet medicin")
        }
    }

    @Test
    fun codesAndArticlesOpenTheirSubFiltersAndTheUpButtonReturns() {
        AppTestSupport.freshSettings()
        val screen = SearchScreen.start()
        screen.type("med")
        // Here Alle is 4 + 0 + 1 = 5.
        val top = listOf("Alle", "5", "Koder", "4", "Medicin", "0", "Artikler", "1")
        screen.until("the top counts") { screen.bar() == top }

        screen.clickFilter(1)
        // Koder replaces the bar with its sub-filters, whose counts 1 + 2 + 1 add up to the four
        // codes.
        screen.until("the code sub-filters") {
            screen.bar() == listOf("Diagnoser", "1", "Operationer", "2", "Andre", "1") &&
                screen.headers() == listOf("Diagnosekoder", "Operationskoder", "Andre koder")
        }
        screen.clickFilter(2)
        screen.until("the operation codes alone") { screen.headers() == listOf("Operationskoder") }
        assertTrue(screen.rows().containsAll(listOf("KFNG05", "KFNA00")))

        // Position 0 of a sub-filter bar leads back up to the top filters, and the code selection
        // is kept.
        screen.clickFilter(0)
        screen.until("the top filters again, codes still chosen") {
            screen.bar() == top && screen.headers() == listOf("Diagnosekoder", "Operationskoder", "Andre koder")
        }

        screen.clickFilter(3)
        screen.until("the article sub-filters") {
            screen.bar() == listOf("Artikler", "1", "Foto", "0", "Video", "0") && screen.headers() == listOf("Artikler")
        }
    }

    @Test
    fun idleShortcutsSelectTheirFilterAndTheFourthOpensTheBasisliste() {
        AppTestSupport.freshSettings()
        val screen = SearchScreen.start()
        // The medicine shortcut selects its filter before any query is typed, so the first search
        // already shows only medicine.
        screen.activity.findViewById<android.view.View>(R.id.pro_medicin_button)!!.performClick()
        screen.type("par")
        screen.until("only the medicine sections") { screen.listShown() && screen.headers() == listOf("Anbefalet medicin") }

        // The fourth shortcut starts the basisliste overview as a new activity instead of
        // selecting a filter.
        screen.activity.findViewById<android.view.View>(R.id.mobilklinik_button)!!.performClick()
        assertEquals(BasislistenOverviewActivity::class.java.name, shadowOf(screen.activity).nextStartedActivity.component?.className)
    }

    @Test
    fun medicineInTheBasislisteOrUnderAParentCodeIsRecommended() {
        // A region is chosen so that its basisliste is available to mark medicine as recommended.
        AppTestSupport.freshSettings().basisListen.choosenRegion = BasisListenRegions.Hovedstaden
        val screen = SearchScreen.start()
        screen.type("mol")
        screen.until("medicine counted") { screen.bar().getOrNull(5) == "4" }
        screen.clickFilter(2)
        screen.until("recommended before the other medicine") {
            // Rows are narrowed to the headers and the four names, so the order check ignores any
            // other rows. The recommended entry comes before the rest.
            screen.headers() == listOf("Anbefalet medicin", "Medicin") &&
                screen.rows().filter { it in listOf("Anbefalet medicin", "Medicin", "Ventoline", "Panodil", "Pinex", "Pamol") } ==
                listOf("Anbefalet medicin", "Ventoline", "Medicin", "Panodil", "Pinex", "Pamol")
        }

        // An ATC code matches when it starts with any stored entry. "N" covers N02BE01 and "C07AB"
        // covers C07AB02 but not C07AA05; the full code R03AC02 matches itself and not R03AC03.
        val lookup = AtcCodeLookup().apply { setAtcCodes(listOf("C07AB", "N", "R03AC02")) }
        assertTrue(lookup.lookup("C07AB02"))
        assertTrue(lookup.lookup("N02BE01"))
        assertTrue(lookup.lookup("R03AC02"))
        assertFalse(lookup.lookup("C07AA05"))
        assertFalse(lookup.lookup("R03AC03"))
    }

    @Test
    fun emptyResultsNameTheOtherCategories() {
        AppTestSupport.freshSettings()
        val screen = SearchScreen.start()
        screen.type("zzzz")
        // With no hits in any category, only the plain empty text is shown.
        screen.until("no results") { screen.emptyText() == "Ingen resultater" }

        screen.type("med")
        screen.until("the hits") { screen.listShown() && screen.bar() == listOf("Alle", "5", "Koder", "4", "Medicin", "0", "Artikler", "1") }
        screen.clickFilter(2)
        // An empty category names the others with their hit counts: here 4 codes and 1 article.
        screen.until("the two other categories") { screen.emptyText() == "Ingen resultater i medicin, men 4 i Koder og 1 i artikler" }

        screen.type("Testby")
        // Categories with no hits are left out of the text, so only the codes are named.
        screen.until("the one other category") { screen.emptyText() == "Ingen resultater i medicin, men 3 i Koder" }

        screen.clickFilter(1)
        // Choosing Koder from the empty medicine view brings the list back, with only the code
        // section that has hits.
        screen.until("the codes shown again") { screen.listShown() && screen.headers() == listOf("Andre koder") }
    }
}
