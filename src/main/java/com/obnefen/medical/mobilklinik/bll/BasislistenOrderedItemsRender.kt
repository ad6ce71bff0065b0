/*
 * Holds medicine search result renders split into those in the Basislisten and those not in it.
 */
package com.obnefen.medical.mobilklinik.bll

import com.obnefen.medical.mobilklinik.modelrenders.MedicineSearchResultItemRender

data class BasislistenOrderedItemsRender(
        val inBasislisten: List<MedicineSearchResultItemRender>,
        val notInBasislisten: List<MedicineSearchResultItemRender>
)
