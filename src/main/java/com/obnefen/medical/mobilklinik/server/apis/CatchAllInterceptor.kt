/*
 * Logs any throwable raised further down the OkHttp chain and turns it into an IOException, so
 * failures come out through the normal IO error path.
 */
package com.obnefen.medical.mobilklinik.server.apis

import com.bravolor.android.kotlin.system.logging.L
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class CatchAllInterceptor : Interceptor {
	override fun intercept(chain: Interceptor.Chain): Response {
		return try {
			chain.proceed(chain.request())
		} catch (throwable: Throwable) {
			L.error("CatchAllInterceptor", "", throwable)
			null
		} ?: throw IOException("rethrown")

	}
}
