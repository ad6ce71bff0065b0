/*
 * Binds BasislistenOverviewData to a search-list row. It applies the shared Basislisten theme,
 * shows the item's title without highlighting, and sends a click on the whole row to the model's
 * onClicked with the wrapped item.
 */
package com.obnefen.medical.mobilklinik.views.basislisten.renders

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bravolor.android.kotlin.views.databinding.adapters.BaseRenderModel
import com.bravolor.android.kotlin.views.databinding.adapters.BaseViewHolderItem
import com.bravolor.android.kotlin.views.extensions.setOnclickAsync
import com.obnefen.medical.mobilklinik.bll.title
import com.obnefen.medical.mobilklinik.databinding.SearchViewListItemBinding

class BasislistenOverviewRender(data: BasislistenOverviewData) :
        BaseRenderModel<BasislistenOverviewData, SearchViewListItemBinding>(data,
                SearchViewListItemBinding::class.java) {

    override val inflaterFunction: (LayoutInflater, ViewGroup?, Boolean) -> SearchViewListItemBinding = SearchViewListItemBinding::inflate

    override fun renderFunction(view: SearchViewListItemBinding, model: BasislistenOverviewData, viewHolder: BaseViewHolderItem<out SearchViewListItemBinding>) {
        // Hides and empties the fav container, description, icon and dose before the title is
        // filled in.
        view.setBasislistenTheme()
        view.setTitle(model.innerData.title)
        // The listener is set on every render, so its closure refers to the model bound in this
        // call.
        view.root.setOnclickAsync {
            model.onClicked.invoke(model.innerData)
        }
    }
}
