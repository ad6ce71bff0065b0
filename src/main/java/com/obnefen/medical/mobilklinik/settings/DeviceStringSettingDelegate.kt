package com.obnefen.medical.mobilklinik.settings

import com.bravolor.android.kotlin.system.DeviceSettings

/**
 * The elvis turns a null from loadSetting into the default, so reads never yield null.
 */
class DeviceStringSettingDelegate(settings: DeviceSettings, key: String, defaultValue: String)
    : FunctionalDeviceSettingsDelegate<String>(settings, key, defaultValue, { devicesettings, index, default -> devicesettings.loadSetting(index, default) ?: default }, { devicesettings, index, new -> devicesettings.saveSetting(new, index) })
