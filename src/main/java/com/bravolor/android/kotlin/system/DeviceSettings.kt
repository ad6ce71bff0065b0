package com.bravolor.android.kotlin.system

import android.content.Context
import android.content.SharedPreferences

/**
 * Settings kept in the private SharedPreferences file [name]. Saving takes the value first and
 * the key second, and writes asynchronously (apply).
 */
open class DeviceSettings(context: Context, name: String) {

    val sharedPrefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun loadSetting(key: String, default: Boolean): Boolean = sharedPrefs.getBoolean(key, default)

    fun loadSetting(key: String, default: String): String? = sharedPrefs.getString(key, default)

    fun saveSetting(value: Boolean, key: String) {
        sharedPrefs.edit().putBoolean(key, value).apply()
    }

    fun saveSetting(value: String, key: String) {
        sharedPrefs.edit().putString(key, value).apply()
    }
}
