/*
 * Simple hook that is triggered when a resume happens.
 */
package com.obnefen.medical.mobilklinik.interfaces;

public interface OnResumeCallback
{
	void onResumeCalled();
}
