/*
 * Loads the item list for a region either from a JSON cache in BasislistenSettings or from
 * BasisListenApiServer, and keeps that cache filled. queryRegion tries the cache first and goes to
 * queryServer only on a miss. queryServer writes a successful result back through
 * updateRegionJsonCache when caching is allowed. The cache holds one region at a time: its JSON
 * text, the region, and a last-checked time, written together. searchCurrentRegion reads the
 * chosen region, accepting a stale cache, and filters that list with the search extension.
 */
package com.obnefen.medical.mobilklinik.datalayer

import android.content.Context

import com.bravolor.android.kotlin.base.patterns.Expected
import com.bravolor.android.kotlin.base.patterns.ExpectedFailed
import com.bravolor.android.kotlin.system.logging.L
import com.obnefen.medical.mobilklinik.bll.haveCache
import com.obnefen.medical.mobilklinik.bll.isCacheUpToDate
import com.obnefen.medical.mobilklinik.extensions.DateTimeExtensions
import com.obnefen.medical.mobilklinik.extensions.optContainedIn
import com.obnefen.medical.mobilklinik.jsonHelper.SafeJsonArrayHelper
import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenApiServer
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenRegions
import com.obnefen.medical.mobilklinik.settings.BasislistenSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.json.JSONArray
import com.obnefen.medical.mobilklinik.settings.MainSettings

