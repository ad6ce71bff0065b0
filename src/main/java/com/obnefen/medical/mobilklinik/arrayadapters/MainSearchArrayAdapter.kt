/*
 * Builds list renders for four kinds of search result (medicines, diagnose codes, Sundhed articles
 * and Basislisten items), each wired to pass its source item to the given onParcelableItem when
 * clicked. Only the medicine and diagnose methods touch the adapter, setting a colored header at
 * their fixed section index and refreshing when there are results. None of the methods adds the
 * returned renders as rows here. getRowView draws whatever row the base class holds for a section
 * and row.
 */
package com.obnefen.medical.mobilklinik.arrayadapters

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.helpers.NonNullArrayList
import com.obnefen.medical.mobilklinik.interfaces.onParcelableItem
import com.obnefen.medical.mobilklinik.modelrenders.ArticleCodeItemRender
import com.obnefen.medical.mobilklinik.modelrenders.BaseListItemRender
import com.obnefen.medical.mobilklinik.modelrenders.DiagnoseCodeItemRender
import com.obnefen.medical.mobilklinik.modelrenders.MedicineSearchResultItemRender
import com.obnefen.medical.mobilklinik.modelrenders.SimpleListHeaderRender
import com.obnefen.medical.mobilklinik.models.DiagnoseCodeItem
import com.obnefen.medical.mobilklinik.models.MedicineSearchResultItem
import com.obnefen.medical.mobilklinik.models.SundhedSearchItem
import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem
import com.obnefen.medical.mobilklinik.views.basislisten.renders.BasisListenFavItemRender

class MainSearchArrayAdapter(private val context: Context) : SimpleMultiSectionAdapter<BaseListItemRender>() {

    companion object {
        const val diagnoseSection = 0
        const val medicineSection = 1
    }

    init {
        refreshStates()
    }

    fun refreshStates(){
        notifyDataSetChanged()
    }

    /**
     * Returns one render per item in input order; the click delegate captures that item. An empty
     * input returns an empty list and leaves the header unset and the adapter unrefreshed.
     */
    fun addMedicineCodes(items: List<MedicineSearchResultItem>, searchInput: String, onMedicineClicked: onParcelableItem) : List<MedicineSearchResultItemRender>{
        val list = items.map {
            item ->
            MedicineSearchResultItemRender(searchInput, item, null).apply {
                onClickDelegate = {
                    onMedicineClicked.onSelected(item)
                }
            }
        }

        if (items.any() and true){
            // The header is only set when there is at least one medicine, so an empty search shows
            // no medicine title.
            setHeaderView(SimpleListHeaderRender(R.string.list_medicine_title,colorResId = R.color.sideBlue),medicineSection)
            notifyDataSetChanged()
        }
        return list
    }

    /**
     * Works like addMedicineCodes, but the header goes to the diagnose section, and the renders
     * are returned as a NonNullArrayList.
     */
    fun addDiagnoseCodeItems(items: List<DiagnoseCodeItem>, searchInput: String, onDiagnoseClicked: onParcelableItem): NonNullArrayList<DiagnoseCodeItemRender>{
        val list = items.map {
            item ->
            DiagnoseCodeItemRender(searchInput, item, null).apply {
                onClickDelegate = {
                    onDiagnoseClicked.onSelected(item)
                }
            }
        }

        if (list.any() and true){
            setHeaderView(SimpleListHeaderRender(R.string.list_diagnose_title,colorResId = R.color.sideYellow),diagnoseSection)
            notifyDataSetChanged()
        }

        return NonNullArrayList(list)
    }

    override fun getRowView(section: Int, row: Int, convertView: View?, parent: ViewGroup): View?
    {
        var rowRender = getRowItem(section, row)
        // fall back to the recycled view when there is no row item or it renders nothing
        // Always returns a view. When there is neither a render nor a recycled view, this is an
        // empty placeholder View.
        return rowRender?.getView(convertView, parent) ?: convertView ?: View(context)
    }

    /**
     * Only builds article renders: no header is set and the adapter is not refreshed, so the
     * caller decides where they appear.
     */
    fun addSundhedsItems(items: List<SundhedSearchItem>, searchInput: String, onSundhedsItemClicked: onParcelableItem): List<ArticleCodeItemRender> {
        return items.map {
            item ->
            return@map getArticleCodeItemRender(searchInput, onSundhedsItemClicked, item)
        }
    }

    private fun getArticleCodeItemRender(searchInput: String, onSundhedsItemClicked: onParcelableItem, item: SundhedSearchItem): ArticleCodeItemRender {
        return ArticleCodeItemRender(searchInput, item, null).apply {
            onClickDelegate = { onSundhedsItemClicked.onSelected(item) }
        }
    }

    /**
     * Like addSundhedsItems, this only builds renders and leaves the adapter untouched; null is
     * passed for two further constructor arguments.
     */
    fun createBasislistenItemRenders(items: List<BasisListenServerItem>, searchInput: String, onBasislistenClicked: onParcelableItem) : List<BasisListenFavItemRender>{
        return items.map {
            item ->
            return@map  BasisListenFavItemRender(searchInput, item, null,null).apply {
                onClickDelegate = {
                    onBasislistenClicked.onSelected(item)
                }
            }
        }
    }
}
