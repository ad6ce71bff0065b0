/*
 * Shared Retrofit setup: one lazily built Gson, plus a fresh builder on each access that uses the
 * common HTTP client.
 */
package com.obnefen.medical.mobilklinik.server.apis

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object AppRetrofit {
	val gson: Gson by lazy { Gson() }
	val retrofitBuilder: Retrofit.Builder get() = Retrofit.Builder().client(HttpClient.instance)
			.addConverterFactory(ScalarsConverterFactory.create())
			.addConverterFactory(GsonConverterFactory.create(gson))!!

}
