/*
 * Holds one diagnosis code with its description and type, and moves it between JSON, Android
 * parcels and collections. parseFromJson and parseAllFromJson read the "code", "description" and
 * "type" keys, and saveToJson writes them back through SafeJsonHelper. The parcel constructor
 * reads the three strings in the order writeToParcel writes them. equals and hashCode use all
 * three fields, so items work as set members or map keys.
 */
package com.obnefen.medical.mobilklinik.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.obnefen.medical.mobilklinik.helpers.NonNullArrayList;
import com.obnefen.medical.mobilklinik.jsonHelper.SafeJsonHelper;
import com.obnefen.medical.mobilklinik.server.apis.DiagnoseEnums;

import org.jetbrains.annotations.Contract;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiagnoseCodeItem implements Parcelable {
    @NonNull
    public static final Creator<DiagnoseCodeItem> CREATOR = new Creator<DiagnoseCodeItem>() {
        @Override
        @NonNull
        public DiagnoseCodeItem createFromParcel(@NonNull Parcel in) {
            return new DiagnoseCodeItem(in);
        }

        @Override
        @NonNull
        @Contract(pure = true)
        public DiagnoseCodeItem[] newArray(int size) {
            return new DiagnoseCodeItem[size];
        }
    };

    @Nullable
    private final String code;
    @Nullable
    private final String description;
    @Nullable
    private final String type;

    public DiagnoseCodeItem(@Nullable String code, @Nullable String description, @Nullable String type) {
        this.code = code;
        this.description = description;
        this.type = type;
    }

    /**
     * Reads code, description and type in exactly the order writeToParcel writes them; changing
     * one order without the other shifts values between fields.
     */
    private DiagnoseCodeItem(@NonNull Parcel in) {
        code = in.readString();
        description = in.readString();
        type = in.readString();
    }

    @Nullable
    public String getCode() {
        return code;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public String getType() {
        return type;
    }

    @NonNull
    public DiagnoseEnums getTypeAsEnum() {
        return DiagnoseEnums.Companion.fromString(getType());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(description);
        dest.writeString(type);
    }

    @NonNull
    public static DiagnoseCodeItem parseFromJson(@NonNull JSONObject obj) {
        // optString returns an empty string for a missing key, so fields parsed here are never
        // null even though the constructor accepts null.
        String code = obj.optString("code");
        String description = obj.optString("description");
        String type = obj.optString("type");
        return new DiagnoseCodeItem(code, description, type);
    }

    @NonNull
    public static NonNullArrayList<DiagnoseCodeItem> parseAllFromJson(@NonNull JSONArray array) throws JSONException {
        // getJSONObject throws JSONException at the first element that is not an object, which
        // aborts the whole parse with no partial list; an empty array gives an empty list.
        NonNullArrayList<DiagnoseCodeItem> diagnoseCodeItemArrayList = new NonNullArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            diagnoseCodeItemArrayList.add(parseFromJson(obj));
        }
        return diagnoseCodeItemArrayList;
    }

    @NonNull
    public SafeJsonHelper saveToJson() {
        // Null fields pass through SafeJsonHelper.put, which stores them as empty strings, so an
        // item with a null field that is saved and parsed back no longer equals the original.
        SafeJsonHelper obj = new SafeJsonHelper();
        obj.put("code", this.code);
        obj.put("description", this.description);
        obj.put("type", this.type);
        return obj;
    }

    /**
     * Equal only when code, description and type all match; two null fields match.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DiagnoseCodeItem that = (DiagnoseCodeItem) o;


        if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) return false;


        if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) return false;
        return getType() != null ? getType().equals(that.getType()) : that.getType() == null;

    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with the multiplier 31, a null field counting as 0,
        // which keeps it consistent with equals; for code "A" with the other two null the result
        // is 65 × 31 × 31 = 62465.
        int result = getCode() != null ? getCode().hashCode() : 0;
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        return result;
    }
}
