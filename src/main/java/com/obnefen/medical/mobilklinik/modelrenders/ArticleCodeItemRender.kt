/*
 * Fills the shared search list row from a SundhedSearchItem. Doctor handbook items get a blue
 * sidebar and all others a green one. The icon image and tint come from the item's type, and the
 * title is highlighted with the search words. The description and dose fields are cleared.
 */
package com.obnefen.medical.mobilklinik.modelrenders

import android.support.v4.content.ContextCompat
import com.bravolor.android.kotlin.views.extensions.gone
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.bll.getResources
import com.obnefen.medical.mobilklinik.databinding.SearchViewListItemBinding
import com.obnefen.medical.mobilklinik.interfaces.ContainsItem
import com.obnefen.medical.mobilklinik.models.SundhedSearchItem

class ArticleCodeItemRender(highlightString: String, val item: SundhedSearchItem, private val markFav: ContainsItem<SundhedSearchItem>?) :
    BaseListItemRender(highlightString) {

  /**
   * Returns false when no ContainsItem was supplied.
   */
  override fun isFavSelected() = markFav?.contains(item) ?: false

  override fun setDataToView(holder: SearchViewListItemBinding) {
    val colorRes = if (item.isDoctorHandbook()) R.color.sideBlue else R.color.sideGreen
    // Nothing is drawn without a context, so a recycled row would then keep the previous item's
    // contents.
    holder.root.context?.let { context ->
      holder.searchViewListItemSidebar.setBackgroundColor(ContextCompat.getColor(context, colorRes))


      // getView runs after this and makes the container visible again if a favourite or delete
      // listener is set.
      holder.searchViewListItemFavContainer.gone()

      (item.getTypeAsEnum()).getResources(colorRes).let { resourceWrapper ->
        holder.searchViewListItemIcon.apply {
          // Removes any tint left by the previous item on a reused row before the new image and
          // tint are applied.
          clearColorFilter()
          setImageResource(resourceWrapper.image)
          setColorFilter(ContextCompat.getColor(context, resourceWrapper.color))
        }
      }



      holder.searchViewListItemMainTitle.apply {
        // A null text gives an empty title instead of leaving the old one in place.
        text = item.text?.let { highlightString(it) } ?: ""
      }

      holder.searchViewListItemDescription.apply {
        // Hidden and emptied because a reused row may still hold another item's description.
        gone()
        text = ""

      }

      holder.searchViewListItemDose.setText("")


    }

  }


}
