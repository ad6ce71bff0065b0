/*
 * Callback that receives a Context once a controller is ready.
 */
package com.obnefen.medical.mobilklinik.interfaces;

import android.content.Context;
import android.support.annotation.NonNull;

public interface ControllerInit
{
	void onReady(@NonNull Context context);
}
