/*
 * Restricts the shared filter flow to health article renders. The top-level pass hands only those
 * items to the base class. The sub filter splits them into article, photo and video groups and
 * rebuilds the sectioned adapter from the chosen group. Each sub filter call clears the adapter
 * first and then reports the group sizes through the count listener, so the tab counts match the
 * list just built.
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

class ArticleFilterItemContainer(subFilters:List<FilterItem>,longText:String,shortText:String) : FilterItemContainer(subFilters,longText,shortText) {

    /**
     * Every other input list is replaced with an empty one, so the inherited top-level logic works
     * on article items alone.
     */
    override suspend fun topFilter(
        basislistenitemsAll: List<BasisListenServerItem>,
        basislistenSearched: List<BasisListenFavItemRender>,
        diagnoseItems: List<DiagnoseCodeItemRender>,
        medicineItems: List<MedicineSearchResultItemRender>,
        sundhedsItems: List<ArticleCodeItemRender>,
        adapter: SimpleMultiSectionAdapter<BaseListItemRender>,
        scope: CoroutineScope
    )  {
        super.topFilter(
            listOf(), listOf(), listOf(),
            listOf(), sundhedsItems, adapter,scope)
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

        // A null or unknown sub filter gives -1, which matches no branch below and leaves the
        // adapter empty while counts are still reported.
        val index = subFilters.indexOf(subFilter)
        val codeFiltering = mapArticlesIntoCategories(sundhedsItems)
        val articles = codeFiltering.articles
        val photo = codeFiltering.photo
        val video = codeFiltering.video

        when (index){
            // The first sub filter shows all three groups in sections 0, 1 and 2; each of the
            // others shows its single group in section 0.
            0->{
                addSection(articles, articleCodeHeader,0, adapter)
                addSection(photo, photoCodeHeader,1, adapter)
                addSection(video, videoCodeHeader,2, adapter)
            }
            1->{
                addSection(articles, articleCodeHeader,0, adapter)
            }
            2->{
                addSection(photo, photoCodeHeader,0, adapter)
            }
            3->{
                addSection(video, videoCodeHeader,0, adapter)
            }

        }

        // Counts go out whichever sub filter is chosen; for example 8 items split 5, 2 and 1
        // report "8", "5", "2" and "1" in slots 0 to 3, and a null list reports "0" as the total.
        numDisplay.fieldCountChanged(SelectedFilterIndex.MAIN_FILTER_ALL_INDEX, (sundhedsItems?.size ?: 0).toString())
        numDisplay.fieldCountChanged(SelectedFilterIndex.MAIN_FILTER_KODER_INDEX, articles.size.toString())
        numDisplay.fieldCountChanged(SelectedFilterIndex.MAIN_FILTER_MEDICINE_INDEX, photo.size.toString())
        numDisplay.fieldCountChanged(SelectedFilterIndex.MAIN_FILTER_ARTICLES_INDEX, video.size.toString())
    }



}
