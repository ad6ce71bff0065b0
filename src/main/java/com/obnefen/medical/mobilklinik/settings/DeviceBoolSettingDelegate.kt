package com.obnefen.medical.mobilklinik.settings

import com.bravolor.android.kotlin.system.DeviceSettings

/**
 * Note that saveSetting takes the value first and the key second.
 */
class DeviceBoolSettingDelegate(deviceSettings: DeviceSettings,
                                key: String,
                                defaultValue: Boolean)
	: FunctionalDeviceSettingsDelegate<Boolean>(deviceSettings, key, defaultValue,
		{ devicesettings, index, default -> devicesettings.loadSetting(index, default) },
		{ devicesettings, index, new -> devicesettings.saveSetting(new, index) })
