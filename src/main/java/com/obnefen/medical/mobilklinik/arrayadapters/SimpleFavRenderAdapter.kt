/*
 * Array adapter for BaseListItemRender rows that drops null items on the way in: both addAll
 * overloads send every element through add, which only forwards non-null renders to the base list.
 * getView delegates to the render at that position and throws when there is none.
 */
package com.obnefen.medical.mobilklinik.arrayadapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.obnefen.medical.mobilklinik.modelrenders.BaseListItemRender

class SimpleFavRenderAdapter(context: Context) : ArrayAdapter<BaseListItemRender>(context, 0){
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (getItem(position)?.getView(convertView,parent)) ?: throw Exception("no view at given location or non returned.")
    }

    override fun add(`object`: BaseListItemRender?) {
        if (`object` != null){
            super.add(`object`)
        }
    }

    override fun addAll(collection: MutableCollection<out BaseListItemRender>) {
        for (item in collection){
            add(item)
        }
    }

    override fun addAll(vararg items: BaseListItemRender?) {
        for (item in items){
            add(item)
        }
    }
}
