/*
 * Fills a search list row for a MedicineSearchResultItem, hiding the favourite container and
 * showing its active substances as the description. Each substance goes through highlightString
 * and is joined into one spanned text, so highlight spans survive the join and the concat with the
 * content label. With no callback, isFavSelected reports false.
 */
package com.obnefen.medical.mobilklinik.modelrenders

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils

import com.bravolor.android.kotlin.views.extensions.gone
import com.bravolor.android.kotlin.views.extensions.visible
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.databinding.SearchViewListItemBinding
import com.obnefen.medical.mobilklinik.interfaces.ContainsItem
import com.obnefen.medical.mobilklinik.models.MedicineSearchResultItem

class MedicineSearchResultItemRender(
        highlight: String,
        val item: MedicineSearchResultItem,
        private val callback: ContainsItem<MedicineSearchResultItem>?
) : BaseListItemRender(highlight) {
    override fun isFavSelected(): Boolean {
        return callback?.contains(item) ?: false
    }

    override fun setDataToView(binding: SearchViewListItemBinding) {
        // Set the side bar
        binding.searchViewListItemSidebar.setBackgroundColor(getColorFromRes(binding.root.context, R.color.sideBlue))

        binding.searchViewListItemFavContainer.gone()


        binding.searchViewListItemIcon.apply {
            clearColorFilter()
            setImageResource(R.drawable.icn_detail_medicine)
        }
        // Set the title
        val title = binding.searchViewListItemMainTitle
        val sub = binding.searchViewListItemDescription
        // A null name clears the title, since the let result is then null.
        title.text = item.name?.let { highlightString(it) }

        // Set contet
        sub.visible()

        // If there is active substances
        if (!item.activeSubstances.isNullOrEmpty()) {
            // For example ["A", "B"] gives "A, B" with each part keeping its spans; the
            // isNullOrEmpty check lets activeSubstances be used as non-null here.
            val content = item.activeSubstances.map { highlightString(it) }.joinToSpannedString(", ")
            sub.text = TextUtils.concat(binding.root.context.getText(R.string.medicine_content), content)
        } else {
            // Null or empty substances show a dash, with the description still visible.
            sub.text = "-"
        }

    }

    /**
     * Works like joinToString but appends into a SpannableStringBuilder, so spans on the parts are
     * kept; a limit of -1 means no truncation.
     */
    fun <T> Iterable<T>.joinToSpannedString(
            separator: CharSequence = ", ",
            prefix: CharSequence = "",
            postfix: CharSequence = "",
            limit: Int = -1,
            truncated: CharSequence = "...",
            transform: ((T) -> CharSequence)? = null
    ): SpannedString {
        return SpannedString(joinTo(SpannableStringBuilder(), separator, prefix, postfix, limit, truncated, transform))
    }

}
