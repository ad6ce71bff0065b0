/*
 * Sets up the process: MultiDex is installed when the base context is attached, and after creation
 * a background coroutine refreshes the Basislisten region cache unless the settings still mark a
 * first run. The companion object keeps one lazily built Google Analytics tracker for the whole
 * process; reportEvent and reportScreen reach it through getTracker, which passes the application
 * context to getDefaultTracker, so the tracker is configured on first use and reused after that.
 */
package com.obnefen.medical.mobilklinik

import android.content.Context
import android.support.multidex.MultiDex

import com.bravolor.android.kotlin.prebuilt.baseClasses.BaseApplication
import com.bravolor.android.kotlin.system.logging.L
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.obnefen.medical.mobilklinik.datalayer.BasislistenDAL
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenApiServer
import com.obnefen.medical.mobilklinik.settings.BasislistenSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.jetbrains.annotations.Contract
import com.obnefen.medical.mobilklinik.settings.MainSettings

class MainApplication : BaseApplication() {

    companion object {

        /**
         * Null until the first getDefaultTracker call, and only written inside that synchronized
         * method.
         */
        private var mTracker: Tracker? = null

        /**
         * Synchronized so two threads calling at once cannot each build a tracker; the null check
         * and the assignment run under the same lock.
         */
        @Synchronized
        fun getDefaultTracker(context: Context): Tracker {
            if (mTracker == null){
                val analytics =  GoogleAnalytics.getInstance(context.applicationContext)
                analytics.setLocalDispatchPeriod(120)
                analytics.isDryRun = false
                analytics.logger.logLevel = 0
                mTracker = analytics.newTracker("UA-00000000-0")
                // Screens are reported by hand through reportScreen, so automatic activity
                // tracking is off while uncaught exceptions are still reported.
                mTracker!!.enableAutoActivityTracking(false)
                mTracker!!.enableExceptionReporting(true)
                mTracker!!.setAppVersion(getAppVersion())
                mTracker!!.setAppName(getAppName(context))
            }
            return mTracker!!
        }

        @Contract(pure = true)
        private fun getAppVersion(): String {
            return "1.5.0"
        }

        @Contract(pure = true)
        fun getAppName(context: Context): String {
            return context.getString(R.string.appNameAndroid)
        }

        fun getTracker(applicationContext: Context): Tracker{
            return getDefaultTracker(applicationContext.applicationContext)
        }

        fun reportEvent(context: Context, category: String, text: String){
            val tracker = getTracker(context)
            tracker.send(HitBuilders.EventBuilder().setCategory(category).setAction("event").setLabel(text).build())
        }

        fun reportScreen(context: Context, name: String){
            val tracker = getTracker(context)
            // The screen name is set on the shared tracker and stays set, so later hits from this
            // tracker also carry it until another screen is reported.
            tracker.setScreenName(name)
            tracker.send(HitBuilders.ScreenViewBuilder().build())
        }
    }

    override fun isDebugMode(): Boolean {
        return false
    }

    override fun attachBaseContext(base : Context){
        super.attachBaseContext(base)
        try{
            MultiDex.install(this)
        }catch (ex: Throwable){
            L.error("multidex-install","",ex)
        }
    }

    override fun afterOnCreate() {
        CoroutineScope(Dispatchers.Default).launch{
            val basisListenDal = BasislistenDAL(BasisListenApiServer(MainSettings.getInstance(this@MainApplication)),BasislistenSettings(this@MainApplication))
            if (!basisListenDal.settings.isFirstTime){
                // Skipped entirely on a first run; the coroutine scope itself is passed along with
                // false.
                basisListenDal.updateCurrentRegionCache(false,this)
            }
        }
    }
}
