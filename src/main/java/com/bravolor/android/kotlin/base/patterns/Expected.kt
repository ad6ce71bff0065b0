package com.bravolor.android.kotlin.base.patterns

/**
 * The outcome of an operation: either a value ([ExpectedSuccess]) or an error ([ExpectedFailed]).
 */
sealed class Expected<T> {
    /** The value; reading it on a failed result throws. */
    abstract val value: T

    /** The error of a failed result, null on success. */
    abstract val error: Throwable?

    val isValid: Boolean get() = this is ExpectedSuccess

    val isError: Boolean get() = this is ExpectedFailed

    companion object {
        /**
         * A successful result. The value may be null (e.g. an empty response body that the caller
         * accepts); the result is then still valid and carries null as its value.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> success(value: T?): Expected<T> = ExpectedSuccess(value as T)

        @JvmStatic
        fun <T> failed(error: Throwable): Expected<T> = ExpectedFailed(error)
    }
}

class ExpectedSuccess<T>(override val value: T) : Expected<T>() {
    override val error: Throwable? get() = null
    override fun toString(): String = "ExpectedSuccess($value)"
}

class ExpectedFailed<T>(override val error: Throwable) : Expected<T>() {
    override val value: T get() = throw IllegalStateException(error)
    override fun toString(): String = "ExpectedFailed($error)"
}

/**
 * Runs [action] with the value when this result is valid and returns its result; null otherwise.
 */
suspend fun <T, R> Expected<T>.useAsync(action: suspend (T) -> R): R? = when (this) {
    is ExpectedSuccess -> action(value)
    is ExpectedFailed -> null
}
