/*
 * Represents one medicine search hit and converts it between three forms: a JSONObject read by
 * parseFromJson, a SafeJsonHelper built by saveToJson, and an Android Parcel written by
 * writeToParcel and read back through CREATOR. Equality and hashing use only dliId, so items
 * sharing a dliId count as duplicates in sets and maps.
 */
package com.obnefen.medical.mobilklinik.models

import android.os.Parcel
import android.os.Parcelable

import com.obnefen.medical.mobilklinik.jsonHelper.SafeJsonArrayHelper
import com.obnefen.medical.mobilklinik.jsonHelper.SafeJsonHelper

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MedicineSearchResultItem(val dliId: String?,
                               val name: String?,
                               val activeSubstances: List<String>?,
                               val productNumber: String?,
                               val company: String?,
                               val atcCodes: List<String>?) : Parcelable {

    /**
     * The substance list is stored under "substances", the key parseFromJson falls back to, so
     * saved items can be parsed again.
     */
    fun saveToJson(): SafeJsonHelper {
        return SafeJsonHelper().apply {
            putOpt("dliId", dliId)
            putOpt("name", name)
            putOpt("productNumber", productNumber)
            putOpt("company", company)
            putOpt("substances", activeSubstances?.wrapInJsonArray())
            putOpt("atcCodes", atcCodes?.wrapInJsonArray())
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MedicineSearchResultItem

        // Only dliId decides equality; two items whose dliId is null are equal.
        if (dliId != other.dliId) return false

        return true
    }

    override fun hashCode(): Int {
        return dliId?.hashCode() ?: 0
    }

    private fun <T>List<T>.wrapInJsonArray(): SafeJsonArrayHelper {
        val json = SafeJsonArrayHelper()
        forEach {
            json.put(it)
        }
        return json
    }

    // Named arguments keep the read order identical to writeToParcel
    constructor(parcel: Parcel) : this(
        dliId = parcel.readString(),
        name = parcel.readString(),
        productNumber = parcel.readString(),
        company = parcel.readString(),
        activeSubstances = parcel.createStringArrayList(),
        atcCodes = parcel.createStringArrayList()) {
    }

    /**
     * Writes four strings then two string lists; this order must match the Parcel constructor's
     * reads, or fields get swapped on unparcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dliId)
        parcel.writeString(name)
        parcel.writeString(productNumber)
        parcel.writeString(company)
        parcel.writeStringList(activeSubstances)
        parcel.writeStringList(atcCodes)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so it becomes the static creator field Android's Parcelable machinery looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<MedicineSearchResultItem> {
        override fun createFromParcel(parcel: Parcel): MedicineSearchResultItem {
            return MedicineSearchResultItem(parcel)
        }

        override fun newArray(size: Int): Array<MedicineSearchResultItem?> {
            return arrayOfNulls(size)
        }

        @Throws(JSONException::class)
        fun parseFromJson(obj: JSONObject): MedicineSearchResultItem {
            // The null fallback makes a missing key give null instead of an empty string.
            val dliId = obj.optString("dliId", null)
            val name = obj.optString("name", null)
            val activeSubstanceString: String? = obj.optString("activeSubstances", null)
            // A single "activeSubstances" string wins and becomes a one-item list, e.g.
            // {"activeSubstances":"X"} gives ["X"]; otherwise the "substances" array is used, and
            // with neither the list is null.
            val activeSubstance: List<String>? =
                if (activeSubstanceString != null) listOf(activeSubstanceString)
                else obj.optJSONArray("substances")?.map<String, String> { it }
            val atcCodes: List<String>? = obj.optJSONArray("atcCodes")?.map<String, String> { it }
            val productNumber = obj.optString("productNumber", null)
            val company = obj.optString("company", null)

            return MedicineSearchResultItem(
                    dliId,
                    name,
                    activeSubstance,
                    productNumber,
                    company,
                    atcCodes)
        }

        /**
         * Because T is reified, each element from get is cast with a checked cast, so an array
         * holding a non-string such as 5 throws ClassCastException rather than being converted.
         */
        private inline fun <reified T, U> JSONArray.map(mapper: (T) -> U): List<U> {
            val length = length()
            return (0 until length).map {
                mapper(get(it) as T)
            }
        }
    }

}
