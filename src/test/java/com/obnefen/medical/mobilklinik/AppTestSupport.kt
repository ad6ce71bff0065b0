package com.obnefen.medical.mobilklinik

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.analytics.Tracker
import com.obnefen.medical.mobilklinik.constants.DetailsViewFactoryTypes
import com.obnefen.medical.mobilklinik.settings.MainSettings
import com.obnefen.medical.mobilklinik.views.activities.DetailsContainer
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Shared set-up of the tests: one stand-in server for the test run, fresh settings pointed at it,
 * and waiting on the main looper while background work answers.
 */
object AppTestSupport {
    val server: StubServer by lazy { StubServer.start(0) }

    /** Settings of a fresh install (first run), with every base URL on the stand-in server. */
    fun freshSettings(firstRun: Boolean = false): MainSettings {
        MainSettings::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Tracker.SENT.clear()
        val settings = MainSettings.getInstance(RuntimeEnvironment.getApplication())
        settings.backend = server.baseUrl()
        settings.medicinBackend = server.baseUrl()
        settings.diagnoseBackend = server.baseUrl()
        settings.isFirstTime = firstRun
        settings.basisListen.isFirstTime = firstRun
        return settings
    }

    /** Runs the main looper until [done] holds, failing after [seconds]. */
    fun waitFor(what: String, seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Opens the details screen of [item] with the extras the app's lists start it with. */
    fun openDetails(item: Parcelable, type: DetailsViewFactoryTypes): DetailsContainer {
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailsContainer::class.java)
            .putExtra("data", item).putExtra("detailsViewTypeIndex", type)
        return Robolectric.buildActivity(DetailsContainer::class.java, intent).setup().visible().get()
    }

    /** A finger tap, touch down and up: some of the app's buttons (ClickImageView) answer touches only. */
    fun tap(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /** Every shown text of the view tree. */
    fun shownTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text?.toString().orEmpty(), view.hint?.toString().orEmpty()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun shownTexts(activity: Activity) = shownTexts(activity.window.decorView)
}
