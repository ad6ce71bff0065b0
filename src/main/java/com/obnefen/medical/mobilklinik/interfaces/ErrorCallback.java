/*
 * Error callback; the Throwable may be null, so handlers must check.
 */
package com.obnefen.medical.mobilklinik.interfaces;

import android.support.annotation.Nullable;

public interface ErrorCallback
{
	void onError(@Nullable Throwable throwable);
}
