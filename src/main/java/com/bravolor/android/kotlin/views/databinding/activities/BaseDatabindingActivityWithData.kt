package com.bravolor.android.kotlin.views.databinding.activities

import android.content.Context
import android.content.Intent
import android.databinding.ViewDataBinding
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Data-binding activity that is handed a data object with its starting intent (see [intentFor]).
 * The data stays in memory in this process (so it need not be Parcelable) until the activity
 * finishes.
 */
abstract class BaseDatabindingActivityWithData<T : ViewDataBinding, TData> : BaseDatabindingActivity<T>() {

    private val dataKey: String? get() = intent?.getStringExtra(EXTRA_DATA_KEY)

    /** The data handed over with the starting intent; null when none was given. */
    @Suppress("UNCHECKED_CAST")
    val data: TData?
        get() = dataKey?.let { dataHolder[it] } as TData?

    override fun onDestroy() {
        if (isFinishing) {
            dataKey?.let { dataHolder.remove(it) }
        }
        super.onDestroy()
    }

    companion object {
        /** The handed-over data by key, in process memory. */
        private val dataHolder = ConcurrentHashMap<String, Any>()

        /** Intent extra naming the entry in the in-process data holder. */
        const val EXTRA_DATA_KEY = "com.bravolor.android.kotlin.EXTRA_DATA_KEY"

        /**
         * An intent that starts [activity] with [data]; the data is kept in process memory and the
         * intent carries only its key.
         */
        fun intentFor(context: Context, activity: Class<*>, data: Any?): Intent {
            val intent = Intent(context, activity)
            if (data != null) {
                val key = UUID.randomUUID().toString()
                dataHolder[key] = data
                intent.putExtra(EXTRA_DATA_KEY, key)
            }
            return intent
        }
    }
}
