package com.bravolor.android.kotlin.system.extensions

import android.app.Activity
import com.bravolor.android.kotlin.system.logging.L

/**
 * Finishes [activity] unless it is already finishing; any exception is logged, not thrown.
 */
fun safeFinish(activity: Activity) {
    try {
        if (!activity.isFinishing) {
            activity.finish()
        }
    } catch (e: Exception) {
        L.error("Activity.safeFinish", "failed to finish ${activity::class.java.simpleName}", e)
    }
}
