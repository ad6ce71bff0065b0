/*
 * Builds one selectable region row. The constructor packs the region, its title resource from
 * getTitleResource, the selection flag and the click callback into a BasislistenRegionRenderData
 * for the base class. renderFunction later shows that title, sets or clears the checkmark, and
 * wires a row click that passes this same data object back to the callback.
 */
package com.obnefen.medical.mobilklinik.views.basislisten.renders

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bravolor.android.kotlin.views.databinding.adapters.BaseRenderModel
import com.bravolor.android.kotlin.views.databinding.adapters.BaseViewHolderItem
import com.bravolor.android.kotlin.views.extensions.setOnclickAsync
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.bll.getTitleResource
import com.obnefen.medical.mobilklinik.databinding.BasislistenRegionListViewBinding
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenRegions

class BasislistenRegionRender(
        region: BasisListenRegions,
        isSelected: Boolean,
        onClicked: (BasislistenRegionRenderData) -> Unit
                             ) :
        BaseRenderModel<BasislistenRegionRenderData, BasislistenRegionListViewBinding>(
                BasislistenRegionRenderData(region, region.getTitleResource(), isSelected, onClicked),
                BasislistenRegionListViewBinding::class.java
                                                                                      ) {
    override val inflaterFunction: (LayoutInflater, ViewGroup?, Boolean) -> BasislistenRegionListViewBinding
        get() = BasislistenRegionListViewBinding::inflate

    override fun renderFunction(
            view: BasislistenRegionListViewBinding,
            model: BasislistenRegionRenderData,
            viewHolder: BaseViewHolderItem<BasislistenRegionListViewBinding>
                               ) {
        view.basislistenChangeRegionListTitle.setText(model.translatedTitleRes)
        if (model.isSelected) {
            view.basislistenChangeRegionListImage.setImageResource(R.drawable.ic_checkmark)
        } else {
            // Clearing the image is needed because a view holder reused from a selected row would
            // otherwise keep its checkmark.
            view.basislistenChangeRegionListImage.setImageDrawable(null)
        }

        // The callback gets the whole model, so a handler can read both region and isSelected.
        view.root.setOnclickAsync { model.onClicked(model) }
    }
}
