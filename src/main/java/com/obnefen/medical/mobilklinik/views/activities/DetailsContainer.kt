/*
 * Shows a details screen whose content fragment is chosen at run time from a view type passed in
 * the launching intent. MainFactory builds that fragment from the intent and the topbar
 * controller, and both fragments fill the details layout. Back presses go first to registered
 * listeners, and only fall back to the default behaviour when none of them handles it.
 */
package com.obnefen.medical.mobilklinik.views.activities

import android.os.Bundle
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.baseclasses.BaseActivity
import com.obnefen.medical.mobilklinik.constants.DetailsViewFactoryTypes
import com.obnefen.medical.mobilklinik.controller.DetailsTopbarController
import com.obnefen.medical.mobilklinik.detailsfactory.MainFactory
import com.obnefen.medical.mobilklinik.interfaces.ActivityBackPressListener
import com.obnefen.medical.mobilklinik.interfaces.ActivityBackPressObserver
import com.obnefen.medical.mobilklinik.views.topbar.DetailsTopbarView

class DetailsContainer : BaseActivity(),
    ActivityBackPressObserver
{
    // Listeners are kept in registration order. Duplicates are allowed, removeListener drops only
    // the first match, and onDestroy empties the list.
    private val onBackObservers = mutableListOf<ActivityBackPressListener>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_details_layout)
        val topbarView = DetailsTopbarView.newInstance()

        val topbarController = DetailsTopbarController(topbarView = topbarView)
        // The extra must be a DetailsViewFactoryTypes instance; a missing extra or one of any
        // other type becomes null through the safe cast.
        val detailsViewFactoryType = (intent?.extras?.get("detailsViewTypeIndex") as? DetailsViewFactoryTypes)

        // If the intent or the view type is missing we close the activity by calling finish()
        if (intent == null || detailsViewFactoryType == null) return finish()

        val mainfactory = MainFactory.construct(detailsViewFactoryType)
        val detailsView = mainfactory.createFragment(intent, topbarController)

        // Load fragments into activity slots
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.main_details_layout_topbar, topbarView)
            replace(R.id.main_details_layout_content, detailsView)
            commitNowAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        // any stops at the first listener that returns true, so later listeners are not asked.
        // With no listeners, or none handling it, the default back handling runs.
        val wasHandled = onBackObservers.any { it.onBackPressed() }
        if (wasHandled) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackObservers.clear()
    }

    override fun addListener(listener: ActivityBackPressListener) {
        onBackObservers.add(listener)
    }

    override fun removeListener(listener: ActivityBackPressListener) {
        onBackObservers.remove(listener)
    }
}
