/*
 * Applies the shared filter flow to diagnose code renders. The top-level pass forwards only
 * diagnose items to the base class. The sub filter sorts them into diagnose, operation and other
 * codes and rebuilds the adapter from the group the user picked. Each sub filter call starts from
 * a cleared adapter and ends by pushing the total and the three group sizes to the count listener,
 * so the tab badges follow the current data.
 */
package com.obnefen.medical.mobilklinik.filter.implementations

import com.obnefen.medical.mobilklinik.arrayadapters.SimpleMultiSectionAdapter
import com.obnefen.medical.mobilklinik.filter.FilterItem
import com.obnefen.medical.mobilklinik.filter.FilterItemContainer
import com.obnefen.medical.mobilklinik.filter.SelectedFilterIndex
import com.obnefen.medical.mobilklinik.interfaces.OnDataCountChanged
import com.obnefen.medical.mobilklinik.modelrenders.ArticleCodeItemRender
import com.obnefen.medical.mobilklinik.modelrenders.BaseListItemRender
import com.obnefen.medical.mobilklinik.modelrenders.DiagnoseCodeItemRender
import com.obnefen.medical.mobilklinik.modelrenders.MedicineSearchResultItemRender
import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem
import com.obnefen.medical.mobilklinik.views.basislisten.renders.BasisListenFavItemRender
import kotlinx.coroutines.CoroutineScope

class DiagnoseFilterItemContainer(subFilters:List<FilterItem>,longText:String,shortText:String) : FilterItemContainer(subFilters,longText,shortText) {

    /**
     * Only the diagnose renders reach the inherited top-level logic; the other lists are passed as
     * empty ones.
     */
    override suspend fun topFilter(
        basislistenitemsAll: List<BasisListenServerItem>,
        basislistenSearched: List<BasisListenFavItemRender>,
        diagnoseItems: List<DiagnoseCodeItemRender>,
        medicineItems: List<MedicineSearchResultItemRender>,
        sundhedsItems: List<ArticleCodeItemRender>,
        adapter: SimpleMultiSectionAdapter<BaseListItemRender>,
        scope: CoroutineScope
    ) {
        super.topFilter(
            listOf(), listOf(), diagnoseItems,
            listOf(), listOf(), adapter, scope
        )
    }




    override fun subFilter(
        diagnoseItems: List<DiagnoseCodeItemRender>?,
        medicineItems: List<MedicineSearchResultItemRender>?,
        sundhedsItems: List<ArticleCodeItemRender>?,
        adapter: SimpleMultiSectionAdapter<BaseListItemRender>,
        subFilter: FilterItem?,
        numDisplay: OnDataCountChanged
    ) {
        adapter.clear()

        // The position in subFilters picks the branch; a null or unlisted filter yields -1, so no
        // section is added but counts are still sent.
        val index = subFilters.indexOf(subFilter)

        // The result is destructured by position, so the three groups must come back in diagnose,
        // operation, other order.
        val (diagnoseCodes, operationCodes, otherCodes) = mapDiagnosesIntoCategories(diagnoseItems)

        when (index){
            0-> {

                addSection(diagnoseCodes, diagnoseCodeHeader, 0, adapter)
                addSection(operationCodes, operationCodeHeader, 1, adapter)
                addSection(otherCodes, otherCodeHeader, 2, adapter)

                adapter.addAll(operationCodes,1)
                adapter.addAll(otherCodes,2)
            }

            // Single-group sub filters keep each group's own section slot (0, 1 or 2) rather than
            // moving it to section 0.
            1->{
                addSection(diagnoseCodes, diagnoseCodeHeader,0, adapter)
            }
            2->{
                addSection(operationCodes, operationCodeHeader,1, adapter)
            }
            3->{
                addSection(otherCodes, otherCodeHeader,2, adapter)
            }
        }
        // For example 10 items split 6, 3 and 1 send "10", "6", "3" and "1" to slots 0 to 3; a
        // null list sends "0" as the total.
        numDisplay.fieldCountChanged(SelectedFilterIndex.MAIN_FILTER_ALL_INDEX, (diagnoseItems?.size ?: 0).toString())
        numDisplay.fieldCountChanged(SelectedFilterIndex.MAIN_FILTER_KODER_INDEX, diagnoseCodes.size.toString())
        numDisplay.fieldCountChanged(SelectedFilterIndex.MAIN_FILTER_MEDICINE_INDEX, operationCodes.size.toString())
        numDisplay.fieldCountChanged(SelectedFilterIndex.MAIN_FILTER_ARTICLES_INDEX, otherCodes.size.toString())
    }


}
