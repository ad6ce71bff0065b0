/*
 * Drives the medicine details screen under Robolectric. Each test opens DetailsContainer with a
 * model item, waits for the web view to receive the generated HTML, and then checks that markup,
 * the title bar and the intents the screen starts. Settings are reset before every test, so
 * bookmark state cannot carry over between tests. Link handling is tested by calling the web view
 * client taken from the shadow directly, because no real page navigation happens on the host.
 */
package com.obnefen.medical.mobilklinik.details

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.obnefen.medical.mobilklinik.AppTestSupport
import com.obnefen.medical.mobilklinik.AppTestSupport.waitFor
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.constants.DetailsViewFactoryTypes
import com.obnefen.medical.mobilklinik.models.MedicineCodeItem
import com.obnefen.medical.mobilklinik.models.MedicineSearchResultItem
import com.obnefen.medical.mobilklinik.views.activities.DetailsContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Medicine details: DetailsContainer with MedicineDetailsView2 against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MedicineDetailsTest {

    @Before
    fun setUp() {
        // Every test starts from cleared settings. The bookmark test relies on this, since its
        // first assertion is that the bookmark starts unselected.
        AppTestSupport.freshSettings()
    }

    /**
     * Opens the details screen for an item through the shared helper, always as the
     * medicine-details view type.
     */
    private fun open(item: Parcelable) = AppTestSupport.openDetails(item, DetailsViewFactoryTypes.MedicineDetails)

    /**
     * This overload follows an intent the screen itself started, such as the one a substitution
     * link produces, into a new activity.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(DetailsContainer::class.java, intent).setup().visible().get()

    /**
     * The `!!` makes a missing web view fail here with a null-pointer error rather than later
     * inside an assertion.
     */
    private fun webView(activity: DetailsContainer) = activity.findViewById<WebView>(R.id.medicine_details_web_view)!!

    private fun loadedPage(activity: DetailsContainer): String {
        val web = webView(activity)
        // The page is built asynchronously, so this polls until the shadow records a
        // loadDataWithBaseURL call. The data returned is from the last such call, so if the page
        // is loaded twice this is the latest one.
        waitFor("the medicine page") { shadowOf(web).lastLoadDataWithBaseURL != null }
        return shadowOf(web).lastLoadDataWithBaseURL.data
    }

    /**
     * Only the identifier and name are set and the other four fields are null, so everything else
     * on the page must come from the fetched data.
     */
    private fun searchHit(dliId: String, name: String) = MedicineSearchResultItem(dliId, name, null, null, null, null)

    @Test
    fun opensTwoMedicinesWithTheirOwnPages() {
        val panodil = open(searchHit("28101", "Panodil"))
        val page = loadedPage(panodil)
        assertTrue(page.contains("<h1>Panodil</h1>"))
        assertTrue(page.contains("Testfirma A/S"))
        assertTrue(page.contains("N02BE01"))
        assertTrue(page.contains("Dosering"))
        assertTrue(page.contains("<li>Udslæt</li>"))
        // A package line joins number, size and price with `<br />`, in that order.
        assertTrue(page.contains("Varenr.: 012346<br />Pakning: 100 stk.<br />Pris: 89,50 kr."))
        assertTrue(page.contains("""<a href="medicine://28102001">Pinex</a>"""))
        assertEquals("Panodil", panodil.findViewById<TextView>(R.id.topbar_details_title)!!.text.toString())

        panodil.findViewById<View>(R.id.topbar_details_share_btn)!!.performClick()
        // The started intent wraps the actual share intent in EXTRA_INTENT, as a chooser does, so
        // the subject is read from the inner intent.
        val shared = shadowOf(panodil).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The subject is the title and the page address separated by a CRLF pair.
        assertEquals("Panodil\r\nhttp://pro.medicin.dk/Medicin/Praeparater/drugid/28101001", shared.getStringExtra(Intent.EXTRA_SUBJECT))

        // A second medicine opened in the same test shows that pages are built per item. The
        // absence of the first name and of a Substitution section shows that no content carries
        // over.
        val ipren = loadedPage(open(searchHit("28104", "Ipren")))
        assertTrue(ipren.contains("<h1>Ipren</h1>"))
        assertTrue(ipren.contains("Kontraindikationer"))
        assertTrue(ipren.contains("<li>Dyspepsi</li>"))
        assertFalse(ipren.contains("Panodil"))
        assertFalse(ipren.contains("Substitution"))
    }

    @Test
    fun linksInThePageOpenMedicinesOrTheBrowser() {
        val activity = open(searchHit("28101", "Panodil"))
        loadedPage(activity)
        val web = webView(activity)
        val client = shadowOf(web).webViewClient

        // the please-wait dialog stays until the page has loaded
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // onPageFinished is called by hand because the host web view loads nothing itself; this
        // call is what dismisses the dialog.
        client.onPageFinished(web, "file:///android_asset/")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // a substitution opens that medicine's details, fetched by its drug identifier, also after
        // a garbage collection
        System.gc()
        // Returning true means the client consumed the URL, so the web view does not try to
        // navigate to it.
        assertTrue(client.shouldOverrideUrlLoading(web, "medicine://28102001"))
        // The details are fetched before the next screen starts, so this polls with
        // peekNextStartedActivity, which leaves the intent queued, and then takes it with
        // nextStartedActivity.
        waitFor("the substitute's details to open") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DetailsContainer::class.java.name, next.component?.className)
        // Opening the intent the link produced shows the page of the substitute, not a copy of the
        // current one.
        val pinex = loadedPage(open(next))
        assertTrue(pinex.contains("<h1>Pinex</h1>"))
        assertTrue(pinex.contains("Pris: 19,75 kr."))

        // an unknown medicine gives the bad-load message and no new screen
        assertTrue(client.shouldOverrideUrlLoading(web, "medicine://99999999"))
        // An unknown identifier is still consumed by the client, and the failed fetch shows up
        // only as a toast.
        waitFor("the bad-load message") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.medicin_bad_load), ShadowToast.getTextOfLatestToast())
        // A null next intent confirms that nothing was started for the failed fetch.
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // pro.medicin.dk opens the browser; other links stay in the web view
        val pro = "http://pro.medicin.dk/Laegemiddelgrupper/Grupper/123"
        // A link to this host is consumed and handed to an ACTION_VIEW intent carrying the same
        // URL. The false result for the other address leaves that link for the web view to load
        // itself.
        assertTrue(client.shouldOverrideUrlLoading(web, pro))
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(pro, browser.dataString)
        assertFalse(client.shouldOverrideUrlLoading(web, "https://example.org/"))
    }

    @Test
    fun bookmarkShowsWhetherTheMedicineIsBookmarked() {
        val hit = searchHit("28101", "Panodil")
        // A legacy package item is built with package-level fields, so bookmarking is checked for
        // both model types.
        val legacy = MedicineCodeItem("Panodil", "012345", "Testfirma A/S", "500 mg", "/medicin/pakning/012345", "20 stk.")
        // Settings are not reset between loop iterations, so each iteration must leave the item
        // unbookmarked for the next one to start unselected, which the last assertion checks.
        for (item in listOf(hit, legacy)) {
            val first = open(item)
            val bookmark = first.findViewById<View>(R.id.topbar_details_bookmark)!!
            assertFalse(bookmark.isSelected)
            bookmark.performClick()
            assertTrue(bookmark.isSelected)
            // a bookmarked medicine opens marked, also when it is a legacy package favourite
            val again = open(item)
            assertTrue(loadedPage(again).contains("<h1>Panodil</h1>"))
            val bookmarkAgain = again.findViewById<View>(R.id.topbar_details_bookmark)!!
            assertTrue(bookmarkAgain.isSelected)
            bookmarkAgain.performClick()
            assertFalse(bookmarkAgain.isSelected)
            // Opening a third time shows that the removal was stored, not only reflected on the
            // view.
            assertFalse(open(item).findViewById<View>(R.id.topbar_details_bookmark)!!.isSelected)
        }
    }
}
