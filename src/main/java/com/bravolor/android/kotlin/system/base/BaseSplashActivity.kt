/*
 * Each preload inflates into a throwaway FrameLayout parent without attaching, so layout params
 * resolve but nothing is shown. A layout that fails is logged and skipped so the rest still load.
 */
package com.bravolor.android.kotlin.system.base

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.FrameLayout
import com.bravolor.android.kotlin.system.base.helpers.LayoutResList
import com.bravolor.android.kotlin.system.logging.L

/**
 * Splash screen: inflates [viewsToPreload] once (warming up class loading and resources), then
 * calls [onAppLoaded] and finishes itself.
 */
abstract class BaseSplashActivity : AppCompatActivity() {

    abstract val viewsToPreload: LayoutResList

    abstract fun onAppLoaded()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        for (layout in viewsToPreload.layouts) {
            try {
                layoutInflater.inflate(layout, FrameLayout(this), false)
            } catch (e: Exception) {
                L.error("BaseSplashActivity", "failed to preload layout $layout", e)
            }
        }
        // This runs even when some or all layouts failed to preload, and always before finish.
        onAppLoaded()
        finish()
    }
}
