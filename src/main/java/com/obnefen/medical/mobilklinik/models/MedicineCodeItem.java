/*
 * Holds one medicine search entry (name, article number, company, strength, details, packing) and
 * converts it to and from JSON, Android parcels and lists. parseFromJson reads the JSON keys
 * "Navn", "Varenummer", "Firma", "Styrke", "Detaljer" and "Pakning", and saveToJson writes the
 * same keys. Identity rests on the article number alone, because equals and hashCode ignore all
 * other fields.
 */
package com.obnefen.medical.mobilklinik.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.obnefen.medical.mobilklinik.helpers.NonNullArrayList;
import com.obnefen.medical.mobilklinik.jsonHelper.SafeJsonHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MedicineCodeItem implements Parcelable {
    @NonNull
    public static final Creator<MedicineCodeItem> CREATOR = new Creator<MedicineCodeItem>() {
        @NonNull
        @Override
        public MedicineCodeItem createFromParcel(@NonNull Parcel in) {
            return new MedicineCodeItem(in);
        }

        @NonNull
        @Override
        public MedicineCodeItem[] newArray(int size) {
            return new MedicineCodeItem[size];
        }
    };
    private final String name;
    private final String articleNumber;
    private final String company;
    private final String strength;
    private final String details;
    private final String packing;

    public MedicineCodeItem(@Nullable String name, @Nullable String articleNumber, @Nullable String company, @Nullable String strength, @Nullable String details, @Nullable String packing) {
        this.name = name;
        this.articleNumber = articleNumber;
        this.company = company;
        this.strength = strength;
        this.details = details;
        this.packing = packing;
    }

    /**
     * Reads the six strings in the same order writeToParcel writes them; a new field must be added
     * at the same position in both places.
     */
    protected MedicineCodeItem(@NonNull Parcel in) {
        name = in.readString();
        articleNumber = in.readString();
        company = in.readString();
        strength = in.readString();
        details = in.readString();
        packing = in.readString();
    }

    @NonNull
    public static MedicineCodeItem parseFromJson(@NonNull JSONObject obj) {
        // optString turns each missing key into an empty string, so fields read from JSON are
        // never null even though the constructor accepts null.
        String name = obj.optString("Navn");
        String articleNumber = obj.optString("Varenummer");
        String company = obj.optString("Firma");
        String strength = obj.optString("Styrke");
        String details = obj.optString("Detaljer");
        String packing = obj.optString("Pakning");
        return new MedicineCodeItem(name, articleNumber, company, strength, details, packing);
    }

    @NonNull
    public static NonNullArrayList<MedicineCodeItem> parseAllFromJson(@NonNull JSONArray array) throws JSONException {
        // Stops with JSONException at the first element that is not a JSON object; items parsed
        // before it are discarded along with the list.
        NonNullArrayList<MedicineCodeItem> medicineCodeItemArrayList = new NonNullArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            medicineCodeItemArrayList.add(parseFromJson(obj));
        }
        return medicineCodeItemArrayList;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getArticleNumber() {
        return articleNumber;
    }

    @Nullable
    public String getCompany() {
        return company;
    }

    @Nullable
    public String getStrength() {
        return strength;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDetails() {
        return details;
    }

    public String getPacking() {
        return packing;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(articleNumber);
        dest.writeString(company);
        dest.writeString(strength);
        dest.writeString(details);
        dest.writeString(packing);
    }

    @NonNull
    public SafeJsonHelper saveToJson() {
        // SafeJsonHelper.put stores a null field as an empty string, so all six keys are always
        // present in the output, and parseFromJson reads such a key back as an empty string rather
        // than null.
        SafeJsonHelper obj = new SafeJsonHelper();
        obj.put("Navn", name);
        obj.put("Varenummer", articleNumber);
        obj.put("Firma", company);
        obj.put("Styrke", strength);
        obj.put("Detaljer", details);
        obj.put("Pakning", packing);
        return obj;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MedicineCodeItem that = (MedicineCodeItem) o;

        // Only the article number is compared: two entries with article number "0123" are equal
        // even when their name or packing differ, and two entries with a null article number are
        // equal as well.
        return getArticleNumber() != null ? getArticleNumber().equals(that.getArticleNumber()) : that.getArticleNumber() == null;

    }

    @Override
    public int hashCode() {
        // Hashes only the article number, with null giving 0, so it agrees with equals.
        return getArticleNumber() != null ? getArticleNumber().hashCode() : 0;
    }
}
