/*
 * Array adapter that lets each ListViewRender build its own row: getView passes the recycled view
 * and parent to the item at that position, so no layout resource is needed.
 */
package com.obnefen.medical.mobilklinik.arrayadapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.obnefen.medical.mobilklinik.interfaces.ListViewRender

class SimpleArrayAdapter(context: Context) : ArrayAdapter<ListViewRender>(context, 0){
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)!!
        return item.getView(convertView,parent)
    }
}
