/*
 * Drives the basisliste screens through Robolectric. The overview shows the chosen region's list
 * sorted by title, and the region picker fragment switches the region and reloads that list. A row
 * opens DetailsContainer with the item's page in a WebView, and an internal link on that page
 * opens an article. An empty cached list shows a single missing-data row. Settings start fresh in
 * each test, and every check of a list or page goes through AppTestSupport.waitFor, because they
 * fill in asynchronously.
 */
package com.obnefen.medical.mobilklinik.basisliste

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.webkit.WebView
import android.widget.TextView
import com.bravolor.android.kotlin.views.widgets.RefreshableRecyclerView
import com.obnefen.medical.mobilklinik.AppTestSupport
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.constants.DetailsViewFactoryTypes
import com.obnefen.medical.mobilklinik.datalayer.BasislistenDAL
import com.obnefen.medical.mobilklinik.models.SundhedSearchItem
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenApiServer
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenRegions
import com.obnefen.medical.mobilklinik.views.activities.DetailsContainer
import com.obnefen.medical.mobilklinik.views.basislisten.BasislistenChangeRegion
import com.obnefen.medical.mobilklinik.views.basislisten.BasislistenOverviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The basisliste overview of the chosen region, the region switch and an item's page.
 */
@RunWith(RobolectricTestRunner::class)
class BasislisteTest {

    /**
     * Texts shown by the list's laid-out rows, as collected by AppTestSupport.shownTexts.
     */
    private fun titles(list: RecyclerView) = AppTestSupport.shownTexts(list)

    @Test
    fun overviewSwitchesRegionAndOpensAnItem() {
        val settings = AppTestSupport.freshSettings()
        settings.basisListen.choosenRegion = BasisListenRegions.NordJylland
        val app = RuntimeEnvironment.getApplication()
        // setup() runs create, start and resume, and visible() attaches the window so that child
        // views can be found and clicked.
        val overview = Robolectric.buildActivity(BasislistenOverviewActivity::class.java,
                Intent(app, BasislistenOverviewActivity::class.java)).setup().visible().get()
        val list = overview.findViewById<RefreshableRecyclerView>(R.id.basislisten_overview_list)!!.recyclerView

        AppTestSupport.waitFor("Nordjylland's list") { "Ibuprofen" in titles(list) }
        // The rows are sorted by title; the same region is cached in server order as Paracetamol,
        // Ibuprofen, Phenoxymethylpenicillin, Omeprazol, Simvastatin.
        assertEquals(listOf("Ibuprofen", "Omeprazol", "Paracetamol", "Phenoxymethylpenicillin", "Simvastatin"), titles(list))

        // The picker is a fragment tagged changeRegion; the test waits for its view because it is
        // not there right after the click.
        overview.findViewById<android.view.View>(R.id.basislisten_overview_topbar_change_region)!!.performClick()
        AppTestSupport.waitFor("the region picker") {
            (overview.supportFragmentManager.findFragmentByTag("changeRegion") as? BasislistenChangeRegion)?.view != null
        }
        val picker = overview.supportFragmentManager.findFragmentByTag("changeRegion") as BasislistenChangeRegion
        val regions = picker.binding.basislistenChangeRegionList
        // The picker's list fills asynchronously, with five rows, one per region.
        AppTestSupport.waitFor("five regions") { regions.childCount == 5 }
        val rows = (0 until 5).map { regions.getChildAt(it) }
        // The chosen region's row is the only one whose check image holds a drawable.
        val checked = rows.filter { it.findViewById<android.widget.ImageView>(R.id.basislisten_change_region_list_image)!!.drawable != null }
        assertEquals(listOf(app.getString(R.string.nordjylland)),
                checked.map { it.findViewById<TextView>(R.id.basislisten_change_region_list_title)!!.text.toString() })
        // Picking Hovedstaden stores it as the chosen region and reloads the overview list, which
        // the next wait and assertions confirm.
        rows.first { it.findViewById<TextView>(R.id.basislisten_change_region_list_title)!!.text == app.getString(R.string.hovedstaden) }
                .performClick()

        AppTestSupport.waitFor("Hovedstaden's list") { "Warfarin" in titles(list) }
        assertEquals(listOf("Furosemid", "Metoprolol", "Salbutamol", "Simvastatin", "Warfarin"), titles(list))
        assertEquals(BasisListenRegions.Hovedstaden, settings.basisListen.choosenRegion)

        (0 until list.childCount).map { list.getChildAt(it) }
                .first { AppTestSupport.shownTexts(it) == listOf("Warfarin") }.performClick()
        // The row whose only shown text is Warfarin starts DetailsContainer. Robolectric records
        // the started intent instead of launching it, so the test builds that activity itself from
        // the recorded intent.
        val opened = shadowOf(overview).nextStartedActivity
        assertEquals(DetailsContainer::class.java.name, opened.component?.className)
        val details = Robolectric.buildActivity(DetailsContainer::class.java, opened).setup().visible().get()
        val web = details.findViewById<WebView>(R.id.article_details_webview)
        // The page is loaded as data with a base URL; once that load is recorded, the test checks
        // that the item's dosage text is in it and the title is on screen.
        AppTestSupport.waitFor("the item's page") { shadowOf(web).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("Dosis efter INR."))
        assertTrue("Warfarin" in AppTestSupport.shownTexts(details))
    }

