/*
 * Builds a Retrofit client for the configured diagnosis backend and runs searches on it
 * asynchronously.
 */
package com.obnefen.medical.mobilklinik.server.apis

import com.bravolor.android.kotlin.base.patterns.Expected
import com.obnefen.medical.mobilklinik.models.DiagnoseCodeItem
import com.obnefen.medical.mobilklinik.settings.MainSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class DiagnoseKoderApiService(settings: MainSettings) {
    val server = AppRetrofit.retrofitBuilder.apply {
        // Falls back to the default backend when the settings hold no URL.
        baseUrl(settings.diagnoseBackend ?: MainSettings.DEFAULT_DIAGNOSE_BACKEND)
    }.build().create(DiagnoseKoderApiIface::class.java)


    /**
     * HTTP and network errors come back as a failed Expected rather than an exception; the search
     * text is trimmed before it goes into the path.
     */
    fun search(searchText: String, category: DiagnoseEnums, scope: CoroutineScope): Deferred<Expected<List<DiagnoseCodeItem>>> =
            scope.async(Dispatchers.IO) {
                server.search(category.asURLString(), searchText.trim()).awaitExpectedNoNull()
            }

}
