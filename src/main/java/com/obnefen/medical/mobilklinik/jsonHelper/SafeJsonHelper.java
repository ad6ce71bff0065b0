/*
 * Wraps org.json's JSONObject so that its put calls never throw JSONException. Each typed put logs
 * a failure as a warning under "SafeJsonHelper" and returns null. putOpt instead logs through
 * Android Log and returns this object.
 */
package com.obnefen.medical.mobilklinik.jsonHelper;

import android.support.annotation.Nullable;
import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeJsonHelper extends JSONObject {
    @Nullable
    @Override
    public JSONObject put(String name, boolean value) {
        try {
            return super.put(name, value);
        } catch (JSONException e) {
            Logger.getLogger("SafeJsonHelper").log(Level.WARNING, "", e);
            return null;
        }
    }

    @Nullable
    @Override
    public JSONObject put(String name, double value) {
        // A NaN or infinite double, or a null name, makes the superclass throw before anything is
        // stored; the object stays unchanged and null is returned.
        try {
            return super.put(name, value);
        } catch (JSONException e) {
            Logger.getLogger("SafeJsonHelper").log(Level.WARNING, "", e);
            return null;
        }
    }

    @Nullable
    @Override
    public JSONObject put(String name, int value) {
        try {
            return super.put(name, value);
        } catch (JSONException e) {
            Logger.getLogger("SafeJsonHelper").log(Level.WARNING, "", e);
            return null;
        }
    }

    @Nullable
    @Override
    public JSONObject put(String name, long value) {
        try {
            return super.put(name, value);
        } catch (JSONException e) {
            Logger.getLogger("SafeJsonHelper").log(Level.WARNING, "", e);
            return null;
        }
    }

    @Nullable
    @Override
    public JSONObject put(String name, @Nullable Object value) {
        try {
            // JSONObject.put with a null value removes the key, so null is stored as an empty
            // string instead and the key stays present.
            if (value == null)
                return super.put(name, "");

            return super.put(name, value);
        } catch (JSONException e) {
            Logger.getLogger("SafeJsonHelper").log(Level.WARNING, "", e);
            return null;
        }
    }

    @Nullable
    @Override
    public JSONObject putOpt(String name, @Nullable Object value) {
        try {
            // Unlike put, a failure here returns this object rather than null, so chained calls
            // keep working; a null name or null value makes the superclass skip the write.
            return super.putOpt(name, value);
        } catch (JSONException e) {
            Log.e("error", "", e);
            return this;
        }
    }

}
