/*
 * Counts any IOException or subclass as a connection error; null yields false.
 */
package com.obnefen.medical.mobilklinik.extensions

import java.io.IOException

fun Throwable?.isBadInternetException() = this is IOException
