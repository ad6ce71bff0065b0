package com.obnefen.medical.mobilklinik.util;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.HashMap;

/**
 * Implementation of different fonts. Use this class to set the font of a text view.
 */
public class Fonts {
    //Variables
    @NonNull
    public static final String TAG = Fonts.class.getCanonicalName();

    /**
     * This cache is shared by every view, so each font file is read from assets at most once per
     * process.
     */
    @NonNull
    private static final Typefaces typefaces = new Typefaces();

    /**
     * Gets the font.
     *
     * @param aManager the a manager
     * @param fe the fonts.FontEnum
     * @return the font
     */
    @Nullable
    public static Typeface getFont(@NonNull AssetManager aManager, @NonNull FontEnum fe) {
        String aFilename = fe.aFilename;
        return typefaces.get(aManager, aFilename);
    }

    //Simple enum to get the different font names

    /**
     * The Enum fontEnum.
     */
    public enum FontEnum {
        /**
         * Declaration order is the ordinal that layouts store in the font attribute. Reordering or
         * inserting values changes the font of existing layouts.
         */
        normal("fonts/TitilliumWeb-Regular.ttf"),
        semibold("fonts/TitilliumWeb-SemiBold.ttf");

        //The reference to the font
        @NonNull
        private final String aFilename;

        /**
         * Instantiates a new fontEnum.
         *
         * @param aFilename The internal name of the font. Should be included in assets/fonts
         */
        FontEnum(@NonNull String aFilename) {
            this.aFilename = aFilename;
        }
    }

    //Cache of the loaded typefaces
    public static class Typefaces {
        private static final String TAG = "Typefaces";

        /**
         * The cache is keyed by asset path. Only successful loads are stored, so a failed font is
         * tried again on the next call.
         */
        private final HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

        /**
         * Gets the cached typeface.
         *
         * @param assets   the assets
         * @param aFilename the font name
         * @return the typeface preferably cached
         */
        @Nullable
        public Typeface get(AssetManager assets, String aFilename) {
            // The lock covers the whole check and load so that two threads cannot both load the
            // same file into the unsynchronized HashMap.
            synchronized (cache) {
                if (!cache.containsKey(aFilename)) {
                    try {
                        Typeface t = Typeface.createFromAsset(assets, aFilename);
                        cache.put(aFilename, t);
                    } catch (Exception e) {
                        Log.e(TAG, "Could not get typeface '" + aFilename
                                + "' because " + e.getMessage());
                        return null;
                    }
                }
                return cache.get(aFilename);
            }
        }
    }
}
