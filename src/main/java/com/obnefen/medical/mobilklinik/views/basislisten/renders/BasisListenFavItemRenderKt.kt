@file:JvmName("BasisListenFavItemRenderKt")

package com.obnefen.medical.mobilklinik.views.basislisten.renders

import android.support.v4.content.ContextCompat
import android.text.Spanned

import com.bravolor.android.kotlin.views.extensions.gone
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.databinding.SearchViewListItemBinding

/**
 * Resets the views these rows do not use, so nothing left from an earlier bind stays visible.
 */
fun SearchViewListItemBinding.setBasislistenTheme() {
    // Does nothing when the root has no context.
    root.context?.let { context ->

        searchViewListItemSidebar.setBackgroundColor(ContextCompat.getColor(context, R.color.sideBlue))
        searchViewListItemFavContainer.gone()
        searchViewListItemIcon.apply {
            // The old filter and drawable are cleared before tinting, so only the side colour is
            // left.
            clearColorFilter()
            setImageDrawable(null)
            setColorFilter(ContextCompat.getColor(context, R.color.sideBlue))
        }
        searchViewListItemDescription.apply {
            gone()
            text = ""
        }
        searchViewListItemDose.setText("")
    }
}

fun SearchViewListItemBinding.setTitle(text: String){
    searchViewListItemMainTitle.setText(text)
}

fun SearchViewListItemBinding.setTitle(text: Spanned){
    searchViewListItemMainTitle.setText(text)
}
