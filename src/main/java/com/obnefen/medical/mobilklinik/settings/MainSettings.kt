/*
 * Keeps app settings in one private SharedPreferences file. These are a first-run flag, three
 * optional server addresses, and a favorites list stored as one JSON array string. getInstance
 * creates a single shared instance on first use. Favorites are never cached: each change reads the
 * stored string, edits the parsed array and writes the whole array back.
 */
package com.obnefen.medical.mobilklinik.settings

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.obnefen.medical.mobilklinik.jsonHelper.SafeJsonArrayHelper
import com.obnefen.medical.mobilklinik.jsonHelper.SafeJsonHelper

import org.json.JSONException

class MainSettings private constructor(context: Context) {
    private val sharedPrefs = context

        .getSharedPreferences(sharedPreName, Context.MODE_PRIVATE)

    /**
     * The stored string is parsed again on every read, so each caller gets its own array to edit.
     * A missing key or an empty string gives a new empty array and skips parsing.
     */
    val favorites: SafeJsonArrayHelper
        get() {
            val favoriteJson = sharedPrefs.getString(FAVORITE_INDEX, "")
            return if (favoriteJson == null || favoriteJson.isEmpty()) {
                SafeJsonArrayHelper()
            } else
                SafeJsonArrayHelper.fromString(favoriteJson)
        }

    /**
     * This reads true until something stores false.
     */
    var isFirstTime: Boolean
        get() = sharedPrefs.getBoolean(FIRST_TIME_INDEX, true)
        set(isFirstTimeSeen) {
            sharedPrefs.edit()
                .putBoolean(FIRST_TIME_INDEX, isFirstTimeSeen)
                .apply()
        }

    /**
     * This is null until set. SharedPreferences treats putString with null as removing the key, so
     * setting null restores the null state.
     */
    var backend: String?
        get() = sharedPrefs.getString(SERVER_SUNDHED_INDEX, null)
        set(newBackend) {

            sharedPrefs.edit().putString(SERVER_SUNDHED_INDEX, newBackend).apply()
        }

    var medicinBackend: String?
        get() = sharedPrefs.getString(SERVER_MEDICIN_INDEX, null)
        set(newBackend) {

            sharedPrefs.edit().putString(SERVER_MEDICIN_INDEX, newBackend).apply()
        }

    var diagnoseBackend: String?
        get() = sharedPrefs.getString(SERVER_DIAGNOSE_INDEX, null)
        set(newBackend) {

            sharedPrefs.edit().putString(SERVER_DIAGNOSE_INDEX, newBackend).apply()
        }

    fun setFavorites(result: SafeJsonArrayHelper) {
        sharedPrefs.edit()
            .putString(FAVORITE_INDEX, result.toString())
            .apply()
    }

    /**
     * This reads, edits and writes with no duplicate check, so adding the same item twice stores
     * it twice.
     */
    fun addFavorite(favorite: SafeJsonHelper) {
        val favorites = favorites
        favorites.put(favorite)
        setFavorites(favorites)
    }

    fun removeFavorite(favorite: SafeJsonHelper) {
        val favorites = favorites
        val newJson = SafeJsonArrayHelper()
        for (i in 0 until favorites.length()) {
            try {
                // Entries are matched by their serialized JSON text, so an entry with equal
                // content but differently ordered keys is kept. Every exact match is dropped, not
                // only the first. An entry that throws JSONException here is logged and also left
                // out.
                if (favorite.toString() != favorites.getJSONObject(i).toString()) {
                    newJson.put(favorites.get(i))
                }
            } catch (e: JSONException) {
                Log.e("error", "", e)
            }

        }
        setFavorites(newJson)
    }

    val basisListen = BasislistenSettings(context)

    companion object {
        private const val sharedPreName = "Mobilklinik"
        const val DEFAULT_BACKEND = "https://www.sundhed.dk/"
        const val DEFAULT_MEDICIN_BACKEND = "https://webservices.medicin.dk/"
        const val DEFAULT_DIAGNOSE_BACKEND = "https://diagnosekoder.dk/search/"

        private const val FIRST_TIME_INDEX = "FIRST_TIME_INDEX"
        private const val SERVER_SUNDHED_INDEX = "SERVER_SUNDHED_INDEX"
        private const val SERVER_MEDICIN_INDEX = "SERVER_MEDICIN_INDEX"
        private const val SERVER_DIAGNOSE_INDEX = "SERVER_DIAGNOSE_INDEX"
        private const val FAVORITE_INDEX = "FAVORITE_INDEX"

        private var instance: MainSettings? = null

        // Passing the application context means the shared instance never holds an activity.
        fun getInstance(context: Context): MainSettings {
            if (instance == null) {
                instance = MainSettings(context.applicationContext)
            }
            return instance as MainSettings
        }
    }
}
