/*
 * Splash screen that lists the layouts for its base class to preload and, once the app has loaded,
 * starts ActivityContainer.
 */
package com.obnefen.medical.mobilklinik.views.activities

import android.content.Intent
import com.bravolor.android.kotlin.system.base.BaseSplashActivity
import com.bravolor.android.kotlin.system.base.helpers.LayoutResList
import com.bravolor.android.kotlin.system.base.helpers.resListOf
import com.obnefen.medical.mobilklinik.R

class SplashActivity : BaseSplashActivity() {

    /**
     * The getter builds a new list on each read; the layouts cover the search, details, about,
     * bookmark and base-list screens.
     */
    override val viewsToPreload: LayoutResList
        get() = resListOf(
            R.layout.main_layout, // loaded by ActivityContainer
            R.layout.searchbar,
            R.layout.fragment_search_view,
            R.layout.simple_section_header,

            R.layout.topbar_details,

            R.layout.about_view,

            R.layout.bookmark_view,


            R.layout.basislisten_overview_activity,
            R.layout.basislisten_change_region
        )

    override fun onAppLoaded() {
        startActivity(Intent(this, ActivityContainer::class.java))
    }
}
