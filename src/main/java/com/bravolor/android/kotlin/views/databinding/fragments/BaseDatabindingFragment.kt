package com.bravolor.android.kotlin.views.databinding.fragments

import android.content.Context
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravolor.android.kotlin.system.logging.L
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Fragment (usable as dialog) whose view is a data binding: [inflater] inflates it in
 * onCreateView, then [useBinding] runs. Coroutines started with [launchInUi] and
 * [launchInBackground] are cancelled when the fragment is destroyed.
 */
abstract class BaseDatabindingFragment<T : ViewDataBinding> : DialogFragment() {

    lateinit var binding: T

    /** Inflates the binding: (inflater, container, attachToContainer). */
    abstract val inflater: (LayoutInflater, ViewGroup?, Boolean) -> T

    /** Called once the binding is inflated, before the view is returned. */
    abstract fun useBinding()

    private var lifecycleJob: Job = SupervisorJob()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!lifecycleJob.isActive) {
            lifecycleJob = SupervisorJob()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = this.inflater(inflater, container, false)
        useBinding()
        return binding.root
    }

    override fun onDestroy() {
        lifecycleJob.cancel()
        super.onDestroy()
    }

    /**
     * Runs [block] on the main thread with the fragment's context as receiver and argument. Without
     * a context (not attached) nothing runs and a cancelled Job is returned.
     */
    fun launchInUi(name: String, block: suspend Context.(Context) -> Unit): Job =
            launchWithContext(name, Dispatchers.Main, block)

    /**
     * Like [launchInUi], but on [Dispatchers.Default].
     */
    fun launchInBackground(name: String, block: suspend Context.(Context) -> Unit): Job =
            launchWithContext(name, Dispatchers.Default, block)

    private fun launchWithContext(
            name: String,
            dispatcher: CoroutineDispatcher,
            block: suspend Context.(Context) -> Unit): Job {
        val context = context
        if (context == null || !lifecycleJob.isActive) {
            L.error(this::class, "'$name' not started: fragment has no context or is destroyed")
            return Job().apply { cancel() }
        }
        return CoroutineScope(lifecycleJob + dispatcher).launch {
            try {
                context.block(context)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                L.error(this@BaseDatabindingFragment::class, "'$name' failed", e)
            }
        }
    }
}
