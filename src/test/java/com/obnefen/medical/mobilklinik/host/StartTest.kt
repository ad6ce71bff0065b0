/*
 * Checks start-up under Robolectric: the launcher path from the splash to the main container, and
 * the first-run sequence of the about page followed by the region picker. Each test resets
 * settings, and the second passes firstRun = true, which decides which path the main screen takes.
 * The region is picked by clicking a row of the picker's RecyclerView after laying it out by hand,
 * and the choice and cached JSON are then read back from the same settings object.
 */
package com.obnefen.medical.mobilklinik.host

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import com.obnefen.medical.mobilklinik.AppTestSupport
import com.obnefen.medical.mobilklinik.AppTestSupport.waitFor
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenRegions
import com.obnefen.medical.mobilklinik.views.activities.AboutDetailsContainer
import com.obnefen.medical.mobilklinik.views.activities.ActivityContainer
import com.obnefen.medical.mobilklinik.views.activities.SplashActivity
import com.obnefen.medical.mobilklinik.views.basislisten.BasislistenChangeRegionFirstTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherOpensTheMainScreenWithSearchFiltersAndShortcuts() {
        val app = RuntimeEnvironment.getApplication()
        AppTestSupport.freshSettings()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // The splash finishes itself after starting the main screen.
        assertTrue(splash.isFinishing)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(ActivityContainer::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(ActivityContainer::class.java, next).setup().visible().get()
        // The filter bar fills in asynchronously, so the test waits for one of its labels before
        // reading all shown texts.
        waitFor("the filter bar") { AppTestSupport.shownTexts(main).contains("Artikler") }
        val texts = AppTestSupport.shownTexts(main)
        listOf(R.string.search_hint, R.string.topfilter_all_title, R.string.topfilter_codes_title,
                R.string.topfilter_medicine_title, R.string.delivered_by_text).forEach {
            // Passing the whole text list as the message prints every shown text when an expected
            // one is missing.
            assertTrue(texts.toString(), texts.contains(main.getString(it)))
        }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.pro_medicin_button)!!.visibility)
        // not a first run: neither the about page nor the region picker
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(main.supportFragmentManager.fragments.none { it is BasislistenChangeRegionFirstTime })
    }

    @Test
    fun firstRunShowsAboutThenRegionPickerThenNeitherAgain() {
        val settings = AppTestSupport.freshSettings(firstRun = true)
        // The container is built without an intent, because the first-run branch depends on
        // settings, not on how the screen was started.
        val main = Robolectric.buildActivity(ActivityContainer::class.java).setup().visible().get()
        // The about page is started for a result, and the picker must not appear until that result
        // arrives.
        val about = shadowOf(main).nextStartedActivityForResult
        assertEquals(AboutDetailsContainer::class.java.name, about.intent.component?.className)
        assertTrue(main.supportFragmentManager.fragments.none { it is BasislistenChangeRegionFirstTime })

        // back on the about page
        shadowOf(main).receiveResult(about.intent, Activity.RESULT_CANCELED, null)
        waitFor("the region picker") { main.supportFragmentManager.fragments.any { it is BasislistenChangeRegionFirstTime } }
        val picker = main.supportFragmentManager.fragments.first { it is BasislistenChangeRegionFirstTime } as BasislistenChangeRegionFirstTime
        val list = picker.binding.basislistenChangeRegionList
        // A RecyclerView creates no rows until it is measured and laid out. Without this step,
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        // the picker lists the regions in this order: Nordjylland, Midtjylland, Syddanmark, Hovedstaden, ...
        (list as RecyclerView).findViewHolderForAdapterPosition(3)!!.itemView.performClick()

        // The picker closes only after the chosen region's data has loaded.
        waitFor("the picker to close after loading") { main.supportFragmentManager.fragments.none { it is BasislistenChangeRegionFirstTime } }
        assertEquals(BasisListenRegions.Hovedstaden, settings.basisListen.choosenRegion)
        assertTrue(settings.basisListen.cachedRegionJson.contains("108401"))

        // Started intents are recorded in one queue shared by all activities, so draining it here
        // lets the next assertion see only what the second container starts.
        while (shadowOf(main).nextStartedActivity != null) Unit
        val again = Robolectric.buildActivity(ActivityContainer::class.java).setup().visible().get()
        // The second container starts nothing, showing that the first-run state was stored.
        assertNull(shadowOf(again).nextStartedActivity)
        assertTrue(again.supportFragmentManager.fragments.none { it is BasislistenChangeRegionFirstTime })
    }
}
