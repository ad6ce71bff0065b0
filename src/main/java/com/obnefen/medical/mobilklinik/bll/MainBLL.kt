/*
 * Builds the filter tree for the search screen and runs one search across four sources: a local
 * base list, a diagnosis-code service, a health-article service and a medicine service. A call to
 * search cancels the previous search job, waits briefly, then starts one child coroutine per
 * source. Each child awaits its source and hands the result to that source's callback inside
 * inUINonCancellable. The only state shared between calls is lastSearchJob, so debouncing works
 * only when the same instance is reused for every search.
 */
package com.obnefen.medical.mobilklinik.bll

import android.content.Context

import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.constants.AppConstants
import com.obnefen.medical.mobilklinik.datalayer.BasislistenDAL
import com.obnefen.medical.mobilklinik.extensions.inUINonCancellable
import com.obnefen.medical.mobilklinik.filter.FilterHandler
import com.obnefen.medical.mobilklinik.filter.FilterItem
import com.obnefen.medical.mobilklinik.filter.FilterItemContainer
import com.obnefen.medical.mobilklinik.filter.implementations.ArticleFilterItemContainer
import com.obnefen.medical.mobilklinik.filter.implementations.DiagnoseFilterItemContainer
import com.obnefen.medical.mobilklinik.filter.implementations.MedicineFilterItemContainer
import com.obnefen.medical.mobilklinik.interfaces.DiagnoseServerCallback
import com.obnefen.medical.mobilklinik.interfaces.MedicinDkServerCallback
import com.obnefen.medical.mobilklinik.interfaces.SundhedsApiCallback
import com.obnefen.medical.mobilklinik.server.apis.DiagnoseEnums
import com.obnefen.medical.mobilklinik.server.apis.DiagnoseKoderApiService
import com.obnefen.medical.mobilklinik.server.apis.MedicinDkApiService
import com.obnefen.medical.mobilklinik.server.apis.SundhedsAreaEnums
import com.obnefen.medical.mobilklinik.server.apis.SundhedWhereEnums
import com.obnefen.medical.mobilklinik.server.apis.SundhedsApiService
import com.obnefen.medical.mobilklinik.settings.MainSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Holds one service object per source, created once and reused by every search call.
 */
class MainBLL(context: Context) {
    @Suppress("RemoveExplicitTypeArguments")
    companion object {
        /**
         * Builds four containers in a fixed order: all, codes, medicine, articles. The all and
         * medicine containers start with empty item lists. The codes and articles containers each
         * get four sub-items, and only the first of those is passed true as a third argument.
         */
        fun getFilter(context: Context): FilterHandler {
            // The list is typed to the base container so the subclass containers below can be
            // added to it. The order of the += calls is the order of the list.
            return FilterHandler(mutableListOf<FilterItemContainer>().also {
                it += FilterItemContainer(
                    mutableListOf(),
                    context.getString(R.string.topfilter_all_title),
                    context.getString(R.string.topfilter_all_title)
                )

                it += DiagnoseFilterItemContainer(
                    mutableListOf(
                        FilterItem(
                            context.getString(R.string.all_codes),
                            context.getString(R.string.all_codes_abbr),
                            true
                        ),
                        FilterItem(
                            context.getString(R.string.diagnose_title),
                            context.getString(R.string.diagnose_title_abbr)
                        ),
                        FilterItem(
                            context.getString(R.string.operation_title),
                            context.getString(R.string.operation_title_abbr)
                        ),
                        FilterItem(
                            context.getString(R.string.other_title),
                            context.getString(R.string.other_title_abbr)
                        )
                    ),
                    context.getString(R.string.topfilter_codes_title),
                    context.getString(R.string.topfilter_codes_title)
                )

                it += MedicineFilterItemContainer(
                    mutableListOf(),
                    context.getString(R.string.topfilter_medicine_title),
                    context.getString(R.string.topfilter_medicine_title_abbr)
                )

                it += ArticleFilterItemContainer(
                    mutableListOf(
                        FilterItem(
                            context.getString(R.string.article_sub_all_title),
                            context.getString(R.string.article_sub_all_title_abbr),
                            true
                        ),
                        FilterItem(
                            context.getString(R.string.article_sub_articles),
                            context.getString(R.string.article_sub_articles)
                        ),
                        FilterItem(
                            context.getString(R.string.article_sub_photo),
                            context.getString(R.string.article_sub_photo)
                        ),
                        FilterItem(
                            context.getString(R.string.article_sub_video),
                            context.getString(R.string.article_sub_video)
                        )
                    ),
                    context.getString(R.string.topfilter_article_title),
                    context.getString(R.string.topfilter_article_title_abbr)
                )
            })
        }
    }

