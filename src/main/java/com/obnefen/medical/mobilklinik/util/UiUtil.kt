package com.obnefen.medical.mobilklinik.util

import android.content.Context

object UiUtil {
    /**
     * Converts density independent pixels to pixels on this screen, rounded.
     */
    fun getPixelsFromDp(dp: Int, context: Context): Int = Math.round(dp * context.resources.displayMetrics.density)
}
