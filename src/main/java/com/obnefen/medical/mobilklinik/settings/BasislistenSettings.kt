/*
 * Keeps the basislisten feature's saved state in its own preferences store, named by
 * sharedPreName. It holds a first-run flag, the chosen region, and a cached JSON string with a
 * region and a last-checked time. Every property is delegated, so each read and each write goes
 * straight to storage.
 */
package com.obnefen.medical.mobilklinik.settings

import android.content.Context
import com.bravolor.android.kotlin.system.DeviceSettings
import com.obnefen.medical.mobilklinik.extensions.DateTimeExtensions
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenRegions
import org.joda.time.DateTime

class BasislistenSettings(context : Context) {
    private val device = DeviceSettings(context, sharedPreName)
    var isFirstTime by DeviceBoolSettingDelegate(device, BasislistenSettings.firstTimeIndex, true)

    var choosenRegion by DeviceBasislistenRegionsSettingDelegate(device , BasislistenSettings.choosenRegionIndex , BasisListenRegions.MidtJylland)

    /**
     * cachedRegionJson and cachedRegion are stored under separate keys and are not written
     * together here.
     */
    var cachedRegionJson by DeviceStringSettingDelegate(device, cachedRegionJsonIndex, "")
    var cachedRegion by DeviceBasislistenRegionsSettingDelegate(device, cachedRegionIndex, BasisListenRegions.MidtJylland)
    var cachedRegionJsonLastChecked: DateTime by DeviceDateTimeSettingDelegate(device, lastTimeCheckedForNewCache, DateTimeExtensions.year0DateTime)

    companion object {
        private const val cachedRegionJsonIndex: String = "cachedRegionJsonIndex"

        private const val sharedPreName: String = "basislisten"
        private const val lastTimeCheckedForNewCache: String = "lastTimeCheckedForNewCache"
        private const val firstTimeIndex = "firstTimeIndex"
        private const val choosenRegionIndex: String = "choosenRegionIndex"
        private const val cachedRegionIndex: String = "cachedRegionIndex"
    }
}