//Fetches, manages cache and eventually narrow the search .
open class BasislistenDAL(
        val server: BasisListenApiServer,
        val settings: BasislistenSettings)
{
    companion object
    {
        fun createDefaultInstance(context: Context): BasislistenDAL
        {
            // Both collaborators are built from the same context, so server and cache read the
            // same app settings.
            return BasislistenDAL(BasisListenApiServer(MainSettings.getInstance(context)), BasislistenSettings(context))
        }
    }

    fun queryRegion(
            region: BasisListenRegions,
            mayUseCache: Boolean,
            ignoreOutOfDate: Boolean = false,
            scope: CoroutineScope = CoroutineScope(Dispatchers.IO))
            : Deferred<Expected<List<BasisListenServerItem>>>
    {
        return scope.async {
            val cached = tryGetRegionJsonCache(mayUseCache, ignoreOutOfDate, region)
            if(cached.isValid) {
                // A valid cache can be out of date only when ignoreOutOfDate is true, since
                // otherwise isRegionJsonCacheValid requires freshness. In that case the stale list
                // is returned at once and a refresh is started but not awaited.
                if(!settings.isCacheUpToDate) {
                    updateCacheInBackground(region, scope)
                }

                return@async Expected.success(cached.value!!)
            }

            // On a miss the caller's mayUseCache is passed on, so the downloaded list is cached
            // only if the caller allowed cache use.
            return@async queryServer(
                    region, null, null, null, mayUseCache, scope).await()
        }
    }

    private fun updateCacheInBackground(
            region: BasisListenRegions,
            scope: CoroutineScope)
            : Job
    {
        // The launched job's result is discarded, so a failed refresh leaves the old cache in
        // place; mayUseCache is forced true so a successful download overwrites it.
        return scope.launch (Dispatchers.IO) {
            queryServer(
                    region, null, null, null, mayUseCache = true, scope = this).await()
        }
    }

    protected fun queryServer(
            region: BasisListenRegions,
            atc: String?,
            icd10: String?,
            icpc: String?,
            mayUseCache: Boolean,
            scope: CoroutineScope)
            : Deferred<Expected<List<BasisListenServerItem>>>
    {
        return scope.async {
            // Each call inside this class passes null for atc, icd10 and icpc.
            val queryResult = server.queryRegion(region, atc, icd10, icpc, scope = this).await()

            // The value is read with !! only after this check has confirmed isValid.
            val isCaching = mayUpdateRegionJsonCache(mayUseCache, queryResult)
            if (isCaching) {
                updateRegionJsonCache(queryResult.value!!, region)
            }

            return@async queryResult
        }
    }

    fun mayUpdateRegionJsonCache(
            mayUseCache: Boolean,
            result: Expected<out List<BasisListenServerItem>>)
            : Boolean
    {
        // Example: a valid result with mayUseCache false gives false, so nothing is written.
        return result.isValid && mayUseCache
    }

    fun updateRegionJsonCache(
            result: List<BasisListenServerItem>,
            region: BasisListenRegions)
    {
        val jsonCache = SafeJsonArrayHelper()
        for (item in result) {
            // Each item is serialized with saveToJson; tryGetRegionJsonCache reverses this with
            // parseFromJson.
            jsonCache.put(item.saveToJson())
        }

        this.settings.cachedRegionJson = jsonCache.toString()
        // The region is stored beside the JSON so haveCache can tell whose list the text holds.
        this.settings.cachedRegion = region
        this.settings.cachedRegionJsonLastChecked = DateTime.now()
    }

    val currentRegion: BasisListenRegions get()
    {
        // This is the region of the cached list, which can differ from settings.choosenRegion used
        // by the update and search methods.
        return settings.cachedRegion
    }

    fun tryGetRegionJsonCache(
            mayUseCache: Boolean,
            ignoreOutOfDate: Boolean,
            region: BasisListenRegions)
            : Expected<List<BasisListenServerItem>>
    {
        if (isRegionJsonCacheValid(mayUseCache, ignoreOutOfDate, region)) {
            //do the result trick to be able to get exceptions
            val result = try
            {
                // Any Throwable thrown while parsing, including from parseFromJson, is caught
                // below and turns the result into null.
                val cachedJsonArray = JSONArray(settings.cachedRegionJson)
                val list = mutableListOf<BasisListenServerItem>()
                for(i in 0 until cachedJsonArray.length()) {
                    val innerJson = cachedJsonArray.getJSONObject(i)
                    val innerItem = BasisListenServerItem.CREATOR.parseFromJson(innerJson)
                    list.add(innerItem)
                }
                //must return to get the exception handler to work
                list
            }
            catch(e: Throwable)
            {
                //So we have failed at parsing json object, clear it !.
                L.error("queryRegion-cache", "", e)
                null
            }

            if (result != null) {
                return Expected.success(result)
            }

            // Unreadable JSON is cleared, so the next query fails the cache check and downloads
            // again; an invalid cache is not cleared here.
            clearRegionJsonCache()
        }

        return Expected.failed(Exception("Region cache is not valid or json is bad."))
    }

    fun clearRegionJsonCache()
    {
        // Only the json and check time are reset. cachedRegion keeps its last value.
        settings.cachedRegionJson = ""
        // Setting the check time to year0DateTime makes the cache look as old as possible.
        settings.cachedRegionJsonLastChecked = DateTimeExtensions.year0DateTime
    }

    fun isRegionJsonCacheValid(
            mayUseCache: Boolean,
            ignoreOutOfDate: Boolean,
            region: BasisListenRegions): Boolean
    {
        // Example: mayUseCache true, haveCache true but stale: with ignoreOutOfDate false this
        // returns false, with true it returns true.
        var isCacheValid = mayUseCache && settings.haveCache(region)
        if (!ignoreOutOfDate) {
            isCacheValid = isCacheValid && settings.isCacheUpToDate
        }

        return isCacheValid
    }

    /**
     * This refreshes the chosen region when its cache is missing, stale or of another region. A
     * download failure is only logged.
     */
    fun updateCurrentRegionCache(forceUpdate: Boolean, coroutineScope: CoroutineScope): Job
    {
        // Download runs when forced or when the cache is missing, stale or for another region,
        // because freshness is required here.
        return coroutineScope.launch(block = {
            val region = settings.choosenRegion

            //CHECK IF WE NEED TO DOWNLOAD OR NOT
            val shouldDownload = when
            {
                forceUpdate -> true
                else -> !isRegionJsonCacheValid(
                        true,
                        false,
                        region)
            }

            if (shouldDownload) {
                val downloadResult = queryServer(
                        region,
                        null,
                        null,
                        null,
                        mayUseCache = true,
                        scope = this).await()

                // The error is only logged; the job still completes normally and the cache keeps
                // its previous contents.
                if (downloadResult.isError)
                {
                    L.error(CoroutineScope::class, "Failed at updating cache", downloadResult.error)
                }
            }
        })
    }

    fun searchCurrentRegion(searchInput: String, scope: CoroutineScope): Deferred<Expected<SearchCurrentRegionResult>>
    {
        return scope.async {
            val region = settings.choosenRegion
            // Stale cache is accepted here, and queryRegion runs in its own default IO scope
            // rather than in the given scope.
            val result = queryRegion(region, true, true).await()

            if (result.isValid) {
                // The input is trimmed before matching; the result carries both the full list and
                // the matches.
                val search = result.value!!.search(searchInput.trim())
                return@async Expected.success(SearchCurrentRegionResult(result.value!!, search))
            }
            return@async ExpectedFailed(Throwable())
        }
    }

    fun List<BasisListenServerItem>.search(searchInput: String): List<BasisListenServerItem>
    {
        val list : MutableList<BasisListenServerItem> = mutableListOf()

        for (item in this) {
            // An item is kept when optContainedIn returns true for the input against these six
            // fields; list order is preserved.
            val isContained = searchInput.optContainedIn(
                    item.ATC,
                    item.ICD10,
                    item.ICPC,
                    item.NavigationTitle,
                    item.NodeName,
                    item.PageContent)

            if (isContained) {
                list.add(item)
            }
        }

        return list
    }
}
