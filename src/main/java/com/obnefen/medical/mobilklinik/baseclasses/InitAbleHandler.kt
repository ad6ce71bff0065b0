/*
 * Keeps ControllerInit callbacks in registration order and calls onReady on each with the given
 * activity; none is ever removed.
 */
package com.obnefen.medical.mobilklinik.baseclasses

import android.app.Activity
import com.obnefen.medical.mobilklinik.interfaces.ControllerInit

class InitAbleHandler {
    private val callbacks = mutableListOf<ControllerInit>()

    fun registerForCallback(controller: ControllerInit) {
        callbacks += controller
    }

    fun onActivityCreated(activity: Activity) {
        callbacks.forEach { it.onReady(activity) }
    }
}
