/*
 * Checks how BasislistenDAL keeps one region's list cached. A region query answers from the cache
 * only when the cache is fresh and holds that region. Otherwise the region's full list comes back
 * and takes the cache's place. The app start refreshes a stale cache or a cache of another region,
 * except on first run, and the search job filters the cached list. The cache() helper writes the
 * cache and then backdates the last-check time in the basisListen settings, and the tests rely on
 * the DAL seeing those same values.
 */
package com.obnefen.medical.mobilklinik.basisliste

import com.obnefen.medical.mobilklinik.AppTestSupport
import com.obnefen.medical.mobilklinik.MainApplication
import com.obnefen.medical.mobilklinik.bll.isCacheUpToDate
import com.obnefen.medical.mobilklinik.bll.title
import com.obnefen.medical.mobilklinik.datalayer.BasislistenDAL
import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenRegions
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenRegions.Hovedstaden
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenRegions.NordJylland
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The one-region cache (24 hours, one region), its refresh at start and the local search
 * the search job runs over it.
 */
@RunWith(RobolectricTestRunner::class)
class BasislisteCacheTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Settings are reset for each test instance; cache() writes the last-check time here and the
     * assertions read cachedRegion and the check time back from here.
     */
    private val settings = AppTestSupport.freshSettings().basisListen
    private val dal = BasislistenDAL.createDefaultInstance(app)

    private val panodil = BasisListenServerItem("panodil-node", "Panodil", "/p/", "", "<p>tabletter</p>", "",
            "N02BE01", "R52,M79", "A01", 1, NordJylland)
    private val simva = BasisListenServerItem("simva", "Simvastatin", "/s/", "", "<p>til natten</p>", "",
            "C10AA01", "E78", "T93", 2, NordJylland)

    /** A cache of [items] for [region], checked [hoursOld] hours ago. */
    private fun cache(region: BasisListenRegions, hoursOld: Int, vararg items: BasisListenServerItem) {
        // The check time is set after the write, so the backdated value is the one the DAL sees
        // next.
        dal.updateRegionJsonCache(items.toList(), region)
        settings.cachedRegionJsonLastChecked = DateTime.now().minusHours(hoursOld)
    }

    /**
     * Reads the cache of whichever region the settings mark as cached, so after a refresh it shows
     * the newly cached region's titles in stored order.
     */
    private fun cachedTitles() = dal.tryGetRegionJsonCache(true, true, settings.cachedRegion).value.map { it.title }

    /**
     * Blocks on the asynchronous region query and returns its titles in the order it delivers
     * them.
     */
    private fun query(region: BasisListenRegions) = runBlocking { dal.queryRegion(region, true).await() }.value.map { it.title }

    @Test
    fun regionQueryUsesOnlyAFreshCacheOfThatRegion() {
        // One hour old is inside the freshness window, so the query answers with the one cached
        // item instead of the region's five.
        cache(NordJylland, 1, panodil)
        assertEquals(listOf("Panodil"), query(NordJylland))

        // Asking for another region ignores the NordJylland cache, returns Hovedstaden's own list,
        // and makes Hovedstaden the cached region.
        assertEquals(listOf("Metoprolol", "Salbutamol", "Simvastatin", "Furosemid", "Warfarin"), query(Hovedstaden))
        assertEquals(Hovedstaden, settings.cachedRegion)

        // At 25 hours the cache is stale: the query returns the region's five items, the cache
        // then holds them in server order, and the check time moves to now.
        cache(NordJylland, 25, panodil)
        assertEquals(5, query(NordJylland).size)
        assertEquals(listOf("Paracetamol", "Ibuprofen", "Phenoxymethylpenicillin", "Omeprazol", "Simvastatin"), cachedTitles())
        assertTrue(DateTime.now().minusMinutes(1).isBefore(settings.cachedRegionJsonLastChecked))
    }

    @Test
    fun startRefreshesAStaleOrOtherRegionCacheButNotOnFirstRun() {
        val application = app as MainApplication
        settings.choosenRegion = Hovedstaden
        // afterOnCreate starts the refresh in the background; the fixed sleep gives it time to
        // finish before the test checks that nothing changed.
        fun startAndSettle() { application.afterOnCreate(); Thread.sleep(700) }

        // On first run even a 30-hour-old cache of the chosen region is left as it is.
        settings.isFirstTime = true
        cache(Hovedstaden, 30, panodil)
        startAndSettle()
        assertEquals(listOf("Panodil"), cachedTitles())

        settings.isFirstTime = false
        // Two hours old counts as fresh, so start leaves the cache alone.
        cache(Hovedstaden, 2, panodil)
        startAndSettle()
        assertEquals(listOf("Panodil"), cachedTitles())

        cache(Hovedstaden, 30, panodil)
        application.afterOnCreate()
        // Here a refresh is expected, so the test polls until the server list, recognisable by
        // Warfarin, has replaced Panodil.
        AppTestSupport.waitFor("the stale cache to be refreshed") { "Warfarin" in cachedTitles() && dal.settings.isCacheUpToDate }

        // A fresh cache of the wrong region is still replaced by the chosen region's list.
        cache(NordJylland, 2, panodil)
        application.afterOnCreate()
        AppTestSupport.waitFor("the chosen region to be cached") { settings.cachedRegion == Hovedstaden && dal.settings.isCacheUpToDate }
        assertEquals(listOf("Metoprolol", "Salbutamol", "Simvastatin", "Furosemid", "Warfarin"), cachedTitles())
    }

    @Test
    fun searchRunsOverTheCachedListOfTheChosenRegion() {
        settings.choosenRegion = NordJylland
        // The search runs in the runBlocking scope and is awaited; its result carries both the
        // full cached list and the filtered matches.
        fun search(text: String) = runBlocking { dal.searchCurrentRegion(text, this).await() }.value
        fun found(text: String) = search(text).filter.map { it.title }

        // The matches reach the R52,M79 and T93 fields, the text inside the HTML body and the item
        // id, and the search text is trimmed: " node " still finds panodil-node.
        cache(NordJylland, 1, panodil, simva)
        assertEquals(listOf("Panodil"), found("M79"))
        assertEquals(listOf("Simvastatin"), found("T93"))
        assertEquals(listOf("Simvastatin"), found("natten"))
        assertEquals(listOf("Panodil"), found(" node "))
        // "n02" finds nothing, while "C10" below reaches Simvastatin through its C10AA01 code, so
        // this lowercase text does not match Panodil's N02BE01.
        assertEquals(emptyList<String>(), found("n02"))

        // A 48-hour-old cache is still searched as it stands: both cached items come back, and the
        // filter finds Simvastatin.
        cache(NordJylland, 48, panodil, simva)
        val stale = search("C10")
        assertEquals(listOf("Panodil", "Simvastatin"), stale.allItems.map { it.title })
        assertEquals(listOf("Simvastatin"), stale.filter.map { it.title })
    }
}
