/*
 * Runs the app's diagnosis-code, medicine, health-article and basis-list services against the
 * addresses in a fresh settings object, under Robolectric, blocking on coroutines with
 * runBlocking. Each call returns a deferred result that is awaited and read through value, or
 * through isError and error when it fails.
 */
package com.obnefen.medical.mobilklinik.server

import com.obnefen.medical.mobilklinik.AppTestSupport
import com.obnefen.medical.mobilklinik.extensions.isBadInternetException
import com.obnefen.medical.mobilklinik.server.apis.DiagnoseEnums
import com.obnefen.medical.mobilklinik.server.apis.DiagnoseKoderApiService
import com.obnefen.medical.mobilklinik.server.apis.MedicinDkApiService
import com.obnefen.medical.mobilklinik.server.apis.SundhedWhereEnums
import com.obnefen.medical.mobilklinik.server.apis.SundhedsApiService
import com.obnefen.medical.mobilklinik.server.apis.SundhedsAreaEnums
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenApiServer
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenRegions
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The four services, with their base URLs from the settings, answer for the query or id given. */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {

    @Test
    fun eachServiceAnswersForItsQueryOrIdAtTheConfiguredAddress() = runBlocking {
        val settings = AppTestSupport.freshSettings()

        // The query has spaces around it and the codes are sorted before comparing, so only which
        // codes come back is checked, not their order.
        val codes = DiagnoseKoderApiService(settings).search(" DI21 ", DiagnoseEnums.ALL, this).await()
        assertEquals(listOf("DI21", "DI210", "DI214"), codes.value.map { it.code!! }.sorted())

        val medicines = MedicinDkApiService(settings)
        // Unsorted, so the order of the names is checked as well.
        assertEquals(listOf("Panodil", "Pinex", "Pamol"), medicines.searchAll("paracetamol", this).await().value.map { it.name })
        assertEquals("Selo-Zok", medicines.getDetailsForDliIdentifier("28105", this).await().value.name)

        val articles = SundhedsApiService(settings)
        val hits = articles.search("hjerte", SundhedWhereEnums.LAEGE_HANDBOGEN, SundhedsAreaEnums.All, 20, this).await().value
        assertEquals(listOf("Hjertesvigt", "Hjertekarsygdomme"), hits.map { it.text })
        assertEquals("Hjertesvigt", articles.detailsById("101").await().value.mainPage!!.pageTitle)

        val region = BasisListenApiServer(settings).queryRegion(BasisListenRegions.Hovedstaden, null, null, null).await().value
        // Integer division: a PageId of 108412 gives 1084 and passes. An empty region list also
        // passes, since all is true on no elements.
        assertTrue(region.all { it.regionId == BasisListenRegions.Hovedstaden && it.PageId!! / 100 == 1084 })
    }

    @Test
    fun unknownIdsFailAndAClosedPortFailsAsMissingInternet() = runBlocking {
        val settings = AppTestSupport.freshSettings()
        assertTrue(MedicinDkApiService(settings).getDetailsForDliIdentifier("999", this).await().isError)

        // Port 1 on the loopback address has no listener, so the diagnosis service built below
        // fails to connect.
        settings.diagnoseBackend = "http://127.0.0.1:1/"
        val down = DiagnoseKoderApiService(settings).search("DI21", DiagnoseEnums.ALL, this).await()
        // The failure comes back as an error result rather than a thrown exception.
        assertTrue(down.isError && down.error.isBadInternetException())
    }
}
