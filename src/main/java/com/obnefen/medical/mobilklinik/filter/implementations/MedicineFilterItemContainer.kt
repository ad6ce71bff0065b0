/*
 * Orders medicine renders by the basis list instead of delegating to the base top-level filter.
 * The lookup first receives the ATC codes of all basis list items. The medicines are then split
 * into recommended ones and the rest. These fill adapter sections 1 and 2, leaving section 0 empty
 * after the clear. A single refresh at the end publishes every change.
 */
package com.obnefen.medical.mobilklinik.filter.implementations

import com.obnefen.medical.mobilklinik.arrayadapters.SimpleMultiSectionAdapter
import com.obnefen.medical.mobilklinik.bll.AtcCodeLookup
import com.obnefen.medical.mobilklinik.bll.AtcCodes
import com.obnefen.medical.mobilklinik.bll.orderByBasisListen
import com.obnefen.medical.mobilklinik.filter.FilterItem
import com.obnefen.medical.mobilklinik.filter.FilterItemContainer
import com.obnefen.medical.mobilklinik.modelrenders.ArticleCodeItemRender
import com.obnefen.medical.mobilklinik.modelrenders.BaseListItemRender
import com.obnefen.medical.mobilklinik.modelrenders.DiagnoseCodeItemRender
import com.obnefen.medical.mobilklinik.modelrenders.MedicineSearchResultItemRender
import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem
import com.obnefen.medical.mobilklinik.views.basislisten.renders.BasisListenFavItemRender
import kotlinx.coroutines.CoroutineScope

class MedicineFilterItemContainer(subFilters:List<FilterItem>,longText:String,shortText:String) : FilterItemContainer(subFilters,longText,shortText) {
    override suspend fun topFilter(
        basislistenitemsAll: List<BasisListenServerItem>,
        basislistenSearched: List<BasisListenFavItemRender>,
        diagnoseItems: List<DiagnoseCodeItemRender>,
        medicineItems: List<MedicineSearchResultItemRender>,
        sundhedsItems: List<ArticleCodeItemRender>,
        adapter: SimpleMultiSectionAdapter<BaseListItemRender>,
        scope: CoroutineScope
    ){
        // The codes must be set before ordering, because the lookup is handed to
        // orderByBasisListen on the next step.
        lookup.setAtcCodes(basislistenitemsAll.AtcCodes())
        adapter.clear()

        val (recommendedMedicines, medicineCodes) = medicineItems.orderByBasisListen(lookup)

        adapter.addAll(recommendedMedicines, 1)
        adapter.addAll(medicineCodes, 2)

        val notEmptyRecommended = recommendedMedicines.isNotEmpty()
        val notEmptyCodes = medicineCodes.isNotEmpty()

        // Headers are attached only to non-empty sections, so an empty group shows no bare header.
        if (notEmptyRecommended){
            adapter.setHeaderView(medicineRecommendedHeader,1)
        }
        if (notEmptyCodes){
            adapter.setHeaderView(medicineCodeHeader,2)
        }
        adapter.notifyDataSetChanged()
    }



}
