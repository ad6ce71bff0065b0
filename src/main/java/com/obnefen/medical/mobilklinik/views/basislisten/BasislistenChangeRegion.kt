/*
 * Shows the regions as a vertical list, passing the stored chosen region to createRenders, and
 * reports a tapped region to the owner through outerCallback before dismissing. useBinding wires
 * the list and the cancel button, and each render calls back into onRegionSelected when picked.
 * Cancel dismisses without invoking the callback, so the owner learns nothing in that case.
 */
package com.obnefen.medical.mobilklinik.views.basislisten

import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bravolor.android.kotlin.views.databinding.adapters.BaseDataBindingRecyclerAdapter
import com.bravolor.android.kotlin.views.databinding.fragments.BaseDatabindingFragment
import com.bravolor.android.kotlin.views.extensions.setOnclickAsync
import com.bravolor.android.kotlin.views.extensions.setup
import com.obnefen.medical.mobilklinik.bll.createRenders
import com.obnefen.medical.mobilklinik.databinding.BasislistenChangeRegionBinding
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenRegions
import com.obnefen.medical.mobilklinik.settings.BasislistenSettings
import com.obnefen.medical.mobilklinik.views.basislisten.renders.BasislistenRegionRender
import com.obnefen.medical.mobilklinik.views.basislisten.renders.BasislistenRegionRenderData

class BasislistenChangeRegion : BaseDatabindingFragment<BasislistenChangeRegionBinding>() {

    /**
     * Must be set by the owner before a row is tapped; if it is null, a selection only closes the
     * view.
     */
    var outerCallback: ((newRegion: BasisListenRegions) -> Unit)? = null

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> BasislistenChangeRegionBinding
        get() = BasislistenChangeRegionBinding::inflate

    override fun useBinding() {
        // With no context, nothing is set up and the list stays empty.
        val context = context ?: return
        val adapter = BaseDataBindingRecyclerAdapter(context)
        binding.basislistenChangeRegionList.setup(
            adapter,
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        )

        val settings = BasislistenSettings(context)
        // All region rows go into section 0, built from the region read from the settings.
        adapter.setSection(getRegionsRenders(settings.choosenRegion), 0)

        binding.basislistenChangeRegionCancel.setOnclickAsync {
            dismiss()
        }
    }

    fun getRegionsRenders(choosen: BasisListenRegions): List<BasislistenRegionRender> {
        // Each render is given a reference to onRegionSelected as its selection handler.
        return BasisListenRegions.createRenders(choosen, ::onRegionSelected)
    }

    fun onRegionSelected(data: BasislistenRegionRenderData) {
        outerCallback?.invoke(data.region)
        dismiss()
    }
}
