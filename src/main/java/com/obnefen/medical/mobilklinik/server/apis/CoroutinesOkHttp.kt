/*
 * Bridges an OkHttp Call to coroutines: it enqueues the call and suspends until the callback
 * resumes with an Expected success or failure.
 */
package com.obnefen.medical.mobilklinik.server.apis

import com.bravolor.android.kotlin.base.patterns.Expected
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

suspend fun Call.await(): Expected<Response> = suspendCancellableCoroutine { continuation ->

	enqueue(object : Callback {

		override fun onFailure(call: Call?, e: IOException?) {
			// A missing exception becomes a bare RuntimeException, so a failure always carries a
			// cause.
			continuation.resume(Expected.failed(e ?: RuntimeException()))
		}

		override fun onResponse(call: Call?, response: Response?) = when (true) {
			(response?.isSuccessful == true && response.code() == 200) -> continuation.resume(Expected.success(response))
			else -> {
				// The failure carries no response, so its body and connection are released here.
				response?.close()
				continuation.resume(Expected.failed(Exception("bad response, code is : ${response?.code()}, content is : ${response?.message()}")))
			}
		}

	})


}
