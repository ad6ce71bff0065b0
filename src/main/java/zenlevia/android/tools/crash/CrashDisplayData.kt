/*
 * Pairs a thread and a throwable for crash display; both nullable.
 */
package zenlevia.android.tools.crash

data class CrashDisplayData(
        val thread: Thread?,
        val throwable: Throwable?
)
