/*
 * Builds the about screen: a topbar fragment and an about fragment are created, linked through an
 * AboutController, and placed into the two slots of the shared details layout.
 */
package com.obnefen.medical.mobilklinik.views.activities

import android.os.Bundle
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.baseclasses.BaseActivity
import com.obnefen.medical.mobilklinik.controller.AboutController
import com.obnefen.medical.mobilklinik.views.about.AboutView
import com.obnefen.medical.mobilklinik.views.topbar.AboutTopbarView

class AboutContainer : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_details_layout)

        val topbarView = AboutTopbarView()
        val aboutView = AboutView()

        // The controller is wired to both views before they are attached, and this activity keeps
        // no reference to it.
        AboutController(topbar = topbarView, displayView = aboutView)

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.main_details_layout_topbar, topbarView)
            .replace(R.id.main_details_layout_content, aboutView)
            .commitNowAllowingStateLoss()
    }
}
