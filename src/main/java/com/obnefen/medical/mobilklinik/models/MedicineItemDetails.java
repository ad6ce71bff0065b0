/*
 * Holds the full detail record of one medicine, read from a JSON object with one key per field and
 * passed between Android components as a Parcelable. parseFromJson fills all 23 constructor
 * arguments and turns the "UdgaaetDato" text into a Joda DateTime through MedicinDateParser.
 * writeToParcel and the parcel constructor exchange the values in constructor-parameter order, not
 * field-declaration order. Booleans travel as single bytes and the date as a serializable object.
 * Several getters are private, and each of the four boolean fields has both a get-style and an
 * is-style accessor.
 */
package com.obnefen.medical.mobilklinik.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.obnefen.medical.mobilklinik.parser.MedicinDateParser;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.jetbrains.annotations.Contract;
import org.joda.time.DateTime;
import org.json.JSONObject;

public class MedicineItemDetails implements Parcelable {
    /**
     * Android rebuilds parcelled instances through this field, which delegates to the protected
     * parcel constructor.
     */
    public static final Creator<MedicineItemDetails> CREATOR = new Creator<MedicineItemDetails>() {
        @Override
        @NonNull
        public MedicineItemDetails createFromParcel(@NonNull Parcel in) {
            return new MedicineItemDetails(in);
        }

        @Override
        @NonNull
        @Contract(pure = true)
        public MedicineItemDetails[] newArray(int size) {
            return new MedicineItemDetails[size];
        }
    };
    /**
     * Each field has the same name as the JSON key parseFromJson reads it from.
     */
    private final String Navn, Varenummer, Styrke, Pakning, VirksomtStof, Firma, AtcKode;
    private final String Udleveringsgruppe;
    private final int AIP;
    private final DateTime UdgaaetDato;
    private final String Dosering;
    private final String Indikation;
    private final double DDD;
    private final String Opbevaringsbetingelser;
    private final String NbsSpeciale;
    private final String TilskudKode;
    private final String TilskudTekst;
    /**
     * The two price fields are the only non-final fields; only the constructors assign them.
     */
    private double PrisPrEnhed;
    private double PrisPrPakning;
    private final boolean Dosisdispensering;
    private final boolean Udgaaet;

    private final boolean TrafikAdvarsel;

    private final boolean Haandkoeb;

    /**
     * Stores each argument unchanged; nulls and NaN are accepted, and parseFromJson passes NaN for
     * a missing price or DDD.
     */
    public MedicineItemDetails(@Nullable String navn, @Nullable String varenummer, @Nullable String styrke,
                               @Nullable String pakning, @Nullable String virksomtStof, @Nullable String firma,
                               @Nullable String atcKode, boolean dosisdispensering, @Nullable String udleveringsgruppe,
                               int AIP, boolean udgaaet, @Nullable DateTime udgaaetDato, @Nullable String dosering,
                               @Nullable String indikation, boolean trafikAdvarsel, double DDD,
                               @Nullable String opbevaringsbetingelser, @Nullable String nbsSpeciale, boolean haandkoeb,
                               @Nullable String tilskudKode, @Nullable String tilskudTekst, double prisPrEnhed, double prisPrPakning
    ) {
        this.Navn = navn;
        this.Varenummer = varenummer;
        this.Styrke = styrke;
        this.Pakning = pakning;
        this.VirksomtStof = virksomtStof;
        this.Firma = firma;
        this.AtcKode = atcKode;
        this.Dosisdispensering = dosisdispensering;
        this.Udleveringsgruppe = udleveringsgruppe;
        this.AIP = AIP;
        this.Udgaaet = udgaaet;
        this.UdgaaetDato = udgaaetDato;
        this.Dosering = dosering;
        this.Indikation = indikation;
        this.TrafikAdvarsel = trafikAdvarsel;
        this.DDD = DDD;
        this.Opbevaringsbetingelser = opbevaringsbetingelser;
        this.NbsSpeciale = nbsSpeciale;
        this.Haandkoeb = haandkoeb;
        this.TilskudKode = tilskudKode;
        this.TilskudTekst = tilskudTekst;
        this.PrisPrEnhed = prisPrEnhed;
        this.PrisPrPakning = prisPrPakning;
    }

