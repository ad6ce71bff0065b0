package com.bravolor.android.kotlin.system.logging

import android.util.Log
import kotlin.reflect.KClass

/**
 * Logging through android.util.Log, tagged either by a string or by the class that logs.
 */
object L {

    fun error(tag: String, message: String, throwable: Throwable? = null) {
        if (throwable != null) Log.e(tag, message, throwable) else Log.e(tag, message)
    }

    fun error(clazz: KClass<*>, message: String, throwable: Throwable? = null) =
            error(tagOf(clazz), message, throwable)

    fun debug(clazz: KClass<*>, message: String, throwable: Throwable?) {
        val tag = tagOf(clazz)
        if (throwable != null) Log.d(tag, message, throwable) else Log.d(tag, message)
    }

    internal fun tagOf(clazz: KClass<*>): String = clazz.java.simpleName.ifEmpty { clazz.java.name }
}

/**
 * Logs an error tagged by the class of [source].
 */
fun logError(source: Any, message: String, throwable: Throwable?) =
        L.error(source::class, message, throwable)
