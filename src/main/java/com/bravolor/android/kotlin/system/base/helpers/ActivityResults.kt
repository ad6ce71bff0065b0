package com.bravolor.android.kotlin.system.base.helpers

import android.content.Intent
import android.os.Bundle
import com.bravolor.android.kotlin.system.base.BaseActivity

/**
 * Starts [intent] for a result from [activity]; [onDone] runs once with whatever result comes back
 * for [requestCode], cancelled (back pressed) included.
 */
fun startActivityForResultAsync(
        activity: BaseActivity,
        intent: Intent,
        options: Bundle?,
        requestCode: Int,
        onDone: (resultCode: Int, data: Intent?) -> Unit) {
    activity.registerResultCallback(requestCode, onDone)
    activity.startActivityForResult(intent, requestCode, options)
}
