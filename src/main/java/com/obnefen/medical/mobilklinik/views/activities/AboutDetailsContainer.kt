/*
 * Builds the detailed about screen the same way: a topbar fragment and a content fragment are
 * paired by an AboutDetailsController and placed into the shared details layout. ActivityContainer
 * opens this screen on the first launch.
 */
package com.obnefen.medical.mobilklinik.views.activities

import android.os.Bundle
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.baseclasses.BaseActivity
import com.obnefen.medical.mobilklinik.controller.AboutDetailsController
import com.obnefen.medical.mobilklinik.views.about.AboutDetailsView
import com.obnefen.medical.mobilklinik.views.topbar.AboutDetailsTopbarView

class AboutDetailsContainer : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_details_layout)
        val topbarView = AboutDetailsTopbarView()
        val aboutView = AboutDetailsView()
        AboutDetailsController(topbar = topbarView, displayView = aboutView)

        // commitNow runs the transaction synchronously, so both fragments are attached before
        // onCreate returns.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.main_details_layout_topbar, topbarView)
            .replace(R.id.main_details_layout_content, aboutView)
            .commitNowAllowingStateLoss()
    }
}
