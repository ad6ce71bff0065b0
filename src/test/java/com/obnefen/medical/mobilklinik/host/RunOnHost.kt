/*
 * Runs the launch path once and records the main screen as a PNG and as text. GraphicsMode NATIVE
 * makes drawing onto a Canvas produce real pixels. The Config qualifiers fix the screen at 360x640
 * dp with xhdpi, a factor of two, giving 720x1280 px.
 */
package com.obnefen.medical.mobilklinik.host

import android.graphics.Bitmap
import android.graphics.Canvas
import com.obnefen.medical.mobilklinik.AppTestSupport
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.views.activities.ActivityContainer
import com.obnefen.medical.mobilklinik.views.activities.SplashActivity
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: the host's part of running the app. The stand-in server comes up, the base-URL
 * settings point at it, and the launcher activity of the manifest is started and followed to the
 * main screen, whose picture goes to target/run/screen.png and whose texts are printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RunOnHost {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        AppTestSupport.freshSettings()
        // The launch intent is resolved from the manifest, so the following assertion fails if the
        // launcher activity changes.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component?.className)
        // The splash is only created, not made visible, because all it has to do is start the next
        // activity.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(ActivityContainer::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(ActivityContainer::class.java, next).setup().visible().get()
        // If the app.query system property is set and not empty, its text is typed once the search
        // field exists; otherwise this step is skipped.
        System.getProperty("app.query")?.takeIf { it.isNotEmpty() }?.let { query ->
            AppTestSupport.waitFor("the search field") { main.findViewById<EditText>(R.id.topbar_search_field) != null }
            main.findViewById<EditText>(R.id.topbar_search_field)!!.setText(query)
        }
        // Waits a fixed three seconds by polling a condition that only becomes true once the
        // deadline has passed.
        val end = System.currentTimeMillis() + 3000
        AppTestSupport.waitFor("the screen to settle") { System.currentTimeMillis() > end }

        val root = main.window.decorView
        // The bitmap takes the decor view's size, and the whole window content is drawn into it.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and mkdirs creates target/run on the
        // first run.
        val png = File("target/run/screen.png").apply { parentFile.mkdirs() }
        // Writes the PNG at quality 100; `use` closes the stream even if compress throws.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${png.absolutePath}")
        AppTestSupport.shownTexts(main).forEach { println(it) }
    }
}
