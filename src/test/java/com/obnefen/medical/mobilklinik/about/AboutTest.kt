/*
 * Robolectric test of the about screen, reached from the main screen's info button, then of each
 * of its rows and top-bar buttons. No activity really starts. Each click is checked on the intent
 * that the shadow records as next started, and that intent is passed to Robolectric.buildActivity
 * to create the following screen. In one test it asserts the version text, the browser intents of
 * the source rows, the share subject, the page loaded into the web view and the finishing of both
 * screens.
 */
package com.obnefen.medical.mobilklinik.about

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.obnefen.medical.mobilklinik.AppTestSupport
import com.obnefen.medical.mobilklinik.AppTestSupport.tap
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.views.activities.AboutContainer
import com.obnefen.medical.mobilklinik.views.activities.AboutDetailsContainer
import com.obnefen.medical.mobilklinik.views.activities.ActivityContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutTest {

    @Test
    fun infoButtonOpensAboutWithVersionLinksAndAboutPage() {
        AppTestSupport.freshSettings()
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(ActivityContainer::class.java).setup().visible().get()
        // The main looper is run until the info button exists, rather than expecting it right
        // after setup.
        AppTestSupport.waitFor("the info button") { main.findViewById<View>(R.id.topbar_extra_info_btn) != null }
        // tap sends a touch down and up, because this button answers touches, not clicks.
        tap(main.findViewById(R.id.topbar_extra_info_btn)!!)
        // nextStartedActivity takes the recorded intent off the list, so each later call reads the
        // next one.
        val aboutIntent = shadowOf(main).nextStartedActivity
        assertEquals(AboutContainer::class.java.name, aboutIntent.component?.className)

        val about = Robolectric.buildActivity(AboutContainer::class.java, aboutIntent).setup().visible().get()
        val started = shadowOf(about)
        assertEquals("${app.getString(R.string.about_version_pre)} 1.5.0b29",
            about.findViewById<TextView>(R.id.about_view_details_version)!!.text.toString())
        // The change-environment row must stay hidden on this screen.
        assertEquals(View.GONE, about.findViewById<View>(R.id.about_view_change_env)!!.visibility)

        // Each source row opens its site in the browser.
        for ((row, url) in listOf(
            R.id.about_view_diagnose_codes_container to "http://diagnosekoder.dk",
            R.id.about_view_medicin_container to "https://pro.medicin.dk",
            R.id.about_view_medic_handbook_container to "http://laegehaandbogen.dk",
        )) {
            // A plain performClick is enough for these rows, unlike the info and share buttons.
            about.findViewById<View>(row)!!.performClick()
            val browser = started.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals(url, browser.dataString)
        }

        // Share shares the app's subject.
        tap(about.findViewById(R.id.about_topbar_view_share)!!)
        // Share starts a chooser, so the actual share intent sits in the chooser's EXTRA_INTENT.
        val share = started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(app.getString(R.string.about_share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT))

        // The version row opens the about page, whose back button closes it.
        about.findViewById<View>(R.id.about_view_details_container)!!.performClick()
        val detailsIntent = started.nextStartedActivity
        assertEquals(AboutDetailsContainer::class.java.name, detailsIntent.component?.className)
        // Not made visible; only the web view's last loaded URL and the back button are checked.
        val details = Robolectric.buildActivity(AboutDetailsContainer::class.java, detailsIntent).setup().get()
        assertEquals("file:///android_asset/about.html",
            shadowOf(details.findViewById<WebView>(R.id.about_details_main_web)!!).lastLoadedUrl)
        details.findViewById<View>(R.id.about_details_topbar_view_back)!!.performClick()
        // isFinishing turns true once finish has been called, which both back and done must do.
        assertTrue(details.isFinishing)

        // Done closes the about screen.
        about.findViewById<View>(R.id.about_topbar_view_done)!!.performClick()
        assertTrue(about.isFinishing)
    }
}
