package com.obnefen.medical.mobilklinik;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.util.Log;

/**
 * Reads and writes the selected top filter index in one private preferences file.
 */
public class Preferences {
    public static final String TAG = Preferences.class.getName();

    /**
     * The file name and the key must stay unchanged, or a value stored earlier can no longer be
     * found.
     */
    public static final String PREFERENCES = "preferences";
    public static final String PREFERENCES_FILTER_INDEX = "filter_index";

    /**
     * Stores the selected index of the filter.
     *
     * @param index   The index.
     * @param context A context.
     */
    public static void storeTopFilterIndex(int index, @NonNull Context context) {
        Log.d(TAG, "storeTopFilterIndex: storing top filter " + index);
        // apply() writes to disk asynchronously and returns at once. A read in the same process
        // right after it already sees the new index.
        context.getSharedPreferences(PREFERENCES,
                Context.MODE_PRIVATE)
                .edit()
                .putInt(PREFERENCES_FILTER_INDEX, index)
                .apply();
    }


    /**
     * Gets the previously selected filter index.
     *
     * @param context A context to read the filter from.
     * @return -1 if no index could be loaded else the stored index
     */
    @IntRange(from = -1)
    public static int getStoredTopFilterIndex(@NonNull Context context) {
        // -1 is returned when no index has ever been stored, so callers must treat it as "no
        // selection" rather than as a position.
        int retVal = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getInt(PREFERENCES_FILTER_INDEX, -1);
        Log.d(TAG, "getStoredTopFilterIndex: " + retVal);
        return retVal;
    }
}
