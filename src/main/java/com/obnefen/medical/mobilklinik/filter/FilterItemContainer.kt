/*
 * Groups search results into headed sections and loads them into a multi-section list adapter.
 * topFilter works on a background dispatcher. It first loads the ATC codes of every
 * BasisListenServerItem into the shared lookup and uses that lookup to split the medicine results.
 * It then sorts diagnoses and articles into categories in two parallel tasks. Finally it switches
 * to the main thread, clears the adapter and adds nine sections in a fixed order, each with a
 * static header from the companion object; empty sections are skipped. Subclasses can override
 * topFilter and subFilter to change this behaviour.
 */
package com.obnefen.medical.mobilklinik.filter

import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.arrayadapters.SimpleMultiSectionAdapter
import com.obnefen.medical.mobilklinik.bll.ArticlesCodeItemFiltering
import com.obnefen.medical.mobilklinik.bll.AtcCodeLookup
import com.obnefen.medical.mobilklinik.bll.DiagnoseCodeItemFiltering
import com.obnefen.medical.mobilklinik.bll.AtcCodes
import com.obnefen.medical.mobilklinik.bll.filterIntoCategories
import com.obnefen.medical.mobilklinik.bll.filterArticlesIntoCategories
import com.obnefen.medical.mobilklinik.bll.orderByBasisListen
import com.obnefen.medical.mobilklinik.interfaces.OnDataCountChanged
import com.obnefen.medical.mobilklinik.modelrenders.ArticleCodeItemRender
import com.obnefen.medical.mobilklinik.modelrenders.BaseListItemRender
import com.obnefen.medical.mobilklinik.modelrenders.DiagnoseCodeItemRender
import com.obnefen.medical.mobilklinik.modelrenders.MedicineSearchResultItemRender
import com.obnefen.medical.mobilklinik.modelrenders.SimpleListHeaderRender
import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem
import com.obnefen.medical.mobilklinik.views.basislisten.renders.BasisListenFavItemRender

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A container filter that holds its child filters in subFilters and fills the adapter itself,
 * rather than filtering a single category.
 */
