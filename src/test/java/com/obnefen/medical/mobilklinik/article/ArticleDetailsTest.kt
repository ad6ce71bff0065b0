package com.obnefen.medical.mobilklinik.article

import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.gms.analytics.Tracker
import com.obnefen.medical.mobilklinik.AppTestSupport
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.constants.DetailsViewFactoryTypes
import com.obnefen.medical.mobilklinik.models.SundhedSearchItem
import com.obnefen.medical.mobilklinik.settings.SimpleFavHandler
import com.obnefen.medical.mobilklinik.views.InternetIndicator
import com.obnefen.medical.mobilklinik.views.activities.DetailsContainer
import com.obnefen.medical.mobilklinik.views.details.ArticleDetailsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ArticleDetailsTest {

    private val lhLink = "/sundhedsfaglig/laegehaandbogen/hjerte-kar/tilstande-og-sygdomme/hjertesvigt/"

    /** Starts DetailsContainer the way SearchController does and returns it with its web view. */
    private fun open(item: SundhedSearchItem): Pair<DetailsContainer, WebView> {
        val activity = AppTestSupport.openDetails(item, DetailsViewFactoryTypes.ArticleDetails)
        val view = activity.supportFragmentManager.findFragmentById(R.id.main_details_layout_content) as ArticleDetailsView
        return activity to view.mainView
    }

    private fun loadedHtml(web: WebView): String {
        AppTestSupport.waitFor("the article page") { shadowOf(web).lastLoadDataWithBaseURL != null }
        return shadowOf(web).lastLoadDataWithBaseURL.data
    }

    private fun click(web: WebView, url: String) =
        (shadowOf(web).webViewClient as WebViewClient).shouldOverrideUrlLoading(web, url)

    private fun DetailsContainer.topbarTitle(): String =
        findViewById<android.widget.TextView>(R.id.topbar_details_title)!!.text.toString()

    @Test
    fun opensDoctorsAndPatientsHandbookArticles() {
        AppTestSupport.freshSettings()

        // A search hit of the doctor's handbook: fetched by its Base64 link.
        val (lhActivity, lhWeb) = open(SundhedSearchItem("Tilstande og sygdomme", "Hjertesvigt", lhLink, null))
        val lh = loadedHtml(lhWeb)
        assertTrue(lh.contains("<h1>Hjertesvigt</h1>"))
        assertTrue(lh.contains("<b>Hjertesvigt</b> er beskrevet her"))
        assertTrue(lh.contains("Anna Jensen"))
        assertTrue(lh.contains("<a href=\"internal://102\">Atrieflimren</a>"))
        assertTrue(lh.contains("<a href=\"https://www.sst.dk/da/viden/hjertesvigt\">Sundhedsstyrelsen</a>"))
        assertTrue(lh.contains("href=\"contact://\""))
        assertTrue(lh.contains("Om hjertesvigt"))
        assertEquals("Hjertesvigt", lhActivity.topbarTitle())
        assertTrue(Tracker.SENT.any { it["&el"] == "Artikel visning: Hjertesvigt" })

        // An internal link of the patient's handbook: fetched by its id.
        val (_, phWeb) = open(SundhedSearchItem().also { it.id = "201" })
        val ph = loadedHtml(phWeb)
        assertTrue(ph.contains("<h1>Hjertekarsygdomme</h1>"))
        assertTrue(ph.contains("<b>Hjertekarsygdomme</b> er beskrevet her"))
        assertTrue(ph.contains("Af: Mette Skov, læge"))
        assertTrue(ph.contains("<a href=\"internal://101\">Hjertesvigt</a>"))
        assertTrue(ph.contains("Fakta om hjertekarsygdomme"))
        assertFalse(ph.contains("contact://"))
    }

    @Test
    fun linksContactShareAndBookmarkOfAnArticle() {
        AppTestSupport.freshSettings()
        val item = SundhedSearchItem("Tilstande og sygdomme", "Hjertesvigt", lhLink, null)
        val (activity, web) = open(item)
        loadedHtml(web)
        val started = shadowOf(activity)

        // An internal link opens that article in a new details screen.
        assertTrue(click(web, "internal://102"))
        val internal = started.nextStartedActivity
        assertEquals(DetailsContainer::class.java.name, internal.component?.className)
        assertEquals("102", internal.getParcelableExtra<SundhedSearchItem>("data")!!.id)
        assertEquals(DetailsViewFactoryTypes.ArticleDetails, internal.getSerializableExtra("detailsViewTypeIndex"))

        // An external link opens the browser.
        assertTrue(click(web, "https://www.sst.dk/da/viden/hjertesvigt"))
        val browser = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.sst.dk/da/viden/hjertesvigt", browser.dataString)

        // A video link offers a player for the mp4.
        assertTrue(click(web, "video://https://sundhed.dk/media/101/video.mp4"))
        val player = started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://sundhed.dk/media/101/video.mp4", player.dataString)
        assertEquals("video/mp4", player.type)

        // The contact link writes to the editors about this article.
        assertTrue(click(web, "contact://"))
        val mail = started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(activity.getString(R.string.contact_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals(activity.getString(R.string.contact_subject, "Hjertesvigt"), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://www.sundhed.dk$lhLink"))

        // Share sends the title and link; bookmark marks the article.
        activity.findViewById<View>(R.id.topbar_details_share_btn)!!.performClick()
        val share = started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Hjertesvigt\r\n$lhLink", share.getStringExtra(Intent.EXTRA_SUBJECT))
        val bookmark = activity.findViewById<View>(R.id.topbar_details_bookmark)!!
        bookmark.performClick()
        assertTrue(bookmark.isSelected)
        assertTrue(SimpleFavHandler.haveFav(item, activity))
    }

    @Test
    fun videoFullscreenHidesTopbarAndBackLeavesIt() {
        AppTestSupport.freshSettings()
        val (activity, web) = open(SundhedSearchItem().also { it.id = "203" })
        loadedHtml(web)
        val topbar = activity.findViewById<View>(R.id.main_details_layout_topbar)!!
        val topbarRoot = (topbar as android.view.ViewGroup).getChildAt(0)

        // The page's player goes fullscreen, as the web view reports it to its chrome client.
        val chrome = shadowOf(web).webChromeClient as WebChromeClient
        chrome.onShowCustomView(View(activity), WebChromeClient.CustomViewCallback { })
        AppTestSupport.waitFor("the top bar to hide") { topbarRoot.visibility == View.GONE }

        // Back leaves fullscreen and keeps the article open; the next back closes it.
        activity.onBackPressed()
        AppTestSupport.waitFor("the top bar to show") { topbarRoot.visibility == View.VISIBLE }
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedLoadShowsMissingInternetAndUnplayableVideoSaysSo() {
        val settings = AppTestSupport.freshSettings()
        // The heart spinner beats on after a failed load; frames running on their own would keep
        // the looper from ever idling.
        ShadowChoreographer.setPaused(true)
        // The indicator shows its toast at most every two minutes; start it afresh.
        InternetIndicator.getInstance().resetCountdown()
        settings.backend = "http://127.0.0.1:1/"
        val (activity, web) = open(SundhedSearchItem().also { it.id = "101" })
        AppTestSupport.waitFor("the missing-internet toast") {
            ShadowToast.getTextOfLatestToast() == activity.getString(R.string.missing_internet)
        }

        // With no player on the device the video link says it cannot play.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        click(web, "video://https://sundhed.dk/media/101/video.mp4")
        assertEquals(activity.getString(R.string.unable_to_play_message), ShadowToast.getTextOfLatestToast())
    }
}
