/*
 * Saves a BasisListenRegions value as its id string in the shared preferences. On read it turns
 * the string back into a region with findById.
 */
package com.obnefen.medical.mobilklinik.settings

import com.bravolor.android.kotlin.system.DeviceSettings
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenRegions

 /**
  * A missing key yields defaultValue. The write uses apply, so it is asynchronous.
  */
 class DeviceBasislistenRegionsSettingDelegate(settings: DeviceSettings, key: String, defaultValue: BasisListenRegions)
    : FunctionalDeviceSettingsDelegate<BasisListenRegions>(
        settings,
        key,
        defaultValue,
        { devicesettings, settingKey, default -> devicesettings.sharedPrefs.getString(settingKey, null)?.let { BasisListenRegions.findById(it) } ?: default },
        { devicesettings, settingKey, new -> devicesettings.sharedPrefs.edit().apply { putString(settingKey, new.id) }.apply() })
