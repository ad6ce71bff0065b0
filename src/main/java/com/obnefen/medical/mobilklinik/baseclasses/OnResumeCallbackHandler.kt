/*
 * Stores lambdas and runs all of them, in registration order, on every onResume call.
 */
package com.obnefen.medical.mobilklinik.baseclasses

class OnResumeCallbackHandler {
    private val registered = mutableListOf<() -> Unit>()

    fun registerOnResume(register: () -> Unit) {
        registered += register
    }

    fun onResume() {
        registered.forEach { it() }
    }
}
