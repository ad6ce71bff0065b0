/*
 * Reads each element of a JSONArray as a JSONObject and maps it, keeping the array order.
 */
package com.obnefen.medical.mobilklinik.extensions

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun <T> JSONArray.mapObjects(mapper: (JSONObject) -> T): List<T> =
        (0 until this.length()).map{ this.getJSONObject(it) }.map(mapper)
