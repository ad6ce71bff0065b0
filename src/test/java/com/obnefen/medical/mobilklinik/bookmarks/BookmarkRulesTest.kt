/*
 * Tests the bookmark storage behind SimpleFavHandler without any screen. toggle() runs the click
 * handler for one item, and parsed() reads settings.favorites back through
 * SettingsModelHandler.ParseJsonAsModels, which calls one OnFavParsed method per stored entry
 * according to its type. The tests check that toggling adds and then removes, and that lookup
 * matches equal items rather than the same instance. They also check that each of the five item
 * kinds comes back as its own class in stored order, and that equal items find each other in hash
 * sets.
 */
package com.obnefen.medical.mobilklinik.bookmarks

import com.obnefen.medical.mobilklinik.AppTestSupport
import com.obnefen.medical.mobilklinik.interfaces.OnFavParsed
import com.obnefen.medical.mobilklinik.jsonHelper.SafeJsonArrayHelper
import com.obnefen.medical.mobilklinik.jsonHelper.SafeJsonHelper
import com.obnefen.medical.mobilklinik.models.DiagnoseCodeItem
import com.obnefen.medical.mobilklinik.models.MedicineCodeItem
import com.obnefen.medical.mobilklinik.models.MedicineSearchResultItem
import com.obnefen.medical.mobilklinik.models.SundhedSearchItem
import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenRegions
import com.obnefen.medical.mobilklinik.settings.SimpleFavHandler
import com.obnefen.medical.mobilklinik.settings.models.ModelTypeEnums
import com.obnefen.medical.mobilklinik.settings.models.SettingsModelHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The stored-bookmark rules: toggling adds or removes, an already bookmarked item is
 * known, and each stored type parses back as itself.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarkRulesTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Fresh settings for each test; the parse test reads and rewrites favorites directly.
     */
    private val settings = AppTestSupport.freshSettings()

    /**
     * One item of each stored kind. The two medicine items are stored under the same
     * MEDICINE_TYPE, yet each comes back as its own class.
     */
    private val medicine = MedicineSearchResultItem("28101", "Pamol", listOf("Paracetamol"), null, "Takeda", listOf("N02BE01"))
    private val medicineCode = MedicineCodeItem("Panodil", "012345", "Haleon", "500 mg", "tabletter", "100 stk")
    private val code = DiagnoseCodeItem("DI48", "Atrieflimren og atrieflagren", "dia")
    private val article = SundhedSearchItem("Sygdomme", "Hjertesvigt", "/sundhedsfaglig/hjertesvigt/", "101")
    private val basis = BasisListenServerItem("metoprolol", "Metoprolol", "/b/", "Abstract", "<p>50 mg</p>", "",
            "C07AB02", "I48", "K78", 108401, BasisListenRegions.Hovedstaden)

    /**
     * Returns whether the item was bookmarked before the click: false when the toggle added it,
     * true when it removed it. The handler is built and invoked at once, and the callback must
     * have run by the time it returns, or the !! fails.
     */
    private fun toggle(item: Any, type: ModelTypeEnums): Boolean {
        var wasBookmarked: Boolean? = null
        SimpleFavHandler.getFavClickHandler(item, app, type) { wasBookmarked = it }()
        return wasBookmarked!!
    }

    /** Every stored bookmark as parsed back, in stored order. */
    private fun parsed(): List<Any> {
        // Items are collected in the order the parser reports them, and the tests compare that
        // with the stored order.
        val found = mutableListOf<Any>()
        SettingsModelHandler.ParseJsonAsModels(settings.favorites, object : OnFavParsed {
            override fun onDiagnoseItem(item: DiagnoseCodeItem) { found += item }
            override fun onMedicineItem(item: MedicineCodeItem) { found += item }
            override fun onMedicineItem(item: MedicineSearchResultItem) { found += item }
            override fun onArticleItem(item: SundhedSearchItem) { found += item }
            override fun onBasisListenItem(item: BasisListenServerItem) { found += item }
        })
        return found
    }

    @Test
    fun toggleAddsThenRemovesOnlyThatBookmark() {
        assertFalse(toggle(code, ModelTypeEnums.DIAGNOSE_TYPE))
        assertFalse(toggle(article, ModelTypeEnums.ARTICLE_TYPE))
        // Lookup goes by value: a new DiagnoseCodeItem with the same fields counts as bookmarked,
        // while DI480, which starts with DI48, does not.
        assertTrue(SimpleFavHandler.haveFav(code, app))
        assertTrue(SimpleFavHandler.haveFav(DiagnoseCodeItem("DI48", "Atrieflimren og atrieflagren", "dia"), app))
        assertFalse(SimpleFavHandler.haveFav(DiagnoseCodeItem("DI480", "Paroksystisk atrieflimren", "dia"), app))

        // Toggling the bookmarked code reports true and removes only that code, so parsing leaves
        // just the article.
        assertTrue(toggle(code, ModelTypeEnums.DIAGNOSE_TYPE))
        assertFalse(SimpleFavHandler.haveFav(code, app))
        assertEquals(listOf<Any>(article), parsed())
    }

    @Test
    fun eachStoredTypeParsesBackAsItself() {
        toggle(medicine, ModelTypeEnums.MEDICINE_TYPE)
        toggle(medicineCode, ModelTypeEnums.MEDICINE_TYPE)
        toggle(code, ModelTypeEnums.DIAGNOSE_TYPE)
        toggle(article, ModelTypeEnums.ARTICLE_TYPE)
        toggle(basis, ModelTypeEnums.Basislisten)
        // An entry of an unknown type is skipped, the others still parse.
        val stored = settings.favorites
        // The unknown entry goes first and every known entry follows in order, so the parsed list
        // shows that nothing after it was lost or reordered.
        settings.setFavorites(SafeJsonArrayHelper().apply {
            put(SafeJsonHelper().apply { put(SettingsModelHandler.MODEL_TYPE, "RECIPE") })
            for (i in 0 until stored.length()) put(stored.get(i))
        })

        val items = parsed()
        // Besides equality of the whole items, the checks below compare single fields read back,
        // such as the medicine's name, company and lists, the strength and packing, and the
        // article's area, text and link.
        assertEquals(listOf(medicine, medicineCode, code, article, basis), items)
        val medicineBack = items[0] as MedicineSearchResultItem
        assertEquals(listOf("Pamol", "Takeda"), listOf(medicineBack.name, medicineBack.company))
        assertEquals(listOf(listOf("Paracetamol"), listOf("N02BE01")), listOf(medicineBack.activeSubstances, medicineBack.atcCodes))
        assertEquals(listOf("500 mg", "100 stk"), (items[1] as MedicineCodeItem).let { listOf(it.strength, it.packing) })
        assertEquals(listOf("Sygdomme", "Hjertesvigt", "/sundhedsfaglig/hjertesvigt/"), (items[3] as SundhedSearchItem).let { listOf(it.area, it.text, it.link) })
        for (item in listOf(medicine, medicineCode, code, article, basis)) assertTrue(SimpleFavHandler.haveFav(item, app))
    }

    /**
     * Both lookups need equal hash codes as well as equals, since a HashSet compares the hash
     * first.
     */
    @Test
    fun equalItemsFindEachOtherInHashSets() {
        // a code whose description and type came through a parcel as null
        assertTrue(hashSetOf(DiagnoseCodeItem("DI48", null, null)).contains(DiagnoseCodeItem("DI48", null, null)))
        // an article found again by its id alone, as an internal link names it
        assertTrue(hashSetOf(article).contains(SundhedSearchItem().also { it.id = "101" }))
    }
}