    /**
     * Must read in the same order and with the same types as writeToParcel writes: a byte per
     * boolean, an int for AIP, doubles for DDD and the prices, and a serializable for the date.
     * Any mismatch shifts every later value.
     */
    protected MedicineItemDetails(@NonNull Parcel in) {
        Navn = in.readString();
        Varenummer = in.readString();
        Styrke = in.readString();
        Pakning = in.readString();
        VirksomtStof = in.readString();
        Firma = in.readString();
        AtcKode = in.readString();
        // A 0 byte becomes false and any other byte becomes true; writeToParcel only writes 0 or
        // 1.
        Dosisdispensering = in.readByte() != 0;
        Udleveringsgruppe = in.readString();
        AIP = in.readInt();
        Udgaaet = in.readByte() != 0;
        // The cast expects whatever writeToParcel wrote for UdgaaetDato at this position.
        UdgaaetDato = (DateTime) in.readSerializable();
        Dosering = in.readString();
        Indikation = in.readString();
        TrafikAdvarsel = in.readByte() != 0;
        DDD = in.readDouble();
        Opbevaringsbetingelser = in.readString();
        NbsSpeciale = in.readString();
        Haandkoeb = in.readByte() != 0;
        TilskudKode = in.readString();
        TilskudTekst = in.readString();
        PrisPrEnhed = in.readDouble();
        PrisPrPakning = in.readDouble();
    }

    @NonNull
    public static MedicineItemDetails parseFromJson(@NonNull JSONObject obj) {
        String navn, Varenummer, Styrke, Pakning, VirksomtStof, Firma, AtcKode;
        String Udleveringsgruppe;
        int AIP;
        DateTime UdgaaetDato;
        String Dosering, Indikation, Opbevaringsbetingelser, NbsSpeciale, TilskudKode, TilskudTekst;
        boolean Dosisdispensering, Udgaaet, TrafikAdvarsel, Haandkoeb;
        double DDD, PrisPrEnhed, PrisPrPakning;
        navn = obj.optString("Navn");
        Varenummer = obj.optString("Varenummer");
        Styrke = obj.optString("Styrke");
        Pakning = obj.optString("Pakning");
        VirksomtStof = obj.optString("VirksomtStof");
        Firma = obj.optString("Firma");
        AtcKode = obj.optString("AtcKode");
        // optBoolean gives false for a missing or unconvertible value, so an absent flag reads as
        // false.
        Dosisdispensering = obj.optBoolean("Dosisdispensering");
        Udleveringsgruppe = obj.optString("Udleveringsgruppe");
        // optInt gives 0 when "AIP" is missing and truncates a fractional number, so 12.9 becomes
        // 12.
        AIP = obj.optInt("AIP");
        Udgaaet = obj.optBoolean("Udgaaet");
        // The date is parsed only when the key exists and is not JSON null. Otherwise, or when
        // MedicinDateParser throws, UdgaaetDato stays null; a parse failure is logged at SEVERE
        // under "mobilklinik" and the rest of the record is still read.
        if (obj.has("UdgaaetDato") && !obj.isNull("UdgaaetDato")) {
            try {
                UdgaaetDato = MedicinDateParser.INSTANCE.parseString(obj.optString("UdgaaetDato"));
            } catch (Exception e) {
                Logger.getLogger("mobilklinik").log(Level.SEVERE, "", e);
                UdgaaetDato = null;
            }
        } else {
            UdgaaetDato = null;
        }
        // optDouble yields NaN for a missing or non-numeric price; the NaN is kept and carried
        // through the parcel unchanged.
        PrisPrEnhed = obj.optDouble("PrisPrEnhed");
        PrisPrPakning = obj.optDouble("PrisPrPakning");
        Dosering = obj.optString("Dosering");
        Indikation = obj.optString("Indikation");
        TrafikAdvarsel = obj.optBoolean("TrafikAdvarsel");
        DDD = obj.optDouble("DDD");
        Opbevaringsbetingelser = obj.optString("Opbevaringsbetingelser");
        NbsSpeciale = obj.optString("NbsSpeciale");
        Haandkoeb = obj.optBoolean("Haandkoeb");
        TilskudKode = obj.optString("TilskudKode");
        TilskudTekst = obj.optString("TilskudTekst");

        // Arguments must stay in constructor order; many neighbours share a type, so swapping
        // Dosering and Indikation, for example, would compile and silently exchange their values.
        return new MedicineItemDetails(navn, Varenummer, Styrke, Pakning, VirksomtStof, Firma, AtcKode, Dosisdispensering, Udleveringsgruppe, AIP, Udgaaet, UdgaaetDato, Dosering, Indikation, TrafikAdvarsel, DDD, Opbevaringsbetingelser, NbsSpeciale, Haandkoeb, TilskudKode, TilskudTekst, PrisPrEnhed, PrisPrPakning);
    }

