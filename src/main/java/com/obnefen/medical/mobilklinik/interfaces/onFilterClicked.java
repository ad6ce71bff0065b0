/*
 * Reports a click on a filter index, together with the Context to use for a popup.
 */
package com.obnefen.medical.mobilklinik.interfaces;

import android.content.Context;
import android.support.annotation.NonNull;

import com.obnefen.medical.mobilklinik.filter.SelectedFilterIndex;

public interface onFilterClicked
{
	void onClicked(@NonNull SelectedFilterIndex selectedFilterIndex, @NonNull Context popupContext);
}
