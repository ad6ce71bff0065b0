package com.bravolor.android.kotlin.views.databinding.activities

import android.content.Context
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import com.bravolor.android.kotlin.system.base.BaseActivity
import com.bravolor.android.kotlin.system.logging.L
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Activity whose content is a data binding: [createBinding] gives the inflating function,
 * the binding is set as content view in onCreate, then [useBinding] runs.
 */
abstract class BaseDatabindingActivity<T : ViewDataBinding> : BaseActivity() {

    lateinit var binding: T

    /** The function that inflates the binding of this screen. */
    abstract fun createBinding(): (LayoutInflater) -> T

    /** Called once the binding is inflated and set as the content view. */
    abstract fun useBinding()

    /** Coroutines of this activity; cancelled in onDestroy. */
    private val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()(layoutInflater)
        setContentView(binding.root)
        useBinding()
    }

    /**
     * Runs [block] on the main thread, with this activity as receiver and argument; cancelled when
     * the activity is destroyed. Failures are logged under [name].
     */
    fun launchInUi(name: String, block: suspend Context.(Context) -> Unit): Job {
        val context: Context = this
        return uiScope.launch {
            try {
                context.block(context)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                L.error(this@BaseDatabindingActivity::class, "launchInUi '$name' failed", e)
            }
        }
    }

    override fun onDestroy() {
        uiScope.cancel()
        super.onDestroy()
    }
}
