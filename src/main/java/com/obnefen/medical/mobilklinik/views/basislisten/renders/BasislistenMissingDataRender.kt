/*
 * Adapter row that shows a fixed missing-data message in its own layout. It has no model, so Unit
 * is passed as data and the render only sets a string resource on the title.
 */
package com.obnefen.medical.mobilklinik.views.basislisten.renders

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bravolor.android.kotlin.views.databinding.adapters.BaseRenderModel
import com.bravolor.android.kotlin.views.databinding.adapters.BaseViewHolderItem
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.databinding.BasislistenMissingDataRenderBinding

/**
 * Every instance carries the same Unit data, so all of them render the same text.
 */
class BasislistenMissingDataRender : BaseRenderModel<Unit, BasislistenMissingDataRenderBinding>(
        data = Unit,
        clazz = BasislistenMissingDataRenderBinding::class.java) {

    /**
     * The generated binding's three-argument inflate, referenced to match the base type's inflater
     * signature.
     */
    override val inflaterFunction: (LayoutInflater, ViewGroup?, Boolean) -> BasislistenMissingDataRenderBinding = BasislistenMissingDataRenderBinding::inflate

    override fun renderFunction(view: BasislistenMissingDataRenderBinding, model: Unit, viewHolder: BaseViewHolderItem<out BasislistenMissingDataRenderBinding>) {
        view.basislistenMissingDataTitle.setText(R.string.basislisten_missing_text)
    }
}
