package com.bravolor.android.kotlin.system.base

import android.content.Intent
import android.support.v7.app.AppCompatActivity

/**
 * Base activity that delivers activity results to the callbacks registered through
 * [com.bravolor.android.kotlin.system.base.helpers.startActivityForResultAsync].
 */
abstract class BaseActivity : AppCompatActivity() {

    private val resultCallbacks = HashMap<Int, (resultCode: Int, data: Intent?) -> Unit>()

    /**
     * Registers [onDone] for [requestCode], replacing an earlier callback for the same code.
     */
    internal fun registerResultCallback(requestCode: Int, onDone: (resultCode: Int, data: Intent?) -> Unit) {
        resultCallbacks[requestCode] = onDone
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val callback = resultCallbacks.remove(requestCode)
        if (callback != null) {
            callback(resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