open class FilterItemContainer(
    val subFilters: List<FilterItem>,
    longText: String,
    shortText: String
) : FilterItem(longText,shortText) {
    /**
     * Shared by every topFilter call on this instance. It must be filled through setAtcCodes
     * before orderByBasisListen reads it.
     */
    internal val lookup = AtcCodeLookup();

    /**
     * One header instance per section, shared by all containers. Each pairs a string resource with
     * a side colour: blue for basislisten, medicine and articles, yellow for the code sections,
     * and green for photo and video.
     */
    companion object {
        val basislistenHeader = SimpleListHeaderRender(
            R.string.filter_list_basislisten,
            R.color.sideBlue
        );
        val diagnoseCodeHeader = SimpleListHeaderRender(
            R.string.filter_list_diagnose_codes,
            R.color.sideYellow
        );
        val operationCodeHeader = SimpleListHeaderRender(
            R.string.filter_list_operation_codes,
            R.color.sideYellow
        );
        val otherCodeHeader = SimpleListHeaderRender(
            R.string.filter_list_other_codes,
            R.color.sideYellow
        );

        val medicineCodeHeader = SimpleListHeaderRender(
            R.string.filter_list_medicine,
            R.color.sideBlue
        )

        val medicineRecommendedHeader = SimpleListHeaderRender(
            R.string.list_basislisten_title,
            R.color.sideBlue
        )


        val articleCodeHeader = SimpleListHeaderRender(
            R.string.filter_list_articles,
            R.color.sideBlue
        )

        val photoCodeHeader = SimpleListHeaderRender(
            R.string.filter_list_foto,
            R.color.sideGreen
        )

        val videoCodeHeader = SimpleListHeaderRender(
            R.string.filter_list_video,
            R.color.sideGreen
        )


    }

    /**
     * A null input, or a null result from filterArticlesIntoCategories, gives three empty lists.
     * Callers can therefore read articles, photo and video without null checks.
     */
    fun mapArticlesIntoCategories(items: List<ArticleCodeItemRender>?) : ArticlesCodeItemFiltering {
        val rt = items?.filterArticlesIntoCategories();
        if(rt != null) {
            return rt;
        }
        return ArticlesCodeItemFiltering(
            emptyList(),
            emptyList(),
            emptyList()
        );
    }

    /**
     * Works the same way as mapArticlesIntoCategories. A null list yields a
     * DiagnoseCodeItemFiltering with empty diagnosis, operation and other lists.
     */
    fun mapDiagnosesIntoCategories(diagnoseItems: List<DiagnoseCodeItemRender>?): DiagnoseCodeItemFiltering {
        val rt = diagnoseItems?.filterIntoCategories();
        if(rt != null) {
            return rt;
        }
        return DiagnoseCodeItemFiltering(
            emptyList(),
            emptyList(),
            emptyList()
        );
    }

    /**
     * An empty list adds neither items nor a header, so no header appears without content. The
     * index is supplied by the caller, so a skipped section still uses up its position.
     */
    fun <T : BaseListItemRender> addSection(items: List<T>, header: SimpleListHeaderRender, index: Int, adapter: SimpleMultiSectionAdapter<BaseListItemRender>) {
        if(!items.isEmpty()) {
            adapter.addAll(items,index);
            adapter.setHeaderView(header,index);
        }
    }
    /**
     * In this class it only empties the adapter and ignores every other argument. Subclasses
     * override it to show a single sub-filter's results.
     */
    open fun subFilter(diagnoseItems: List<DiagnoseCodeItemRender>?, medicineItems: List<MedicineSearchResultItemRender>?, sundhedsItems: List<ArticleCodeItemRender>?, adapter: SimpleMultiSectionAdapter<BaseListItemRender>, subFilter: FilterItem?,numDisplay: OnDataCountChanged) {
        adapter.clear();
    }

    // Sorts the results into sections in the background, then refills the adapter on the main thread.
    open suspend fun topFilter(
        basislistenitemsAll: List<BasisListenServerItem>,
        basislistenSearched: List<BasisListenFavItemRender>,
        diagnoseItems: List<DiagnoseCodeItemRender>,
        medicineItems: List<MedicineSearchResultItemRender>,
        sundhedsItems: List<ArticleCodeItemRender>,
        adapter: SimpleMultiSectionAdapter<BaseListItemRender>, scope: CoroutineScope) {
        scope.launch (Dispatchers.Default) {
            // This must run before orderByBasisListen, because that call splits the medicine items
            // according to the codes held in the lookup.
            lookup.setAtcCodes(basislistenitemsAll.AtcCodes());
            val (recommendedMedicine, otherMedicine) = medicineItems.orderByBasisListen(lookup);
            // Both categorisations start as child coroutines of this launch on the Default
            // dispatcher, so they run in parallel. The order in which they are awaited does not
            // affect the result.
            val diagnoseCategories = async { this@FilterItemContainer.mapDiagnosesIntoCategories(diagnoseItems) };
            val articleCategories =  async { this@FilterItemContainer.mapArticlesIntoCategories(sundhedsItems) };
            val articleFiltering = articleCategories.await();
            val diagnoseFiltering = diagnoseCategories.await();

            // The order of this list is the order of the sections on screen. Its positions 0 to 8
            // become the section indices passed to addSection.
            val data = listOf<FilteringSectionInner<out BaseListItemRender>>(
                FilteringSectionInner(
                    basislistenSearched,
                    basislistenHeader
                ),
                FilteringSectionInner(
                    diagnoseFiltering.diagnosis,
                    diagnoseCodeHeader
                ),
                FilteringSectionInner(
                    diagnoseFiltering.operation,
                    operationCodeHeader
                ),
                FilteringSectionInner(
                    diagnoseFiltering.other,
                    otherCodeHeader
                ),
                FilteringSectionInner(
                    recommendedMedicine,
                    medicineRecommendedHeader
                ),
                FilteringSectionInner(
                    otherMedicine,
                    medicineCodeHeader
                ),
                FilteringSectionInner(
                    articleFiltering.articles,
                    articleCodeHeader
                ),
                FilteringSectionInner(
                    articleFiltering.photo,
                    photoCodeHeader
                ),
                FilteringSectionInner(
                    articleFiltering.video,
                    videoCodeHeader
                )
            );
            // Adapter changes must happen on the main thread. Building the section data before
            // this point keeps the sorting work off that thread.
            withContext(Dispatchers.Main) {
                // Clearing first replaces the previous results instead of appending to them.
                // Example: if only the diagnosis and photo lists are non-empty, the adapter ends
                // up with two headed sections at indices 1 and 7.
                adapter.clear();
                for (section in data.withIndex()) {
                    this@FilterItemContainer.addSection(section.value.data, section.value.header, section.index,adapter);
                }
                // A single notification after all sections are added refreshes the view once, not
                // once per section.
                adapter.notifyDataSetChanged();
            }

        }.join();
    }
}
