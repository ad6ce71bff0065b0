/*
 * Holds one item from the BasisListen server: text fields, an optional numeric page id and a
 * region. The item can round-trip through a Parcel and be read from or written to JSON. The region
 * is stored as its id string in both formats and mapped back through BasisListenRegions.findById.
 * As a data class it gets equals, hashCode and copy over all eleven constructor properties.
 */
package com.obnefen.medical.mobilklinik.models.basislisten

import android.os.Parcel
import android.os.Parcelable

import com.obnefen.medical.mobilklinik.jsonHelper.SafeJsonHelper
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenRegions

import org.json.JSONObject

data class BasisListenServerItem(
    val NodeName: String?,
    val NavigationTitle: String?,
    val PortalUrl: String?,
    val Abstract: String?,
    val PageContent: String?,
    val PageData: String?,
    val ATC: String?,
    val ICD10: String?,
    val ICPC: String?,
    val PageId: Int?,
    val regionId: BasisListenRegions?
): Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them. PageId is read with readValue
     * so a written null comes back as null, and the region is read as a string and looked up by
     * id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()?.let { BasisListenRegions.findById(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(NodeName)
        parcel.writeString(NavigationTitle)
        parcel.writeString(PortalUrl)
        parcel.writeString(Abstract)
        parcel.writeString(PageContent)
        parcel.writeString(PageData)
        parcel.writeString(ATC)
        parcel.writeString(ICD10)
        parcel.writeString(ICPC)
        // writeValue is used here instead of writeInt so a null PageId can be stored.
        parcel.writeValue(PageId)

        // A null region is written as an empty string, so the reader always gets a string to pass
        // to findById.
        parcel.writeString(regionId?.id ?: "")
    }

    /**
     * Uses the same key names as parseFromJson, with the region stored by its id.
     */
    fun saveToJson(): SafeJsonHelper {
        val json = SafeJsonHelper()
        json.put("NodeName", NodeName)
        json.put("NavigationTitle", NavigationTitle)
        json.put("PortalUrl", PortalUrl)
        json.put("Abstract", Abstract)
        json.put("PageContent", PageContent)
        json.put("PageData", PageData)
        json.put("NodeName", NodeName)
        json.put("ATC", ATC)
        json.put("ICD10", ICD10)
        json.put("ICPC", ICPC)
        json.put("PageId", PageId)
        json.put("regionId", regionId?.id)

        return json
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR, so Kotlin exposes it as the static CREATOR field that
     * Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<BasisListenServerItem> {
        override fun createFromParcel(parcel: Parcel): BasisListenServerItem {
            return BasisListenServerItem(parcel)
        }

        override fun newArray(size: Int): Array<BasisListenServerItem?> {
            return arrayOfNulls(size)
        }

        /**
         * optString gives an empty string for a missing text field, and optInt gives 0 for a
         * missing or non-numeric PageId. So items parsed from JSON never have a null PageId,
         * unlike items read from a Parcel.
         */
        fun parseFromJson(obj: JSONObject): BasisListenServerItem {
            return BasisListenServerItem(
                obj.optString("NodeName"),
                obj.optString("NavigationTitle"),
                obj.optString("PortalUrl"),
                obj.optString("Abstract"),
                obj.optString("PageContent"),
                obj.optString("PageData"),
                obj.optString("ATC"),
                obj.optString("ICD10"),
                obj.optString("ICPC"),
                obj.optInt("PageId"),
                obj.optString("regionId")?.let { BasisListenRegions.findById(it) },
            )
        }
    }
}
