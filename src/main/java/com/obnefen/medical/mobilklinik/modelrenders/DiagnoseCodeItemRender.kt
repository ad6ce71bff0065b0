/*
 * Fills the shared search list row from a DiagnoseCodeItem. It uses a fixed yellow sidebar, an
 * icon looked up from the item's type with no tint, the code as a plain title and the highlighted
 * description shown beneath it. The dose text is cleared, and the favourite container is hidden
 * until getView decides on it.
 */
package com.obnefen.medical.mobilklinik.modelrenders

import android.widget.TextView
import com.bravolor.android.kotlin.views.extensions.gone
import com.bravolor.android.kotlin.views.extensions.visible
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.constants.lookupIcon
import com.obnefen.medical.mobilklinik.databinding.SearchViewListItemBinding
import com.obnefen.medical.mobilklinik.interfaces.ContainsItem
import com.obnefen.medical.mobilklinik.models.DiagnoseCodeItem

class DiagnoseCodeItemRender(highlight: String, val item: DiagnoseCodeItem, private val markFav: ContainsItem<DiagnoseCodeItem>?) :
    BaseListItemRender(highlight) {
  /**
   * Returns false when no ContainsItem was supplied.
   */
  override fun isFavSelected() = markFav?.contains(item) ?: false

  override fun setDataToView(holder: SearchViewListItemBinding) {
    val colorRes = R.color.sideYellow
    holder.searchViewListItemSidebar.apply {
      setBackgroundColor(getColorFromRes(holder.root.context, colorRes))
    }

    holder.searchViewListItemFavContainer.gone()

    holder.searchViewListItemIcon.apply {
      // Removes any tint left by a previous item on a reused row. No new tint is set here.
      clearColorFilter()
      setImageResource(item.typeAsEnum.lookupIcon())
    }

    holder.searchViewListItemDescription.apply {
      // The spannable buffer keeps the highlight spans, and a null description is highlighted as
      // empty text.
      setText(highlightString(item.description ?: ""), TextView.BufferType.SPANNABLE)
      visible()
    }

    holder.searchViewListItemMainTitle.apply { text = item.code }
    holder.searchViewListItemDose.apply {
      // Emptied so a reused row does not show another item's dose.
      text = ""

    }

  }
}
