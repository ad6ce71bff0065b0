/*
 * Activity parameterized with CrashDisplayData whose view binding comes from
 * CrashActivityViewBinding::inflate; when the binding is used it shows a short toast, launched as
 * a coroutine on the main dispatcher.
 */
package zenlevia.android.tools.crash

import android.view.LayoutInflater
import android.widget.Toast

import com.bravolor.android.kotlin.system.logging.L
import com.bravolor.android.kotlin.views.databinding.activities.BaseDatabindingActivityWithData

import zenlevia.android.tools.databinding.CrashActivityViewBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CrashDisplayActivity : BaseDatabindingActivityWithData<CrashActivityViewBinding, CrashDisplayData>() {
    override fun createBinding(): (LayoutInflater) -> CrashActivityViewBinding = CrashActivityViewBinding::inflate
    override fun useBinding() {
        // Dispatchers.Main means the toast is built and shown on the UI thread, whichever thread
        // calls useBinding.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                Toast.makeText(
                        this@CrashDisplayActivity,
                        "hello!!",
                        Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                // Any exception from creating or showing the toast is logged here and not
                // rethrown.
                L.error("Activity.safeToast", "failed to show toast", e)
            }
        }
    }
}
