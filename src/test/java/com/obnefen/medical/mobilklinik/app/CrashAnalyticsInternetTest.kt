/*
 * Robolectric tests of app-wide behaviour. An uncaught exception opens the crash screen in debug
 * mode, and the default handler is kept otherwise. A search and a code's details send analytics
 * hits, and the missing-internet toast is limited while a source fails. DebugApplication replaces
 * the application for the first test only. The search tests first reset settings and the analytics
 * log through AppTestSupport.freshSettings and drive the search screen through SearchScreen.
 */
package com.obnefen.medical.mobilklinik.app

import android.os.Looper
import com.bravolor.android.kotlin.prebuilt.baseClasses.BaseApplication
import com.google.android.gms.analytics.Tracker
import com.obnefen.medical.mobilklinik.AppTestSupport
import com.obnefen.medical.mobilklinik.MainApplication
import com.obnefen.medical.mobilklinik.search.SearchScreen
import com.obnefen.medical.mobilklinik.views.InternetIndicator
import com.obnefen.medical.mobilklinik.views.activities.DetailsContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import zenlevia.android.tools.crash.CrashDisplayActivity
import zenlevia.android.tools.crash.CrashDisplayData

/** An application in debug mode, as BaseApplication offers it (MainApplication itself is final and not in debug mode). */
class DebugApplication : BaseApplication() {
    /**
     * This is the only override, so the crash handling under test is BaseApplication's own.
     */
    override fun isDebugMode() = true
}

/** Crash display in debug mode, analytics reporting, missing-internet indicator. */
@RunWith(RobolectricTestRunner::class)
class CrashAnalyticsInternetTest {

    @Test
    @Config(application = DebugApplication::class)
    fun anUncaughtExceptionInDebugModeOpensTheCrashDisplay() {
        try {
            val boom = IllegalStateException("boom")
            // join waits for the thread to die, which includes running the uncaught handler,
            // before the started intent is checked.
            val thread = Thread { throw boom }.apply { start(); join() }

            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(CrashDisplayActivity::class.java.name, intent.component?.className)
            val crash = Robolectric.buildActivity(CrashDisplayActivity::class.java, intent).setup().get()
            // CrashDisplayData must compare equal, so the very thread and exception have to reach
            // the crash activity.
            assertEquals(CrashDisplayData(thread, boom), crash.data)
            // The toast is posted to the main looper, so it is only seen after the looper idles.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("hello!!", ShadowToast.getTextOfLatestToast())
        } finally {
            // Clearing the default handler keeps the debug handler out of later tests in the same
            // JVM.
            Thread.setDefaultUncaughtExceptionHandler(null)
        }
    }

    @Test
    fun theShippedAppKeepsTheDefaultHandler() {
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // No installed handler class may carry BaseApplication's name; a null handler counts as an
        // empty name and passes.
        assertFalse(handler?.javaClass?.name.orEmpty().contains(BaseApplication::class.java.simpleName))
    }

    @Test
    fun screenAndEventHitsReachAnalyticsThroughOneTracker() {
        AppTestSupport.freshSettings()
        val app = RuntimeEnvironment.getApplication()
        val tracker = MainApplication.getDefaultTracker(app)
        val screen = SearchScreen.start()
        screen.type("DI21")
        screen.until("the code hits") { "DI210" in screen.rows() }
        screen.clickRow("DI21")
        Robolectric.buildActivity(DetailsContainer::class.java, shadowOf(screen.activity).nextStartedActivity).setup()
        // The event hit may come after setup returns, so the looper is run until one is logged.
        AppTestSupport.waitFor("the code details event") { Tracker.SENT.any { it["&t"] == "event" } }

        // Both hits share these app fields, so the details event still carries the search screen's
        // name in &cd.
        val appFields = mapOf("&tid" to "UA-00000000-0", "&an" to "Mobilklinik", "&av" to "1.5.0", "&cd" to "Søgning")
        assertEquals(
            listOf(
                appFields + mapOf("&t" to "screenview"),
                appFields + mapOf("&t" to "event", "&ec" to "Koder", "&ea" to "event", "&el" to "Detaljer visning: DI21")
            ),
            Tracker.SENT.toList()
        )
        // A different context returns the same tracker instance, so every hit goes through one
        // tracker.
        assertSame(tracker, MainApplication.getDefaultTracker(screen.activity))
    }

    @Test
    fun aFailingSourceShowsMissingInternetAtMostOnceInTwoMinutes() {
        // Only the medicine source is sent where its calls fail; the other sources keep the test
        // server.
        AppTestSupport.freshSettings().medicinBackend = "http://127.0.0.1:1/"
        // The countdown is restarted so that a toast left from an earlier test cannot suppress
        // this one.
        InternetIndicator.getInstance().resetCountdown()
        val screen = SearchScreen.start()

        screen.type("par")
        // The bar lists each tab with its hit count, and Alle is the sum of the others: 3 = 3 + 0
        // + 0 here, and 5 = 4 + 0 + 1 below. Medicin stays 0 because its search failed.
        screen.until("the other sources' hits") { screen.bar() == listOf("Alle", "3", "Koder", "3", "Medicin", "0", "Artikler", "0") }
        assertEquals("Ingen internetforbindelse", ShadowToast.getTextOfLatestToast())

        screen.type("med")
        screen.until("the second search's hits") { screen.bar() == listOf("Alle", "5", "Koder", "4", "Medicin", "0", "Artikler", "1") }
        // The second failure falls within the two-minute window and adds no toast, so the count
        // stays at 1.
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
