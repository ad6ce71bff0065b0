/*
 * Declares a Retrofit GET endpoint that returns a list of items for one region. The region id
 * fills the {path} segment, and atc, icd10 and icpc go out as query parameters.
 */
package com.obnefen.medical.mobilklinik.server.basislisten

import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface BasisListenApi {
    @GET("/app/basisliste/api/v1/BasisListe/{path}")
    @Headers("Accept: application/json")
    fun getItemsForRegion(
        @Path(pathParameter) region: String, // 1081,1082,1083,1084,1085
        @Query("atc") atc: String?,
        @Query("icd10") icd10: String?,
        @Query("icpc") icpc: String?,
    ): Call<List<BasisListenServerItem>>

    companion object {
        // This must match the {path} placeholder in the GET template, or Retrofit rejects the
        // method.
        const val pathParameter = "path"
        const val prodUrl = "https://www.sundhed.dk/"
    }
}
