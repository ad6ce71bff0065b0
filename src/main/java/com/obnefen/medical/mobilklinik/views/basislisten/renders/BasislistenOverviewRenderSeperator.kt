/*
 * Supplies a list row that only inflates the separator layout and binds nothing to it, so the row
 * always shows just the layout's fixed content.
 */
package com.obnefen.medical.mobilklinik.views.basislisten.renders

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bravolor.android.kotlin.views.databinding.adapters.BaseRenderModel
import com.bravolor.android.kotlin.views.databinding.adapters.BaseViewHolderItem
import com.obnefen.medical.mobilklinik.databinding.BasislistenOverviewSeperatorRenderBinding

/**
 * Hands Unit to the base as the model together with the binding class, so every separator instance
 * carries the same empty data.
 */
class BasislistenOverviewRenderSeperator :
        BaseRenderModel<Unit, BasislistenOverviewSeperatorRenderBinding>(Unit, BasislistenOverviewSeperatorRenderBinding::class.java) {
    /**
     * defines how to render
     */
    override fun renderFunction(
            view: BasislistenOverviewSeperatorRenderBinding,
            model: Unit,
            viewHolder: BaseViewHolderItem<BasislistenOverviewSeperatorRenderBinding>
                               ) {
        // nothing to do ...
    }

    /**
     * inflates the separator view
     */
    override val inflaterFunction: (LayoutInflater, ViewGroup?, Boolean) -> BasislistenOverviewSeperatorRenderBinding
        get() = BasislistenOverviewSeperatorRenderBinding::inflate
}
