/*
 * Builds a BasisListenApi client from the shared AppRetrofit builder and runs region queries as
 * coroutines. queryRegion starts the call in the given scope, which by default is a fresh IO
 * scope. It awaits the call as an Expected and, on success, tags every item with the queried
 * region.
 */
package com.obnefen.medical.mobilklinik.server.basislisten

import com.bravolor.android.kotlin.base.patterns.Expected
import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem
import com.obnefen.medical.mobilklinik.server.apis.AppRetrofit
import com.obnefen.medical.mobilklinik.server.apis.awaitExpectedNoNull
import com.obnefen.medical.mobilklinik.settings.MainSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Getter for [BasisListenApi]
 */
class BasisListenApiServer(settings: MainSettings) {
    /**
     * Created once per instance, so the backend setting is read only at construction. A null
     * backend falls back to MainSettings.DEFAULT_BACKEND.
     */
    private val server: BasisListenApi =
        AppRetrofit
            .retrofitBuilder
            .baseUrl(settings.backend ?: MainSettings.DEFAULT_BACKEND)
            .build()
            .create(BasisListenApi::class.java)

    /**
     * Function for getting data from the BasisListenApi
     */
    fun queryRegion(
        region: BasisListenRegions,
        atc: String?,
        icd10: String?,
        icpc: String?,
        scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    ): Deferred<Expected<List<BasisListenServerItem>>> {
        return scope.async {
            val items = server
                .getItemsForRegion(region.id, atc, icd10, icpc)
                .awaitExpectedNoNull()
            if (items.isValid) {
                // copy stamps each item with the queried region, so querying Syddanmark yields
                // items whose regionId is Syddanmark.
                Expected.success(items.value.map { it.copy(regionId = region) })
            } else {
                // A failed result is returned unchanged.
                items
            }
        }
    }
}
