/*
 * Keeps rows as a list of per-section lists plus a sparse map from section index to header
 * renderer, and answers the SectionAdapter queries from them. addAll grows the outer list so the
 * requested section exists, then appends the new values. setHeaderView and clear call
 * notifyDataSetChanged after changing state.
 */
package com.obnefen.medical.mobilklinik.arrayadapters

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import com.applidium.headerlistview.SectionAdapter
import com.obnefen.medical.mobilklinik.interfaces.ListViewRender

abstract class SimpleMultiSectionAdapter<T> : SectionAdapter<T>() {
    private val data: MutableList<MutableList<T>> = mutableListOf()
    private val headerViews = SparseArray<ListViewRender>()

    /**
     * Sections past the last one created count as empty, as do negative ones.
     */
    override fun numberOfRows(section: Int) = when {
        data.size <= section -> 0
        section < 0 -> 0
        else -> data[section].size
    }

    override fun getRowItem(section: Int, row: Int) = when {
        data.size == 0 -> null
        section >= data.size -> null
        data[section].size <= row -> null

        else -> data[section][row]
    }

    override fun numberOfSections() = data.size

    override fun hasSectionHeaderView(section: Int) = headerViews[section] != null

    override fun getSectionHeaderView(section: Int, convertView: View?, parent: ViewGroup?) = headerViews[section].getView(convertView, parent)

    fun clear() {
        data.clear()
        headerViews.clear()
        notifyDataSetChanged()
    }

    fun setHeaderView(header: ListViewRender, section: Int) {
        headerViews.put(section, header)
        notifyDataSetChanged()
    }

    /**
     * Pads with empty lists until index newSize exists; for example, size 1 with newSize 3 adds
     * three lists, giving size 4.
     */
    private fun addContainers(newSize: Int) {
        while (data.size <= newSize) {
            data.add(mutableListOf())
        }
    }

    fun addAll(values: Collection<T>?, section: Int) {
        if (values == null) return
        addContainers(section)

        val list = data[section]
        val newValues = mutableListOf<T>()

        // Values are checked only against what the section held before this call, so one already
        // present there is skipped.
        for (t in values) {
            if (!list.contains(t)) {
                newValues += t
            }
        }

        list += newValues
    }
}
