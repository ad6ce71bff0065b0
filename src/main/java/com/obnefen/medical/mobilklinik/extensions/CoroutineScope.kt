/*
 * Suspend helpers that run a block on a chosen dispatcher and then resume in the caller's context.
 */
package com.obnefen.medical.mobilklinik.extensions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

suspend fun inUi(action: suspend () -> Unit) = withContext(Dispatchers.Main) {
    action()
}

suspend fun <T> inBackground(action: suspend () -> T): T = withContext(Dispatchers.Default) {
    action()
}

/**
 * NonCancellable wraps the switch to Main so the action is not cancelled midway when the calling
 * coroutine is.
 */
suspend fun <T> inUINonCancellable(action: suspend () -> T): T = withContext(NonCancellable) {
    withContext(Dispatchers.Main) {
        action()
    }
}
