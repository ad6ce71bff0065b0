/*
 * Notifies a listener that the count shown for a filter index changed, with the count passed as a
 * string.
 */
package com.obnefen.medical.mobilklinik.interfaces;

import android.support.annotation.NonNull;

import com.obnefen.medical.mobilklinik.filter.SelectedFilterIndex;

public interface OnDataCountChanged
{
	void fieldCountChanged(@NonNull SelectedFilterIndex selectedFilterIndex, @NonNull String newCount);
}
