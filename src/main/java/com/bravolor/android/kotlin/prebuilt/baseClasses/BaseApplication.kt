package com.bravolor.android.kotlin.prebuilt.baseClasses

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.bravolor.android.kotlin.system.logging.L
import com.bravolor.android.kotlin.views.databinding.activities.BaseDatabindingActivityWithData
import zenlevia.android.tools.crash.CrashDisplayActivity
import zenlevia.android.tools.crash.CrashDisplayData

/**
 * Application base: in debug mode ([isDebugMode]) uncaught exceptions open the crash display
 * screen instead of killing the app. [afterOnCreate] runs at the end of onCreate.
 */
abstract class BaseApplication : Application() {

    open fun isDebugMode(): Boolean = false

    open fun afterOnCreate() {}

    override fun onCreate() {
        super.onCreate()
        if (isDebugMode()) {
            installCrashHandler()
        }
        afterOnCreate()
    }

    private fun installCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            showCrash(thread, throwable)
            if (thread === Looper.getMainLooper().thread) {
                // The main looper died with the exception; keep serving it so the crash screen
                // (and the rest of the app) can still run.
                keepMainLooperAlive()
            }
        }
    }

    private fun showCrash(thread: Thread?, throwable: Throwable?) {
        try {
            L.error(BaseApplication::class, "uncaught exception in ${thread?.name}", throwable)
            val intent = BaseDatabindingActivityWithData.intentFor(
                    this,
                    CrashDisplayActivity::class.java,
                    CrashDisplayData(thread, throwable))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (t: Throwable) {
            L.error(BaseApplication::class, "failed to show the crash screen", t)
        }
    }

    private fun keepMainLooperAlive() {
        while (true) {
            try {
                Looper.loop()
            } catch (t: Throwable) {
                showCrash(Looper.getMainLooper().thread, t)
            }
        }
    }
}
