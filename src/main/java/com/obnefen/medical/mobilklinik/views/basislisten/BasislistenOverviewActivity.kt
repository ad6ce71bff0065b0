/*
 * Shows a pull-to-refresh list of server items for the region stored in settings, sorted by name,
 * and opens a details screen for a tapped item. useBinding wires the list's refresh gesture to
 * reloadFromConfig, hooks up the back and change-region buttons, and starts the first load. Each
 * load queries the data layer on the default dispatcher, then switches to the UI thread to replace
 * adapter section 0. Picking a region in the dialog saves it to settings before reloading.
 */
package com.obnefen.medical.mobilklinik.views.basislisten

import android.content.Intent
import android.support.annotation.AnyThread
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import com.bravolor.android.kotlin.base.patterns.useAsync
import com.bravolor.android.kotlin.views.databinding.activities.BaseDatabindingActivity
import com.bravolor.android.kotlin.views.databinding.adapters.BaseDataBindingRecyclerAdapter
import com.bravolor.android.kotlin.views.extensions.setOnclickAsync
import com.obnefen.medical.mobilklinik.bll.sortedByName
import com.obnefen.medical.mobilklinik.constants.DetailsViewFactoryTypes
import com.obnefen.medical.mobilklinik.databinding.BasislistenOverviewActivityBinding
import com.obnefen.medical.mobilklinik.datalayer.BasislistenDAL
import com.obnefen.medical.mobilklinik.extensions.inUi
import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenApiServer
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenRegions
import com.obnefen.medical.mobilklinik.settings.BasislistenSettings
import com.obnefen.medical.mobilklinik.settings.MainSettings
import com.obnefen.medical.mobilklinik.views.activities.DetailsContainer
import com.obnefen.medical.mobilklinik.views.basislisten.renders.BasislistenMissingDataRender
import com.obnefen.medical.mobilklinik.views.basislisten.renders.BasislistenOverviewData
import com.obnefen.medical.mobilklinik.views.basislisten.renders.BasislistenOverviewRender
import com.obnefen.medical.mobilklinik.views.basislisten.renders.BasislistenOverviewRenderSeperator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class BasislistenOverviewActivity : BaseDatabindingActivity<BasislistenOverviewActivityBinding>() {

	override fun createBinding(): (LayoutInflater) -> BasislistenOverviewActivityBinding = BasislistenOverviewActivityBinding::inflate

	/* region Data refs */

	private val settings: BasislistenSettings by lazy { MainSettings.getInstance(this).basisListen }
	/**
	 * Lazy, so the data layer and its API server are built on first load rather than at
	 * construction.
	 */
	private val dal by lazy { BasislistenDAL(BasisListenApiServer(MainSettings.getInstance(this)), settings) }

	/* region main adapter for the recycler view */

	private val adapter by lazy { BaseDataBindingRecyclerAdapter(this) }


	/* region lifecycle */

	override fun useBinding() {

		// A pull calls reloadFromConfig, so it reloads whatever region is in settings, not the one
		// last passed to reload.
		binding.basislistenOverviewList.setupAsync(
			adapter,
			LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false),
			::reloadFromConfig
		)

		val btnOverviewBack = binding.basislistenOverviewTopbar.aboutDetailsTopbarViewBack
		btnOverviewBack.setOnclickAsync { onBackPressed() }

		val btnChangeRegion = binding.basislistenOverviewTopbar.basislistenOverviewTopbarChangeRegion
		btnChangeRegion.setOnclickAsync { onChangeRegion() }

		reloadFromConfig()
	}

	/* endregion */

	fun onChangeRegion() {
		// The callback saves the region before reloading, so later pulls load the same region.
		val dialog = BasislistenChangeRegion()
			.apply { this.outerCallback = {
				settings.choosenRegion = it
				// reload with the chosen region
				reload(it)
			} }

		dialog.show(supportFragmentManager, "changeRegion")
	}

	/**
	 * The region is read from settings when the coroutine body runs, not when the job is created.
	 */
	fun reloadFromConfig(): Job = launchInUi("reloadFromConfig") {
		reloadAsync(region)
	}

	fun reload(region: BasisListenRegions): Job = launchInUi("reload") {
		reloadAsync(region)
	}

	@AnyThread
	suspend fun reloadAsync(region: BasisListenRegions): Unit = withContext(Dispatchers.Default) {

		// The spinner is switched on here in case the load was not started by a pull.
		inUi { binding.basislistenOverviewList.refreshLayout.isRefreshing = true }

		// The query runs in this coroutine's scope and is awaited before any rows are built.
		dal.queryRegion(region, true, false, this).await().useAsync<List<BasisListenServerItem>,Unit>{ data ->

			// create the list
			val items = data
				.sortedByName()
				.map {
					// Each item yields a row followed by a separator, so three items flatten to
					// six entries.
					listOf (
						BasislistenOverviewRender(BasislistenOverviewData(it, ::onItemChosen)),
						BasislistenOverviewRenderSeperator()
					)
				}
				.flatten()

			inUi {
				// An empty result shows one missing-data row instead of a blank list.
				if (items.isEmpty()) {
					adapter.setSection(BasislistenMissingDataRender(), 0)
				}
				else {
					adapter.setSection(items, 0)
				}
			}
		}

		// This runs after useAsync returns, clearing the spinner set at the start.
		inUi { binding.basislistenOverviewList.stopRefreshing() }
	}

	/* endregion */

	/** gets the current used region */
	val region: BasisListenRegions get() = settings.choosenRegion

	/**
	 * The item is sent under "data" with the details view type, for DetailsContainer to read.
	 */
	fun onItemChosen(item: BasisListenServerItem) {

		val intent = Intent(this, DetailsContainer::class.java)

		intent.putExtra("data", item)
		intent.putExtra("detailsViewTypeIndex", DetailsViewFactoryTypes.BasislistenDetails)

		startActivity(intent)
	}
}
