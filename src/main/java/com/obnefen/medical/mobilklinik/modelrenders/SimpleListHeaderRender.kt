/*
 * Renders a section header row with a string resource in a color resource, reusing convertView or
 * inflating simple_section_header when there is none.
 */
package com.obnefen.medical.mobilklinik.modelrenders

import android.support.annotation.ColorRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.interfaces.ListViewRender

class SimpleListHeaderRender(@StringRes private val text: Int, @ColorRes private val colorResId: Int) : ListViewRender {

    override fun getView(convertView: View?, parent: ViewGroup): View? {

        // Inflated with no parent; a reused view gets its text and color set again on every call.
        val thisView: View? = convertView ?: View.inflate(parent.context, R.layout.simple_section_header, null)

        thisView?.let {
            val textView = it.findViewById<TextView>(R.id.simple_section_header_title)
            // If the title view is missing, the view is returned unstyled.
            textView?.let { tv ->
                tv.setText(text)
                tv.setTextColor(ContextCompat.getColor(parent.context, colorResId))
            }
        }

        return thisView
    }

}
