/*
 * Renders one BasisListenServerItem as a row of the shared search-list layout, with the search
 * string marked in the title by the base render's highlightString. isFavSelected asks the optional
 * favourites container whether it holds the item. setBasislistenTheme hides or empties the fav
 * container, icon, description and dose and colours the sidebar, so nothing set on the binding
 * earlier stays visible. The two setTitle overloads let both plain and highlighted text reach the
 * main title.
 */
package com.obnefen.medical.mobilklinik.views.basislisten.renders

import android.support.v4.content.ContextCompat
import android.text.Spanned
import android.text.SpannedString

import com.bravolor.android.kotlin.views.extensions.gone
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.bll.title
import com.obnefen.medical.mobilklinik.bll.getTitleResource
import com.obnefen.medical.mobilklinik.databinding.SearchViewListItemBinding
import com.obnefen.medical.mobilklinik.interfaces.ContainsItem
import com.obnefen.medical.mobilklinik.modelrenders.BaseListItemRender
import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenRegions

class BasisListenFavItemRender(
    highlightString: String,
    val item: BasisListenServerItem,
    private val markFav: ContainsItem<BasisListenServerItem>?,
    val currentRegion: BasisListenRegions?
) : BaseListItemRender(highlightString) {
    /**
     * A null markFav means the item is never shown as a favourite.
     */
    override fun isFavSelected(): Boolean {
        return (markFav?.contains(item) ?: false)
    }

    override fun setDataToView(binding: SearchViewListItemBinding) {
        binding.setBasislistenTheme()
        // Append the item's region name when it differs from the selected region
        if (currentRegion != item.regionId && currentRegion != null) {
            val resource = item.regionId?.getTitleResource()
            val title = resource?.let { binding.root.context.getString(it) } ?: "-"
            val itemTitle = "${item.title} ($title)"
            // A null result from highlightString leaves an empty title instead of old text.
            binding.setTitle(highlightString(itemTitle) ?: SpannedString(""))

        } else {

            binding.setTitle(highlightString(item.title) ?: SpannedString(""))

        }
    }
}

fun SearchViewListItemBinding.setBasislistenTheme() {
    // Every step runs inside this block, so nothing changes if root has no context.
    root.context?.let { context ->

        searchViewListItemSidebar.setBackgroundColor(ContextCompat.getColor(context, R.color.sideBlue))
        searchViewListItemFavContainer.gone()
        searchViewListItemIcon.apply {
            // The old filter and image are removed, and only the sideBlue tint is set again, so
            // the icon shows nothing until a drawable is assigned.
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

/**
 * Used for unhighlighted titles, such as the overview render's plain item title.
 */
fun SearchViewListItemBinding.setTitle(text: String){
    searchViewListItemMainTitle.setText(text)
}

fun SearchViewListItemBinding.setTitle(text: Spanned){
    searchViewListItemMainTitle.setText(text)
}
