/*
 * Fills a search list row for a MedicineCodeItem: a blue sidebar, the medicine icon, the
 * highlighted name and company, and the strength as the dose. The favourite state comes from
 * asking the callback whether it contains this item.
 */
package com.obnefen.medical.mobilklinik.modelrenders

import com.bravolor.android.kotlin.views.extensions.gone
import com.bravolor.android.kotlin.views.extensions.visible
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.databinding.SearchViewListItemBinding
import com.obnefen.medical.mobilklinik.interfaces.ContainsItem
import com.obnefen.medical.mobilklinik.models.MedicineCodeItem

class MedicineCodeItemRender(
        highlight: String,
        val item: MedicineCodeItem,
        private val callback: ContainsItem<MedicineCodeItem>
) : BaseListItemRender(highlight) {
    override fun isFavSelected(): Boolean {
        return callback.contains(item)
    }

    override fun setDataToView(binding: SearchViewListItemBinding) {
        // Returns before touching any view when the root has no context, since the sidebar color
        // is read from it.
        if (binding.root.context == null)
            return

        binding.searchViewListItemSidebar.setBackgroundColor(getColorFromRes(binding.root.context, R.color.sideBlue))

        // Set the image and clear its color filter

        binding.searchViewListItemIcon.apply {
            clearColorFilter()
            setImageResource(R.drawable.icn_detail_medicine)
        }


        // See if there is a title
        item.name?.let {
            // A null name leaves the title text as it already is.
            binding.searchViewListItemMainTitle.text = highlightString(it)
        }

        binding.searchViewListItemDescription.apply {
            // Set a description and show the description view
            gone()
            // The description starts hidden and is shown only when company is non-null.
            item.company?.let {
                text = highlightString(it)
                visible()
            }


        }

        // Set the dose
        binding.searchViewListItemDose.text = item.strength
    }
}
