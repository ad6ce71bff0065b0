/*
 * Hosts the main search screen and runs the first-launch steps. The search bar, search view and
 * topbar get chained controllers (search bar to search controller to topbar controller) and fill
 * the three slots of the main layout. Then the about screen and the base-list region dialog are
 * shown in that order, each only while its flag in MainSettings is still set.
 */
package com.obnefen.medical.mobilklinik.views.activities

import android.content.Intent
import android.os.Bundle
import com.bravolor.android.kotlin.system.base.helpers.startActivityForResultAsync
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.baseclasses.BaseActivity
import com.obnefen.medical.mobilklinik.controller.SearchBarController
import com.obnefen.medical.mobilklinik.controller.SearchController
import com.obnefen.medical.mobilklinik.controller.TopbarController
import com.obnefen.medical.mobilklinik.settings.MainSettings
import com.obnefen.medical.mobilklinik.views.basislisten.BasislistenChangeRegionFirstTime
import com.obnefen.medical.mobilklinik.views.searchView.SearchView
import com.obnefen.medical.mobilklinik.views.searchbar.SearchBar
import com.obnefen.medical.mobilklinik.views.topbar.TopbarView

class ActivityContainer : BaseActivity() {

    /**
     * Resolved on first use, which happens inside onCreate.
     */
    private val mainSettings by lazy { MainSettings.getInstance(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.main_layout)

        // initialize controllers
        val topbarView = TopbarView.newInstance()
        val topbarController = TopbarController(topbarView = topbarView)
        val searchView = SearchView.newInstance()
        val searchController = SearchController(
            searchView = searchView,
            topbarController = topbarController
        )

        val searchBar = SearchBar()
        SearchBarController(
            mainView = searchBar,
            searchController = searchController
        )
        // Load fragments into activity slots
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_topbar, topbarView)
            replace(R.id.fragment_search_bar, searchBar)
            replace(R.id.fragment_container, searchView)
            // Unlike the other containers, this commit is asynchronous, so the fragments are
            // attached after onCreate returns.
            commitAllowingStateLoss()
        }

        handleFirstTimeAbout {
            handleBasislistenRegionFirstTime()
        }
    }

    private fun handleFirstTimeAbout(afterAction: () -> Unit) {
        if (mainSettings.isFirstTime) {
            // The flag is cleared before the about screen is launched, so the screen is not
            // offered again even if the user leaves it early.
            mainSettings.isFirstTime = false

            // onDone ignores both arguments it receives, so any result leads to the follow-up
            // action; request code 2000 only tags this launch.
            startActivityForResultAsync(
                this,
                Intent(this, AboutDetailsContainer::class.java),
                null,
                requestCode = 2000,
                onDone = { _, _ -> afterAction() }
            )
        } else afterAction()
    }

    /**
     * Shows the region dialog once: the flag is cleared before showing, so dismissing the dialog
     * does not bring it back on the next start.
     */
    private fun handleBasislistenRegionFirstTime() {
        if (mainSettings.basisListen.isFirstTime) {
            mainSettings.basisListen.isFirstTime = false
            BasislistenChangeRegionFirstTime().show(supportFragmentManager, "")
        }
    }
}
