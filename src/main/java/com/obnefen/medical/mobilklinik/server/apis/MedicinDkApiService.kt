/*
 * Wraps the medicine backend's Retrofit interface so that callers get searches and detail lookups
 * as Deferred Expected values started in the scope they pass in. Each public call fetches a raw
 * string response and hands it to parseSearch or parseDetails, which turn both transport errors
 * and parser exceptions into failed Expected values instead of throwing. searchAll runs the name
 * and substance searches together and merges them into one list.
 */
package com.obnefen.medical.mobilklinik.server.apis

import com.bravolor.android.kotlin.base.patterns.Expected
import com.obnefen.medical.mobilklinik.models.MedicineDetails
import com.obnefen.medical.mobilklinik.models.MedicineSearchResultItem
import com.obnefen.medical.mobilklinik.parser.MedicineParser
import com.obnefen.medical.mobilklinik.settings.MainSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class MedicinDkApiService(settings: MainSettings) {

    /**
     * The base URL comes from settings and falls back to the default backend only when the setting
     * is null.
     */
    val server: MedicinDkApiIface = AppRetrofit.retrofitBuilder
        .baseUrl(settings.medicinBackend ?: MainSettings.DEFAULT_MEDICIN_BACKEND)
        .build()
        .create(MedicinDkApiIface::class.java)


    /**
     * Runs on Dispatchers.IO whatever dispatcher the caller's scope uses; searchForSubstance does
     * the same.
     */
    fun searchForName(query: String, scope: CoroutineScope): Deferred<Expected<List<MedicineSearchResultItem>>> = scope.async(Dispatchers.IO) {

        parseSearch(server.searchForName(query).awaitExpectedNoNull())
    }

    fun searchForSubstance(query: String, scope: CoroutineScope): Deferred<Expected<List<MedicineSearchResultItem>>> = scope.async(Dispatchers.IO) {

        parseSearch(server.searchForSubstance(query).awaitExpectedNoNull())
    }

    /**
     * Both searches are started before either is awaited, so they run at the same time.
     */
    fun searchAll(query: String, scope: CoroutineScope): Deferred<Expected<List<MedicineSearchResultItem>>> = scope.async {

        val deferredName: Deferred<Expected<List<MedicineSearchResultItem>>>
        val deferredSubstance: Deferred<Expected<List<MedicineSearchResultItem>>>

        deferredName = this@MedicinDkApiService.searchForName(query, scope)
        deferredSubstance = this@MedicinDkApiService.searchForSubstance(query, scope)

        val resultName: Expected<List<MedicineSearchResultItem>> = deferredName.await()
        val resultSubstance: Expected<List<MedicineSearchResultItem>> = deferredSubstance.await()

        when {
            // Any single failure fails the whole search. When both fail, the name search's error
            // wins, and a bare Throwable is used when neither carries one.
            resultName.isError || resultSubstance.isError ->
                Expected.failed(resultName.error ?: resultSubstance.error ?: Throwable())
            else -> {
                val combined: List<MedicineSearchResultItem>
                val unique: List<MedicineSearchResultItem>

                // Substance results first, followed by name results not already among them
                val substanceSet = resultSubstance.value.toSet()
                // Duplicates are found with equals and hashCode through the set. For example,
                // substance results [A, B] and name results [B, C] give [A, B, C].
                unique = resultName.value.filter { !substanceSet.contains(it) }

                combined = resultSubstance.value + unique

                Expected.success(combined)
            }
        }
    }

    /**
     * Unlike the two searches, the detail lookups run on the caller scope's own dispatcher.
     */
    fun getDetailsForDliIdentifier(dliId: String, scope: CoroutineScope): Deferred<Expected<MedicineDetails>> = scope.async {

        parseDetails(server.detailsForDliIdentifier(dliId).awaitExpectedNoNull())
    }

    fun getDetailsForDrugIdentifier(drugIdentifier: String, scope: CoroutineScope): Deferred<Expected<MedicineDetails>> = scope.async {

        parseDetails(server.detailsForDrugIdentifier(drugIdentifier).awaitExpectedNoNull())
    }

    fun getDetailsForPackageNumber(packageNumber: String, scope: CoroutineScope): Deferred<Expected<MedicineDetails>> = scope.async {

        parseDetails(server.detailsForPackageNumber(packageNumber).awaitExpectedNoNull())
    }


    private fun parseSearch(searchResponse: Expected<String>): Expected<List<MedicineSearchResultItem>> {
        return when {
            // A failed response with no error attached is still reported as failed, using a bare
            // Throwable.
            searchResponse.isError -> Expected.failed(searchResponse.error ?: Throwable())
            else -> {
                try {
                    Expected.success(MedicineParser.parseMedicineSearchResultItem(searchResponse.value))
                } catch (e: Throwable) {
                    Expected.failed(e)
                }
            }
        }
    }

    private suspend fun parseDetails(searchResponse: Expected<String>): Expected<MedicineDetails> {
        if (searchResponse.isError) {
            return Expected.failed(searchResponse.error ?: Throwable())
        }

        return try {
            // coroutineScope waits for all work the parser starts in this scope, so every child
            // finishes before success is returned. Its failures reach the catch below.
            val parseMedicineDetails = coroutineScope {
                MedicineParser.parseMedicineDetails(searchResponse.value, this)
            }

            Expected.success(parseMedicineDetails)
        } catch (e: Throwable) {
            Expected.failed(e)
        }
    }

    /**
     * Maps a successful input through any parser in the same way as parseSearch: an input error or
     * a thrown exception becomes a failed result.
     */
    private fun <T, U> parseVia(input: Expected<T>, parser: (T) -> U): Expected<U> {
        if (input.isError) {
            return Expected.failed(input.error ?: Throwable())
        }

        return try {
            val parsed = parser(input.value)
            Expected.success(parsed)
        } catch (e: Throwable) {
            Expected.failed(e)
        }
    }

    fun getProductNumberShareUrl(medicineDetails: MedicineDetails): String {
        return "http://pro.medicin.dk/Medicin/Praeparater/drugid/" + getProductNumberFromDetails(medicineDetails)
    }

    /**
     * Only the first packaging entry is read. The result is null when packagingAndPrice is null or
     * empty.
     */
    private fun getProductNumberFromDetails(medicineDetails: MedicineDetails): String? {
        return medicineDetails.packagingAndPrice?.firstOrNull()?.drugIdentifier
    }
}
