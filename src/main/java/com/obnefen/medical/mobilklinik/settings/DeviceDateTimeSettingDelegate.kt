/*
 * Stores a Joda DateTime as its toString text and reads it back with DateTime.parse, so the value
 * round-trips through its string form.
 */
package com.obnefen.medical.mobilklinik.settings

import com.bravolor.android.kotlin.system.DeviceSettings
import com.bravolor.android.kotlin.system.logging.L
import org.joda.time.DateTime

class DeviceDateTimeSettingDelegate(settings: DeviceSettings, key: String, defaultValue: DateTime)
    : FunctionalDeviceSettingsDelegate<DateTime>(settings, key, defaultValue, { devicesettings, settingKey, default ->
        devicesettings.sharedPrefs.getString(settingKey, null)?.let {
            // A stored string that fails to parse is logged and becomes null, so the read falls
            // back to defaultValue instead of throwing.
            try {
                DateTime.parse(it)
            } catch (throwable: Throwable) {
                L.error("Datetime setting", "", throwable)
                null
            }
        } ?: default
    }, { devicesettings, settingKey, new -> devicesettings.sharedPrefs.edit().apply { putString(settingKey, new.toString()) }.apply() })
