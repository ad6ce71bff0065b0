package com.obnefen.medical.mobilklinik.server.apis

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The article service of the doctor's and patient's handbook. Answers are XML as text.
 * The area is passed already URL encoded.
 */
interface SundhedsApiIface {

    @GET("sundhed/search")
    fun search(@Query("text") text: String,
               @Query("where") where: String,
               @Query(value = "area", encoded = true) area: String,
               @Query("max") maxResults: String): Call<String>

    @GET("sundhed/details")
    fun details(@Query("url") base64Url: String): Call<String>

    @GET("sundhed/details/{id}")
    fun detailsById(@Path("id") id: String): Call<String>

    @FormUrlEncoded
    @POST("sundhed/mail")
    fun sendMail(@Field("to") to: String,
                 @Field("from") from: String,
                 @Field("message") message: String,
                 @Field("timestamp") timestamp: String,
                 @Field("subject") subject: String): Call<String>
}
