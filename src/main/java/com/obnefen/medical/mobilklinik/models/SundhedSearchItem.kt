/*
 * Models a single search hit made of an area, a text, a link and an id, and converts it to and
 * from pull-parsed XML, JSON and an Android Parcel. The XML string overload sets up a parser
 * without namespace processing and hands it to the parser overload. That overload walks the events
 * and fills one item at a time, adding the item to the result once both its text and its link are
 * set. The area string is mapped through SundhedsAreaEnums to decide whether the item belongs to
 * the patient handbook or the doctor handbook.
 */
package com.obnefen.medical.mobilklinik.models

import android.os.Parcel
import android.os.Parcelable

import com.obnefen.medical.mobilklinik.jsonHelper.SafeJsonHelper
import com.obnefen.medical.mobilklinik.server.apis.SundhedsAreaEnums

import java.io.IOException
import java.io.StringReader

import org.jetbrains.annotations.Contract
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

class SundhedSearchItem(
    area: String?,
    var text: String?,
    link: String?,
    var id: String?
) : Parcelable {
    /**
     * Area and link can only be set inside the class, so apart from the constructor only the XML
     * parser assigns them.
     */
    var area: String? = area
        private set

    var link: String? = link
        private set

    /**
     * The XML parser uses this empty item to collect fields, and a null text or link means that
     * field has not been seen yet.
     */
    constructor() : this(null, null, null, null)

    /**
     * Reads the four strings in the same order writeToParcel writes them, so both must change
     * together.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    fun getTypeAsEnum() = SundhedsAreaEnums.stringToEnum(this.area)

    /**
     * Every area outside the eight listed in isPatientHandbook counts as a doctor handbook.
     */
    fun isDoctorHandbook() = !isPatientHandbook()

    fun isPatientHandbook(): Boolean {
        val type = getTypeAsEnum()
        return type == SundhedsAreaEnums.Disease ||
            type == SundhedsAreaEnums.Video ||
            type == SundhedsAreaEnums.Treatment ||
            type == SundhedsAreaEnums.Photo ||
            type == SundhedsAreaEnums.Symptoms ||
            type == SundhedsAreaEnums.HealthAndLifestyle ||
            type == SundhedsAreaEnums.Presentation ||
            type == SundhedsAreaEnums.PatienInfo
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SundhedSearchItem> = object : Parcelable.Creator<SundhedSearchItem> {
            override fun createFromParcel(source: Parcel): SundhedSearchItem {
                return SundhedSearchItem(source)
            }

            override fun newArray(size: Int): Array<SundhedSearchItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Method for parsing XML formatted as shown below. The 'area' is given as the "name" attribute of the area element.
         * ```
         * <area name="...">
         *   <linkText>...</linkText>
         *   <linkURL>...</linkURL>
         * </area>
         * ```
         */
        @Contract("null, _ -> new")
        @Throws(XmlPullParserException::class, IOException::class)
        fun parseFromXml(data: String?, endTagName: String): List<SundhedSearchItem> {
            // Null input gives an empty list instead of an exception.
            if (data == null) {
                return listOf()
            }

            val factory: XmlPullParserFactory = XmlPullParserFactory.newInstance()
            val myParser = factory.newPullParser()
            myParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            myParser.setInput(StringReader(data))
            return parseFromXml(myParser, endTagName)
        }

        /**
         * Starts from whatever event the parser is on, so a caller can pass a parser already
         * positioned inside a larger document.
         */
        @Throws(XmlPullParserException::class, IOException::class)
        fun parseFromXml(myParser: XmlPullParser, endTagName: String): List<SundhedSearchItem> {
            var event: Int
            val list = mutableListOf<SundhedSearchItem>()
            // text keeps the content of the latest TEXT event, so a linkText or linkURL end tag
            // takes the text read just before it. area keeps the name of the latest area start tag
            // and applies to every item completed until the next area element.
            var text = ""
            var area = ""
            var current = SundhedSearchItem()

            event = myParser.eventType

            while (event != XmlPullParser.END_DOCUMENT) {
                val name = myParser.name

                when (event) {
                    XmlPullParser.START_TAG -> {
                        if (name != null && name.equals("area")) {
                            area = myParser.getAttributeValue(null, "name");
                        }
                    }
                    XmlPullParser.END_TAG -> {
                        when {
                            name != null && name.equals("linkText") -> current.text = text
                            "linkURL".equals(name) -> current.link = text
                        }
                    }
                    XmlPullParser.TEXT -> {
                        text = myParser.text
                    }
                }

                // Checked after every event. For example, in <area
                // name="A"><linkText>T</linkText><linkURL>U</linkURL></area> the linkURL end tag
                // sets the link to U while the text T is already set, so item (A, T, U) is added
                // with a null id and a fresh item is started.
                if (current.text != null && current.link != null) {
                    current.area = area
                    list.add(current)
                    current = SundhedSearchItem()
                }

                // Tag names are non-null only on tag events, so a start or end tag named
                // endTagName stops the loop after that event is handled. The parser is left on
                // that event rather than advanced past it.
                if (name != null && name.isNotEmpty() && name.equals(endTagName)) {
                    break
                }

                event = myParser.next()
            }

            return list
        }

        fun parseFromJson(obj: JSONObject): SundhedSearchItem {
            // optString gives an empty string when area, text or link is missing, while id uses a
            // null fallback so a missing id stays null and never matches another item by id in
            // equals.
            return SundhedSearchItem(obj.optString("area"), obj.optString("text"), obj.optString("link"), obj.optString("id", null))
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(area)
        dest.writeString(text)
        dest.writeString(link)
        dest.writeString(id)
    }

    /**
     * Writes the same four keys that parseFromJson reads.
     */
    fun saveToJson(): SafeJsonHelper {
        val json = SafeJsonHelper()
        json.put("area", this.area)
        json.put("text", this.text)
        json.put("link", this.link)
        json.put("id", this.id)

        return json
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as SundhedSearchItem

        // Two items whose ids match are equal even if their other fields differ. If the ids differ
        // or are null, the check falls back to area, text and link, so items with different ids
        // can still be equal.
        if (other.id?.equals(id) == true) {
            return true
        }

        if (area != other.area) return false
        if (text != other.text) return false
        if (link != other.link) return false

        return true
    }

    override fun hashCode(): Int {
        // Items can be equal by their ids alone or by area, text and link alone (see equals), so
        // any field in the hash would split equal items. All items therefore share one hash.
        return 0
    }
}