    /**
     * Both settings and basislisten are built from the application context, so this object does
     * not hold on to the caller's context. The three API services share this one settings
     * instance.
     */
    private val settings = MainSettings.getInstance(context.applicationContext)
    /**
     * Holds only the most recent search. Cancelling it also cancels the four per-source children,
     * because they are launched inside it.
     */
    private var lastSearchJob: Job? = null
    internal val diagnoseCodeApi = DiagnoseKoderApiService(settings)
    internal val sundhedsApi = SundhedsApiService(settings)
    internal val medicineApi = MedicinDkApiService(settings)
    internal val basislisten = BasislistenDAL.createDefaultInstance(context.applicationContext)

    /**
     * The default scope is a new IO scope on each call. Cancelling still reaches the previous
     * search, because lastSearchJob is the job itself, not its scope.
     */
    fun search(searchInput: String,
               filter: DiagnoseEnums,
               basislistenCallback: BasislistenMainBllCallback,
               diagnoseCallback: DiagnoseServerCallback,
               medicinDkServerCallback: MedicinDkServerCallback,
               sundhedsCallback: SundhedsApiCallback,
               scope: CoroutineScope = CoroutineScope(Dispatchers.IO)) {

        // Cancel first, so a search that is still in its 150 ms delay never reaches the sources.
        // For example, typing "ab" quickly runs only the search for "ab".
        lastSearchJob?.cancel()
        lastSearchJob = scope.launch {
            delay(150) // Debounce: a newer search cancels this one during the wait

            // The four launches run at the same time, and each passes its own scope to its source.
            // joinAll keeps the parent job active until all four finish, so a newer search can
            // still cancel any source that is running slowly.
            listOf(
                launch {
                    // On success the callback gets allItems before the filtered result.
                    basislisten.searchCurrentRegion(searchInput, this).await().also { result ->
                        inUINonCancellable {
                            if (result.isValid) {
                                basislistenCallback.onAllItems(result.value.allItems)
                                basislistenCallback.onSearch(result.value.filter)
                            } else {
                                // Only this branch replaces a null error with a new Throwable. The
                                // other three sources pass result.error through unchanged.
                                basislistenCallback.onError(result.error ?: Throwable())
                            }
                        }
                    }
                },

                launch {
                    // Only the diagnosis-code search receives the filter argument. The other
                    // sources ignore it.
                    diagnoseCodeApi.search(searchInput, filter, this).await().also { result ->
                        inUINonCancellable {
                            if (result.isValid) {
                                diagnoseCallback.onDiagnose(result.value)
                            } else {
                                diagnoseCallback.onError(result.error)
                            }
                        }
                    }
                },

                launch {
                    // The health search is always limited to LAEGE_HANDBOGEN, covers all areas and
                    // asks for AppConstants.SUNDHED_SEARCH_NUM_AREA results.
                    sundhedsApi.search(searchInput, SundhedWhereEnums.LAEGE_HANDBOGEN, SundhedsAreaEnums.All, AppConstants.SUNDHED_SEARCH_NUM_AREA, this).await().also { result ->
                        inUINonCancellable {
                            if (result.isValid) {
                                sundhedsCallback.onSearchResult(result.value)
                            } else {
                                sundhedsCallback.onError(result.error)
                            }
                        }
                    }
                },

                launch {
                    // The medicine search uses searchAll, with no filter and no count.
                    medicineApi.searchAll(searchInput, this).await().also { result ->
                        inUINonCancellable {
                            if (result.isValid) {
                                medicinDkServerCallback.onSearch(result.value)
                            } else {
                                medicinDkServerCallback.onError(result.error)
                            }
                        }
                    }
                }
            ).joinAll()
        }
    }
}
