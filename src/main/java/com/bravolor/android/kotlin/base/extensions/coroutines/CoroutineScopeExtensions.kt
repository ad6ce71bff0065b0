package com.bravolor.android.kotlin.base.extensions.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches [block] in this scope on [Dispatchers.Default].
 */
fun CoroutineScope.launchDefault(block: suspend CoroutineScope.() -> Unit): Job =
        launch(Dispatchers.Default, block = block)