    @Nullable
    private String getNavn() {
        return Navn;
    }

    @Nullable
    private String getVarenummer() {
        return Varenummer;
    }

    @Nullable
    public String getStyrke() {
        return Styrke;
    }

    @Nullable
    public String getPakning() {
        return Pakning;
    }

    @Nullable
    public String getVirksomtStof() {
        return VirksomtStof;
    }

    @Nullable
    private String getFirma() {
        return Firma;
    }

    @Nullable
    public String getAtcKode() {
        return AtcKode;
    }

    public boolean getDosisdispensering() {
        return Dosisdispensering;
    }

    private String getUdleveringsgruppe() {
        return Udleveringsgruppe;
    }

    private int getAIP() {
        return AIP;
    }

    public boolean getUdgaaet() {
        return Udgaaet;
    }

    public DateTime getUdgaaetDato() {
        return UdgaaetDato;
    }

    public String getDosering() {
        return Dosering;
    }

    public String getIndikation() {
        return Indikation;
    }

    public boolean getTrafikAdvarsel() {
        return TrafikAdvarsel;
    }

    private double getDDD() {
        return DDD;
    }

    public String getOpbevaringsbetingelser() {
        return Opbevaringsbetingelser;
    }

    private String getNbsSpeciale() {
        return NbsSpeciale;
    }

    public boolean getHaandkoeb() {
        return Haandkoeb;
    }

    private String getTilskudKode() {
        return TilskudKode;
    }

    private String getTilskudTekst() {
        return TilskudTekst;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The order here defines the parcel layout that the parcel constructor reads; the date
        // goes through Java serialization, which Joda's DateTime supports.
        dest.writeString(Navn);
        dest.writeString(Varenummer);
        dest.writeString(Styrke);
        dest.writeString(Pakning);
        dest.writeString(VirksomtStof);
        dest.writeString(Firma);
        dest.writeString(AtcKode);
        // Each boolean is written as a 1 or 0 byte.
        dest.writeByte((byte) (Dosisdispensering ? 1 : 0));
        dest.writeString(Udleveringsgruppe);
        dest.writeInt(AIP);
        dest.writeByte((byte) (Udgaaet ? 1 : 0));
        dest.writeSerializable(UdgaaetDato);
        dest.writeString(Dosering);
        dest.writeString(Indikation);
        dest.writeByte((byte) (TrafikAdvarsel ? 1 : 0));
        dest.writeDouble(DDD);
        dest.writeString(Opbevaringsbetingelser);
        dest.writeString(NbsSpeciale);
        dest.writeByte((byte) (Haandkoeb ? 1 : 0));
        dest.writeString(TilskudKode);
        dest.writeString(TilskudTekst);
        dest.writeDouble(PrisPrEnhed);
        dest.writeDouble(PrisPrPakning);
    }

    /**
     * Instance counterparts of CREATOR's methods: createFromParcel builds a new object from the
     * parcel and ignores this object's own values.
     */
    @NonNull
    public MedicineItemDetails createFromParcel(@NonNull Parcel in) {
        return new MedicineItemDetails(in);
    }

    @NonNull
    public MedicineItemDetails[] newArray(int size) {
        return new MedicineItemDetails[size];
    }

    public double getPrisPrEnhed() {
        return PrisPrEnhed;
    }

    /**
     * Returns the same field as getDosisdispensering; the is-style accessors below likewise return
     * the same fields as getUdgaaet, getTrafikAdvarsel and getHaandkoeb.
     */
    public boolean isDosisdispensering() {
        return Dosisdispensering;
    }

    public boolean isUdgaaet() {
        return Udgaaet;
    }

    public boolean isTrafikAdvarsel() {
        return TrafikAdvarsel;
    }

    public boolean isHaandkoeb() {
        return Haandkoeb;
    }

    public double getPrisPrPakning() {
        return PrisPrPakning;
    }
}
