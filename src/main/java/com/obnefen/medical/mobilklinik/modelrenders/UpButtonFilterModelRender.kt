/*
 * Supplies a back button view as a filter entry, inflated once and cached. Its own view field
 * leaves the inherited ones null, so inherited select, deselect and refresh return without effect.
 */
package com.obnefen.medical.mobilklinik.modelrenders

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.models.FilterModel

class UpButtonFilterModelRender(
        model: FilterModel
) : FilterModelRender(model) {

    private var thisView: View? = null

    override fun getView(context: Context, container: ViewGroup): View {
        if (thisView == null) {
            thisView = View.inflate(context, R.layout.filter_back_button, null)
        }

        return thisView!!
    }

}
