/*
 * Holds a filter label in a short and a long form, plus a second text that can be changed; getText
 * returns the short form until setShowShortText(false) switches it to the long one, while
 * getFullText always returns the long form.
 */
package com.obnefen.medical.mobilklinik.models;

import android.support.annotation.NonNull;

public class FilterModel {
    @NonNull
    private final String shortText, longText;
    private boolean showShortText = true;
    @NonNull
    private String secondText;

    public FilterModel(@NonNull String shortText, @NonNull String longText, @NonNull String secondText) {
        this.shortText = shortText;
        this.longText = longText;
        this.secondText = secondText;
    }

    @NonNull
    public String getSecondText() {
        return secondText;
    }

    public void setSecondText(@NonNull String secondText) {
        this.secondText = secondText;
    }

    @NonNull
    public String getText() {
        return showShortText ? shortText : longText;
    }

    public void setShowShortText(boolean showShortText) {
        this.showShortText = showShortText;
    }

    @NonNull
    public String getFullText() {
        return longText;
    }
}
