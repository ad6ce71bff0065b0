/*
 * String preference delegate over loadSetting and saveSetting. A null from loadSetting is replaced
 * by defaultValue.
 */
package com.obnefen.medical.mobilklinik.settings

import com.bravolor.android.kotlin.system.DeviceSettings

class DeviceStringSettingDelegate(settings: DeviceSettings, key: String, defaultValue: String)
    : FunctionalDeviceSettingsDelegate<String>(settings, key, defaultValue, { devicesettings, settingKey, default -> devicesettings.loadSetting(settingKey, default) ?: default }, { devicesettings, settingKey, new -> devicesettings.saveSetting(new, settingKey) })
