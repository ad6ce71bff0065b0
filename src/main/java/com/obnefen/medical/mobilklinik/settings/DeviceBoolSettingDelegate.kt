/*
 * Boolean preference delegate that passes reads and writes to DeviceSettings' loadSetting and
 * saveSetting.
 */
package com.obnefen.medical.mobilklinik.settings

import com.bravolor.android.kotlin.system.DeviceSettings

/**
 * saveSetting takes the value before the key, the reverse of loadSetting.
 */
class DeviceBoolSettingDelegate(deviceSettings: DeviceSettings,
                                key: String,
                                defaultValue: Boolean)
	: FunctionalDeviceSettingsDelegate<Boolean>(deviceSettings, key, defaultValue,
		{ devicesettings, settingKey, default -> devicesettings.loadSetting(settingKey, default) },
		{ devicesettings, settingKey, new -> devicesettings.saveSetting(new, settingKey) })
