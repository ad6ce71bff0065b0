/*
 * Bridges callback-based Retrofit calls into suspending functions that return Expected instead of
 * throwing. awaitAnd enqueues the call and passes the response or error to caller-supplied
 * lambdas, which must resume the continuation themselves. Both await variants always resume with
 * Result.success, so failures travel inside Expected.failed.
 */
package com.obnefen.medical.mobilklinik.server.apis

import com.bravolor.android.kotlin.base.patterns.Expected
import com.bravolor.android.kotlin.system.logging.L

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A null body still counts as success, so Expected.success may hold null; a null Throwable is
 * replaced by a plain RuntimeException.
 */
suspend fun <T> Call<T>.awaitExpectedAllowNull(): Expected<T> {
    return this.awaitAnd(successAction = { response, continuation ->
        continuation.resumeWith(Result.success(Expected.success(response?.body())))
    }, errorAction = { error, continuation -> continuation.resumeWith(Result.success(Expected.failed(error ?: RuntimeException()))) })

}


/**
 * A 200 response with a null body becomes a failed Expected, not a success.
 */
suspend fun <T> Call<T>.awaitExpectedNoNull(): Expected<T> {
    return this.awaitAnd(successAction = { response, continuation ->
        val bodyValue = response?.body()
        if (bodyValue != null) {
            continuation.resumeWith(Result.success(Expected.success(bodyValue)))
        } else {
            continuation.resumeWith(Result.success(Expected.failed(Exception("Bad content, bad or null"))))
        }
    }, errorAction = { error, continuation -> continuation.resumeWith(Result.success(Expected.failed(error ?: RuntimeException()))) })
}


suspend fun <T, U> Call<T>.awaitAnd(successAction: (Response<T>?, CancellableContinuation<U>) -> Unit, errorAction: (Throwable?, CancellableContinuation<U>) -> Unit) : U= suspendCancellableCoroutine<U> {


    continuation ->

    continuation.invokeOnCancellation {
        L.error(Call::class, "canceling call", null)
        cancel()
    }

    enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable?) = errorAction(t, continuation)

        override fun onResponse(call: Call<T>, response: Response<T>?) {
            // Only exactly 200 counts as success: a 201 or 204 goes to errorAction with an
            // exception that carries the code and message.
            if (response != null && response.isSuccessful && response.code() == 200)
                successAction(response, continuation)
            else {
                val exception = Exception(
                        "bad response, code is : ${response?.code()}, content is : ${response?.message()}"
                )
                errorAction(exception, continuation)
            }
        }
    })
}
