/*
 * Holds three shared string keys so writers and readers use identical names.
 */
package com.obnefen.medical.mobilklinik.constants;

public class IntentIndexes {
    public static final String TITLE_INDEX = "title";
    public static final String DATA_INDEX = "data";
    public static final String DETAILS_VIEW_TYPE_INDEX = "detailsViewTypeIndex";
}
