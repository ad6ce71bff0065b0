/*
 * Declares the Retrofit search endpoint for diagnosis codes.
 */
package com.obnefen.medical.mobilklinik.server.apis

import com.obnefen.medical.mobilklinik.models.DiagnoseCodeItem

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface DiagnoseKoderApiIface {



    @GET("/search/{category}/{searchText}")
    fun search(@Path(DiagnoseKoderApiIface.category) categoryEnum: String, @Path(DiagnoseKoderApiIface.searchText) searchTextValue: String): Call<List<DiagnoseCodeItem>>

    companion object {
        const val searchText = "searchText"
        const val category = "category"

        const val prodUrl = "https://diagnosekoder.dk/search/"

    }

}
