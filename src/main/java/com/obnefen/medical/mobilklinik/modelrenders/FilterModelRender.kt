/*
 * Builds a filter button view for a FilterModel once, caches it with its two text views, and
 * restyles them on request. getView must run before select, deselect or refresh do anything, since
 * each returns early while the cached views are null. refresh copies the model's text and
 * secondText into them.
 */
package com.obnefen.medical.mobilklinik.modelrenders

import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.models.FilterModel
import com.obnefen.medical.mobilklinik.util.Fonts

open class FilterModelRender(
        val model: FilterModel
) {

    /**
     * Cached root, set on the first getView call; later calls return it even if a different
     * context or container is passed.
     */
    private var thisView: ViewGroup? = null
    private var firstText: TextView? = null
    private var numText: TextView? = null

    open fun getView(context: Context, container: ViewGroup): View {
        if (thisView == null) {
            thisView = LayoutInflater.from(context)
                    .inflate(R.layout.filter_data_view, container, false) as LinearLayout

            firstText = thisView!!.findViewById<View>(R.id.filter_data_view_text) as TextView
            numText = thisView!!.findViewById<View>(R.id.filter_data_view_num) as TextView

            // Fills the texts now that both text views are found; a refresh before this point
            // returns without effect.
            refresh()
        }

        return thisView!!
    }

    fun select() {
        if (thisView == null || firstText == null || numText == null) {
            return
        }

        // Selected style: selected border background, white text in both views and semibold font
        // on the first text only.
        firstText!!.apply {
            if (context == null)
                return


            thisView!!.setBackgroundResource(R.drawable.filter_button_border_selected)
            setTextColor(ContextCompat.getColor(context, R.color.white))
            typeface = Fonts.getFont(
                    thisView!!.context.assets,
                    Fonts.FontEnum.semibold)
        }
        numText!!.apply {
            setTextColor(ContextCompat.getColor(firstText!!.context, R.color.white))
        }
    }

    fun deselect() {
        thisView ?: return
        firstText ?: return
        numText ?: return
        // Reverses select, using the foreground color for both texts and the normal font.
        val color = ContextCompat.getColor(thisView!!.context, R.color.foreground)
        thisView!!.setBackgroundResource(R.drawable.filter_button_border_unselected)
        firstText!!.setTextColor(color)
        firstText!!.typeface = Fonts.getFont(
                thisView!!.context.assets,
                Fonts.FontEnum.normal)
        numText!!.setTextColor(color)

    }

    fun refresh() {
        if (firstText == null || numText == null) {
            return
        }

        firstText!!.text = model.text
        numText!!.text = model.secondText
    }
}
