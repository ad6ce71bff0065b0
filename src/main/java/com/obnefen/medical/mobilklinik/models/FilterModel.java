package com.obnefen.medical.mobilklinik.models;

import android.support.annotation.NonNull;

/**
 * List entry that shows either a short or a long label. The short one is shown until
 * setShowShortText(false).
 */
public class FilterModel {
    @NonNull
    private final String shortText, longText;
    private boolean showShortText = true;
    @NonNull
    private String secoundText;

    public FilterModel(@NonNull String shortText, @NonNull String longText, @NonNull String secoundText) {
        this.shortText = shortText;
        this.longText = longText;
        this.secoundText = secoundText;
    }

    @NonNull
    public String getSecoundText() {
        return secoundText;
    }

    public void setSecoundText(@NonNull String secoundText) {
        this.secoundText = secoundText;
    }

    /**
     * Follows the showShortText flag.
     */
    @NonNull
    public String getText() {
        return showShortText ? shortText : longText;
    }

    public void setShowShortText(boolean showShortText) {
        this.showShortText = showShortText;
    }

    /**
     * Always the long text, whatever the flag says.
     */
    @NonNull
    public String getFullText() {
        return longText;
    }
}