    @Test
    fun emptyRegionListShowsTheMissingDataRow() {
        // An empty list is cached for Sjaelland before the overview starts; the screen then shows
        // exactly one row holding the missing-data text.
        val settings = AppTestSupport.freshSettings()
        settings.basisListen.choosenRegion = BasisListenRegions.Sjaelland
        BasislistenDAL.createDefaultInstance(RuntimeEnvironment.getApplication())
                .updateRegionJsonCache(emptyList(), BasisListenRegions.Sjaelland)
        val overview = Robolectric.buildActivity(BasislistenOverviewActivity::class.java).setup().visible().get()
        val list = overview.findViewById<RefreshableRecyclerView>(R.id.basislisten_overview_list)!!.recyclerView

        AppTestSupport.waitFor("the missing-data row") { titles(list).isNotEmpty() }
        assertEquals(listOf(overview.getString(R.string.basislisten_missing_text)), titles(list))
    }

    @Test
    fun itemPageOpensItsInternalLinkAsAnArticle() {
        val settings = AppTestSupport.freshSettings()
        // The item comes straight from BasisListenApiServer, so the details screen gets exactly
        // what a region query returns for Paracetamol.
        val item = runBlocking {
            BasisListenApiServer(settings).queryRegion(BasisListenRegions.NordJylland, null, null, null).await()
        }.value.first { it.NavigationTitle == "Paracetamol" }
        // DetailsContainer reads the item from the data extra and the view type from
        // detailsViewTypeIndex, the same keys the started article intent is checked for below.
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailsContainer::class.java)
                .putExtra("data", item).putExtra("detailsViewTypeIndex", DetailsViewFactoryTypes.BasislistenDetails)
        val details = Robolectric.buildActivity(DetailsContainer::class.java, intent).setup().visible().get()
        val web = details.findViewById<WebView>(R.id.article_details_webview)!!
        AppTestSupport.waitFor("the item's page") { shadowOf(web).lastLoadDataWithBaseURL != null }

        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "internal://205"))
        val article = shadowOf(details).nextStartedActivity
        assertEquals(DetailsContainer::class.java.name, article.component?.className)
        assertEquals(DetailsViewFactoryTypes.ArticleDetails, article.getSerializableExtra("detailsViewTypeIndex"))
        assertEquals("205", article.getParcelableExtra<SundhedSearchItem>("data")!!.id)
    }
}
