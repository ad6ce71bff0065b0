/*
 * Callback that receives a selected item as a Parcelable.
 */
package com.obnefen.medical.mobilklinik.interfaces;

import android.os.Parcelable;

public interface onParcelableItem
{
	void onSelected(Parcelable parcelableObj);
}
