/*
 * Property delegate that keeps no value itself. Reads and writes for one key go through the
 * retriever and store lambdas, which the typed subclasses supply.
 */
package com.obnefen.medical.mobilklinik.settings

import com.bravolor.android.kotlin.system.DeviceSettings
import kotlin.reflect.KProperty

open class FunctionalDeviceSettingsDelegate<T : Any?>(
		private val settings: DeviceSettings,
		private val key: String,
		private val defaultValue: T,
		private val retriever: (DeviceSettings, String, T) -> T,
		private val store : (DeviceSettings, String, T) ->  Unit) {
	/**
	 * Each read calls retriever again, so writes from elsewhere show up immediately.
	 */
	operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
			retriever.invoke(settings, key, defaultValue)

	/**
	 * Passes the new value straight to store; defaultValue plays no part in writes.
	 */
	operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
			store.invoke(settings, key, value)
}
