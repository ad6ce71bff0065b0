package com.obnefen.medical.mobilklinik.server.apis

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The medicine web service. Every call answers with XML as text, read by the MedicineParser.
 * The paths are relative, so a path in the base URL is kept.
 */
interface MedicinDkApiIface {

    @GET("medicin/search/name")
    fun searchForName(@Query("q") query: String): Call<String>

    @GET("medicin/search/substance")
    fun searchForSubstance(@Query("q") query: String): Call<String>

    @GET("medicin/details/dli/{id}")
    fun detailsForDliIdentifier(@Path("id") dliId: String): Call<String>

    @GET("medicin/details/drug/{id}")
    fun detailsForDrugIdentifier(@Path("id") drugIdentifier: String): Call<String>

    @GET("medicin/details/package/{number}")
    fun detailsForPackageNumber(@Path("number") packageNumber: String): Call<String>
}
