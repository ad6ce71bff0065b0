/*
 * Holds four fixed category label strings, in Danish, shared as public static constants.
 */
package com.obnefen.medical.mobilklinik.constants;

public class GaConstants {
    public static final String CATEGORY_HANDBOOK = "Lægehåndbog";
    public static final String CATEGORY_MEDICINE = "Medicin";
    public static final String CATEGORY_CODES = "Koder";
    public static final String CATEGORY_FILTER = "Filter";
}
