/*
 * Lets the user pick a region for the first time, using the same layout as the regular picker but
 * with cancel hidden and no region passed as chosen. A selection hides the content, shows the
 * spinner and stores the region as both choosenRegion and cachedRegion. It then waits for
 * updateCurrentRegionCache to finish before dismissing, so the view stays open while the cache
 * loads.
 */
package com.obnefen.medical.mobilklinik.views.basislisten

import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bravolor.android.kotlin.views.databinding.adapters.BaseDataBindingRecyclerAdapter
import com.bravolor.android.kotlin.views.databinding.fragments.BaseDatabindingFragment
import com.bravolor.android.kotlin.views.extensions.gone
import com.bravolor.android.kotlin.views.extensions.setup
import com.bravolor.android.kotlin.views.extensions.visible
import com.obnefen.medical.mobilklinik.bll.createRenders
import com.obnefen.medical.mobilklinik.databinding.BasislistenChangeRegionBinding
import com.obnefen.medical.mobilklinik.datalayer.BasislistenDAL
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenRegions
import com.obnefen.medical.mobilklinik.views.basislisten.renders.BasislistenRegionRenderData
import kotlinx.coroutines.coroutineScope

class BasislistenChangeRegionFirstTime : BaseDatabindingFragment<BasislistenChangeRegionBinding>() {
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> BasislistenChangeRegionBinding
        get() = BasislistenChangeRegionBinding::inflate

    override fun useBinding() {
        val context = context ?: return

        val adapter = BaseDataBindingRecyclerAdapter(context)
        binding.basislistenChangeRegionList.setup(
            adapter,
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        )

        // Passing null means no region is given as the current choice.
        adapter.setSection(BasisListenRegions.createRenders(null, ::onRegionSelected), 0)

        // With cancel gone, tapping a region is the only way out offered by this view.
        binding.basislistenChangeRegionCancel.gone()
    }

    // Stores the chosen region and waits for its cache to be refreshed before closing.
    fun onRegionSelected(data: BasislistenRegionRenderData) {
        launchInUi("onRegionSelected") { context ->
            coroutineScope {
                binding.basislistenChangeRegionMainContent.gone()
                binding.basislistenChangeRegionSpinner.visible()
                val dal = BasislistenDAL.createDefaultInstance(context)
                dal.settings.choosenRegion = data.region
                // The cached region is set to the same value as the chosen one before the refresh
                // starts.
                dal.settings.cachedRegion = data.region
                // join suspends until the refresh job completes, so dismiss only runs after the
                // cache update has finished.
                dal.updateCurrentRegionCache(true, this).join()
                dismiss()
            }
        }
    }
}
