/*
 * Decides whether the stored region JSON cache is fresh and belongs to the requested region.
 */
package com.obnefen.medical.mobilklinik.bll

import com.obnefen.medical.mobilklinik.extensions.isNowWithinHours
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenRegions
import com.obnefen.medical.mobilklinik.settings.BasislistenSettings

val BasislistenSettings.isCacheUpToDate: Boolean
        get() = cachedRegionJsonLastChecked.isNowWithinHours(hours = 24)

/**
 * An empty JSON string means no cache, whatever region is stored.
 */
fun BasislistenSettings.haveCache(region: BasisListenRegions): Boolean
        = cachedRegionJson.isNotEmpty() && cachedRegion == region
