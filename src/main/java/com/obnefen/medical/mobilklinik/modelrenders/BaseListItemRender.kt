/*
 * Base class for search list rows built on SearchViewListItemBinding. getView reuses or inflates a
 * binding and lets the subclass fill it through setDataToView. It then wires the row click, the
 * favourite button and the delete checkbox from the optional listeners. The binding is stored as
 * the root view's tag so a recycled convertView can be reused. The search words are split once at
 * construction, and subclasses use highlightString to mark matches in their text.
 */
package com.obnefen.medical.mobilklinik.modelrenders

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravolor.android.kotlin.views.extensions.gone
import com.bravolor.android.kotlin.views.extensions.setOnclickAsync
import com.bravolor.android.kotlin.views.extensions.visible
import com.bravolor.android.kotlin.views.extensions.visibleOrInvisible
import com.obnefen.medical.mobilklinik.bll.htmlHighlightWords
import com.obnefen.medical.mobilklinik.databinding.SearchViewListItemBinding
import com.obnefen.medical.mobilklinik.interfaces.ListViewRender
import java.util.Arrays

abstract class BaseListItemRender(highlightString: String) : ListViewRender {

  /**
   * Lowercased and split on single spaces, with trailing empty pieces dropped. "heart " gives
   * ["heart"] and "" gives an empty list, but "a  b" still gives ["a", "", "b"].
   */
  private val stringsToHighlight: List<String> =
      Arrays.asList(*highlightString.lowercase().split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())

  abstract fun setDataToView(holder: SearchViewListItemBinding)

  /**
   * Null leaves the row with no click listener.
   */
  var onClickDelegate: (() -> Unit)? = null
  private var onFavClickListener: (() -> Unit)? = null
  private var onDeleteClickListener: (() -> Unit)? = null
  /**
   * deleteState switches the row between favourite mode and delete mode. isToDelete keeps this
   * row's checkbox state across recycling.
   */
  var deleteState: Boolean = false
  var isToDelete: Boolean = false

  protected abstract fun isFavSelected(): Boolean

  override fun getView(convertView: View?, parent: ViewGroup): View? {

    // A convertView is reused only when its tag holds a binding. Any other view is ignored and a
    // new binding is inflated.
    val holder = if (convertView != null && convertView.tag is SearchViewListItemBinding)
      convertView.tag as? SearchViewListItemBinding ?: return null
    else
      SearchViewListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)


    setDataToView(holder)

    // With no delegate the listener is cleared, so a reused row cannot fire the previous item's
    // click.
    onClickDelegate?.let { clickHandler ->
      holder.root.setOnclickAsync { clickHandler() }
    } ?: holder.root.setOnClickListener(null)

    // With neither listener set the container stays hidden, whatever setDataToView did with it.
    if (onFavClickListener == null && onDeleteClickListener == null) {
      holder.searchViewListItemFavContainer.gone()
    } else {
      holder.searchViewListItemFavContainer.visible()
      holder.searchViewListItemFav.apply {
        setOnclickAsync { onFavClickListener?.invoke() }
        isSelected = isFavSelected()
        // In delete mode the favourite button is invisible and the checkbox visible. Otherwise it
        // is the reverse.
        visibleOrInvisible(!deleteState)

      }

      holder.deleteCb.apply {
        setOnCheckedChangeListener { _, isChecked ->
          isToDelete = isChecked
          onDeleteClickListener?.invoke()
        }
        isChecked = isToDelete
        visibleOrInvisible(deleteState)
      }

    }

    // Lets a later getView call that receives this view as convertView reuse the binding.
    holder.root.tag = holder

    return holder.root


  }

  fun getColorFromRes(context: Context, color: Int) = ContextCompat.getColor(context, color)


  fun highlightString(input: String): Spanned? {
    return input.htmlHighlightWords(stringsToHighlight)
  }

  fun setOnFavClickListener(onFavClickListener: () -> Unit) {
    this.onFavClickListener = onFavClickListener
  }


  fun setOnDeleteClickListener(clickListener: () -> Unit) {
    this.onDeleteClickListener = clickListener
  }

}
