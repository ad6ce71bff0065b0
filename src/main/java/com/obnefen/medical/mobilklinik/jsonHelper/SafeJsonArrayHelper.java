/*
 * Wraps org.json's JSONArray so that its failures do not reach the caller. Building from text goes
 * through fromString, which falls back to an empty array when parsing throws. Every put overload
 * and get calls the superclass inside a try block. On any exception each one logs a warning under
 * the logger name "SafeJsonArrayHelper" and returns null instead of throwing.
 */
package com.obnefen.medical.mobilklinik.jsonHelper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.jetbrains.annotations.Contract;
import org.json.JSONArray;
import org.json.JSONException;

public class SafeJsonArrayHelper extends JSONArray {
    public SafeJsonArrayHelper() {
        super();
    }

    /**
     * Parses the text directly and lets JSONException escape on malformed input; use fromString
     * when no exception is wanted.
     */
    public SafeJsonArrayHelper(@Nullable String json) throws JSONException {
        super(json);
    }

    @NonNull
    @Contract("_ -> new")
    public static SafeJsonArrayHelper fromString(@Nullable String json) {
        // Any exception from parsing, not only JSONException, yields a fresh empty array, so the
        // result is never null but bad input is lost silently; for example "[1," gives an array of
        // length 0.
        try {
            return new SafeJsonArrayHelper(json);
        } catch (Exception e) {
            return new SafeJsonArrayHelper();
        }
    }

    /**
     * On success this returns what the superclass put returns; any exception from it is logged and
     * null comes back, so a caller that chains calls must check for null.
     */
    @Nullable
    @Override
    public JSONArray put(int location, boolean value) {
        try {
            return super.put(location, value);
        } catch (Exception e) {
            Logger.getLogger("SafeJsonArrayHelper").log(Level.WARNING, "", e);
            return null;
        }
    }

    @Nullable
    @Override
    public JSONArray put(int location, double value) {
        // A NaN or infinite value makes the superclass throw, since JSON numbers must be finite;
        // that case is logged and returns null rather than the array.
        try {
            return super.put(location, value);
        } catch (Exception e) {
            Logger.getLogger("SafeJsonArrayHelper").log(Level.WARNING, "", e);
            return null;
        }
    }

    @Nullable
    @Override
    public JSONArray put(int location, int value) {
        try {
            return super.put(location, value);
        } catch (Exception e) {
            Logger.getLogger("SafeJsonArrayHelper").log(Level.WARNING, "", e);
            return null;
        }
    }

    @Nullable
    @Override
    public JSONArray put(int location, Object value) {
        try {
            return super.put(location, value);
        } catch (Exception e) {
            Logger.getLogger("SafeJsonArrayHelper").log(Level.WARNING, "", e);
            return null;
        }
    }

    @Nullable
    @Override
    public JSONArray put(boolean value) {
        try {
            return super.put(value);
        } catch (Exception e) {
            Logger.getLogger("SafeJsonArrayHelper").log(Level.WARNING, "", e);
            return null;
        }
    }

    @Nullable
    @Override
    public JSONArray put(double value) {
        // The same finite-number rule applies to appending: putting Double.NaN logs a warning,
        // returns null and leaves the array length unchanged.
        try {
            return super.put(value);
        } catch (Exception e) {
            Logger.getLogger("SafeJsonArrayHelper").log(Level.WARNING, "", e);
            return null;
        }
    }

    @Nullable
    @Override
    public JSONArray put(int value) {
        try {
            return super.put(value);
        } catch (Exception e) {
            Logger.getLogger("SafeJsonArrayHelper").log(Level.WARNING, "", e);
            return null;
        }
    }

    @Nullable
    @Override
    public JSONArray put(Object value) {
        try {
            return super.put(value);
        } catch (Exception e) {
            Logger.getLogger("SafeJsonArrayHelper").log(Level.WARNING, "", e);
            return null;
        }
    }

    @Nullable
    @Override
    public Object get(int index) {
        // The superclass throws when the index is out of range or the stored value is null; both
        // become a logged warning and a null result, so a null here does not tell an empty slot
        // from a bad index.
        try {
            return super.get(index);
        } catch (Exception e) {
            Logger.getLogger("SafeJsonArrayHelper").log(Level.WARNING, "", e);
            return null;
        }
    }
}
