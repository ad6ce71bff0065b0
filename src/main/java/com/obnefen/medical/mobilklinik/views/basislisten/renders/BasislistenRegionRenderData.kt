/*
 * Holds the fixed inputs for one region row; its data-class equality also compares the onClicked
 * lambda.
 */
package com.obnefen.medical.mobilklinik.views.basislisten.renders

import android.support.annotation.StringRes

import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenRegions

data class BasislistenRegionRenderData(
        val region: BasisListenRegions,
        @StringRes
        val translatedTitleRes: Int,
        val isSelected: Boolean,
        val onClicked: ((BasislistenRegionRenderData) -> Unit)
                                      )
