package com.bravolor.android.kotlin.system.base.helpers

import android.support.annotation.LayoutRes

/**
 * A list of layout resource ids.
 */
class LayoutResList(val layouts: List<Int>)

fun resListOf(@LayoutRes vararg layouts: Int): LayoutResList = LayoutResList(layouts.toList())
