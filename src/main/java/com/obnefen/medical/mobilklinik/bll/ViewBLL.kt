/*
 * Extension helpers: one sends a single value to every filter count of an OnDataCountChanged
 * listener, the other picks the icon and color pair that shows a SundhedsAreaEnums value.
 */
package com.obnefen.medical.mobilklinik.bll

import android.support.annotation.ColorRes

import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.filter.SelectedFilterIndex
import com.obnefen.medical.mobilklinik.interfaces.OnDataCountChanged
import com.obnefen.medical.mobilklinik.server.apis.SundhedsAreaEnums

fun OnDataCountChanged.clearWith(value: String)
{
    // Walks every SelectedFilterIndex constant in declaration order, so each filter receives the
    // same value.
    SelectedFilterIndex.values().forEach {
        this.fieldCountChanged(it, value)
    }
}


/**
 * Returns the icon and color resources for each sundhedsarea
 * @param defaultColor The default color resolved, used on default
 */
fun SundhedsAreaEnums.getResources(@ColorRes defaultColor: Int): SundhedsAreaResource
{
    return when (this)
    {
        SundhedsAreaEnums.Video -> SundhedsAreaResource(
                R.drawable.icn_detail_video,
                R.color.greenBlue)
        // Photo and Illustration share the image icon. Any other area gets the article icon with
        // the caller's defaultColor.
        SundhedsAreaEnums.Photo, SundhedsAreaEnums.Illustration -> SundhedsAreaResource(
                R.drawable.icn_detail_image,
                R.color.greenBlue)
        else                     -> SundhedsAreaResource(
                R.drawable.icn_detail_article,
                defaultColor)
    }
}
