/*
 * Pairs a drawable resource ID with a color resource ID; the annotations let lint check each ID's
 * resource type.
 */
package com.obnefen.medical.mobilklinik.bll

import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes

data class SundhedsAreaResource(@DrawableRes val image: Int, @ColorRes val color: Int)
